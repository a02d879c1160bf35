/*
 * Connects PersonalTeamFragment's four @BindView fields to views in the inflated layout and clears
 * them again. The constructor looks each view up by id. The ButterKnife helpers throw if a view is
 * missing or has the wrong type, naming the field in the message. unbind() nulls all four fields
 * and may run only once. The fragment's null check on refreshLayout relies on that reset.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalTeamFragment_ViewBinding implements Unbinder {
  private PersonalTeamFragment target;

  @UiThread
  public PersonalTeamFragment_ViewBinding(PersonalTeamFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", KQRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTeamFragment target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the fragment once unbinding
    // starts.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.emptyTv = null;
    target.emptyView = null;
  }
}
