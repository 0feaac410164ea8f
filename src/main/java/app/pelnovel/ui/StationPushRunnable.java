/*
 * Makes the station push view load and show a push when run, so that fetch can be queued as a
 * task.
 */
package app.pelnovel.ui;

import com.belvitec.qjp.pelnovel.service.StationPushView;

public final class StationPushRunnable implements Runnable {

    public final StationPushView pushView;

    public StationPushRunnable(StationPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public final void run() {
        StationPushView view = this.pushView;
        view.loadAndShowPush();
    }
}
