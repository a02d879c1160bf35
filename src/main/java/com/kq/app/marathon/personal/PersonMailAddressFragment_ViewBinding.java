/*
 * Connects PersonMailAddressFragment to its inflated layout. The constructor looks up each
 * required view by id and casts it into the fragment's field. It also attaches debounced click
 * listeners to the exemption text, the address row and the pay button, all routing to
 * setViewOnClick. unbind undoes this by nulling the fragment's fields and detaching the listeners,
 * and it may succeed only once per binding.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class PersonMailAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PersonMailAddressFragment target;

  private View exemptionTvView;
  private View addressRlView;
  /**
   * Held only so unbind can detach its listener, since the pay button has no matching field on the
   * fragment.
   */
  private View zfBtnView;

  public PersonMailAddressFragment_ViewBinding(final PersonMailAddressFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, so the
    // layout must contain every view listed here.
    target.inputNameEdt = Utils.findRequiredViewAsType(source, R.id.inputNameEdt, "field 'inputNameEdt'", EditText.class);
    target.inputPhoneEdt = Utils.findRequiredViewAsType(source, R.id.inputPhoneEdt, "field 'inputPhoneEdt'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.mzxyCb = Utils.findRequiredViewAsType(source, R.id.mzxyCb, "field 'mzxyCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.exemptionTv, "field 'exemptionTv' and method 'setViewOnClick'");
    target.exemptionTv = Utils.castView(view, R.id.exemptionTv, "field 'exemptionTv'", TextView.class);
    exemptionTvView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards the
    // clicked view so setViewOnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnClick(clicked);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'setViewOnClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfBtn, "method 'setViewOnClick'");
    zfBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonMailAddressFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNameEdt = null;
    target.inputPhoneEdt = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.mzxyCb = null;
    target.exemptionTv = null;
    target.priceTv = null;
    target.dayTv = null;
    target.addressRl = null;

    // Detaching the listeners removes the views' references back to the fragment through the
    // anonymous listener classes.
    exemptionTvView.setOnClickListener(null);
    exemptionTvView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    zfBtnView.setOnClickListener(null);
    zfBtnView = null;
  }
}
