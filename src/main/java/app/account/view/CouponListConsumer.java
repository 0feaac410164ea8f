/*
 * Takes the coupon list emitted by an RxJava stream, hands it to the fragment's coupon adapter and
 * redraws it. It then shows or hides the coupon RecyclerView according to what the adapter holds.
 */
package app.account.view;

import android.view.View;

import java.util.Collection;
import java.util.List;

public final class CouponListConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final MineFragment fragment;

    @Override
    public final void accept(Object object) {
        List list = (List)object;
        this.fragment.phoneCouponAdapter.setCoupons(list);
        this.fragment.phoneCouponAdapter.notifyDataSetChanged();
        // Visibility is read back from the adapter rather than from the incoming list, so it
        // follows what the adapter holds after setCoupons.
        Collection coupons = this.fragment.phoneCouponAdapter.getCoupons();
        // Hide the coupon section when there is nothing to show.
        if (coupons == null || coupons.isEmpty()) {
            this.fragment.binding.mXRecyclerView.setVisibility(View.GONE);
        } else {
            this.fragment.binding.mXRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public CouponListConsumer(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
