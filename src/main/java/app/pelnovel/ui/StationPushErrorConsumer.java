/*
 * Shared no-op consumer for station push API errors; a failed request changes nothing on screen
 * and logs nothing.
 */
package app.pelnovel.ui;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class StationPushErrorConsumer implements Consumer<ApiException> {

    public static final StationPushErrorConsumer INSTANCE = new StationPushErrorConsumer();

    @Override
    public final void accept(ApiException value) {
        // errors are ignored
    }

}
