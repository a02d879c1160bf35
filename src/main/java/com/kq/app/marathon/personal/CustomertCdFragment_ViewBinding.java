/*
 * Finds the required ListView lvKf in the source view and assigns it to the fragment. unbind
 * clears that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class CustomertCdFragment_ViewBinding implements Unbinder {
  private CustomertCdFragment target;

  public CustomertCdFragment_ViewBinding(CustomertCdFragment target, View source) {
    this.target = target;

    target.lvKf = Utils.findRequiredViewAsType(source, R.id.lvKf, "field 'lvKf'", ListView.class);
  }

  @Override
  public void unbind() {
    CustomertCdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKf = null;
  }
}
