/*
 * Butter Knife binding for TimeFragment: the constructor looks up each @BindView field in the
 * inflated source view and assigns it, and unbind sets those fields back to null. Unbinding works
 * once; a second call throws.
 */
package com.kq.app.marathon.sport;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.CustomRadioGroup;
import com.kq.app.marathon.R;

public class TimeFragment_ViewBinding implements Unbinder {
  private TimeFragment target;

  public TimeFragment_ViewBinding(TimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has the wrong
    // type, so the layout must contain all eight views.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.min10Rb = Utils.findRequiredViewAsType(source, R.id.min_10_Rb, "field 'min10Rb'", RadioButton.class);
    target.min30Rb = Utils.findRequiredViewAsType(source, R.id.min_30_Rb, "field 'min30Rb'", RadioButton.class);
    target.h1Rb = Utils.findRequiredViewAsType(source, R.id.h_1_Rb, "field 'h1Rb'", RadioButton.class);
    target.h15Rb = Utils.findRequiredViewAsType(source, R.id.h_1_5_Rb, "field 'h15Rb'", RadioButton.class);
    target.h2Rb = Utils.findRequiredViewAsType(source, R.id.h_2_Rb, "field 'h2Rb'", RadioButton.class);
    target.customRb = Utils.findRequiredViewAsType(source, R.id.customRb, "field 'customRb'", RadioButton.class);
    target.timeRg = Utils.findRequiredViewAsType(source, R.id.timeRg, "field 'timeRg'", CustomRadioGroup.class);
  }

  @Override
  public void unbind() {
    TimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.timeTv = null;
    target.min10Rb = null;
    target.min30Rb = null;
    target.h1Rb = null;
    target.h15Rb = null;
    target.h2Rb = null;
    target.customRb = null;
    target.timeRg = null;
  }
}
