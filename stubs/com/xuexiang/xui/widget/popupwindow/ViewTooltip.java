/*
 * Stand-in for XUI's ViewTooltip (com.xuexiang.xui, not served by any registry): a text bubble
 * shown in a PopupWindow next to a view, closed after the given duration or by close().
 */
package com.xuexiang.xui.widget.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {

    /**
     * Only TOP exists here; XUI's ViewTooltip can also place the bubble left, right or below the
     * view.
     */
    public enum Position {
        TOP
    }

    private final View mAnchor;
    private long mDuration;
    private Position mPosition = Position.TOP;
    private String mText;
    private PopupWindow mPopup;
    private final Runnable mCloser = this::close;

    private ViewTooltip(View anchor) {
        mAnchor = anchor;
    }

    public static ViewTooltip on(View anchor) {
        return new ViewTooltip(anchor);
    }

    /** @param duration milliseconds before the tooltip closes itself; 0 keeps it open */
    public ViewTooltip duration(long duration) {
        mDuration = duration;
        return this;
    }

    public ViewTooltip position(Position position) {
        mPosition = position;
        return this;
    }

    public ViewTooltip text(String text) {
        mText = text;
        return this;
    }

    public void show() {
        close();
        TextView content = new TextView(mAnchor.getContext());
        content.setText(mText);
        content.setTextColor(Color.WHITE);
        int padding = Math.round(8 * mAnchor.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xCC, 0x33, 0x33, 0x33));
        background.setCornerRadius(padding);
        content.setBackground(background);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int x = (mAnchor.getWidth() - content.getMeasuredWidth()) / 2;
        // TOP: the bubble sits just above the anchor
        int y = -(mAnchor.getHeight() + content.getMeasuredHeight());
        mPopup.showAsDropDown(mAnchor, x, y);
        if (mDuration > 0) {
            mAnchor.postDelayed(mCloser, mDuration);
        }
    }

    public void close() {
        mAnchor.removeCallbacks(mCloser);
        if (mPopup != null) {
            mPopup.dismiss();
            mPopup = null;
        }
    }
}
