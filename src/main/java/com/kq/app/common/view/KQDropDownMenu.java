/*
 * Builds a vertical layout of a tab row over a frame; the frame holds the content, a dim mask and
 * a popup container. Tab i is tied to popup child i by index, and mCurrentTab holds the open index
 * or -1 when closed. setDropDownMenu must run before any tab can be tapped, and each call replaces
 * all earlier tabs, content and popups.
 */
package com.kq.app.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A filter bar: a row of tab headers over the content view. Tapping a header drops its popup
 * view down over the content (with a dimmed mask below it); tapping it again, the mask or
 * closeMenu() closes it.
 */
public class KQDropDownMenu extends LinearLayout {

    /**
     * Header colours for the open tab and for the others.
     */
    private static final int SELECTED_COLOR = Color.rgb(0xF0, 0x00, 0x37);
    private static final int NORMAL_COLOR = Color.rgb(0x33, 0x33, 0x33);

    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final FrameLayout mPopupContainer;
    private final View mMask;
    /**
     * switchMenu and closeMenu keep this in step with the visibility of the popup container and
     * the mask.
     */
    private int mCurrentTab = -1;

    public KQDropDownMenu(Context context) {
        this(context, null);
    }

    public KQDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContainer = new FrameLayout(context);
        // Zero height with weight 1 makes the frame take whatever height the tab row leaves.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mMask = new View(context);
        mMask.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        mMask.setOnClickListener(v -> closeMenu());
        // Created here but added to the frame only by setDropDownMenu, after the mask.
        mPopupContainer = new FrameLayout(context);
        mPopupContainer.setBackgroundColor(Color.WHITE);
    }

    /**
     * @param tabTexts   the header texts, one per popup
     * @param popupViews the drop-down view of each header
     * @param content    the view shown under the headers
     */
    public void setDropDownMenu(String[] tabTexts, List<View> popupViews, View content) {
        mTabBar.removeAllViews();
        mContainer.removeAllViews();
        mPopupContainer.removeAllViews();
        // 12 dp of vertical padding for each header, in pixels; at density 3.0 that is 36 px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTexts.length; i++) {
            // Copied to a final local so each header's click listener keeps its own index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(NORMAL_COLOR);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> switchMenu(index));
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Content first, then the mask, then the popups: later children of a FrameLayout draw
        // above earlier ones, so the open popup sits over the mask and the mask over the content.
        mContainer.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMask.setVisibility(GONE);
        mContainer.addView(mMask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            mPopupContainer.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mPopupContainer.setVisibility(GONE);
        // WRAP_CONTENT makes the popup area only as tall as the open view, so the mask below it
        // stays visible and can be tapped to close.
        mContainer.addView(mPopupContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index) {
        // A tap on the header that is already open closes it.
        if (mCurrentTab == index) {
            closeMenu();
            return;
        }
        // The same index addresses popup and header, so each popup needs a header at its position;
        // visibility and colour are set together for each index.
        for (int i = 0; i < mPopupContainer.getChildCount(); i++) {
            mPopupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) mTabBar.getChildAt(i)).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        mPopupContainer.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
        // Moving from one open tab to another comes straight here without closeMenu, since the
        // loop has already recoloured the old header.
        mCurrentTab = index;
    }

    public void closeMenu() {
        // With nothing open there is no header to recolour.
        if (mCurrentTab != -1) {
            ((TextView) mTabBar.getChildAt(mCurrentTab)).setTextColor(NORMAL_COLOR);
        }
        mPopupContainer.setVisibility(GONE);
        mMask.setVisibility(GONE);
        mCurrentTab = -1;
    }

    /** Sets the text of the open header (call before closeMenu()). */
    public void setTabMenuText(String text) {
        if (mCurrentTab != -1) {
            setTabMenuText(text, mCurrentTab);
        }
    }

    public void setTabMenuText(String text, int tabIndex) {
        ((TextView) mTabBar.getChildAt(tabIndex)).setText(text);
    }
}
