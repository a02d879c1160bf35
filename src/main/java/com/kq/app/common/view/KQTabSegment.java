package com.kq.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.xuexiang.xui.widget.tabbar.TabSegment;

/**
 * TabSegment whose tabs may also colour their whole background: a tab given
 * setIndicatorColor(normal, selected) fills with the selected colour while chosen and with the
 * normal colour otherwise (a segmented control).
 */
public class KQTabSegment extends TabSegment {

    public static class Tab extends TabSegment.Tab {
        private int mNormalIndicatorColor;
        private int mSelectedIndicatorColor;
        /**
         * A separate flag is needed because 0, transparent, is a valid colour and cannot mean
         * unset.
         */
        private boolean mHasIndicatorColor;

        public Tab(CharSequence text) {
            super(text);
        }

        public void setIndicatorColor(int normalColor, int selectedColor) {
            mNormalIndicatorColor = normalColor;
            mSelectedIndicatorColor = selectedColor;
            mHasIndicatorColor = true;
        }
    }

    public KQTabSegment(Context context) {
        super(context);
    }

    public KQTabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateTabView(TabSegment.Tab tab, TextView view, boolean selected) {
        // Super runs first so this background overrides whatever the parent styling set.
        super.updateTabView(tab, view, selected);
        // Plain TabSegment tabs, and Tabs without colours, keep the parent's look.
        if (tab instanceof Tab && ((Tab) tab).mHasIndicatorColor) {
            Tab kqTab = (Tab) tab;
            view.setBackgroundColor(selected ? kqTab.mSelectedIndicatorColor : kqTab.mNormalIndicatorColor);
        }
    }
}
