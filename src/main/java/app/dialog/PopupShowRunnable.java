/*
 * Replaces the new-user gift dialog with a follow-up dialog and then dismisses the owner. Data of
 * type 2 with a positive id opens a PopupDataDialog; anything else opens a NewUserCouponDialog
 * with the selected coupon. With no context nothing new is shown, but the owner is still
 * dismissed. Any exception is swallowed, so the run ends quietly.
 */
package app.dialog;

import android.content.Context;

import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon;
import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData;
import com.belvitec.qjp.pelnovel.R;

public final class PopupShowRunnable implements Runnable {
    public final NewUserGiftDialog owner;

    public PopupShowRunnable(NewUserGiftDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NewUserGiftDialog owner = this.owner;
        try {
            Context context = owner.getContext();
            NewUserCoupon coupon = owner.getSelectedCoupon();
            Popup4NewData popupData = owner.getData();
            if (context != null) {
                if (popupData.getType() == 2 && popupData.getPelnoVelId() > 0) {
                    new PopupDataDialog(context, popupData, R.style.MyDialog).show();
                } else {
                    new NewUserCouponDialog(context, R.style.MyDialog, coupon, popupData, null).show();
                }
            }
            owner.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
