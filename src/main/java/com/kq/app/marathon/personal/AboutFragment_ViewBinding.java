/*
 * Binds the about fragment's three row layouts to its fields by id and type, and clears those
 * fields on unbind. Only views are bound here, since the fragment attaches its own click
 * listeners.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.yhxyLl = Utils.findRequiredViewAsType(source, R.id.yhxyLl, "field 'yhxyLl'", LinearLayout.class);
    target.yszcLl = Utils.findRequiredViewAsType(source, R.id.yszcLl, "field 'yszcLl'", LinearLayout.class);
    target.jcgxLl = Utils.findRequiredViewAsType(source, R.id.jcgxLl, "field 'jcgxLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yhxyLl = null;
    target.yszcLl = null;
    target.jcgxLl = null;
  }
}
