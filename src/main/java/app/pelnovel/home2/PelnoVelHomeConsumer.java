/*
 * Stores each PelnoVelHome result in the shared AppState; the single stateless INSTANCE can serve
 * every subscription.
 */
package app.pelnovel.home2;

import app.pelnovel.AppState;

import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome;

import io.reactivex.rxjava3.functions.Consumer;

public final class PelnoVelHomeConsumer implements Consumer<PelnoVelHome> {
    public static final PelnoVelHomeConsumer INSTANCE = new PelnoVelHomeConsumer();

    @Override
    public final void accept(PelnoVelHome pelnoVelHome) {
        AppState.INSTANCE.setPelnoVelHome(pelnoVelHome);
    }
}
