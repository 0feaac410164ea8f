/*
 * Keeps one app-wide Application reference in a static field, null until assigned.
 */
package app.context;

import android.app.Application;

public class AppHolder {

    public static Application application = null;
}
