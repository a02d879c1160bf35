/*
 * Links SignAddressSelectAdapter.RunnerViewHolder's fields to a row's views. Four are found and
 * cast to TextView or CheckBox; unbind nulls all fields and the target, after which a second call
 * throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SignAddressSelectAdapter$RunnerViewHolder_ViewBinding implements Unbinder {
  private SignAddressSelectAdapter.RunnerViewHolder target;

  @UiThread
  public SignAddressSelectAdapter$RunnerViewHolder_ViewBinding(
      SignAddressSelectAdapter.RunnerViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    // moreBtn uses findRequiredView with no cast, so any View subclass in the layout satisfies it.
    target.moreBtn = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignAddressSelectAdapter.RunnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.moreBtn = null;
    target.checkbox = null;
    target.addressTv = null;
  }
}
