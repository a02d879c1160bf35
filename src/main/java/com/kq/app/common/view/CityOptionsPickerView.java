/*
 * Shows a dialog with three linked NumberPicker wheels for province, city and region, filled from
 * a province list that is read once from an asset and kept in a static field. Changing the
 * province refills the city wheel and, through it, the region wheel; changing the city refills
 * only the region wheel. Each refill resets that wheel to its first item, which keeps the indexes
 * read on OK valid for the lists they point into.
 */
package com.kq.app.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kq.app.marathon.entity.ProvinceInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Province / city / region picker: three linked wheels in a dialog, filled from the asset
 * {@code province.json} (a JSON list of ProvinceInfo: {"name", "city":[{"name",
 * "area":[{"name","code"}]}]}). OK hands the choice to the listener; the dialog closes unless
 * the listener returns true.
 */
public final class CityOptionsPickerView {

    public interface OnOptionsSelectListener {
        boolean onOptionsSelect(View view, ProvinceInfo province, ProvinceInfo.CityInfo city, ProvinceInfo.RegionInfo region);
    }

    private static final String ASSET = "province.json";
    /**
     * Parsed list, shared by every later picker; loaded lazily under the class lock in
     * loadProvinces.
     */
    private static List<ProvinceInfo> sProvinces;

    private CityOptionsPickerView() {
    }

    public static void showPicker(Context context, OnOptionsSelectListener listener) {
        List<ProvinceInfo> provinces = loadProvinces(context);
        NumberPicker provincePicker = new NumberPicker(context);
        NumberPicker cityPicker = new NumberPicker(context);
        NumberPicker regionPicker = new NumberPicker(context);
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, regionPicker}) {
            // Blocks focus on the wheel's inner text field, so the keyboard does not open and the
            // wheel changes only by scrolling or tapping.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Zero width with weight 1 gives each of the three wheels a third of the row.
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinces.get(i).getName();
        }
        setItems(provincePicker, provinceNames);
        // Reads the current province and city indexes, so it must run only after the city wheel
        // holds the chosen province's cities.
        Runnable showRegions = () -> {
            List<ProvinceInfo.RegionInfo> regions = provinces.get(provincePicker.getValue())
                    .getCity().get(cityPicker.getValue()).getArea();
            String[] names = new String[regions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = regions.get(i).getName();
            }
            setItems(regionPicker, names);
        };
        Runnable showCities = () -> {
            List<ProvinceInfo.CityInfo> cities = provinces.get(provincePicker.getValue()).getCity();
            String[] names = new String[cities.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cities.get(i).getName();
            }
            setItems(cityPicker, names);
            // Refilling the cities has just set the city index to 0, so the regions are rebuilt
            // for that first city.
            showRegions.run();
        };
        // Fills the city and region wheels for the initial province at index 0 before the dialog
        // opens.
        showCities.run();
        provincePicker.setOnValueChangedListener((picker, oldValue, newValue) -> showCities.run());
        cityPicker.setOnValueChangedListener((picker, oldValue, newValue) -> showRegions.run());

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        // set after show(), which creates the button: a plain positive button would always close
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            ProvinceInfo province = provinces.get(provincePicker.getValue());
            ProvinceInfo.CityInfo city = province.getCity().get(cityPicker.getValue());
            ProvinceInfo.RegionInfo region = city.getArea().get(regionPicker.getValue());
            if (!listener.onOptionsSelect(v, province, city, region)) {
                dialog.dismiss();
            }
        });
    }

    private static void setItems(NumberPicker picker, String[] items) {
        // Clearing the old names first keeps the range and the names array from disagreeing while
        // the range changes; going from 5 cities to 12, indexes 5 to 11 would otherwise have no
        // name in the old array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        // Resetting to the first item is what lets the dependent wheels trust the indexes they
        // read.
        picker.setValue(0);
    }

    private static synchronized List<ProvinceInfo> loadProvinces(Context context) {
        // Check and load run under the class lock, so concurrent calls parse the asset once and
        // later calls reuse the result.
        if (sProvinces == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
                sProvinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceInfo>>() {
                }.getType());
            } catch (IOException e) {
                // On a read failure sProvinces stays null, so the next call tries the asset again.
                throw new IllegalStateException("asset " + ASSET + " missing", e);
            }
        }
        return sProvinces;
    }
}
