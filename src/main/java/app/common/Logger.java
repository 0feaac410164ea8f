/*
 * Debug logging gated by the static enabled flag; logChunked splits long text into 3000-character
 * Log.d pieces.
 */
package app.common;

import android.util.Log;

/**
 * 日志打印
 */
public class Logger {
    public static boolean enabled = false;
    public static void logChunked(String tag, String text) {
        if (!enabled) return;

        if (text == null) return;

        int segmentSize = 3000;
        int length = text.length();
        // 创建一个规定分段大小的循环
        for (int i = 0; i <= length / segmentSize; i++) {
            int start = i * segmentSize;
            int end = (i + 1) * segmentSize;
            end = end > length ? length : end;
            Log.d(tag, text.substring(start, end));
        }
    }

    public static void logInfo(String tag, String msg) {
        if (!enabled) return;

        Log.i(tag, msg);
    }
}
