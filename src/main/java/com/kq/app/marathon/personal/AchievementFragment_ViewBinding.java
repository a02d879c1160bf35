/*
 * Binds the achievement fragment's two input fields and its search button by id and type, and
 * sends clicks on the button to setOnViewClick. The button view is also kept in a private field,
 * so unbind can detach its listener after clearing the fragment's fields. unbind may run only
 * once.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  private View searchRvView;

  public AchievementFragment_ViewBinding(final AchievementFragment target, View source) {
    this.target = target;

    View view;
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
    target.zjhEdt = Utils.findRequiredViewAsType(source, R.id.zjhEdt, "field 'zjhEdt'", EditText.class);
    // The button is looked up as a plain view first, then cast, so the same view is used for both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.searchRv, "field 'searchRv' and method 'setOnViewClick'");
    target.searchRv = Utils.castView(view, R.id.searchRv, "field 'searchRv'", XUIAlphaButton.class);
    searchRvView = view;
    // The debouncing listener ignores a quick second tap, so the result screen is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementFragment target = this.target;
    // Calling unbind a second time finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.zjhEdt = null;
    target.searchRv = null;

    // The listener is removed last, once the fields are cleared, so the view no longer refers to
    // the fragment.
    searchRvView.setOnClickListener(null);
    searchRvView = null;
  }
}
