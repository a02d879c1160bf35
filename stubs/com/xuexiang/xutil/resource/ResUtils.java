/*
 * Stand-in for XUtil's ResUtils (com.xuexiang.xutil, not served by any registry): the
 * application's resources by id.
 */
package com.xuexiang.xutil.resource;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {

    private ResUtils() {
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(XUtil.getContext(), id);
    }
}
