/*
 * Binds the recycler view and refresh layout of OnlineEventFragment by id and clears both on
 * unbind. A missing id fails at binding, and a second unbind throws.
 */
package com.kq.app.marathon.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnlineEventFragment_ViewBinding implements Unbinder {
  private OnlineEventFragment target;

  public OnlineEventFragment_ViewBinding(OnlineEventFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnlineEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the null check above.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
