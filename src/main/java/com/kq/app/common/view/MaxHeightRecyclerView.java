/*
 * Caps a RecyclerView's height at android:maxHeight, read once from the layout attributes in the
 * two-argument constructor. onMeasure swaps the height spec for an AT_MOST spec of that size, so
 * the list wraps its rows up to the cap and scrolls past it.
 */
package com.kq.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that grows with its rows up to android:maxHeight (from its layout) and
 * scrolls beyond it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero when the view is built from code or the attribute is unset, and zero turns the cap off.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        mMaxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // Replaces the parent's spec whatever its mode, so the cap wins over an exact height
            // from the parent.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
