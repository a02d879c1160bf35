/*
 * Connects EventSearchFragment's annotated fields to views found in the given root view. Clicks on
 * the cancel and delete views are sent to onViewClick through DebouncingOnClickListener. unbind
 * clears those fields and listeners again. It may be called once; a second call throws
 * IllegalStateException.
 */
package com.kq.app.marathon.event;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public class EventSearchFragment_ViewBinding implements Unbinder {
  private EventSearchFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been set to
   * null.
   */
  private View viewCancelTv;

  private View viewDeleteTv;

  public EventSearchFragment_ViewBinding(final EventSearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchTextEdt = Utils.findRequiredViewAsType(source, R.id.searchTextEdt, "field 'searchTextEdt'", EditText.class);
    // findRequiredView throws if the id is missing from the layout; the text argument names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mHotFlowlayout = Utils.findRequiredViewAsType(source, R.id.mHotFlowlayout, "field 'mHotFlowlayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onViewClick'");
    target.deleteTv = Utils.castView(view, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    viewDeleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Missing from the layout would fail here at bind time, not later at first use.
    target.mHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.mHistoryFlowlayout, "field 'mHistoryFlowlayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    EventSearchFragment target = this.target;
    // target doubles as the bound flag; a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdt = null;
    target.cancelTv = null;
    target.mHotFlowlayout = null;
    target.deleteTv = null;
    target.mHistoryFlowlayout = null;

    // Removing the listeners stops clicks from reaching the fragment after it is unbound.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewDeleteTv.setOnClickListener(null);
    viewDeleteTv = null;
  }
}
