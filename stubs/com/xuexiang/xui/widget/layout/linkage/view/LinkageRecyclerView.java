/*
 * Stand-in for XUI's LinkageRecyclerView (com.xuexiang.xui, not served by any registry): the
 * code uses it as a plain RecyclerView.
 */
package com.xuexiang.xui.widget.layout.linkage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * There is no linked scrolling with a linkage layout here, unlike XUI's LinkageRecyclerView.
 */
public class LinkageRecyclerView extends RecyclerView {

    public LinkageRecyclerView(Context context) {
        super(context);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
