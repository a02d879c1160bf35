/*
 * Binds the two TextViews of DisclaimerFragment by id when constructed, and clears them again on
 * unbind. The constructor uses findRequiredViewAsType, so a layout without either view fails at
 * bind time rather than later. unbind may run only once: the target reference is dropped on the
 * first call, and a second call throws IllegalStateException.
 */
package com.kq.app.marathon.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class DisclaimerFragment_ViewBinding implements Unbinder {
  private DisclaimerFragment target;

  public DisclaimerFragment_ViewBinding(DisclaimerFragment target, View source) {
    this.target = target;

    target.negtive = Utils.findRequiredViewAsType(source, R.id.negtive, "field 'negtive'", TextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
  }

  @Override
  public void unbind() {
    DisclaimerFragment target = this.target;
    // The target reference is the guard against a double unbind; it is nulled before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.negtive = null;
    target.positive = null;
  }
}
