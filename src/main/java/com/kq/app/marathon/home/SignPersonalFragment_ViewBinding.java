/*
 * Binds the views of SignPersonalFragment's layout into the fragment's fields and wires the pay
 * button to onPayClick, then undoes all of it in unbind. The constructor looks up each view by id
 * in the given root view and assigns it directly to the target's package-visible fields, so those
 * fields hold nothing until this binding has been built. unbind clears every field and detaches
 * the pay listener, and can run only once per binding.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

/**
 * Holds the fragment only between construction and unbind; a non-null target means the bindings
 * are still live.
 */
public class SignPersonalFragment_ViewBinding implements Unbinder {
  private SignPersonalFragment target;

  /**
   * Kept apart from target.payBtn so unbind can still remove the click listener after it has
   * nulled the fragment's fields.
   */
  private View payBtnView;

  /**
   * Every lookup is required: ButterKnife throws an IllegalStateException naming the field when an
   * id is missing from source, and the typed lookups also fail when the view is not of the
   * expected class, so the layout and the field types must agree.
   */
  public SignPersonalFragment_ViewBinding(final SignPersonalFragment target, View source) {
    this.target = target;

    View view;
    target.selectPerView = Utils.findRequiredView(source, R.id.selectPerView, "field 'selectPerView'");
    target.eventNameTv = Utils.findRequiredViewAsType(source, R.id.eventNameTv, "field 'eventNameTv'", TextView.class);
    target.gxTv = Utils.findRequiredViewAsType(source, R.id.gxTv, "field 'gxTv'", TextView.class);
    target.eventTypeTv = Utils.findRequiredViewAsType(source, R.id.eventTypeTv, "field 'eventTypeTv'", TextView.class);
    target.eventLengthTv = Utils.findRequiredViewAsType(source, R.id.eventLengthTv, "field 'eventLengthTv'", TextView.class);
    target.eventTimeTv = Utils.findRequiredViewAsType(source, R.id.eventTimeTv, "field 'eventTimeTv'", TextView.class);
    target.eventAddressTv = Utils.findRequiredViewAsType(source, R.id.eventAddressTv, "field 'eventAddressTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.btnMan = Utils.findRequiredViewAsType(source, R.id.btnMan, "field 'btnMan'", RadioButton.class);
    target.btnWoman = Utils.findRequiredViewAsType(source, R.id.btnWoman, "field 'btnWoman'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gjEdt = Utils.findRequiredViewAsType(source, R.id.gjEdt, "field 'gjEdt'", EditText.class);
    // zjlxTv, csrqTv and cityTv are looked up as EditText, so the matching layout views must be
    // EditText and the fragment fields EditText or a supertype.
    target.zjlxTv = Utils.findRequiredViewAsType(source, R.id.zjlxTv, "field 'zjlxTv'", EditText.class);
    target.zjhEdt = Utils.findRequiredViewAsType(source, R.id.zjhEdt, "field 'zjhEdt'", EditText.class);
    target.csrqTv = Utils.findRequiredViewAsType(source, R.id.csrqTv, "field 'csrqTv'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.emailEdt, "field 'emailEdt'", EditText.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", EditText.class);
    target.cityDetilsEdt = Utils.findRequiredViewAsType(source, R.id.cityDetilsEdt, "field 'cityDetilsEdt'", EditText.class);
    target.jjNameEdt = Utils.findRequiredViewAsType(source, R.id.jjNameEdt, "field 'jjNameEdt'", EditText.class);
    target.jjPhoneEdt = Utils.findRequiredViewAsType(source, R.id.jjPhoneEdt, "field 'jjPhoneEdt'", EditText.class);
    target.fzccTv = Utils.findRequiredViewAsType(source, R.id.fzccTv, "field 'fzccTv'", EditText.class);
    target.xxTv = Utils.findRequiredViewAsType(source, R.id.xxTv, "field 'xxTv'", EditText.class);
    target.hjTv = Utils.findRequiredViewAsType(source, R.id.hjTv, "field 'hjTv'", TextView.class);
    // The pay button is found once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onPayClick'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread's next pass, so a
    // burst of taps reaches onPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    target.addCsRl = Utils.findRequiredViewAsType(source, R.id.addCsRl, "field 'addCsRl'", RelativeLayout.class);
    target.csImg = Utils.findRequiredViewAsType(source, R.id.csImg, "field 'csImg'", ImageView.class);
    target.zsImg = Utils.findRequiredViewAsType(source, R.id.zsImg, "field 'zsImg'", ImageView.class);
    target.addHealthyRl = Utils.findRequiredViewAsType(source, R.id.addHealthyRl, "field 'addHealthyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignPersonalFragment target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectPerView = null;
    target.eventNameTv = null;
    target.gxTv = null;
    target.eventTypeTv = null;
    target.eventLengthTv = null;
    target.eventTimeTv = null;
    target.eventAddressTv = null;
    target.nameEt = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.radioGroup = null;
    target.gjEdt = null;
    target.zjlxTv = null;
    target.zjhEdt = null;
    target.csrqTv = null;
    target.phoneEdt = null;
    target.emailEdt = null;
    target.cityTv = null;
    target.cityDetilsEdt = null;
    target.jjNameEdt = null;
    target.jjPhoneEdt = null;
    target.fzccTv = null;
    target.xxTv = null;
    target.hjTv = null;
    target.payBtn = null;
    target.addCsRl = null;
    target.csImg = null;
    target.zsImg = null;
    target.addHealthyRl = null;

    // This runs after the fields are cleared; without it the button would keep a listener that
    // still holds the fragment.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
