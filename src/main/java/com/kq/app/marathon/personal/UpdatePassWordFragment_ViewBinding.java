/*
 * Binds the two password fields to the fragment and sends sureBtn clicks to onUpdatePassword. The
 * button is kept only in sureBtnClickable, not in a fragment field, so unbind can detach its
 * listener; unbind clears both fields and may run only once.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class UpdatePassWordFragment_ViewBinding implements Unbinder {
  private UpdatePassWordFragment target;

  private View sureBtnClickable;

  public UpdatePassWordFragment_ViewBinding(UpdatePassWordFragment target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", MaterialEditText.class);
    target.etPasswordRe = Utils.findRequiredViewAsType(source, R.id.etPasswordRe, "field 'etPasswordRe'", MaterialEditText.class);
    // findRequiredView fails if sureBtn is missing from the layout; no castView is needed because
    // the view is used only for its listener.
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'onUpdatePassword'");
    sureBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdatePassword(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePassWordFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordRe = null;

    sureBtnClickable.setOnClickListener(null);
    sureBtnClickable = null;
  }
}
