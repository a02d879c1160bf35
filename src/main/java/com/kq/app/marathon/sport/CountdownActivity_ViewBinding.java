/*
 * Binds and clears CountdownActivity's timeTv view; the one-argument constructor searches from the
 * activity window's decor view.
 */
package com.kq.app.marathon.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class CountdownActivity_ViewBinding implements Unbinder {
  private CountdownActivity target;

  public CountdownActivity_ViewBinding(CountdownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountdownActivity_ViewBinding(CountdownActivity target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CountdownActivity target = this.target;
    // A second unbind throws, since the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
  }
}
