/*
 * Binds the views of a SportRecordFragment layout into the fragment's fields, then clears them
 * again. The constructor looks up each view by id in the given root view and stores it on the
 * fragment. unbind later sets those same fields to null. The two calls must come in that order,
 * and unbind can run only once.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageRecyclerView;

public class SportRecordFragment_ViewBinding implements Unbinder {
  private SportRecordFragment target;

  public SportRecordFragment_ViewBinding(SportRecordFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from the layout or the view has
    // another type, so the fragment never receives a null or wrongly typed field here.
    target.ydNumTv = Utils.findRequiredViewAsType(source, R.id.ydNumTv, "field 'ydNumTv'", TextView.class);
    target.lcTv = Utils.findRequiredViewAsType(source, R.id.lcTv, "field 'lcTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.sportRl = Utils.findRequiredViewAsType(source, R.id.sportRl, "field 'sportRl'", LinearLayout.class);
    target.glTv = Utils.findRequiredViewAsType(source, R.id.glTv, "field 'glTv'", TextView.class);
    target.longTimeTv = Utils.findRequiredViewAsType(source, R.id.longTimeTv, "field 'longTimeTv'", TextView.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.psTv, "field 'psTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LinkageRecyclerView.class);
    // The field smartRefreshLayout is bound to the layout id refreshLayout, not to an id of the
    // same name, so a rename on either side has to keep this pairing.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SportRecordFragment target = this.target;
    // A second call finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ydNumTv = null;
    target.lcTv = null;
    target.timeTv = null;
    target.sportRl = null;
    target.glTv = null;
    target.longTimeTv = null;
    target.psTv = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
