/*
 * Binds a search fragment's layout views to its fields, sends clicks on its cancel and delete text
 * views to the fragment's onViewClick, and undoes all of it on unbind. The constructor looks up
 * each required view in the source view, casts it to the field's type and stores it on the target.
 * For the two clickable views it also keeps its own reference, so unbind can detach their
 * listeners after the target's fields are cleared. unbind works only once, because the first call
 * drops the target.
 */
package com.kq.app.marathon.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public class NewsSearchFragment_ViewBinding implements Unbinder {
  private NewsSearchFragment target;

  private View cancelTvView;

  private View deleteTvView;

  /**
   * Each lookup fails at once if the layout lacks the id or the view has the wrong type, so layout
   * and fields must stay in step.
   */
  public NewsSearchFragment_ViewBinding(final NewsSearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchTextEdt = Utils.findRequiredViewAsType(source, R.id.searchTextEdt, "field 'searchTextEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The delete view shares the same onViewClick, which must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onViewClick'");
    target.deleteTv = Utils.castView(view, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mHotFlowlayout = Utils.findRequiredViewAsType(source, R.id.mHotFlowlayout, "field 'mHotFlowlayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    NewsSearchFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdt = null;
    target.cancelTv = null;
    target.deleteTv = null;
    target.mHotFlowlayout = null;

    // The listener is removed so the view no longer holds the anonymous class, and through it the
    // fragment.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
