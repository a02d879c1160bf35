package com.kq.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * A Toolbar with a centred title and, unless its layout sets another, a back arrow as the
 * navigation button (setNavigationOnClickListener handles its taps).
 */
public class Titlebar extends Toolbar {

    private TextView mCenterTitle;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This applies only when the layout set no navigation icon.
        if (getNavigationIcon() == null) {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
    }

    public void setCenterTitle(String title) {
        if (mCenterTitle == null) {
            mCenterTitle = new TextView(getContext());
            // A float size here is in sp.
            mCenterTitle.setTextSize(18);
            mCenterTitle.setSingleLine();
            // The view is created once, centred across the whole toolbar. Later calls only change
            // its text.
            addView(mCenterTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mCenterTitle.setText(title);
    }
}
