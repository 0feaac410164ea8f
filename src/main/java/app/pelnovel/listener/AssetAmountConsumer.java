package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.AssetAmount;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class AssetAmountConsumer implements Consumer<AssetAmount> {
    public final Function1 listener;

    public AssetAmountConsumer(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(AssetAmount assetAmount) {
        Function1 callback = this.listener;
        // The value is handed on unchanged, so a null asset amount reaches the listener
        // unchanged.
        if (callback != null) {
            callback.invoke(assetAmount);
        }
    }
}
