/*
 * Fills AddAddressFragment's view fields from the inflated layout and connects the city row's
 * click to onViewClick, then clears all of them again in unbind. Every lookup uses the required
 * form, so a missing id or a view of the wrong type fails at bind time, with the quoted field name
 * in the error message.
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

public class AddAddressFragment_ViewBinding implements Unbinder {
  private AddAddressFragment target;

  /**
   * This view is kept so that unbind can remove its click listener after the target's fields have
   * been set to null.
   */
  private View cityLlView;

  public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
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
    // The debouncing listener filters out repeated clicks before it forwards a click to
    // target.onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.addressDescTv = Utils.findRequiredViewAsType(source, R.id.addressDescTv, "field 'addressDescTv'", EditText.class);
    target.addressDescLl = Utils.findRequiredViewAsType(source, R.id.addressDescLl, "field 'addressDescLl'", LinearLayout.class);
    target.bmTv = Utils.findRequiredViewAsType(source, R.id.bmTv, "field 'bmTv'", EditText.class);
    target.bmLl = Utils.findRequiredViewAsType(source, R.id.bmLl, "field 'bmLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressFragment target = this.target;
    // Bindings can be cleared only once. A second call finds target already null and throws.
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

    // The listener holds a reference to target, so removing it stops the view from keeping the
    // fragment alive.
    cityLlView.setOnClickListener(null);
    cityLlView = null;
  }
}
