/*
 * Stand-in for XUI's LinkageTextView (com.xuexiang.xui, not served by any registry): the code
 * uses it as a plain TextView.
 */
package com.xuexiang.xui.widget.layout.linkage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * There is no linked scrolling with a linkage layout here, unlike XUI's LinkageTextView.
 */
public class LinkageTextView extends AppCompatTextView {

    public LinkageTextView(Context context) {
        super(context);
    }

    public LinkageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
