/*
 * Binds the TeamSearchResultFragment layout views into the fragment's fields and connects the
 * cancel text to the fragment's click handler. The constructor finds each view by id and, for
 * cancelTv, also keeps the raw view so its listener can be removed later. unbind nulls the fields,
 * detaches that listener and can run only once.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamSearchResultFragment_ViewBinding implements Unbinder {
  private TeamSearchResultFragment target;

  private View cancelTvView;

  public TeamSearchResultFragment_ViewBinding(final TeamSearchResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchTextEdt = Utils.findRequiredViewAsType(source, R.id.searchTextEdt, "field 'searchTextEdt'", EditText.class);
    // The cancel view is looked up once and used twice: cast for the field, and kept uncast in
    // cancelTvView for removing the listener.
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener ignores a click that comes right after another in the same frame,
    // and forwards the rest to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultRecyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The empty view is bound as a plain View, with no cast, because the field is declared as
    // View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdt = null;
    target.cancelTv = null;
    target.titleTv = null;
    target.resultRecyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
    target.emptyTv = null;

    // Clearing the listener removes the view's reference to the fragment that the click callback
    // holds.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
