/*
 * Asks AppConfig for the "home_warning_old" config entry and passes the result to a
 * ConfigItemConsumer bound to the home fragment. HomeDataConsumer posts this 200 ms after applying
 * home data.
 */
package app.pelnovel.home;

import app.pelnovel.listener.AppConfig;

public final class HomeWarningRunnable implements Runnable {
    public final PelnoVelHomeFragment fragment;

    public HomeWarningRunnable(final PelnoVelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PelnoVelHomeFragment pelnoVelHomeFragment = this.fragment;
        AppConfig.INSTANCE.loadConfig("home_warning_old", new ConfigItemConsumer(pelnoVelHomeFragment));
    }
}
