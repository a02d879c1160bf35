/*
 * Looks up the four row views of a selected-person row by id in the item view and stores them on
 * the holder's fields. unbind clears those fields again. Each lookup casts to the declared widget
 * type. unbind may run only once, because it leaves target null.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SignSelectedPersonAdapter$RunnerViewHolder_ViewBinding implements Unbinder {
  private SignSelectedPersonAdapter.RunnerViewHolder target;

  public SignSelectedPersonAdapter$RunnerViewHolder_ViewBinding(
      SignSelectedPersonAdapter.RunnerViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.selfTv = Utils.findRequiredViewAsType(source, R.id.selfTv, "field 'selfTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignSelectedPersonAdapter.RunnerViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.deleteBtn = null;
    target.selfTv = null;
  }
}
