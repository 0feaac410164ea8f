/*
 * Requests an SMS login code for the phone number typed on the login screen. When the number has
 * at least 11 characters, it sends the request, disables the send button and starts a countdown at
 * once, without waiting for the server's answer. Empty or shorter input falls through both checks
 * to a single toast.
 */
package app.account.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.config.network.ApiClient;
import app.config.network.RequestCallbackHolder;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.me.LoginActivity;

import kotlin.Pair;

public final class SendSmsCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public SendSmsCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = activity;

        Editable text = loginActivity.binding.editText2.getText();
        if (!TextUtils.isEmpty(text)) {
            if (text.length() >= 11) {
                String phone = text.toString();
                RequestCallbackHolder request = ApiClient.api.sendSmsCode(kotlin.collections.MapsKt.hashMapOf(new Pair<>("mobilephone", phone)));
                request.successListener = SendSmsSuccessConsumer.instance;
                request.errorListener = SendSmsFailureConsumer.instance;
                request.execute();
                // The button is disabled before any reply arrives, so further taps send nothing
                // until it is enabled again; the timer is given 60000 ms, which is 60 seconds.
                loginActivity.binding.textView1.setEnabled(false);
                new LoginCountdownTimer(loginActivity, 60000L).start();
                return;
            }
        }
        AppUtils.showToast(loginActivity, "请输入正确的手机号码");
    }
}
