/*
 * Logs a successful push id report under the RedPushReceiver tag; the emitted value is ignored, so
 * any response type fits.
 */
package app.pelnovel.ui;

import io.reactivex.rxjava3.functions.Consumer;

import app.common.Logger;

public final class PushReportSuccessConsumer implements Consumer<Object> {

    public static final PushReportSuccessConsumer INSTANCE = new PushReportSuccessConsumer();

    @Override
    public final void accept(Object value) {
        Logger.logChunked("RedPushReceiver", "onSuccess report push id");
    }
}
