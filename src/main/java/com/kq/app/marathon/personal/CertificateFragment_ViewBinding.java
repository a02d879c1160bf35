/*
 * Looks up CertificateFragment's five view fields by id and sends add-button clicks to
 * onViewOnClick. unbind clears those fields and detaches the listener.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CertificateFragment_ViewBinding implements Unbinder {
  private CertificateFragment target;

  /**
   * Only unbind uses this, to remove the click listener; the fragment has no field for the add
   * button.
   */
  private View addBtnView;

  public CertificateFragment_ViewBinding(final CertificateFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The quoted text names the method in the error raised when the add button is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onViewOnClick'");
    addBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so rapid
    // taps do not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificateFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.picIv = null;
    target.emptyTv = null;
    target.emptyView = null;

    // Detaching the listener drops its reference to the fragment along with the cleared fields.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
