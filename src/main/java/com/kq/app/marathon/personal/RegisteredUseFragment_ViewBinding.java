/*
 * Binds the help ListView of RegisteredUseFragment and nulls it on unbind. A second unbind throws
 * because the target is already cleared.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class RegisteredUseFragment_ViewBinding implements Unbinder {
  private RegisteredUseFragment target;

  public RegisteredUseFragment_ViewBinding(RegisteredUseFragment target, View source) {
    this.target = target;

    // Throws if lvKf is missing from the layout or is not a ListView.
    target.lvKf = Utils.findRequiredViewAsType(source, R.id.lvKf, "field 'lvKf'", ListView.class);
  }

  @Override
  public void unbind() {
    RegisteredUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKf = null;
  }
}
