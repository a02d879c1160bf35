/*
 * Keeps at most one RadioButton checked among all RadioButtons nested anywhere below this layout,
 * found once when inflation finishes. Each found button gets the shared child listener; when a
 * button becomes checked, the previously checked one is unchecked with mUpdating set, and the new
 * id is stored and reported to the group listener.
 */
package com.kq.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth below it (e.g. in rows of a grid):
 * checking one unchecks the others and reports the checked id (View.NO_ID after clearCheck()).
 */
public class CustomRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    /**
     * True only while this class unchecks a button itself, so the child listener ignores that
     * change.
     */
    private boolean mUpdating;
    private OnCheckedChangeListener mListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        // Only a button turning checked drives the state; unchecks, including the group's own, are
        // ignored.
        if (mUpdating || !isChecked) {
            return;
        }
        uncheck(mCheckedId);
        setCheckedId(button.getId());
    };

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachButtons(this);
    }

    private void attachButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.isChecked()) {
                    // If the layout checks several buttons, the last one in depth-first order
                    // stays checked and each earlier one is unchecked here.
                    uncheck(mCheckedId);
                    mCheckedId = button.getId();
                }
                button.setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                attachButtons((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void check(int id) {
        if (id == View.NO_ID) {
            clearCheck();
        } else if (id != mCheckedId) {
            View button = findViewById(id);
            if (button instanceof RadioButton) {
                ((RadioButton) button).setChecked(true);
            }
        }
    }

    public void clearCheck() {
        uncheck(mCheckedId);
        setCheckedId(View.NO_ID);
    }

    private void uncheck(int id) {
        // View.NO_ID means nothing is checked, so there is nothing to look up.
        View button = id == View.NO_ID ? null : findViewById(id);
        if (button instanceof RadioButton) {
            mUpdating = true;
            ((RadioButton) button).setChecked(false);
            mUpdating = false;
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }
}
