/*
 * Shared success handler for the SMS code request; it ignores the response and only writes a debug
 * log line.
 */
package app.account.view;

import app.common.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class SendSmsSuccessConsumer implements Consumer<Object> {
    public static final SendSmsSuccessConsumer instance = new SendSmsSuccessConsumer();

    @Override
    public final void accept(Object obj) {
        Logger.logChunked("LoginDebug", "sendSmsCode success");
    }
}
