/*
 * Binds the success list fragment's recycler, refresh layout, empty text and empty view from its
 * layout. unbind nulls these fields and throws if it is called a second time. The recycler and
 * layout are cast to their own types.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PlaceSuccessFragment_ViewBinding implements Unbinder {
  private PlaceSuccessFragment target;

  public PlaceSuccessFragment_ViewBinding(PlaceSuccessFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    // The empty view is fetched as a plain View with no type check. It is still required, so a
    // layout without it throws.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    PlaceSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyTv = null;
    target.emptyView = null;
  }
}
