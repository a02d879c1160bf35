/*
 * Looks up the required ListView lvKf in the source view and assigns it to the fragment. unbind
 * sets the field and the target to null, so calling unbind twice throws IllegalStateException.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class DataProblemsFragment_ViewBinding implements Unbinder {
  private DataProblemsFragment target;

  public DataProblemsFragment_ViewBinding(DataProblemsFragment target, View source) {
    this.target = target;

    target.lvKf = Utils.findRequiredViewAsType(source, R.id.lvKf, "field 'lvKf'", ListView.class);
  }

  @Override
  public void unbind() {
    DataProblemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKf = null;
  }
}
