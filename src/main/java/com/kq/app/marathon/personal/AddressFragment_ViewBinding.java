/*
 * Binds AddressFragment's list, refresh layout, empty-state views and add button from the layout
 * root, and sends add-button taps to onViewClick. unbind() nulls those fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  private View addBtnClickView;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The add button is both stored and clickable; its raw view is kept so unbind() can remove the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", XUIAlphaButton.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    // emptyView needs no cast because the fragment declares it as a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.addBtn = null;
    target.emptyTv = null;
    target.emptyView = null;

    // The listener is cleared through the kept view, since the fragment's addBtn field was already
    // nulled above.
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
  }
}
