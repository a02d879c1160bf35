/*
 * Converts between dp and px by the display density and rounds to the nearest pixel; for example,
 * 10 dp at density 2.75 gives 27.5, which rounds to 28.
 */
package com.kq.app.common.util;

import android.content.Context;

/**
 * dp / px conversion with the screen's density.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, float pxValue) {
        return Math.round(pxValue / context.getResources().getDisplayMetrics().density);
    }
}
