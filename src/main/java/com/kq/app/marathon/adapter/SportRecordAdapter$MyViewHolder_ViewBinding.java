/*
 * Binds the row views of a SportRecordAdapter.MyViewHolder by finding each id in the given source
 * view and storing it in the holder's fields, then clears those fields again on unbind. The
 * constructor runs on the UI thread with the inflated row. Unbind works once: it nulls target, so
 * a second call throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SportRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SportRecordAdapter.MyViewHolder target;

  @UiThread
  public SportRecordAdapter$MyViewHolder_ViewBinding(SportRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view that is not a TextView fails here with
    // the quoted field name in the error.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.fatTv = Utils.findRequiredViewAsType(source, R.id.fatTv, "field 'fatTv'", TextView.class);
    target.totleLengthTv = Utils.findRequiredViewAsType(source, R.id.totleLengthTv, "field 'totleLengthTv'", TextView.class);
    // itemView is looked up as a plain View, so no class check applies to it.
    target.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.typeTv = null;
    target.timeTv = null;
    target.speedTv = null;
    target.fatTv = null;
    target.totleLengthTv = null;
    target.itemView = null;
  }
}
