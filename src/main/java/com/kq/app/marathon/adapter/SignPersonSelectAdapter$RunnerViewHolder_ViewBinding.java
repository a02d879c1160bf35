/*
 * Looks up the five views of a RunnerViewHolder in its row layout and releases them. The
 * constructor assigns nameTv, phoneTv, moreBtn, checkbox and selfTv by id. unbind sets each back
 * to null and may run only once, since a second call finds target null and throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SignPersonSelectAdapter$RunnerViewHolder_ViewBinding implements Unbinder {
  private SignPersonSelectAdapter.RunnerViewHolder target;

  @UiThread
  public SignPersonSelectAdapter$RunnerViewHolder_ViewBinding(
      SignPersonSelectAdapter.RunnerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent; the typed lookups also
    // fail if the view class differs.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.moreBtn = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.selfTv = Utils.findRequiredViewAsType(source, R.id.selfTv, "field 'selfTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPersonSelectAdapter.RunnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.moreBtn = null;
    target.checkbox = null;
    target.selfTv = null;
  }
}
