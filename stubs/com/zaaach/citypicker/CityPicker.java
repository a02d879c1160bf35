/*
 * Stand-in for citypicker's CityPicker (com.zaaach.citypicker, not served by any registry): a
 * dialog listing the located city (when it has a name) and then the hot cities; a tap reports
 * the city and closes it, cancelling reports onCancel and "重新定位" reports onLocate.
 */
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a plain AlertDialog list of names built when show() runs: the located city only when its
 * name is non-empty, then the hot cities. So onPick's position counts the located city when it is
 * present, and setHotCities keeps the given list itself.
 */
public class CityPicker {

    private final Activity mActivity;
    private boolean mAnimation;
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mListener;

    private CityPicker(Activity activity) {
        mActivity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    /** Slides the dialog in and out. */
    public CityPicker enableAnimation(boolean enable) {
        mAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        mLocatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        mHotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        List<City> cities = new ArrayList<>();
        if (mLocatedCity != null && !TextUtils.isEmpty(mLocatedCity.getName())) {
            cities.add(mLocatedCity);
        }
        cities.addAll(mHotCities);
        CharSequence[] names = new CharSequence[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("选择城市")
                .setItems(names, (d, which) -> {
                    if (mListener != null) {
                        mListener.onPick(which, cities.get(which));
                    }
                })
                .setNeutralButton("重新定位", (d, which) -> {
                    if (mListener != null) {
                        mListener.onLocate();
                    }
                })
                .setOnCancelListener(d -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .create();
        if (mAnimation && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        dialog.show();
    }
}
