package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.OrderRecycleInfoData;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderRecycleInfoConsumer implements Consumer<OrderRecycleInfoData> {
    public final Function1 listener;

    public OrderRecycleInfoConsumer(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(OrderRecycleInfoData o) {
        Function1 callback = this.listener;
        OrderRecycleInfoData orderRecycleInfoData = (OrderRecycleInfoData) o;
        // Without a listener the data is discarded, but the cast on the line before still runs and
        // throws on a wrong type.
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(orderRecycleInfoData, "it");
            callback.invoke(orderRecycleInfoData);
        }
    }
}
