/*
 * Binds the six views used by SignPersonSelectFragment and nulls them on unbind. showRunCards
 * checks for these nulls before it touches the views after an answer that arrives late.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class SignPersonSelectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private SignPersonSelectFragment target;

  public SignPersonSelectFragment_ViewBinding(SignPersonSelectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.submitRv = Utils.findRequiredViewAsType(source, R.id.submitRv, "field 'submitRv'", XUIAlphaButton.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The field totlePersonnalTv is bound to the id totleAddressTv; the id decides which view is
    // found.
    target.totlePersonnalTv = Utils.findRequiredViewAsType(source, R.id.totleAddressTv, "field 'totlePersonnalTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    // Looked up without a type cast because emptyView is a plain View; it is passed to
    // recyclerView.setEmptyView.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SignPersonSelectFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showRunCards returns early, because it finds totlePersonnalTv or recyclerView
    // null.
    target.recyclerView = null;
    target.submitRv = null;
    target.smartRefreshLayout = null;
    target.totlePersonnalTv = null;
    target.emptyTv = null;
    target.emptyView = null;
  }
}
