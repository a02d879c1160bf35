/*
 * Connects an EventTypeAdapter.MyViewHolder to its one view. The constructor finds the required
 * mSuperButton view by id, checks that it is a TextView and stores it on the holder. unbind clears
 * the stored target and then that field, so calling it a second time throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class EventTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EventTypeAdapter.MyViewHolder target;

  @UiThread
  public EventTypeAdapter$MyViewHolder_ViewBinding(EventTypeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mSuperButton = Utils.findRequiredViewAsType(source, R.id.mSuperButton, "field 'mSuperButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperButton = null;
  }
}
