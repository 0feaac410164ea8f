package app.tracking;

import app.pelnovel.listener.AppGlobals;

import com.inno.innosdk.pb.InnoMain;

/** The growth event log's request headers: app key, device token and inno seed. */
public class AppConfig {
    public static String appKey = "YOUR_APP_KEY";
    public static String deviceToken = InnoMain.getInnoValue(AppGlobals.application).getTk();
    public static String innoSeed = InnoMain.getInnoValue(AppGlobals.application).getInnoSeed();
}
