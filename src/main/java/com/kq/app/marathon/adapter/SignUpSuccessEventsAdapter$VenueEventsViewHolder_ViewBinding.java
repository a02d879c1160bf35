/*
 * Binds the six views of a signed-up event row by id onto the holder's fields and sets them back
 * to null on unbind. Each lookup is cast to the type its field declares: TextView, ImageView or
 * CardView. A lookup whose id is missing from the layout throws, naming the field.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SignUpSuccessEventsAdapter$VenueEventsViewHolder_ViewBinding implements Unbinder {
  private SignUpSuccessEventsAdapter.VenueEventsViewHolder target;

  public SignUpSuccessEventsAdapter$VenueEventsViewHolder_ViewBinding(
      SignUpSuccessEventsAdapter.VenueEventsViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.eventsImg = Utils.findRequiredViewAsType(source, R.id.eventsImg, "field 'eventsImg'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    SignUpSuccessEventsAdapter.VenueEventsViewHolder target = this.target;
    // Unbind is allowed once. The target is first copied into a local, so its fields can still be
    // cleared after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.eventsImg = null;
    target.lengthTv = null;
    target.dateTv = null;
    target.addressTv = null;
    target.mCardView = null;
  }
}
