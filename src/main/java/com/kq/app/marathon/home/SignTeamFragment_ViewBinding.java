/*
 * Binds SignTeamFragment's views into its fields by id and routes pay-button taps to onPayClick
 * through a debouncing listener, and unbind clears the fields and the listener again.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SignTeamFragment_ViewBinding implements Unbinder {
  private SignTeamFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's fields are nulled.
   */
  private View payBtnView;

  /**
   * Each lookup is required and typed, so ButterKnife throws if an id is missing from source or
   * its view is of another class; the fragment's view fields hold nothing until this constructor
   * has run.
   */
  public SignTeamFragment_ViewBinding(final SignTeamFragment target, View source) {
    this.target = target;

    View view;
    target.selectPerView = Utils.findRequiredView(source, R.id.selectPerView, "field 'selectPerView'");
    target.eventNameTv = Utils.findRequiredViewAsType(source, R.id.eventNameTv, "field 'eventNameTv'", TextView.class);
    target.eventLengthTv = Utils.findRequiredViewAsType(source, R.id.eventLengthTv, "field 'eventLengthTv'", TextView.class);
    target.eventTimeTv = Utils.findRequiredViewAsType(source, R.id.eventTimeTv, "field 'eventTimeTv'", TextView.class);
    target.eventAddressTv = Utils.findRequiredViewAsType(source, R.id.eventAddressTv, "field 'eventAddressTv'", TextView.class);
    target.eventTypeTv = Utils.findRequiredViewAsType(source, R.id.eventTypeTv, "field 'eventTypeTv'", TextView.class);
    target.teamEt = Utils.findRequiredViewAsType(source, R.id.teamEt, "field 'teamEt'", EditText.class);
    target.lxrEt = Utils.findRequiredViewAsType(source, R.id.lxrEt, "field 'lxrEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.hjTv = Utils.findRequiredViewAsType(source, R.id.hjTv, "field 'hjTv'", TextView.class);
    // Found once and used both for the payBtn field and for the click listener, so both point at
    // the same view.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onPayClick'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    target.totleNumTv = Utils.findRequiredViewAsType(source, R.id.totleNumTv, "field 'totleNumTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignTeamFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectPerView = null;
    target.eventNameTv = null;
    target.eventLengthTv = null;
    target.eventTimeTv = null;
    target.eventAddressTv = null;
    target.eventTypeTv = null;
    target.teamEt = null;
    target.lxrEt = null;
    target.phoneEt = null;
    target.emailEt = null;
    target.recyclerView = null;
    target.hjTv = null;
    target.payBtn = null;
    target.totleNumTv = null;
    target.numTv = null;

    // Clearing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
