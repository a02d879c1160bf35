/*
 * Connects the result fragment's layout views to its fields and sends clicks on the cancel view to
 * its onViewClick. The constructor looks up each required view in the source view, checks its type
 * and stores it on the target. It keeps the cancel view itself, so unbind can remove that listener
 * after clearing the fragment's fields. unbind may be called once only.
 */
package com.kq.app.marathon.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsSearchResultFragment_ViewBinding implements Unbinder {
  private NewsSearchResultFragment target;

  private View cancelTvView;

  public NewsSearchResultFragment_ViewBinding(final NewsSearchResultFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.searchTextEdt = Utils.findRequiredViewAsType(source, R.id.searchTextEdt, "field 'searchTextEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultRecyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The empty view is bound as a plain View with no cast, so any view type may carry that id.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    NewsSearchResultFragment target = this.target;
    // Because the target is set to null below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdt = null;
    target.cancelTv = null;
    target.titleTv = null;
    target.resultRecyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous class.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
