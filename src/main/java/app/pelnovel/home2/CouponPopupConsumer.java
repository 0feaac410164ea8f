/*
 * Receives coupon popup data, stores it on the fragment and then chooses between showing a
 * CouponPopupDialog and calling updateCouponPopup directly. Data with neither an image nor a
 * thumbnail is stored but goes no further. Each other path reaches updateCouponPopup, either at
 * once or when the dialog is dismissed. The one exception is a detached fragment, which gets
 * neither a dialog nor an update.
 */
package app.pelnovel.home2;

import android.app.Dialog;
import android.content.Context;

import app.common.PrefsHelper;
import app.dialog.CouponPopupDialog;

import com.belvitec.qjp.pelnovel.common.bean.CouponPopupData;

import io.reactivex.rxjava3.functions.Consumer;
import com.belvitec.qjp.pelnovel.R;

public final class CouponPopupConsumer implements Consumer<CouponPopupData> {
    public final Home2Fragment fragment;

    @Override
    public final void accept(CouponPopupData data) {
        Home2Fragment home2Fragment = this.fragment;
        home2Fragment.setCouponData(data);
        // Nothing to show without an image or a thumbnail
        String img = data.getImg();
        if (img == null || img.length() == 0) {
            String thumb = data.getThumb();
            if (thumb == null || thumb.length() == 0) {
                return;
            }
        }
        // Both flags default to true, so each kind of dialog keeps showing until its flag is saved
        // as false. Type 1 is checked against the coupon flag and type 2 against the full-return
        // flag; any other type skips the dialog.
        boolean showCouponDialog = PrefsHelper.Holder.INSTANCE.prefs.getBoolean("show_again_send_coupon_dialog", true);
        boolean showFullReturnDialog = PrefsHelper.Holder.INSTANCE.prefs.getBoolean("show_full_return_dialog", true);
        if (showCouponDialog && data.getType() == 1 || showFullReturnDialog && data.getType() == 2) {
            String img1 = data.getImg();
            // A thumbnail with no main image skips the dialog even when the flags allow it.
            if (img1 == null || img1.length() == 0) {
                String thumb = data.getThumb();
                if (!(thumb == null || thumb.length() == 0)) {
                    home2Fragment.updateCouponPopup(data);
                    return;
                }
            }
            Context context = home2Fragment.getContext();
            // getContext() returns null while the fragment is detached; then no dialog is built
            // and nothing else happens.
            Dialog couponPopupDialog = context == null ? null : new CouponPopupDialog(context, data, R.style.MyDialog);
            if (couponPopupDialog != null) {
                couponPopupDialog.setOnDismissListener(new CouponDismissListener(home2Fragment, data));
            }
            if (couponPopupDialog != null) {
                couponPopupDialog.show();
            }
        } else {
            home2Fragment.updateCouponPopup(data);
        }
    }

    public CouponPopupConsumer(Home2Fragment home2Fragment) {
        this.fragment = home2Fragment;
    }
}
