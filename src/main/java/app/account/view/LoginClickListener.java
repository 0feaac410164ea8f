/*
 * Validates the SMS login form on click and, when the form passes, sends a login request with the
 * phone number and the code. The checks run in a fixed order: phone, then code, then the agreement
 * checkbox. The first failure shows its toast and no request is sent. On success the activity
 * finishes with the returned account, and failures go to the shared LoginErrorConsumer.
 */
package app.account.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.config.network.ApiClient;
import app.config.network.RequestCallbackHolder;
import app.report.ReportUtil;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.belvitec.qjp.pelnovel.me.LoginActivity;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = activity;

        Editable text = loginActivity.binding.editText2.getText();
        if (!TextUtils.isEmpty(text)) {
            // Any text of 11 or more characters passes; a 10-character entry gets the same toast
            // as an empty field.
            if (text.length() >= 11) {
                Editable text2 = loginActivity.binding.editText.getText();
                if (TextUtils.isEmpty(text2)) {
                    AppUtils.showToast(loginActivity, "请输入短信验证码");
                } else if (loginActivity.binding.checkBox.isChecked()) {
                    String phone = text.toString();
                    // editText2 holds the phone number and editText holds the SMS code.
                    RequestCallbackHolder request = ApiClient.api.loginBySms(kotlin.collections.MapsKt.hashMapOf(new Pair<>("mobilephone", phone), new Pair<>("smsCode", text2.toString())));
                    request.successListener = (Consumer<AccountData>) accountData -> loginActivity.finishWithLogin(accountData);
                    request.errorListener = LoginErrorConsumer.instance;
                    request.execute();
                } else {
                    AppUtils.showToast(loginActivity, "请先勾选《用户协议》和《隐私政策》");
                }
            } else {
                AppUtils.showToast(loginActivity, "请输入正确的手机号");
            }
        } else {
            AppUtils.showToast(loginActivity, "请输入正确的手机号");
        }
        // This runs after the whole if chain, so the click is reported on every path, including
        // the ones that failed validation.
        ReportUtil.INSTANCE.reportClick("7", "26", null);
    }
}
