/*
 * When the coupon popup dialog closes, passes the coupon data captured at dialog creation to the
 * fragment's updateCouponPopup. That is the same call made when no dialog is shown at all.
 */
package app.pelnovel.home2;

import android.content.DialogInterface;

import com.belvitec.qjp.pelnovel.common.bean.CouponPopupData;

public final class CouponDismissListener implements DialogInterface.OnDismissListener {
    public final Home2Fragment fragment;
    public final CouponPopupData coupon;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Home2Fragment home2Fragment = this.fragment;
        CouponPopupData couponPopupData = this.coupon;
        home2Fragment.updateCouponPopup(couponPopupData);
    }

    public CouponDismissListener(Home2Fragment home2Fragment, CouponPopupData couponPopupData) {
        this.fragment = home2Fragment;
        this.coupon = couponPopupData;
    }
}
