/*
 * Wraps the station push view's static animated dismissal in a Runnable, so the hide can be queued
 * or posted like any other task.
 */
package app.pelnovel.ui;

import com.belvitec.qjp.pelnovel.service.StationPushView;

public final class StationPushHideRunnable implements Runnable {

    public final StationPushView pushView;

    public StationPushHideRunnable(StationPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public final void run() {
        StationPushView view = this.pushView;
        StationPushView.dismissWithAnimation(view);
    }
}
