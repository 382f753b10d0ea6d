/*
 * Turns times from the server or the device into text, Timestamps and same-day checks. Each method
 * taking a time runs it through toMillis first, so callers can pass seconds or milliseconds. The
 * String overloads parse the text with parse. When the text is not a number they return it
 * unchanged, or "" for null, so text that is already formatted passes through. format(long) picks
 * a relative phrase from the elapsed time and falls back to a date pattern. Each call builds its
 * own SimpleDateFormat or Calendar, so calls share no formatter state.
 */
package util;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats times. A time below 10^11 is taken as seconds (as the server sends them), a larger one as
 * milliseconds.
 */
public class TimeFormatter {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String LIST_FORMAT = "MM-dd HH:mm";
    public static final String GRID_FORMAT = "HH:mm";

    /**
     * 10^11 ms is early 1973, while 10^11 s is thousands of years ahead, so a real time lands on
     * the right side. For example, 1700000000 counts as seconds and becomes 1700000000000 ms.
     */
    private static final long SECONDS_LIMIT = 100000000000L;

    private static long toMillis(long time) {
        // Zero and negative values are below the limit too, so they are treated as seconds: -1
        // becomes -1000 ms.
        return time < SECONDS_LIMIT ? time * 1000 : time;
    }

    public static String format(long time, String pattern) {
        // An invalid pattern throws IllegalArgumentException; nothing here catches it.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(time)));
    }

    public static String format(String time, String pattern) {
        long value = parse(time);
        // A negative numeric string such as "-5" also parses below zero, so it is returned
        // unchanged rather than formatted.
        return value < 0 ? (time == null ? "" : time) : format(value, pattern);
    }

    /**
     * A time of the last hour or day as "刚刚", "N分钟前", "N小时前", up to a week as "N天前", older as a
     * date.
     */
    public static String format(long time) {
        long millis = toMillis(time);
        // A time in the future gives a negative ago, which falls into the first branch and reads
        // as 刚刚.
        long ago = System.currentTimeMillis() - millis;
        if (ago < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        } else if (ago < TimeUnit.HOURS.toMillis(1)) {
            // toMinutes truncates: 150000 ms ago gives 2分钟前, and 3599999 ms gives 59分钟前.
            return TimeUnit.MILLISECONDS.toMinutes(ago) + "分钟前";
        } else if (ago < TimeUnit.DAYS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toHours(ago) + "小时前";
        } else if (ago < TimeUnit.DAYS.toMillis(7)) {
            // This covers one up to just under seven days; exactly seven days or more falls
            // through to the date.
            return TimeUnit.MILLISECONDS.toDays(ago) + "天前";
        }
        // millis is already in milliseconds; the nested format call's toMillis leaves it unchanged
        // for any date after early 1973.
        return format(millis, DATE_FORMAT);
    }

    public static String format(String time) {
        long value = parse(time);
        return value < 0 ? (time == null ? "" : time) : format(value);
    }

    /**
     * -1 is the "not a number" signal for callers. trim allows surrounding spaces, but "1.5" or
     * "1e9" fail and also give -1.
     */
    private static long parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static Timestamp toTimestamp(long time) {
        return new Timestamp(toMillis(time));
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    public static boolean isSameDay(long time1, long time2) {
        // Both calendars use the default time zone. Comparing YEAR and DAY_OF_YEAR means 23:59 and
        // 00:01 of the next day differ, though only two minutes apart.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(toMillis(time1));
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(toMillis(time2));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The whole days of a duration in milliseconds; hours, minutes and seconds give the rest below
     * the next larger unit.
     */
    public static long days(long millis) {
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    public static long hours(long millis) {
        // % 24 keeps only the hours left over after whole days: 90000000 ms (25 h) gives days 1
        // and hours 1.
        return TimeUnit.MILLISECONDS.toHours(millis) % 24;
    }

    public static long minutes(long millis) {
        return TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
    }

    public static long seconds(long millis) {
        // A negative duration gives negative parts, since Java's % keeps the sign of the dividend.
        return TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
    }
}
