/*
 * Binds the views of one row of the registration-order list to the fields of
 * PlaceEventsAdapter.VenueEventsViewHolder and later releases them. ButterKnife.bind in the
 * holder's constructor creates it. The constructor looks up each field's view in the row, and
 * unbind clears them again.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class PlaceEventsAdapter$VenueEventsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private PlaceEventsAdapter.VenueEventsViewHolder target;

  /**
   * The source view must contain every id below with a matching view class. If one is missing or
   * of another class, findRequiredViewAsType throws, and the quoted field name appears in the
   * message.
   */
  public PlaceEventsAdapter$VenueEventsViewHolder_ViewBinding(
      PlaceEventsAdapter.VenueEventsViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.stateId = Utils.findRequiredViewAsType(source, R.id.stateId, "field 'stateId'", TextView.class);
    target.eventsIme = Utils.findRequiredViewAsType(source, R.id.eventsIme, "field 'eventsIme'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    target.cancelRV = Utils.findRequiredViewAsType(source, R.id.cancelRV, "field 'cancelRV'", XUIAlphaButton.class);
    target.redRv = Utils.findRequiredViewAsType(source, R.id.redRv, "field 'redRv'", XUIAlphaButton.class);
    target.detailsRV = Utils.findRequiredViewAsType(source, R.id.detailsRV, "field 'detailsRV'", XUIAlphaButton.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // Reading the holder into a local and nulling this.target first makes a second unbind fail at
    // the null check instead of running again.
    PlaceEventsAdapter.VenueEventsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views.
    target.titleTv = null;
    target.stateId = null;
    target.eventsIme = null;
    target.lengthTv = null;
    target.dateTv = null;
    target.priceTv = null;
    target.addressTv = null;
    target.numTv = null;
    target.totalPriceTv = null;
    target.cancelRV = null;
    target.redRv = null;
    target.detailsRV = null;
    target.mCardView = null;
  }
}
