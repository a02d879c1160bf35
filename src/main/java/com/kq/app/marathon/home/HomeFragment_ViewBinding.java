/*
 * Binds the home fragment's views from an inflated layout into its fields, and clears them again
 * later. The constructor looks up each id in the source view and assigns the result, while unbind
 * sets the same fields to null and drops the fragment reference. Construction must come after the
 * layout is inflated, and unbind may be called only once.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQSimpleImageBanner;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so a layout that lacks any of these views cannot be bound.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", KQSimpleImageBanner.class);
    target.hotListRv = Utils.findRequiredViewAsType(source, R.id.hotListRv, "field 'hotListRv'", RecyclerView.class);
    target.newListRv = Utils.findRequiredViewAsType(source, R.id.newListRv, "field 'newListRv'", RecyclerView.class);
    target.findMoreBtn = Utils.findRequiredViewAsType(source, R.id.findMoreBtn, "field 'findMoreBtn'", XUIAlphaButton.class);
    target.findMoreNewBtn = Utils.findRequiredViewAsType(source, R.id.findMoreNewBtn, "field 'findMoreNewBtn'", XUIAlphaButton.class);
    // Fields of plain View type need no cast, so these use the untyped lookup.
    target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.scanTv = Utils.findRequiredViewAsType(source, R.id.scanTv, "field 'scanTv'", TextView.class);
    target.onlineView = Utils.findRequiredView(source, R.id.onlineView, "field 'onlineView'");
    target.allMarathonView = Utils.findRequiredView(source, R.id.allMarathonView, "field 'allMarathonView'");
    target.halfMarathonView = Utils.findRequiredView(source, R.id.halfMarathonView, "field 'halfMarathonView'");
    target.happyRunView = Utils.findRequiredView(source, R.id.happyRunView, "field 'happyRunView'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.hotListRv = null;
    target.newListRv = null;
    target.findMoreBtn = null;
    target.findMoreNewBtn = null;
    target.searchView = null;
    target.cityTv = null;
    target.scanTv = null;
    target.onlineView = null;
    target.allMarathonView = null;
    target.halfMarathonView = null;
    target.happyRunView = null;
    target.smartRefreshLayout = null;
  }
}
