/*
 * Finds the four views the order list needs in source and assigns them to OnlineEventsFragment's
 * fields, and unbind clears them again. emptyView is fetched as a plain View, so any view class at
 * empty_view is accepted, while the other three must match their declared classes. unbind nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnlineEventsFragment_ViewBinding implements Unbinder {
  private OnlineEventsFragment target;

  public OnlineEventsFragment_ViewBinding(OnlineEventsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    OnlineEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyTv = null;
    target.emptyView = null;
  }
}
