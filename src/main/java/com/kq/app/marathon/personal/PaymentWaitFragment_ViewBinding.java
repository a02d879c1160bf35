/*
 * Binds the image and message views of the waiting layout to the fragment's fields and clears them
 * in unbind, which throws if the bindings were already cleared.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class PaymentWaitFragment_ViewBinding implements Unbinder {
  private PaymentWaitFragment target;

  @UiThread
  public PaymentWaitFragment_ViewBinding(PaymentWaitFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id, so a layout without these two views fails at bind time
    // rather than later.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWaitFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.message = null;
  }
}
