/*
 * Click handler for one coupon row in CouponAdapter. It always sends a report event, and for a
 * coupon whose target type is 1 it opens PhoneChargeOrderPayActivity with the goods id and the
 * coupon id. The position is fixed when the listener is built, so every click reads the adapter's
 * list at that index.
 */
package app.account.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.report.ReportUtil;

import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity;

public final class PhoneChargeClickListener implements View.OnClickListener {
    public final CouponAdapter adapter;
    public final int position;
    public final CouponAdapter.CouponViewHolder holder;

    @Override
    public final void onClick(View view) {
        ReportUtil.INSTANCE.report("7", "114", null);
        // Target type 1 opens the phone charge payment with this coupon.
        if (this.adapter.getCoupons().get(this.position).getTargetType() == 1) {
            // The target value must be a decimal number string, for example "12" gives goods id
            // 12. Anything else makes parseLong throw NumberFormatException.
            long goodsId = Long.parseLong(this.adapter.getCoupons().get(this.position).getTargetValue());
            long id = this.adapter.getCoupons().get(this.position).getId();
            Context context = this.holder.itemView.getContext();
            Intent intent = new Intent(context, PhoneChargeOrderPayActivity.class);
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("couponId", id);
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    public PhoneChargeClickListener(CouponAdapter couponAdapter, int position, CouponAdapter.CouponViewHolder couponViewHolder) {
        this.adapter = couponAdapter;
        this.position = position;
        this.holder = couponViewHolder;
    }
}
