/*
 * Stand-in for XUtil's AppUtils (com.xuexiang.xutil, not served by any registry): facts about
 * the running app.
 */
package com.xuexiang.xutil.app;

import android.content.Context;

import com.xuexiang.xutil.XUtil;

public final class AppUtils {

    private AppUtils() {
    }

    /** The app's label from its manifest. */
    public static String getAppName() {
        Context context = XUtil.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
