package app.common;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static long lastTime = 0L;

    /**
     * Format then parse truncates now to the start of its second in local time; the result is
     * epochMillis minus that instant, the time left until epochMillis.
     */
    public static long millisUntil(long epochMillis) {
        final long currentTimeMillis = System.currentTimeMillis();
        //获取系统时
        SimpleDateFormat ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long millisLeft = 0;
        try {
            String msDay = ms.format(currentTimeMillis);
            Date msDate = ms.parse(msDay);
             millisLeft = epochMillis - msDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millisLeft;
    }

    /**
     * 根据一个整数值格式化时间
     * @param duration 一个整数值，表示秒
     * @return 时间的字符串形式
     * @throws IllegalArgumentException 当duration为负数时
     */
    @NonNull
    public static String formatDuration(int duration) {

        // Zero is accepted and gives 00:00:00.
        if (duration < 0) {
            throw new IllegalArgumentException("Seconds must be a positive number!");
        }

        // e.g. 3725 gives 01:02:05; 100 hours or more print with three or more digits.
        int hour = duration / 3600;
        int mins = (duration % 3600) / 60;
        int secs = duration % 60;

        // 格式: HH:mm:ss
        final StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append(":");
        if (mins < 10) {
            sb.append("0");
        }
        sb.append(mins);
        sb.append(":");
        if (secs < 10) {
            sb.append("0");
        }
        sb.append(secs);

        return sb.toString();
    }

}
