package com.kq.app.common.util;

import android.util.Log;

/**
 * The app's debug log (tag "KKLog").
 */
public final class KKLog {

    private static final String TAG = "KKLog";

    private KKLog() {
    }

    /**
     * Debug level only; filter logcat by the tag to see it.
     */
    public static void d(String message) {
        Log.d(TAG, message);
    }
}
