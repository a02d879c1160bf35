/*
 * Assigns MileageFragment's label, six radio buttons and the radio group from the given root view,
 * and unbind clears them all again. Every lookup is required, so a layout missing one of these ids
 * fails during binding rather than later with a null field.
 */
package com.kq.app.marathon.sport;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.CustomRadioGroup;
import com.kq.app.marathon.R;

public class MileageFragment_ViewBinding implements Unbinder {
  private MileageFragment target;

  public MileageFragment_ViewBinding(MileageFragment target, View source) {
    this.target = target;

    target.mileageTv = Utils.findRequiredViewAsType(source, R.id.mileageTv, "field 'mileageTv'", TextView.class);
    target.km1Rb = Utils.findRequiredViewAsType(source, R.id.km_1_Rb, "field 'km1Rb'", RadioButton.class);
    target.km3Rb = Utils.findRequiredViewAsType(source, R.id.km_3_Rb, "field 'km3Rb'", RadioButton.class);
    target.km5Rb = Utils.findRequiredViewAsType(source, R.id.km_5_Rb, "field 'km5Rb'", RadioButton.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_Rb, "field 'allRb'", RadioButton.class);
    target.halfRb = Utils.findRequiredViewAsType(source, R.id.half_Rb, "field 'halfRb'", RadioButton.class);
    target.customRb = Utils.findRequiredViewAsType(source, R.id.customRb, "field 'customRb'", RadioButton.class);
    target.mileageRg = Utils.findRequiredViewAsType(source, R.id.mileageRg, "field 'mileageRg'", CustomRadioGroup.class);
  }

  @Override
  public void unbind() {
    MileageFragment target = this.target;
    // Throws on a second call because target is set to null on the first; the fields are then
    // nulled so the fragment no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mileageTv = null;
    target.km1Rb = null;
    target.km3Rb = null;
    target.km5Rb = null;
    target.allRb = null;
    target.halfRb = null;
    target.customRb = null;
    target.mileageRg = null;
  }
}
