/*
 * Runs one tick of the coupon countdown shown in the home title. It reads the fragment's coupon
 * deadline on each run. If that deadline is not positive or has already passed, it disposes the
 * fragment's countdown subscription, shows the menu image and hides the indicator layout.
 * Otherwise it writes the remaining time as formatted text.
 */
package app.pelnovel.home2;

import app.common.TimeUtils;

import com.belvitec.qjp.pelnovel.common.bean.CouponPopupData;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CouponCountdownTask implements Runnable {
    public final Home2Fragment fragment;

    @Override
    public final void run() {
        Home2Fragment home2Fragment = this.fragment;
        CouponPopupData couponPopupData = home2Fragment.getCouponData();
        Long deadline = couponPopupData == null ? null : couponPopupData.getDeadline();
        boolean z = false;
        if (deadline <= 0L) {
            Disposable disposable = home2Fragment.getCountdownDisposable();
            if (disposable != null) {
                disposable.dispose();
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the menu image takes the place of the
            // countdown indicator.
            home2Fragment.home2Binding.menuImage.setVisibility(0);
            home2Fragment.home2Binding.indicatorLayout.setVisibility(8);
            return;
        }
        CouponPopupData couponPopupData3 = home2Fragment.getCouponData();
        Long deadline2 = couponPopupData3 == null ? null : couponPopupData3.getDeadline();
        // Integer division truncates to whole seconds; for example, 90,500 ms left gives 90.
        long secondsLeft = TimeUtils.millisUntil(deadline2) / 1000;
        if (secondsLeft < 0L) {
            z = true;
        }
        // An expired deadline gets the same teardown as a missing one, so the countdown stops
        // itself after its last tick.
        if (z) {
            Disposable disposable2 = home2Fragment.getCountdownDisposable();
            if (disposable2 != null) {
                disposable2.dispose();
            }
            home2Fragment.home2Binding.menuImage.setVisibility(0);
            home2Fragment.home2Binding.indicatorLayout.setVisibility(8);
            return;
        }
        String formatDuration = TimeUtils.formatDuration((int) secondsLeft);
        home2Fragment.home2Binding.titleText.setText("" + formatDuration);
    }

    public CouponCountdownTask(Home2Fragment home2Fragment) {
        this.fragment = home2Fragment;
    }
}
