/*
 * Stand-in for XUtil's DateUtils (com.xuexiang.xutil, not served by any registry): date
 * formatting with per-thread formats.
 */
package com.xuexiang.xutil.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /** "yyyy-MM-dd" */
    public static final ThreadLocal<SimpleDateFormat> yyyyMMdd =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

    private DateUtils() {
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
