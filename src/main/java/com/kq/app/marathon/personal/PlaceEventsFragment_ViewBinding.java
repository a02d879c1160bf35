/*
 * Binds the four views of PlaceEventsFragment's layout to its fields. Each lookup throws when the
 * id is missing or the view has the wrong type. unbind nulls the fields and throws on a second
 * call; no click listeners are set here, so there are none to remove.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PlaceEventsFragment_ViewBinding implements Unbinder {
  private PlaceEventsFragment target;

  public PlaceEventsFragment_ViewBinding(PlaceEventsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    // emptyView is fetched as a plain View with no cast, matching its field type, and is handed to
    // the list as its empty view.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    PlaceEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyTv = null;
    target.emptyView = null;
  }
}
