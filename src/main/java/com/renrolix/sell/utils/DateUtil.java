package com.renrolix.sell.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具. Server times are "yyyy-MM-dd HH:mm:ss" texts; the time pickers hand back
 * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm", and the screens seed them with "yyyyMMddHHmmss".
 * Every parser reads the fields of the text in the order yyyy MM dd HH mm ss, whatever the
 * separators (none, "-", "/", " ", ":"), counting missing trailing fields as 0, so all of these
 * forms (and "yyyy/MM/dd HH:mm:ss") are read alike. Unless a name says otherwise, times are
 * milliseconds since the epoch. A text that cannot be read gives 0.
 */
public class DateUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The current time in the given pattern; text in a pattern that holds no pattern letters
     * (e.g. "长期") comes back unchanged.
     */
    public static String getCustomCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateToString(long milliseconds) {
        return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * Milliseconds to "yyyy-MM-dd".
     */
    public static String getDateToStringOnly2(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds.
     */
    public static long getStringToDate(String time) {
        return parse(time);
    }

    /**
     * "yyyyMMddHHmmss" (or a picker's "yyyy-MM-dd HH:mm[:ss]") to milliseconds.
     */
    public static long getStringToDate2(String time) {
        return parse(time);
    }

    /**
     * "yyyy/MM/dd HH:mm:ss" to milliseconds.
     */
    public static long getStringToDate3(String time) {
        return parse(time);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to seconds since the epoch.
     */
    public static long getStringToMilles(String time) {
        return parse(time) / 1000;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds.
     */
    public static long getStringToMilles1(String time) {
        return parse(time);
    }

    /**
     * 1 when the time (any form getStringToDate2 reads) lies in the future, -1 when it has passed,
     * 0 when it is now.
     */
    public static int agoOrFutrue(String time) {
        long diff = getStringToDate2(time) - getCurrentTime();
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Day of the week of a "yyyy-MM-dd..." text, "周一" to "周日".
     */
    public static String getWeekdayOfDateTime(String time) {
        long milliseconds = getStringToDate2(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        return weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A number in a DecimalFormat pattern, e.g. (12.3f, "0.00") gives "12.30".
     */
    public static String getObjToString(Object number, String pattern) {
        return new DecimalFormat(pattern).format(number);
    }

    /**
     * A duration as "X天X小时X分"; a duration already over gives "0天0小时0分".
     */
    public static String formatDuring(long milliseconds) {
        long ms = Math.max(0, milliseconds);
        long days = ms / (1000 * 60 * 60 * 24);
        long hours = (ms % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (ms % (1000 * 60 * 60)) / (1000 * 60);
        return days + "天" + hours + "小时" + minutes + "分";
    }

    /**
     * Today 00:00:00.
     */
    public static long getTodayZero() {
        return startOfDay(Calendar.getInstance()).getTimeInMillis();
    }

    /**
     * Monday 00:00:00 of this week.
     */
    public static long getNowWeekBegin() {
        Calendar calendar = startOfDay(Calendar.getInstance());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int fromMonday = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return calendar.getTimeInMillis();
    }

    /**
     * The 1st of this month, 00:00:00.
     */
    public static long getNowMonthBegin() {
        Calendar calendar = startOfDay(Calendar.getInstance());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 00:00:00 of the 1st of the month that lies the given number of months before this one.
     */
    public static long getMillesOfMonthsAgo(int months) {
        Calendar calendar = startOfDay(Calendar.getInstance());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTimeInMillis();
    }

    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long parse(String time) {
        if (time == null) {
            return 0;
        }
        String[] groups = time.trim().split("[^0-9]+");
        StringBuilder sb = new StringBuilder();
        if (groups.length == 1) {
            // One run of digits: fixed widths yyyyMMddHHmmss.
            sb.append(groups[0].length() > 14 ? groups[0].substring(0, 14) : groups[0]);
        } else {
            // Separated fields: year, then month, day, hour, minute, second of one or two digits.
            for (int i = 0; i < groups.length && i < 6; i++) {
                String group = groups[i];
                if (i > 0 && group.length() == 1) {
                    sb.append('0');
                }
                sb.append(group);
            }
        }
        if (sb.length() < 8) {
            return 0;
        }
        while (sb.length() < 14) {
            sb.append('0');
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(sb.toString());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
