/*
 * Finds the required ListView lvKf in the source view and stores it on the fragment. unbind nulls
 * the field and the target, which makes any repeated unbind throw IllegalStateException.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class CustomertOnlineFragment_ViewBinding implements Unbinder {
  private CustomertOnlineFragment target;

  public CustomertOnlineFragment_ViewBinding(CustomertOnlineFragment target, View source) {
    this.target = target;

    target.lvKf = Utils.findRequiredViewAsType(source, R.id.lvKf, "field 'lvKf'", ListView.class);
  }

  @Override
  public void unbind() {
    CustomertOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKf = null;
  }
}
