/*
 * Stand-in for XUI's OptionsPickerView (com.xuexiang.xui, not served by any registry): a dialog
 * listing the choices given to setPicker(); a tap calls the listener back with the chosen index
 * and closes the dialog unless the listener returns true.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

public class OptionsPickerView {

    private final Context mContext;
    private final String mTitle;
    private final int mSelectOption;
    private final OnOptionsSelectListener mListener;
    private CharSequence[] mItems = new CharSequence[0];

    public OptionsPickerView(Context context, String title, int selectOption, OnOptionsSelectListener listener) {
        mContext = context;
        mTitle = title;
        mSelectOption = selectOption;
        mListener = listener;
    }

    public void setPicker(CharSequence... items) {
        mItems = items;
    }

    public void show() {
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setSingleChoiceItems(mItems, mSelectOption, (dialog, which) -> {
                    // Only one column is shown here, so the second and third indices are always 0,
                    // whereas XUI's picker can show up to three linked columns.
                    boolean keepOpen = mListener.onOptionsSelect(
                            ((AlertDialog) dialog).getListView(), which, 0, 0);
                    if (!keepOpen) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
