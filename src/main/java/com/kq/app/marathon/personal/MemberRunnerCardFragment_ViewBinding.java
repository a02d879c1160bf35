/*
 * Finds each view of the runner card form in source by its id and stores it in the matching field
 * of MemberRunnerCardFragment, and unbind clears those fields again. Every lookup is required: if
 * a view is missing, or is not of the requested class, the lookup throws and names the field in
 * its message. So the constructor can only run on a view tree that holds all these ids. The fields
 * set here and the fields nulled in unbind match one for one.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class MemberRunnerCardFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled on the first unbind call, so null here means the
   * bindings were already cleared.
   */
  private MemberRunnerCardFragment target;

  public MemberRunnerCardFragment_ViewBinding(MemberRunnerCardFragment target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
    target.btnMan = Utils.findRequiredViewAsType(source, R.id.btnMan, "field 'btnMan'", RadioButton.class);
    target.btnWoman = Utils.findRequiredViewAsType(source, R.id.btnWoman, "field 'btnWoman'", RadioButton.class);
    // radioGroup is bound as well as its two buttons, so code can read either the group's checked
    // state or each button on its own.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gjEdt = Utils.findRequiredViewAsType(source, R.id.gjEdt, "field 'gjEdt'", EditText.class);
    target.gjLl = Utils.findRequiredViewAsType(source, R.id.gjLl, "field 'gjLl'", LinearLayout.class);
    target.zjlxTv = Utils.findRequiredViewAsType(source, R.id.zjlxTv, "field 'zjlxTv'", TextView.class);
    target.zjlxLl = Utils.findRequiredViewAsType(source, R.id.zjlxLl, "field 'zjlxLl'", LinearLayout.class);
    target.zjhEdt = Utils.findRequiredViewAsType(source, R.id.zjhEdt, "field 'zjhEdt'", EditText.class);
    target.csrqTv = Utils.findRequiredViewAsType(source, R.id.csrqTv, "field 'csrqTv'", TextView.class);
    target.csrqLl = Utils.findRequiredViewAsType(source, R.id.csrqLl, "field 'csrqLl'", LinearLayout.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.emailEdt, "field 'emailEdt'", EditText.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.cityLl, "field 'cityLl'", LinearLayout.class);
    target.cityDetilsEdt = Utils.findRequiredViewAsType(source, R.id.cityDetilsEdt, "field 'cityDetilsEdt'", EditText.class);
    target.jjNameEdt = Utils.findRequiredViewAsType(source, R.id.jjNameEdt, "field 'jjNameEdt'", EditText.class);
    target.jjPhoneEdt = Utils.findRequiredViewAsType(source, R.id.jjPhoneEdt, "field 'jjPhoneEdt'", EditText.class);
    // fzccTv and xxTv are requested as EditText despite their suffix, so the layout must place
    // editable text fields at these two ids or binding throws.
    target.fzccTv = Utils.findRequiredViewAsType(source, R.id.fzccTv, "field 'fzccTv'", EditText.class);
    target.xxTv = Utils.findRequiredViewAsType(source, R.id.xxTv, "field 'xxTv'", EditText.class);
    target.addHealthyRl = Utils.findRequiredViewAsType(source, R.id.addHealthyRl, "field 'addHealthyRl'", RelativeLayout.class);
    target.zsImg = Utils.findRequiredViewAsType(source, R.id.zsImg, "field 'zsImg'", ImageView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", XUIAlphaButton.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it before any view field is cleared means a
    // second unbind call sees null and throws instead of clearing twice.
    MemberRunnerCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the bound views; any field added
    // to the constructor needs a matching line here.
    target.top = null;
    target.nameEdt = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.radioGroup = null;
    target.gjEdt = null;
    target.gjLl = null;
    target.zjlxTv = null;
    target.zjlxLl = null;
    target.zjhEdt = null;
    target.csrqTv = null;
    target.csrqLl = null;
    target.phoneEdt = null;
    target.emailEdt = null;
    target.cityTv = null;
    target.cityLl = null;
    target.cityDetilsEdt = null;
    target.jjNameEdt = null;
    target.jjPhoneEdt = null;
    target.fzccTv = null;
    target.xxTv = null;
    target.addHealthyRl = null;
    target.zsImg = null;
    target.saveBtn = null;
  }
}
