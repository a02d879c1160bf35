/*
 * Binds the views of PersonalTeamSearchFragment's layout to its fields and routes clicks on
 * cancelTv and deleteTv to onViewClick. unbind releases the fields and listeners. Each required
 * lookup throws when the id is absent or the view has the wrong type, and the quoted field name is
 * used in the error message.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public class PersonalTeamSearchFragment_ViewBinding implements Unbinder {
  private PersonalTeamSearchFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View cancelTvView;

  private View deleteTvView;

  public PersonalTeamSearchFragment_ViewBinding(final PersonalTeamSearchFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchTextEdt = Utils.findRequiredViewAsType(source, R.id.searchTextEdt, "field 'searchTextEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onViewClick'");
    target.deleteTv = Utils.castView(view, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.historyLl, "field 'historyLl'", LinearLayout.class);
    target.mHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.mHistoryFlowlayout, "field 'mHistoryFlowlayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    PersonalTeamSearchFragment target = this.target;
    // target is cleared right after this check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdt = null;
    target.cancelTv = null;
    target.deleteTv = null;
    target.historyLl = null;
    target.mHistoryFlowlayout = null;

    // Removing the listeners stops the views from holding a reference to the fragment through
    // target.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
