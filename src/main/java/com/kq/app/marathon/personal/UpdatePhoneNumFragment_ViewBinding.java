/*
 * Binds the phone number and code fields and the two buttons to the fragment and sends clicks on
 * verCodrBv and nextBtn to setOnViewClick. Each button is found untyped, cast to its field's
 * class, and kept in a Clickable field so unbind can remove its listener. unbind clears all four
 * fields and both listeners and may run only once.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.ButtonView;

public class UpdatePhoneNumFragment_ViewBinding implements Unbinder {
  private UpdatePhoneNumFragment target;

  private View verCodrBvClickable;
  private View nextBtnClickable;

  public UpdatePhoneNumFragment_ViewBinding(UpdatePhoneNumFragment target, View source) {
    this.target = target;

    View view;
    // The two EditText fields get no listener; their text is read by the fragment when a button is
    // clicked.
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
    target.verCodeEdt = Utils.findRequiredViewAsType(source, R.id.verCodeEdt, "field 'verCodeEdt'", EditText.class);
    // verCodrBv must be a ButtonView in the layout, or castView fails before any listener is set.
    view = Utils.findRequiredView(source, R.id.verCodrBv, "field 'verCodrBv' and method 'setOnViewClick'");
    target.verCodrBv = Utils.castView(view, R.id.verCodrBv, "field 'verCodrBv'", ButtonView.class);
    verCodrBvClickable = view;
    // Both listeners forward to setOnViewClick, so the fragment switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'setOnViewClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", XUIAlphaTextView.class);
    nextBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneNumFragment target = this.target;
    // A second unbind sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.verCodeEdt = null;
    target.verCodrBv = null;
    target.nextBtn = null;

    // Detaching each listener releases the anonymous listener that holds the fragment; both fields
    // were set by the constructor, so no null check is made.
    verCodrBvClickable.setOnClickListener(null);
    verCodrBvClickable = null;
    nextBtnClickable.setOnClickListener(null);
    nextBtnClickable = null;
  }
}
