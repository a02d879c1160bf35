/*
 * Binds the list fragment's recyclerView and smartRefreshLayout fields from the inflated view, the
 * latter from the signListRefreshLayout id. unbind nulls both fields again. A missing or mistyped
 * view makes the constructor throw.
 */
package com.kq.app.marathon.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PlaceEventSignListFragment_ViewBinding implements Unbinder {
  private PlaceEventSignListFragment target;

  public PlaceEventSignListFragment_ViewBinding(PlaceEventSignListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.signListRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlaceEventSignListFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
