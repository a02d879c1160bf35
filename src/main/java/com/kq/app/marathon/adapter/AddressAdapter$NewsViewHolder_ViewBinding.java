/*
 * Wires the six views of one address row into an AddressAdapter.NewsViewHolder and clears them
 * again. ButterKnife.bind in the holder's constructor creates this object from the row's root
 * view, so the lookups run once per inflated row, not once per bind. unbind may run only once.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class AddressAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.NewsViewHolder target;

  public AddressAdapter$NewsViewHolder_ViewBinding(AddressAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the row layout lacks
    // that id or the view there is not the requested class, so the layout and the holder's fields
    // must change together.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.rbSt = Utils.findRequiredViewAsType(source, R.id.rb_st, "field 'rbSt'", RadioButton.class);
    target.updateImg = Utils.findRequiredViewAsType(source, R.id.updateImg, "field 'updateImg'", ImageButton.class);
    target.delImage = Utils.findRequiredViewAsType(source, R.id.delImage, "field 'delImage'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.NewsViewHolder target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.rbSt = null;
    target.updateImg = null;
    target.delImage = null;
  }
}
