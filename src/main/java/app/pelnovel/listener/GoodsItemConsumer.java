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
    public final void accept(GoodsItemData o) {
        Function1 callback = this.listener;
        GoodsItemData goodsItemData = (GoodsItemData) o;
        // With no listener the item is dropped; the cast above still runs, so a wrong type throws
        // regardless.
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(goodsItemData, "it");
            callback.invoke(goodsItemData);
        }
    }
}
