/*
 * Looks up the four TextView fields of PersonalTeamAdapter.MyViewHolde by id under the source
 * view, failing with the field name if a view is missing or of another type. unbind nulls those
 * fields and clears target.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class PersonalTeamAdapter$MyViewHolde_ViewBinding implements Unbinder {
  private PersonalTeamAdapter.MyViewHolde target;

  @UiThread
  public PersonalTeamAdapter$MyViewHolde_ViewBinding(PersonalTeamAdapter.MyViewHolde target,
      View source) {
    this.target = target;

    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTeamAdapter.MyViewHolde target = this.target;
    // Only one unbind is allowed. A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.memberTv = null;
  }
}
