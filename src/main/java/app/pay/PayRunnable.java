/*
 * Runs an Alipay payment for the helper's order string and posts the SDK's raw result map to the
 * helper's handler as message 1, so the result is handled on that handler's thread.
 */
package app.pay;

import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Logger;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class PayRunnable implements Runnable {

    public final AppCompatActivity activity;
    public final WxPayHelper owner;

    public PayRunnable(AppCompatActivity activity, WxPayHelper owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AppCompatActivity activity = this.activity;
        WxPayHelper owner = this.owner;
        PayTask alipay = new PayTask(activity);
        Logger.logInfo("samPay---->", "orderInfo:{" + owner.getOrderInfo() + '}');
        // payV2 blocks until the payment flow returns, so this runnable has to run off the main
        // thread.
        Map<String, String> result = alipay.payV2(owner.getOrderInfo(), true);
        Logger.logInfo("samPay---->", "result:" + result);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.getHandler().sendMessage(msg);
    }
}
