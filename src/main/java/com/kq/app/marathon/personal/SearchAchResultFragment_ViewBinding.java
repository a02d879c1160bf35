/*
 * Looks up SearchAchResultFragment's recyclerView and emptyView in the inflated layout and sets
 * them on the fragment. unbind clears them again. The constructor fails when either id is missing
 * from the layout, or when recyclerView is not a KQRecyclerView.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;

public class SearchAchResultFragment_ViewBinding implements Unbinder {
  private SearchAchResultFragment target;

  public SearchAchResultFragment_ViewBinding(SearchAchResultFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SearchAchResultFragment target = this.target;
    // The binding's own target is nulled before the views are. A second unbind therefore throws,
    // instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
