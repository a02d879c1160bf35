/*
 * Shows a toast with the given text in the given context, for the system's short or long duration.
 */
package com.kq.app.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public final class T {

    private T() {
    }

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
