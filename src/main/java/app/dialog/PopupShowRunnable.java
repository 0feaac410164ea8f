package app.dialog;

import android.content.Context;

import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon;
import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData;

public final class PopupShowRunnable implements Runnable {
    public final NewUserGiftDialog owner;

    public PopupShowRunnable(NewUserGiftDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NewUserGiftDialog owner = this.owner;
        // Any exception is swallowed, and it also skips the dismiss below.
        try {
            Context context = owner.context;
            // A coupon that was already received is not offered again.
            NewUserCoupon coupon = owner.couponReceived ? null : owner.coupon;
            Popup4NewData popupData = owner.popupData;
            if (context != null) {
                // Type 2 with a positive box id shows the box gift; anything else shows the coupon
                // dialog.
                if (popupData.getType() == 2 && popupData.getPelnoVelId() > 0) {
                    new PelnoVelGiftDialog(context, popupData, 0, 4).show();
                } else {
                    new NewUserCouponDialog(context, 0, coupon, popupData, null, 18).show();
                }
            }
            // Dismissed even when there is no context to show the follow-up dialog.
            owner.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
