/*
 * Attaches ScreeningAdapter.ViewHolder's mText to the TextView with id text and sets it back to
 * null on unbind; a second unbind throws because the target is already cleared.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class ScreeningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreeningAdapter.ViewHolder target;

  @UiThread
  public ScreeningAdapter$ViewHolder_ViewBinding(ScreeningAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row layout has no text id or it is not a TextView.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreeningAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
