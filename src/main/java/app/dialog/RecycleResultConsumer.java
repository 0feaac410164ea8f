/*
 * Handles the result of an order recycle request, dismissing the recycle dialog first in every
 * case. A positive coupon amount opens a RecycleCouponDialog with the data. A null result or a
 * zero amount instead reports "Close" to the dialog's callback, shows a toast and starts
 * MainActivity.
 */
package app.dialog;

import android.content.Context;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.bean.RecycleCouponPopupData;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecycleResultConsumer implements Consumer<RecycleCouponPopupData> {
    public final OrderRecycleDialog owner;

    public RecycleResultConsumer(OrderRecycleDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(RecycleCouponPopupData data) {
        OrderRecycleDialog owner = this.owner;
        owner.dismiss();
        // Negative amounts also take the else branch.
        if (data != null && data.getCouponAmount() > 0) {
            Context context = owner.getContext();
            new RecycleCouponDialog(context, data).show();
        } else {
            SourceListener callback = owner.getCallback();
            if (callback != null) {
                callback.onSource("Close");
            }
            AppUtils.showToast(AppGlobals.application, "\u56de\u6536\u6210\u529f");
            owner.getContext().startActivity(new android.content.Intent(owner.getContext(), com.belvitec.qjp.pelnovel.MainActivity.class));
        }
    }
}
