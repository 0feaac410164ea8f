package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsItemConsumer implements Consumer<GoodsItemData> {
    public final Function1 listener;

    public GoodsItemConsumer(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(GoodsItemData goodsItemData) {
        Function1 callback = this.listener;
        // With no listener the item is dropped; a wrong type still fails the generic cast before
        // this method runs.
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(goodsItemData, "it");
            callback.invoke(goodsItemData);
        }
    }
}
