/*
 * Stand-in for XUI's entry point (com.xuexiang.xui, not served by any registry): the
 * application calls XUI.init(this) in onCreate; ResUtils reads resources through it.
 */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {

    private static Application sContext;

    private XUI() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) was not called");
        }
        return sContext;
    }
}
