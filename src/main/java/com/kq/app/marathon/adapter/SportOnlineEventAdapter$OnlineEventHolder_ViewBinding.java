/*
 * Finds the eight views of an online-event row by id and assigns them to the holder's fields.
 * These include the checkbox the adapter uses to mark the chosen event. unbind then nulls each
 * field. A lookup whose id is missing from the layout throws, naming the field in its message.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SportOnlineEventAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  private SportOnlineEventAdapter.OnlineEventHolder target;

  public SportOnlineEventAdapter$OnlineEventHolder_ViewBinding(
      SportOnlineEventAdapter.OnlineEventHolder target, View source) {
    this.target = target;

    target.eventTypeTv = Utils.findRequiredViewAsType(source, R.id.eventTypeTv, "field 'eventTypeTv'", TextView.class);
    target.eventTimeTv = Utils.findRequiredViewAsType(source, R.id.eventTimeTv, "field 'eventTimeTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    target.doneTv = Utils.findRequiredViewAsType(source, R.id.doneTv, "field 'doneTv'", TextView.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signTypeTv, "field 'signTypeTv'", TextView.class);
    // Cast to CheckBox, the type that the adapter's single-select logic works with.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SportOnlineEventAdapter.OnlineEventHolder target = this.target;
    // Guards against unbinding twice: after the first call target is null, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTypeTv = null;
    target.eventTimeTv = null;
    target.imageIv = null;
    target.titleTv = null;
    target.distanceTv = null;
    target.doneTv = null;
    target.signTypeTv = null;
    target.checkbox = null;
  }
}
