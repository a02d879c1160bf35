/*
 * Stand-in for XUtil's entry point (com.xuexiang.xutil, not served by any registry): the
 * application calls XUtil.init(this) in onCreate; the utilities reach the app through it.
 */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {

    private static Application sContext;

    private XUtil() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUtil.init(Application) was not called");
        }
        return sContext;
    }
}
