package app.pelnovel.listener;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.inno.innosecure.InnoSecureMain;

public class AppGlobals {
    public static Application application;
    public static InnoSecureMain innoSecure;
    public static int versionCode;
    public static long launchTime;
    public static String language;
    public static String deviceId;
    public static String versionName;
    public static boolean coldStart;
    public static boolean foreground;
    public static boolean debugMode;

    static {
        new Handler(Looper.getMainLooper());
        // These are defaults until assigned; deviceId and versionName start as empty strings, not
        // null, and foreground starts true.
        language = "en";
        deviceId = "";
        versionName = "";
        coldStart = true;
        foreground = true;
        debugMode = false;
    }
}
