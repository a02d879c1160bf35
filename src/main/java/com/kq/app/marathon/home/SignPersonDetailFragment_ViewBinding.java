/*
 * Connects SignPersonDetailFragment's view fields to views found in an inflated layout, and
 * disconnects them again. The constructor looks up each id inside source, casts it to the field's
 * class, and writes it straight into the fragment's fields. unbind nulls the same fields in the
 * same order, and it can run only once per binding object.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class SignPersonDetailFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until the first unbind; null marks the bindings as cleared.
   */
  private SignPersonDetailFragment target;

  public SignPersonDetailFragment_ViewBinding(SignPersonDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEt'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gjTv = Utils.findRequiredViewAsType(source, R.id.gjTv, "field 'gjTv'", TextView.class);
    target.zjlxTv = Utils.findRequiredViewAsType(source, R.id.zjlxTv, "field 'zjlxTv'", TextView.class);
    target.zjhEdt = Utils.findRequiredViewAsType(source, R.id.zjhEdt, "field 'zjhEdt'", EditText.class);
    target.csrqTv = Utils.findRequiredViewAsType(source, R.id.csrqTv, "field 'csrqTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.emailEdt, "field 'emailEdt'", EditText.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.cityDetilsEdt = Utils.findRequiredViewAsType(source, R.id.cityDetilsEdt, "field 'cityDetilsEdt'", EditText.class);
    target.jjNameEdt = Utils.findRequiredViewAsType(source, R.id.jjNameEdt, "field 'jjNameEdt'", EditText.class);
    target.jjPhoneEdt = Utils.findRequiredViewAsType(source, R.id.jjPhoneEdt, "field 'jjPhoneEdt'", EditText.class);
    target.fzTv = Utils.findRequiredViewAsType(source, R.id.fzTv, "field 'fzTv'", TextView.class);
    target.xxTv = Utils.findRequiredViewAsType(source, R.id.xxTv, "field 'xxTv'", TextView.class);
    target.submitRv = Utils.findRequiredViewAsType(source, R.id.submitRv, "field 'submitRv'", XUIAlphaButton.class);
  }

  @Override
  public void unbind() {
    SignPersonDetailFragment target = this.target;
    // A second unbind throws instead of passing quietly, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binding counts as
    // released even while the fields are being nulled.
    this.target = null;

    // From here on, each view field is null, and code that runs after unbind, such as a late
    // network callback, has to check for null before using them.
    target.nameEt = null;
    target.radioGroup = null;
    target.gjTv = null;
    target.zjlxTv = null;
    target.zjhEdt = null;
    target.csrqTv = null;
    target.phoneEdt = null;
    target.emailEdt = null;
    target.cityTv = null;
    target.cityDetilsEdt = null;
    target.jjNameEdt = null;
    target.jjPhoneEdt = null;
    target.fzTv = null;
    target.xxTv = null;
    target.submitRv = null;
  }
}
