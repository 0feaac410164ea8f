/*
 * Logs a failed push id report under the RedPushReceiver tag, with the API error's message
 * appended.
 */
package app.pelnovel.ui;

import io.reactivex.rxjava3.functions.Consumer;

import app.common.Logger;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class PushReportErrorConsumer implements Consumer<ApiException> {

    /**
     * Shared instance; the consumer keeps no state.
     */
    public static final PushReportErrorConsumer INSTANCE = new PushReportErrorConsumer();

    @Override
    public final void accept(ApiException value) {
        Logger.logChunked("RedPushReceiver", "onError report push id msg" + value.getMsg());
    }
}
