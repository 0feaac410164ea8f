/*
 * Builds the download directory paths once at class load. Both are relative, with no storage root
 * prefixed.
 */
package app.common;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static final String DOWNLOAD_DIR;
    public static final String APK_DIR;

    static {
        String SD_CARD_PATH = Environment.getExternalStorageDirectory().getPath();
        // wallet/down 与 wallet/down/apk
        DOWNLOAD_DIR = new StringBuilder().append("wallet").append(File.separator).append("down").toString();
        APK_DIR = DOWNLOAD_DIR + File.separator + "apk";
    }
}
