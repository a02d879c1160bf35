/*
 * Looks up ChoiceEventFragment's six view fields by id and sends clicks on the search text view to
 * searctHotEventClick. unbind clears the fields and removes that listener.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChoiceEventFragment_ViewBinding implements Unbinder {
  private ChoiceEventFragment target;

  private View searchTvView;

  public ChoiceEventFragment_ViewBinding(final ChoiceEventFragment target, View source) {
    this.target = target;

    View view;
    target.searchTextEdt = Utils.findRequiredViewAsType(source, R.id.searchTextEdt, "field 'searchTextEdt'", EditText.class);
    // The search view is both a field and a click target. It is found once as a plain View, then
    // cast for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'searctHotEventClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    // Kept here so unbind can still detach the listener after the fragment's field is nulled.
    searchTvView = view;
    // The debouncing listener ignores a second tap that comes too soon after the first, so finish
    // is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searctHotEventClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", KQRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ChoiceEventFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdt = null;
    target.searchTv = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyTv = null;
    target.emptyView = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
