/*
 * Binds the fragment's views from the inflated source: recyclerView, emptyView, and a debouncing
 * click listener on addBtn that forwards to onViewClick. unbind clears these fields and the
 * listener again.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;

public class RunnerCardFragment_ViewBinding implements Unbinder {
  private RunnerCardFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View addBtnClickView;

  public RunnerCardFragment_ViewBinding(final RunnerCardFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    View view = Utils.findRequiredView(source, R.id.addBtn, "method 'onViewClick'");
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RunnerCardFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;

    // Dropping the listener releases the anonymous class's hold on the fragment.
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
  }
}
