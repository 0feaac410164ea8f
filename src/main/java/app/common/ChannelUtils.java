/*
 * Resolves the distribution channel name once and caches it in a static field, and builds a
 * SpannableString from three pieces with an optional size and color on one piece.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.regex.Pattern;

import channelreader.ChannelInfo;
import channelreader.ChannelReader;

public class ChannelUtils {

    /**
     * Matches text that starts with one to three dot-separated groups of 1–3 digits; group 1 holds
     * that prefix, e.g. "1.2.3-beta" gives "1.2.3".
     */
    private static final Pattern VERSION_STRING_PATTERN;
    private static final Pattern VERSION_PATTERN_REMOVE_SUFFIX;
    /**
     * A non-empty value short-circuits later lookups; null or "" makes the next call look it up
     * again.
     */
    public static String channelName;

    static {
        VERSION_STRING_PATTERN = Pattern.compile("^(\\d{1,3}(\\.\\d{1,3}){0,2}).*$");
        // Matches a single character that is not an ASCII letter, digit or one of the listed
        // punctuation marks.
        VERSION_PATTERN_REMOVE_SUFFIX = Pattern.compile("[^a-z0-9A-Z`~!@#\\$%\\^&\\*\\(\\)\\-_=\\+\\[\\]\\{\\}\\\\\\|;:'\",<\\.>\\/\\?]");
    }

    /**
     * Synchronized so that concurrent first calls perform one lookup at a time and share the
     * cached field.
     */
    @NonNull
    public synchronized static String getChannelName(Context context) {

        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        if (context != null) {
            try {

                // Tries the Walle channel first, then manifest meta-data; any exception, such as
                // missing meta-data, returns "".
                ChannelInfo info = ChannelReader.getChannelInfo(context.getApplicationContext());
                channelName = info == null ? null : info.channel;
                if (TextUtils.isEmpty(channelName)) {

                    ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

                    // A numeric meta-data value is not a String, so getString yields "" and the
                    // int branch turns it into text, e.g. 1001 becomes "1001"; a missing key gives
                    // "0".
                    if (TextUtils.isEmpty(channelName = appInfo.metaData.getString("UMENG_CHANNEL", ""))) {
                        channelName = String.valueOf(appInfo.metaData.getInt("UMENG_CHANNEL"));
                    }
                }
                return channelName;
            } catch (Exception e) {
                // Nothing non-empty is cached here, so a later call retries.
                return "";
            }
        }
        return "";
    }

    /**
     * "" + s turns a null piece into "null". colorIdx 1–3 picks which piece is styled; any other
     * value gives the empty range 0..0. Example: "ab", "cde", "f" with colorIdx 2 gives len 6,
     * start 6-3-1=2 and end 5, covering "cde".
     */
    @NonNull
    public static SpannableString buildStyledText(
        int sizeDip, @ColorInt int color,
        String s1, String s2, String s3, int colorIdx) {

        String paragraph1 = "" + s1;
        String paragraph2 = "" + s2;
        String paragraph3 = "" + s3;

        StringBuffer buffer = new StringBuffer();
        buffer.append(paragraph1);
        buffer.append(paragraph2);
        buffer.append(paragraph3);

        int len = buffer.length();

        int start, end;
        switch (colorIdx) {
            default:
                start = 0;
                end = 0;
                break;

            case 1:
                start = 0;
                end = paragraph1.length();
                break;

            case 2:
                start = len - paragraph2.length() - paragraph3.length();
                end = len - paragraph3.length();
                break;

            case 3:
                start = len - paragraph3.length();
                end = len;
                break;
        }

        SpannableString span = new SpannableString(buffer);
        // sizeDip is a size in dip, not a resource id; 0 or less adds no size span.
        if (sizeDip > 0) {
            span.setSpan(new AbsoluteSizeSpan(sizeDip, true), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A color of 0, fully transparent black, is taken to mean no color span.
        if (color != 0) {
            span.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
