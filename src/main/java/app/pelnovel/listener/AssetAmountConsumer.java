package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.AssetAmount;

import j.a.o.d.e_2;
import k.i.a.l_2;

public final class AssetAmountConsumer implements e_2 {
    public final l_2 listener;

    public AssetAmountConsumer(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        l_2 callback = this.listener;
        AssetAmount assetAmount = (AssetAmount) o;
        // The value is handed on exactly as cast, so a null asset amount reaches the listener
        // unchanged.
        if (callback != null) {
            callback.invoke(assetAmount);
        }
    }
}
