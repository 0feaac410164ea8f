/*
 * Shared error handler for the SMS code request; it logs the exception under the LoginDebug tag
 * and shows nothing to the user.
 */
package app.account.view;

import app.common.Logger;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class SendSmsFailureConsumer implements Consumer<ApiException> {
    public static final SendSmsFailureConsumer instance = new SendSmsFailureConsumer();

    @Override
    public final void accept(ApiException apiException) {
        Logger.logChunked("LoginDebug", "sendSmsCode failed : " + apiException);
    }
}
