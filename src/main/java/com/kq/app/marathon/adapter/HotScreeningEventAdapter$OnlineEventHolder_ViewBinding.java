/*
 * Connects a HotScreeningEventAdapter.OnlineEventHolder's seven fields to views found by id in one
 * inflated row, and releases them in unbind. Each required lookup throws when the id is missing or
 * the view's type differs, so a layout mismatch shows up when the row is created.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class HotScreeningEventAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  private HotScreeningEventAdapter.OnlineEventHolder target;

  public HotScreeningEventAdapter$OnlineEventHolder_ViewBinding(HotScreeningEventAdapter.OnlineEventHolder target,
      View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.sizeTv, "field 'sizeTv'", TextView.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signTypeTv, "field 'signTypeTv'", TextView.class);
    target.sytsTv = Utils.findRequiredViewAsType(source, R.id.sytsTv, "field 'sytsTv'", TextView.class);
    target.onClickLl = Utils.findRequiredView(source, R.id.onClickLl, "field 'onClickLl'");
  }

  @Override
  public void unbind() {
    HotScreeningEventAdapter.OnlineEventHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.titleTv = null;
    target.startTimeTv = null;
    target.sizeTv = null;
    target.signTypeTv = null;
    target.sytsTv = null;
    target.onClickLl = null;
  }
}
