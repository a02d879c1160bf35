/*
 * Connects NewsFragment's view fields to its layout and routes taps on the search icon to
 * jumpSearch. The search view is kept in its own field so unbind can remove the click listener set
 * on it; unbind clears every bound field once and throws if called again.
 */
package com.kq.app.marathon.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View imgSearchView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // The search icon is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'jumpSearch'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // The debouncing listener ignores a tap that arrives too soon after one it has just handled,
    // so a quick double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpSearch();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyTv = null;
    target.emptyView = null;

    // The listener is removed before the view reference is dropped, so the old view no longer
    // calls into the fragment.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
