/*
 * Binds UpdateAddressFragment's annotated fields to the views in its layout and wires the region
 * row's click handler. The constructor looks up each id in the source view; the required lookups
 * fail at once if an id is missing or has the wrong type. unbind undoes this: it clears every
 * field on the fragment and removes the row's click listener.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class UpdateAddressFragment_ViewBinding implements Unbinder {
  private UpdateAddressFragment target;

  /**
   * The region row is kept here as well as on the fragment, so unbind can still remove its
   * listener after the fragment's field has been cleared.
   */
  private View cityLlView;

  public UpdateAddressFragment_ViewBinding(final UpdateAddressFragment target, View source) {
    this.target = target;

    View view;
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.nameLl, "field 'nameLl'", LinearLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phoneLl, "field 'phoneLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityLl, "field 'cityLl' and method 'onViewClick'");
    target.cityLl = Utils.castView(view, R.id.cityLl, "field 'cityLl'", LinearLayout.class);
    cityLlView = view;
    // Click events from the region row are forwarded to the fragment's onViewClick, and the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.addressDescTv = Utils.findRequiredViewAsType(source, R.id.addressDescTv, "field 'addressDescTv'", EditText.class);
    target.addressDescLl = Utils.findRequiredViewAsType(source, R.id.addressDescLl, "field 'addressDescLl'", LinearLayout.class);
    target.bmTv = Utils.findRequiredViewAsType(source, R.id.bmTv, "field 'bmTv'", EditText.class);
    target.bmLl = Utils.findRequiredViewAsType(source, R.id.bmLl, "field 'bmLl'", LinearLayout.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds it null and throws.
   */
  @Override
  public void unbind() {
    UpdateAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.nameLl = null;
    target.phoneTv = null;
    target.phoneLl = null;
    target.cityTv = null;
    target.cityLl = null;
    target.addressDescTv = null;
    target.addressDescLl = null;
    target.bmTv = null;
    target.bmLl = null;

    cityLlView.setOnClickListener(null);
    cityLlView = null;
  }
}
