/*
 * Connects a HomeNewEventAdapter.OnlineEventHolder to its row. The constructor finds imageIv,
 * titleTv and timeTv by id, checking each view's class, and finds onClickLl as a plain View.
 * unbind clears the stored target first and then those four fields, so a second call throws.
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

public class HomeNewEventAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  private HomeNewEventAdapter.OnlineEventHolder target;

  @UiThread
  public HomeNewEventAdapter$OnlineEventHolder_ViewBinding(HomeNewEventAdapter.OnlineEventHolder target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.onClickLl = Utils.findRequiredView(source, R.id.onClickLl, "field 'onClickLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewEventAdapter.OnlineEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.onClickLl = null;
  }
}
