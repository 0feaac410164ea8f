/*
 * Receives an AssetAmount from an RxJava stream and copies its box, good and coin counts into the
 * MineFragment's bound views. It then keeps the fragment's setting list in step with whether a
 * full return URL is present. The given MineSetting is inserted at index 2 or removed, and the
 * adapter is refreshed only when the list actually changes.
 */
package app.account.view;

import android.view.View;

import com.belvitec.qjp.pelnovel.common.bean.AssetAmount;
import com.belvitec.qjp.pelnovel.me.MineSetting;

public final class CouponAmountConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final MineFragment fragment;
    public final MineSetting mineSetting;

    @Override
    public final void accept(Object object) {
        AssetAmount amount = (AssetAmount)object;
        this.fragment.binding.tvBoxAmount.setText(String.valueOf(amount.getBoxAmount()));
        this.fragment.binding.tvGoodAmount.setText(String.valueOf(amount.getGoodAmount()));
        // The unpaid dot shows only for a positive unpaid amount. Zero or a negative value hides
        // it with GONE, so it takes no layout space.
        this.fragment.binding.unpaidDot.setVisibility(amount.getUnpaidAmount() > 0 ? View.VISIBLE : View.GONE);
        this.fragment.binding.tvCoinAmount.setText("" + amount.getCoinAmount());
        // The setting entry is only listed while a full return URL is available.
        String fullReturnUrl = amount.getFullReturnUrl();
        if (fullReturnUrl != null && fullReturnUrl.length() != 0) {
            if (!this.fragment.settingList.contains(this.mineSetting)) {
                // Index 2 needs the list to hold at least two entries already, otherwise add
                // throws IndexOutOfBoundsException.
                this.fragment.settingList.add(2, this.mineSetting);
                this.fragment.adapter.notifyDataSetChanged();
            }
        } else if (this.fragment.settingList.contains(this.mineSetting)) {
            this.fragment.settingList.remove(this.mineSetting);
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    public CouponAmountConsumer(MineFragment mineFragment, MineSetting mineSetting) {
        this.fragment = mineFragment;
        this.mineSetting = mineSetting;
    }
}
