/*
 * Stand-in for XUI's ResUtils (com.xuexiang.xui, not served by any registry): the application's
 * resources by id (XUI.init must have run).
 */
package com.xuexiang.xui.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int id) {
        return XUI.getContext().getString(id);
    }

    public static String[] getStringArray(int id) {
        return XUI.getContext().getResources().getStringArray(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(XUI.getContext(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(XUI.getContext(), id);
    }
}
