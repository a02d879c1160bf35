package com.kq.app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.hutool.core.date.DateUtil;

/**
 * Times as the app shows and stores them ("yyyy-MM-dd HH:mm:ss").
 */
public final class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** How long an order may stay unpaid (the name says ten; minutes is a guess). */
    private static final int PAYMENT_MINUTES = 10;
    /**
     * Matches e.g. "/Date(1514764800000+0800)/". Group 1 is the millis; any offset after them is
     * ignored.
     */
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");

    private TimeUtils() {
    }

    public static String getCurTimeString() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * @return the time from start to end (both "yyyy-MM-dd HH:mm:ss") in whole units
     */
    public static long getIntervalTime(String start, String end, ConstUtils.TimeUnit unit) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            // abs() makes the order of start and end irrelevant. Integer division truncates: 90
            // seconds in minutes gives 1.
            return Math.abs(format.parse(end).getTime() - format.parse(start).getTime()) / unit.millis;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** @return a countdown text, "mm:ss", or "HH:mm:ss" from an hour on */
    public static String getTime(long seconds) {
        // 3725 s gives h=1, m=2, s=5, shown as "01:02:05". 125 s gives "02:05".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    /** @return the payment deadline of an order made at orderTime, in the same format */
    public static String timePastTenSecond(String orderTime) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(orderTime));
            // Calendar carries the overflow: 12:55:00 becomes 13:05:00, and 23:55:00 moves to the
            // next day.
            calendar.add(Calendar.MINUTE, PAYMENT_MINUTES);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** @return true once now is past the deadline */
    public static boolean belongCalendar(Date now, Date deadline) {
        // Strictly after, so a now equal to the deadline is not yet past.
        return now.after(deadline);
    }

    /**
     * @param src a date as JSON carries it: "/Date(millis)/", or text such as "19900101",
     *            "1990-01-01" or "1990年01月01日"
     * @throws RuntimeException when src is no date
     */
    public static String convJsonDateToString(String src, String pattern) {
        Matcher matcher = JSON_DATE.matcher(src);
        // find() rather than matches(), so the marker may sit inside longer text. Otherwise
        // DateUtil here is hutool's class: the import takes precedence over the same-package
        // DateUtil.
        Date date = matcher.find() ? new Date(Long.parseLong(matcher.group(1))) : DateUtil.parse(src);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** @return a greeting for the time of day */
    public static String getDateSx() {
        // Each bound starts the next greeting: 5:59 is dawn, 12:00 noon, 13:59 still noon, 14:00
        // afternoon, 18:00 evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 6) {
            return "凌晨好";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 14) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
