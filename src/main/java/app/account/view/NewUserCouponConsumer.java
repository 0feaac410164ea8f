/*
 * Takes the coupon list from a request and, when the list has entries, shows a new-user coupon
 * dialog for the first coupon of type 1. An empty list shows a no-more-coupons toast instead. A
 * non-empty list without a type-1 coupon shows nothing, and so does a null context.
 */
package app.account.view;

import android.content.Context;

import app.dialog.NewUserCouponDialog;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.bean.CouponData;
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import com.belvitec.qjp.pelnovel.R;

public final class NewUserCouponConsumer implements Consumer<List<CouponData>> {
    public final Context context;

    public NewUserCouponConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(List<CouponData> list) {
        Context context = this.context;

        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            Object obj = null;
            // Linear search that stops at the first match, so any later type-1 coupons are
            // ignored.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                if (((CouponData) next).getCouponType() == 1) {
                    obj = next;
                    break;
                }
            }
            CouponData couponData = (CouponData) obj;
            if (couponData != null && context != null) {
                try {
                    // The value is integer-divided by 100, so 1500 gives 15 and 250 gives 2. Any
                    // exception while building or showing the dialog is swallowed.
                    new NewUserCouponDialog(context, R.style.MyDialog, new NewUserCoupon(0, couponData.getValue() / 100, 0, "", 0, false, false, false), null, null).show();
                } catch (Exception e) {
                }
            }
        } else {
            AppUtils.showToast(context, "您当前没有更多优惠券了~");
        }
    }
}
