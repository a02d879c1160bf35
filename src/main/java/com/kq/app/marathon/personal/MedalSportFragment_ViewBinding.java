/*
 * Binds and releases the running-medal page's grid and refresh layout. Both lookups are required,
 * so a layout lacking either id fails during construction.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MedalSportFragment_ViewBinding implements Unbinder {
  private MedalSportFragment target;

  public MedalSportFragment_ViewBinding(MedalSportFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MedalSportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw. Nulling the fields then lets the
    // fragment's refreshLayout null checks see that the views are gone.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
