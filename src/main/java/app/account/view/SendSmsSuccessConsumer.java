package app.account.view;

import app.common.Logger;

import com.belvitec.qjp.pelnovel.me.LoginActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success handler for sendSmsCode. It only logs, because the countdown already started at tap
 * time.
 */
public final class SendSmsSuccessConsumer implements Consumer<Object> {
    public static final SendSmsSuccessConsumer instance = new SendSmsSuccessConsumer();

    @Override
    public final void accept(Object obj) {
        int i = LoginActivity.STATE_DEFAULT2;
        Logger.logChunked("LoginDebug", "sendSmsCode success");
    }
}
