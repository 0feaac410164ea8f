/*
 * Updates a coupon dialog's countdown text each time it runs, reading the deadline from the
 * dialog's current coupon data. When the deadline is not positive, or the time left is already
 * negative, it disposes the dialog's subscription. Otherwise it writes the remaining whole
 * seconds, formatted by TimeUtils, into the countdown view.
 */
package app.dialog;

import app.common.TimeUtils;
import app.ui.binding.ItemFourTextBinding;

import com.belvitec.qjp.pelnovel.common.bean.RecycleCouponPopupData;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CountdownRunnable implements Runnable {
    public final RecycleCouponDialog dialog;

    public final ItemFourTextBinding binding;

    public CountdownRunnable(RecycleCouponDialog dialog, ItemFourTextBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void run() {
        RecycleCouponDialog dialog = this.dialog;
        ItemFourTextBinding binding = this.binding;
        RecycleCouponPopupData data = dialog.getCouponData();
        Long deadline = data == null ? null : data.getDeadline();
        if (deadline <= 0L) {
            Disposable disposable = dialog.getSubscription();
            if (disposable != null) {
                disposable.dispose();
            }
        } else {
            RecycleCouponPopupData latest = dialog.getCouponData();
            Long latestDeadline = latest == null ? null : latest.getDeadline();
            // Integer division drops partial seconds, so a result of 2500 ms gives 2 seconds.
            long seconds = TimeUtils.millisUntil(latestDeadline) / 1000;
            // A deadline that has already passed gives a negative count, which ends the countdown
            // instead of showing it.
            if (seconds < 0L) {
                Disposable disposable = dialog.getSubscription();
                if (disposable != null) {
                    disposable.dispose();
                }
            } else {
                String text = TimeUtils.formatDuration((int) seconds);
                binding.tvCountdown.setText("" + text);
            }
        }
    }
}
