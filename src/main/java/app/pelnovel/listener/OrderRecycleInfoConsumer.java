package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.OrderRecycleInfoData;

import j.a.o.d.e_2;
import k.i.a.l_2;
import k.i.b.g_2;

public final class OrderRecycleInfoConsumer implements e_2 {
    public final l_2 listener;

    public OrderRecycleInfoConsumer(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        l_2 callback = this.listener;
        OrderRecycleInfoData orderRecycleInfoData = (OrderRecycleInfoData) o;
        // Without a listener the data is discarded, but the cast on the line before still runs and
        // throws on a wrong type.
        if (callback != null) {
            g_2.d(orderRecycleInfoData, "it");
            callback.invoke(orderRecycleInfoData);
        }
    }
}
