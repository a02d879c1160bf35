/*
 * Two helpers that load a URL string or a Drawable into an ImageView with Glide.
 */
package com.kq.app.marathon.utils.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide.
 */
public class GlideUtils {

    /**
     * Glide.with(context) ties the request to that context's lifecycle.
     */
    public static void setImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context).load(drawable).into(imageView);
    }
}
