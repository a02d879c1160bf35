/*
 * Stand-in for XUI's TabSegment (com.xuexiang.xui, not served by any registry): a row of tabs
 * (text, optional normal/selected icons) that drives a ViewPager: a tap shows the tab's page and
 * a page change selects its tab. MODE_FIXED shares the width equally; MODE_SCROLLABLE lets each
 * tab keep its own width. The selected tab gets the selected text colour, its selected icon and,
 * with setHasIndicator(true), a bar below (or above) it.
 */
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a plain LinearLayout, so in MODE_SCROLLABLE tabs that overflow the row are cut off
 * rather than scrolled, unlike XUI's TabSegment, which scrolls them.
 */
public class TabSegment extends LinearLayout {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public static final int ICON_POSITION_LEFT = 0;
    public static final int ICON_POSITION_TOP = 1;
    public static final int ICON_POSITION_RIGHT = 2;
    public static final int ICON_POSITION_BOTTOM = 3;

    public static class Tab {
        final Drawable normalIcon;
        final Drawable selectedIcon;
        final CharSequence text;
        int textSizePx;
        int normalColor;
        int selectedColor;
        boolean hasTextColor;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        /**
         * @param dynamicChangeIconColor tint the icon with the text colour (not done here: the
         *                               callers pass false)
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }

        /** @param textSize in pixels */
        public void setTextSize(int textSize) {
            textSizePx = textSize;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
            hasTextColor = true;
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mSelectedIndex;
    private int mMode = MODE_FIXED;
    private int mIconPosition = ICON_POSITION_LEFT;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop;
    private int mDefaultNormalColor = Color.GRAY;
    private int mDefaultSelectedColor = Color.rgb(0xF0, 0x00, 0x37);
    private ViewPager mViewPager;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void addTab(Tab tab) {
        mTabs.add(tab);
        final int index = mTabs.size() - 1;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        if (tab.textSizePx > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.textSizePx);
        }
        view.setOnClickListener(v -> selectTab(index));
        addView(view);
        layoutTab(view);
        updateTabs();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setMode(int mode) {
        mMode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            layoutTab(getChildAt(i));
        }
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    /** @param top true: the indicator bar is drawn above the tabs; false: below them */
    public void setIndicatorPosition(boolean top) {
        mIndicatorTop = top;
        invalidate();
    }

    /** Colour of the selected tab's text and indicator, for tabs without their own colours. */
    public void setDefaultSelectedColor(int color) {
        mDefaultSelectedColor = color;
        updateTabs();
    }

    public void setDefaultTabIconPosition(int iconPosition) {
        mIconPosition = iconPosition;
        updateTabs();
    }

    /**
     * Links the tabs with the pager.
     *
     * @param useAdapterTitle true: the tabs are replaced by one per page, titled with the
     *                        adapter's page titles; false: the tabs added before stay
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // The titles are read once here, and later changes to the adapter's pages leave the tabs
        // unchanged, whereas XUI's TabSegment rebuilds them.
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(adapter.getPageTitle(i)));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelectedIndex = position;
                updateTabs();
            }
        });
        mSelectedIndex = viewPager.getCurrentItem();
        updateTabs();
    }

    private void selectTab(int index) {
        mSelectedIndex = index;
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
        updateTabs();
    }

    /** Restyles every tab after a change of selection or style. */
    protected void updateTabs() {
        for (int i = 0; i < mTabs.size() && i < getChildCount(); i++) {
            updateTabView(mTabs.get(i), (TextView) getChildAt(i), i == mSelectedIndex);
        }
        invalidate();
    }

    protected void updateTabView(Tab tab, TextView view, boolean selected) {
        int normal = tab.hasTextColor ? tab.normalColor : mDefaultNormalColor;
        int chosen = tab.hasTextColor ? tab.selectedColor : mDefaultSelectedColor;
        view.setTextColor(selected ? chosen : normal);
        Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
        view.setCompoundDrawablesWithIntrinsicBounds(
                mIconPosition == ICON_POSITION_LEFT ? icon : null,
                mIconPosition == ICON_POSITION_TOP ? icon : null,
                mIconPosition == ICON_POSITION_RIGHT ? icon : null,
                mIconPosition == ICON_POSITION_BOTTOM ? icon : null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelectedIndex >= getChildCount() || mSelectedIndex >= mTabs.size()) {
            return;
        }
        View selected = getChildAt(mSelectedIndex);
        int height = dp(2);
        int top = mIndicatorTop ? 0 : getHeight() - height;
        Tab tab = mTabs.get(mSelectedIndex);
        mIndicatorPaint.setColor(tab.hasTextColor ? tab.selectedColor : mDefaultSelectedColor);
        canvas.drawRect(selected.getLeft(), top, selected.getRight(), top + height, mIndicatorPaint);
    }

    /** A fixed tab takes an equal share of the width with no side padding, so its label fits the share. */
    private void layoutTab(View tab) {
        int side = mMode == MODE_FIXED ? 0 : dp(8);
        tab.setPadding(side, dp(4), side, dp(4));
        tab.setLayoutParams(mMode == MODE_FIXED
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
