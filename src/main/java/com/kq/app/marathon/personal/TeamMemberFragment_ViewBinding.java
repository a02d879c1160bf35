/*
 * Binds the TeamMemberFragment layout views into the fragment's fields, and clears them again on
 * unbind. Each field is found by id in the root view and cast to its declared type. unbind nulls
 * the same fields and can run only once.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamMemberFragment_ViewBinding implements Unbinder {
  private TeamMemberFragment target;

  public TeamMemberFragment_ViewBinding(TeamMemberFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.timeId = Utils.findRequiredViewAsType(source, R.id.timeId, "field 'timeId'", TextView.class);
    target.memberNumTv = Utils.findRequiredViewAsType(source, R.id.memberNumTv, "field 'memberNumTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The layout id lsl_container maps to the field lslContainer, so the two names differ on
    // purpose.
    target.lslContainer = Utils.findRequiredViewAsType(source, R.id.lsl_container, "field 'lslContainer'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamMemberFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeId = null;
    target.memberNumTv = null;
    target.mRecyclerView = null;
    target.lslContainer = null;
    target.refreshLayout = null;
  }
}
