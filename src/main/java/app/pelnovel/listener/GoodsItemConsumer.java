package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData;

import j.a.o.d.e_2;
import k.i.a.l_2;
import k.i.b.g_2;

public final class GoodsItemConsumer implements e_2 {
    public final l_2 listener;

    public GoodsItemConsumer(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        l_2 callback = this.listener;
        GoodsItemData goodsItemData = (GoodsItemData) o;
        // With no listener the item is dropped; the cast above still runs, so a wrong type throws
        // regardless.
        if (callback != null) {
            g_2.d(goodsItemData, "it");
            callback.invoke(goodsItemData);
        }
    }
}
