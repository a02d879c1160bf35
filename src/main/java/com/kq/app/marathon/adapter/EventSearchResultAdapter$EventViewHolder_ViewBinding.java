/*
 * Connects an EventSearchResultAdapter.EventViewHolder to its row views. The constructor looks up
 * each required view under the source view by id and stores it in the matching holder field.
 * unbind later sets those same nine fields back to null. The target reference is the only state
 * kept: the constructor sets it and unbind clears it before touching the fields.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public class EventSearchResultAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventSearchResultAdapter.EventViewHolder target;

  @UiThread
  public EventSearchResultAdapter$EventViewHolder_ViewBinding(EventSearchResultAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or the view is not of the requested class, so the layout and the holder's fields must stay
    // in step.
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.mFlowlayout, "field 'mFlowlayout'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSearchResultAdapter.EventViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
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
    target.mFlowlayout = null;
  }
}
