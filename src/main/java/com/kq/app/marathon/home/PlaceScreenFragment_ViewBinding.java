/*
 * Fills the three @BindView fields of PlaceScreenFragment from a root view by id and sets them
 * back to null on unbind.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQDropDownMenu;
import com.kq.app.marathon.R;

public class PlaceScreenFragment_ViewBinding implements Unbinder {
    private PlaceScreenFragment target;

    public PlaceScreenFragment_ViewBinding(PlaceScreenFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id throws, and the message names the field.
        target.dropMenu = Utils.findRequiredViewAsType(source, R.id.dropMenu, "field 'dropMenu'", KQDropDownMenu.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.backTv = Utils.findRequiredView(source, R.id.backTv, "field 'backTv'");
    }

    @Override
    public void unbind() {
        PlaceScreenFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropMenu = null;
        target.searchView = null;
        target.backTv = null;
    }
}
