/*
 * Stand-in for citypicker's OnPickListener (com.zaaach.citypicker, not served by any registry).
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    /** @param position the chosen city's place in the picker's list */
    void onPick(int position, City data);

    /** The user asked to locate again. */
    void onLocate();

    void onCancel();
}
