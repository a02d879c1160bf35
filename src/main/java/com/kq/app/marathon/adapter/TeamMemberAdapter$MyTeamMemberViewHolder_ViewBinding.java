/*
 * Attaches the name, phone and self TextViews of a TeamMemberAdapter.MyTeamMemberViewHolder from
 * its inflated item view, and detaches them on unbind.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class TeamMemberAdapter$MyTeamMemberViewHolder_ViewBinding implements Unbinder {
  private TeamMemberAdapter.MyTeamMemberViewHolder target;

  @UiThread
  public TeamMemberAdapter$MyTeamMemberViewHolder_ViewBinding(
      TeamMemberAdapter.MyTeamMemberViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the item layout as a TextView, otherwise binding throws with the named
    // field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.selfTv = Utils.findRequiredViewAsType(source, R.id.selfTv, "field 'selfTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberAdapter.MyTeamMemberViewHolder target = this.target;
    // A cleared target marks the binding as done, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.selfTv = null;
  }
}
