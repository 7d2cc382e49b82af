/*
 * Turns server times in seconds into local date strings and "HH:mm" durations, and finds local
 * midnight for a time in milliseconds; none of the methods keeps state.
 */
package com.telteren.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations for display. Times are Unix times in seconds, as the server sends them;
 * a time of the device's clock is turned into seconds before it is given here.
 */
public class DateUtils {

    /**
     * The time in the given SimpleDateFormat pattern, in the device's time zone.
     */
    public static String format(long timeInSeconds, String pattern) {
        // Multiplying by 1000 gives the milliseconds Date takes; a new formatter per call avoids
        // sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInSeconds * 1000L));
    }

    /**
     * A duration in seconds as hours and minutes, "HH:mm".
     */
    public static String formatDuration(long seconds) {
        // Seconds short of a full minute are dropped and the sign is ignored: 3725 gives 62
        // minutes, "01:02"; -59 gives "00:00"; hours past 99 widen, so 360000 gives "100:00".
        long minutes = Math.abs(seconds) / 60L;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60L, minutes % 60L);
    }

    /**
     * The time between two times in seconds, "HH:mm", whichever of them is the later.
     */
    public static String formatDuration(long startSeconds, long endSeconds) {
        return formatDuration(endSeconds - startSeconds);
    }

    /**
     * Midnight of the day that holds the given time, both in milliseconds.
     */
    public static long getStartOfDay(long timeInMillis) {
        // The calendar uses the device's default time zone, so the midnight returned is local
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
