/*
 * Connects MedalViewHolder's image and name fields to views found by id in one row, throwing if
 * either is missing or has another type. unbind nulls both fields.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class MedalAdapter$MedalViewHolder_ViewBinding implements Unbinder {
  private MedalAdapter.MedalViewHolder target;

  public MedalAdapter$MedalViewHolder_ViewBinding(MedalAdapter.MedalViewHolder target, View source) {
    this.target = target;

    target.medalImg = Utils.findRequiredViewAsType(source, R.id.medalImg, "field 'medalImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MedalAdapter.MedalViewHolder target = this.target;
    // The first unbind clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medalImg = null;
    target.nameTv = null;
  }
}
