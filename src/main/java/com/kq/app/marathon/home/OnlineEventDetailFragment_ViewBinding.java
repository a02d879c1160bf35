/*
 * Binds the six views of OnlineEventDetailFragment by id into its fields and clears them again on
 * unbind. Each lookup is required, so a layout without one of these ids fails at binding and names
 * the field.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.XWebView;
import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

public class OnlineEventDetailFragment_ViewBinding implements Unbinder {
  private OnlineEventDetailFragment target;

  public OnlineEventDetailFragment_ViewBinding(OnlineEventDetailFragment target, View source) {
    this.target = target;

    target.signBtn = Utils.findRequiredViewAsType(source, R.id.signBtn, "field 'signBtn'", Button.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", XWebView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    // bottomLl is typed as a plain View, so it needs no type cast.
    target.bottomLl = Utils.findRequiredView(source, R.id.bottomLl, "field 'bottomLl'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    OnlineEventDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.signBtn = null;
    target.webView = null;
    target.priceTv = null;
    target.tipsTv = null;
    target.bottomLl = null;
    target.progressBar = null;
  }
}
