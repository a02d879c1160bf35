/*
 * Binds the three TextViews and the clickable container of an
 * EventDetailsTypeAdapter.OnlineEventHolder by looking each id up in the source view, and clears
 * those fields in unbind. onClickLl is found with findRequiredView and is not cast, so any View
 * with that id is accepted.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class EventDetailsTypeAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  private EventDetailsTypeAdapter.OnlineEventHolder target;

  public EventDetailsTypeAdapter$OnlineEventHolder_ViewBinding(
      EventDetailsTypeAdapter.OnlineEventHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.onClickLl = Utils.findRequiredView(source, R.id.onClickLl, "field 'onClickLl'");
  }

  @Override
  public void unbind() {
    EventDetailsTypeAdapter.OnlineEventHolder target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.lengthTv = null;
    target.typeTv = null;
    target.onClickLl = null;
  }
}
