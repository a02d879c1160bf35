/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils (a chart renderer, not
 * rebuilt): the Android version the chart runs on.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
