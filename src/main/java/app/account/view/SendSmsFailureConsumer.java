package app.account.view;

import app.common.Logger;

import com.belvitec.qjp.pelnovel.common.network.ApiException;
import com.belvitec.qjp.pelnovel.me.LoginActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Failure handler for sendSmsCode. It only logs, so the countdown and the disabled button keep
 * running.
 */
public final class SendSmsFailureConsumer implements Consumer<ApiException> {
    public static final SendSmsFailureConsumer instance = new SendSmsFailureConsumer();

    @Override
    public final void accept(ApiException apiException) {
        int i = LoginActivity.STATE_DEFAULT2;
        Logger.logChunked("LoginDebug", "sendSmsCode failed : " + apiException);
    }
}
