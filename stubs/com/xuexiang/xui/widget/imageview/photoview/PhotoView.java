/*
 * Stand-in for XUI's PhotoView (com.xuexiang.xui, not served by any registry): an ImageView
 * that fits the whole picture in its bounds.
 */
package com.xuexiang.xui.widget.imageview.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The picture is only fitted here; there is no pinch or double-tap zoom, unlike XUI's
        // PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
