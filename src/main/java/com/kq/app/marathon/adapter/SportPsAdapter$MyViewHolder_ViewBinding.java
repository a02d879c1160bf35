/*
 * Looks up the five views of a pace row by id and stores them on the holder's fields, clearing
 * them again on unbind. The line field is a TextView that the adapter resizes into a bar. Any
 * lookup whose id is missing throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SportPsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SportPsAdapter.MyViewHolder target;

  public SportPsAdapter$MyViewHolder_ViewBinding(SportPsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.psTv, "field 'psTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SportPsAdapter.MyViewHolder target = this.target;
    // Only one unbind is permitted; a second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.numTv = null;
    target.psTv = null;
    target.typeIv = null;
    target.timeTv = null;
  }
}
