/*
 * Connects the detail fragment's annotated view fields to the views in the inflated layout and
 * clears them again. The constructor looks up each id in source with Butterknife's
 * findRequiredViewAsType, which throws if a view is missing or has another type. unbind sets every
 * field back to null, which is why the fragment's callbacks check progressBar for null.
 */
package com.kq.app.marathon.event;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.XWebView;
import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

public class PlaceEventDetailFragment_ViewBinding implements Unbinder {
  private PlaceEventDetailFragment target;

  public PlaceEventDetailFragment_ViewBinding(PlaceEventDetailFragment target, View source) {
    this.target = target;

    target.signBtn = Utils.findRequiredViewAsType(source, R.id.signBtn, "field 'signBtn'", Button.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", XWebView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.priceJgTv = Utils.findRequiredViewAsType(source, R.id.priceJgTv, "field 'priceJgTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    PlaceEventDetailFragment target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, so a second
    // call throws instead of touching a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signBtn = null;
    target.webView = null;
    target.bottomLl = null;
    target.endTimeTv = null;
    target.priceJgTv = null;
    target.progressBar = null;
  }
}
