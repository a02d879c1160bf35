/*
 * Connects an OnlineEventHolder's fields to the views of one inflated list row, and later releases
 * them. The constructor looks up eleven views by resource id inside the given row view and stores
 * each one in the holder's matching field. unbind reverses this by nulling the fields.
 * ButterKnife.bind in the holder's constructor creates this binding, so every field is set before
 * the adapter first binds data to the row.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class HomeOnlineEventAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  private HomeOnlineEventAdapter.OnlineEventHolder target;

  public HomeOnlineEventAdapter$OnlineEventHolder_ViewBinding(HomeOnlineEventAdapter.OnlineEventHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row has no view with that id, or if the view has another
    // type. A mismatched layout therefore fails when the row is created, not when the field is
    // first used.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.eventTimeTv = Utils.findRequiredViewAsType(source, R.id.eventTimeTv, "field 'eventTimeTv'", TextView.class);
    target.signSizeTv = Utils.findRequiredViewAsType(source, R.id.signSizeTv, "field 'signSizeTv'", TextView.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signTypeTv, "field 'signTypeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    // onClickLl is kept as a plain View, so no type cast is done here.
    target.onClickLl = Utils.findRequiredView(source, R.id.onClickLl, "field 'onClickLl'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvYwjc = Utils.findRequiredViewAsType(source, R.id.tvYwjc, "field 'tvYwjc'", TextView.class);
    target.llYwjc = Utils.findRequiredViewAsType(source, R.id.llYwjc, "field 'llYwjc'", LinearLayout.class);
    target.llOnlineXb = Utils.findRequiredViewAsType(source, R.id.llOnlineXb, "field 'llOnlineXb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeOnlineEventAdapter.OnlineEventHolder target = this.target;
    // The first unbind clears target, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.titleTv = null;
    target.eventTimeTv = null;
    target.signSizeTv = null;
    target.signTypeTv = null;
    target.priceTv = null;
    target.onClickLl = null;
    target.tvState = null;
    target.tvYwjc = null;
    target.llYwjc = null;
    target.llOnlineXb = null;
  }
}
