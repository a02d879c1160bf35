/*
 * Stand-in for XUI's TimePickerView (com.xuexiang.xui, not served by any registry): a dialog
 * with the platform's DatePicker; OK calls the listener back with the chosen date. The picker
 * keeps its last date between showings.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows only the platform DatePicker in an AlertDialog and returns that day at local midnight,
 * unlike XUI's wheel picker, which can also offer hours, minutes and seconds.
 */
public class TimePickerView {

    private final Context mContext;
    private final String mTitle;
    private final OnTimeSelectListener mListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(Context context, String title, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener) {
        mContext = context;
        mTitle = title;
        mListener = listener;
        mChangeListener = changeListener;
    }

    public void show() {
        DatePicker picker = new DatePicker(mContext);
        picker.init(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (mChangeListener != null) {
                        mChangeListener.onTimeSelectChanged(toDate(year, month, day));
                    }
                });
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    mDate.setTime(toDate(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
                    mListener.onTimeSelect(mDate.getTime(), picker);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static Date toDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
