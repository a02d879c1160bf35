/*
 * Connects EventSearchResultFragment's annotated fields to the views found in the given root. The
 * cancel view's clicks are sent to onViewClick through DebouncingOnClickListener. unbind clears
 * the fields and the listener again. It may run once; a second call throws IllegalStateException.
 */
package com.kq.app.marathon.event;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageRecyclerView;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageTextView;

public class EventSearchResultFragment_ViewBinding implements Unbinder {
  private EventSearchResultFragment target;

  /**
   * Kept so unbind can remove the cancel listener even after the fragment's field has been set to
   * null.
   */
  private View viewCancelTv;

  public EventSearchResultFragment_ViewBinding(final EventSearchResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchTextEdt = Utils.findRequiredViewAsType(source, R.id.searchTextEdt, "field 'searchTextEdt'", EditText.class);
    // A missing or wrongly typed view throws at bind time, and the text argument names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultRecyclerView, "field 'resultRecyclerView'", LinkageRecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", LinkageTextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, since the fragment only changes its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    EventSearchResultFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdt = null;
    target.cancelTv = null;
    target.resultRecyclerView = null;
    target.titleTv = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;

    // Detaching the listener stops later clicks from reaching the unbound fragment.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
