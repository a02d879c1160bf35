/*
 * Binds and releases the online-medal page's grid and refresh layout. Both lookups are required,
 * so a layout missing either id fails while binding.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MedalTabFragment_ViewBinding implements Unbinder {
  private MedalTabFragment target;

  public MedalTabFragment_ViewBinding(MedalTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MedalTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw. The nulled refreshLayout is what
    // the fragment's null checks rely on once the view is gone.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
