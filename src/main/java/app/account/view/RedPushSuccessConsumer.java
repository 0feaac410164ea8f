/*
 * Success handler for a push id report that only writes a log line and ignores the response
 * object.
 */
package app.account.view;

import app.common.Logger;


import io.reactivex.rxjava3.functions.Consumer;

public final class RedPushSuccessConsumer implements Consumer<Object> {
    public static final RedPushSuccessConsumer instance = new RedPushSuccessConsumer();

    @Override
    public final void accept(Object t) {
        Logger.logChunked("RedPushReceiver", "onSuccess report push id");
    }
}
