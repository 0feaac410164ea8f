/*
 * Shared consumer that takes an ApiException and drops it without any action, so the error is
 * neither shown nor rethrown.
 */
package app.pelnovel.listener2;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class IgnoreOpenErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    /**
     * One reusable instance; there is no per-use state.
     */
    public static final IgnoreOpenErrorConsumer INSTANCE = new IgnoreOpenErrorConsumer();

    @Override
    public final void accept(ApiException apiException) {
    }
}
