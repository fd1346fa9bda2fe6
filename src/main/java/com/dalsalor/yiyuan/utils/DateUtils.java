/*
 * Formats server timestamps and durations as strings, and parses dates. Methods taking a raw time
 * first pass it through toMillis, which guesses whether it is in seconds or in milliseconds. The
 * second2/second5/second17 methods always multiply by 1000 instead. Formatting builds a new
 * SimpleDateFormat in the default locale for each call. The one shared formatter, dateFormat, is
 * used for parsing and is locked while it parses.
 */
package com.dalsalor.yiyuan.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。服务端时间戳有秒也有毫秒，小于 1e11 的按秒处理。
 */
public class DateUtils {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT14 = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT3 = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * This instance is shared by every thread, so parseDate locks on it while parsing;
     * SimpleDateFormat keeps mutable state.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_FORMAT, Locale.getDefault());

    /**
     * 1,700,000,000 is below the threshold, so it is read as seconds and multiplied by 1000;
     * 1,700,000,000,000 is already milliseconds and passes through unchanged.
     */
    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }

    public static String millis2String(long millis, String pattern) {
        // Uses the device's default time zone, so the same instant can print differently on
        // different devices.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(long time) {
        return formatDate(time, DEFAULT_FORMAT);
    }

    public static String formatDate(long time, String pattern) {
        return millis2String(toMillis(time), pattern);
    }

    public static String formatTime(long time) {
        return formatTime(time, YMD_HM);
    }

    public static String formatTime(long time, String pattern) {
        return millis2String(toMillis(time), pattern);
    }

    public static String formatYmdHm(long time) {
        return formatTime(time, YMD_HM);
    }

    public static String formatTimestamp(long time) {
        return formatTime(time, YMD_HM);
    }

    public static String second2YMDHMS(long seconds) {
        // There is no seconds/milliseconds guess here, so a millisecond value passed in lands far
        // in the future.
        return millis2String(seconds * 1000, DATE_TIME_FORMAT);
    }

    public static String second5String(long seconds) {
        return millis2String(seconds * 1000, "MM-dd HH:mm");
    }

    public static String second17String(long seconds) {
        return millis2String(seconds * 1000, YMD_HM);
    }

    public static String format(Date date) {
        return new SimpleDateFormat(YMD_HM, Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd 转毫秒，解析失败返回 0
     */
    public static long parseToMillis(String date) {
        Date parsed = parseDate(date, dateFormat);
        return parsed == null ? 0 : parsed.getTime();
    }

    public static Date parseDate(String date, SimpleDateFormat format) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        try {
            // The lock is needed because the formatter passed in may be the shared dateFormat.
            synchronized (format) {
                return format.parse(date);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 有效期日期，如 2024.01.31
     */
    public static String formatDuration(long time) {
        return formatDate(time, "yyyy.MM.dd");
    }

    /**
     * 剩余时间：countDown 为 true 时 time 为剩余秒数，按倒计时显示天、时、分、秒
     */
    public static String formatDuration(long time, boolean countDown) {
        if (!countDown) {
            return formatDuration(time);
        }
        // Example: 90061 seconds becomes 90061000 ms and splits into {"01","01","01","01"}, which
        // prints as "1天 01:01:01".
        String[] parts = splitDuration(time * 1000, true);
        if ("00".equals(parts[0])) {
            // parts[0] is "00" only when the duration is under one day, and then the day part is
            // left out.
            return parts[1] + ":" + parts[2] + ":" + parts[3];
        }
        // parseInt removes the zero padding from the day count, so "01" prints as "1".
        return Integer.parseInt(parts[0]) + "天 " + parts[1] + ":" + parts[2] + ":" + parts[3];
    }

    /**
     * 毫秒拆成 {天, 时, 分, 秒}；padZero 时两位补零
     */
    public static String[] splitDuration(long millis, boolean padZero) {
        // Negative input is clamped to zero, giving all zeros rather than negative fields.
        long totalSeconds = Math.max(0, millis / 1000);
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        long[] values = {days, hours, minutes, seconds};
        String[] result = new String[4];
        for (int i = 0; i < 4; i++) {
            result[i] = padZero ? String.format(Locale.getDefault(), "%02d", values[i]) : String.valueOf(values[i]);
        }
        return result;
    }

    /**
     * 倒计时 时:分:秒
     */
    public static String formatMillis(long millis) {
        long totalSeconds = Math.max(0, millis / 1000);
        // Hours are not wrapped into days: 90061000 ms prints as "25:01:01".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60);
    }

    /**
     * 秒数换算成小时，保留一位小数
     */
    public static String getHours(long seconds) {
        // Example: 5400 seconds gives "1.5", and 3600 seconds gives "1".
        return new DecimalFormat("0.#").format(seconds / 3600.0);
    }

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(toMillis(time));
        // Compares the year and the day of the year in the default time zone, so a time just after
        // midnight elsewhere may not count as today.
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
