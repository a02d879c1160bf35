/*
 * Binds the nine view fields of an EventAdapter.EventViewHolder to views inside one item layout,
 * and clears them again on request. The constructor looks each view up by id within the source
 * view and casts it to the field's type. unbind drops those references and the stored target, so
 * the holder no longer points at the views.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.marathon.R;

public class EventAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.EventViewHolder target;

  public EventAdapter$EventViewHolder_ViewBinding(EventAdapter.EventViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or its view is not of the given
    // class. The quoted string names the field in that error.
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.recyclerHead = Utils.findRequiredViewAsType(source, R.id.recyclerHead, "field 'recyclerHead'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the binding let go of the holder first and still clear the
    // holder's fields afterwards. A second call finds target null and throws.
    EventAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEvent = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvEndTime = null;
    target.tvPrice = null;
    target.tvYh = null;
    target.recyclerHead = null;
  }
}
