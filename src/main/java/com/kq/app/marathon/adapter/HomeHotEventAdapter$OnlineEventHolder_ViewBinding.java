/*
 * Connects a HomeHotEventAdapter.OnlineEventHolder to its row views. The constructor looks up ten
 * required views by id and stores them in the holder's fields. unbind nulls the stored target
 * first and then every one of those fields. Because target is cleared first, a second unbind
 * throws instead of running again.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.marathon.R;

public class HomeHotEventAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  private HomeHotEventAdapter.OnlineEventHolder target;

  @UiThread
  public HomeHotEventAdapter$OnlineEventHolder_ViewBinding(HomeHotEventAdapter.OnlineEventHolder target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signTypeTv, "field 'signTypeTv'", TextView.class);
    // onClickLl is looked up as a plain View with no class check, since the holder only needs it
    // for click handling.
    target.onClickLl = Utils.findRequiredView(source, R.id.onClickLl, "field 'onClickLl'");
    // The layout id typeRecycler feeds the field typeRecyclerView, so the id and field names
    // differ here.
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecycler, "field 'typeRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotEventAdapter.OnlineEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.titleTv = null;
    target.dateTv = null;
    target.addressTv = null;
    target.tipsTv = null;
    target.priceTv = null;
    target.typeTv = null;
    target.signTypeTv = null;
    target.onClickLl = null;
    target.typeRecyclerView = null;
  }
}
