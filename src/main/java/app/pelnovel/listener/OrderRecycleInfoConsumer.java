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
    public final void accept(OrderRecycleInfoData orderRecycleInfoData) {
        Function1 callback = this.listener;
        // Without a listener the data is discarded; a wrong type still fails the generic cast before
        // this method runs.
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(orderRecycleInfoData, "it");
            callback.invoke(orderRecycleInfoData);
        }
    }
}
