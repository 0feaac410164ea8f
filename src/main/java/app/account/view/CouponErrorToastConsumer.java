/*
 * Error handler for a coupon request that shows a fixed toast saying there are no more coupons;
 * the exception's content is ignored.
 */
package app.account.view;

import android.content.Context;

import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponErrorToastConsumer implements Consumer<ApiException> {
    public final Context context;

    public CouponErrorToastConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(ApiException apiException) {
        Context context = this.context;

        AppUtils.showToast(context, "您当前没有更多优惠券了~");
    }
}
