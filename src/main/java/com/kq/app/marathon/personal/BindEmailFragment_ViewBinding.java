/*
 * Binds the email field, code field, code button and confirm button of BindEmailFragment from the
 * layout root, and sends taps on both buttons to setOnViewClick through debounced listeners.
 * unbind() nulls the four fields, detaches both listeners and throws if the bindings were already
 * cleared.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.button.ButtonView;

public class BindEmailFragment_ViewBinding implements Unbinder {
  private BindEmailFragment target;

  private View verCodrBvClickView;

  private View sureBtnClickView;

  public BindEmailFragment_ViewBinding(final BindEmailFragment target, View source) {
    this.target = target;

    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
    target.verCodeEdt = Utils.findRequiredViewAsType(source, R.id.verCodeEdt, "field 'verCodeEdt'", EditText.class);
    View view;
    // Both buttons feed the same handler, which tells them apart by view id; the raw views are
    // kept so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.verCodrBv, "field 'verCodrBv' and method 'setOnViewClick'");
    target.verCodrBv = Utils.castView(view, R.id.verCodrBv, "field 'verCodrBv'", ButtonView.class);
    verCodrBvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'setOnViewClick'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", XUIAlphaButton.class);
    sureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared at once, so a second unbind() reaches the null
    // check and throws.
    BindEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.verCodeEdt = null;
    target.verCodrBv = null;
    target.sureBtn = null;

    // Listeners are removed through the kept views, which still point at the buttons after the
    // fragment's fields are nulled.
    verCodrBvClickView.setOnClickListener(null);
    verCodrBvClickView = null;
    sureBtnClickView.setOnClickListener(null);
    sureBtnClickView = null;
  }
}
