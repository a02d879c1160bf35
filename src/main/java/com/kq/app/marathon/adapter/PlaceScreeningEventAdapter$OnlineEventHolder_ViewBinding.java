/*
 * Binds the views of one screening-event row to the fields of
 * PlaceScreeningEventAdapter.OnlineEventHolder and clears them on unbind. A missing id in the row
 * makes the constructor throw, with the quoted field name in the message.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class PlaceScreeningEventAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind.
   */
  private PlaceScreeningEventAdapter.OnlineEventHolder target;

  public PlaceScreeningEventAdapter$OnlineEventHolder_ViewBinding(
      PlaceScreeningEventAdapter.OnlineEventHolder target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.sizeTv, "field 'sizeTv'", TextView.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signTypeTv, "field 'signTypeTv'", TextView.class);
    target.sytsTv = Utils.findRequiredViewAsType(source, R.id.sytsTv, "field 'sytsTv'", TextView.class);
    // onClickLl is declared as a plain View, so it is looked up without a type check.
    target.onClickLl = Utils.findRequiredView(source, R.id.onClickLl, "field 'onClickLl'");
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, because the first call clears it before
    // nulling the fields.
    PlaceScreeningEventAdapter.OnlineEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.titleTv = null;
    target.startTimeTv = null;
    target.sizeTv = null;
    target.signTypeTv = null;
    target.sytsTv = null;
    target.onClickLl = null;
  }
}
