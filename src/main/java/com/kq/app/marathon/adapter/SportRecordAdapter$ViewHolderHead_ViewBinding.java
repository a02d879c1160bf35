/*
 * Fills the four header TextViews of a SportRecordAdapter.ViewHolderHead from the inflated header
 * view, and nulls them on unbind so the holder no longer refers to those views.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SportRecordAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private SportRecordAdapter.ViewHolderHead target;

  @UiThread
  public SportRecordAdapter$ViewHolderHead_ViewBinding(SportRecordAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    // These are required lookups, so an absent id or a view of the wrong class throws at bind time
    // rather than leaving a null field.
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'yearTv'", TextView.class);
    target.totleCountTv = Utils.findRequiredViewAsType(source, R.id.totleCountTv, "field 'totleCountTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.monthTv, "field 'monthTv'", TextView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordAdapter.ViewHolderHead target = this.target;
    // target also serves as the bound flag, so once it is nulled a repeat unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTv = null;
    target.totleCountTv = null;
    target.monthTv = null;
    target.lengthTv = null;
  }
}
