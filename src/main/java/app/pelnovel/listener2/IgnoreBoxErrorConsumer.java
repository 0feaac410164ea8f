/*
 * Shared error consumer that accepts an ApiException and does nothing with it, so the error is
 * dropped silently.
 */
package app.pelnovel.listener2;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class IgnoreBoxErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    /**
     * Single shared instance; the consumer keeps no state.
     */
    public static final IgnoreBoxErrorConsumer INSTANCE = new IgnoreBoxErrorConsumer();

    @Override
    public final void accept(ApiException apiException) {
    }
}
