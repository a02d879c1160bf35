/*
 * Connects each view field of OnLineEventsAdapter.OnLineEventsViewHolder to its view in the item
 * layout, and clears those fields again. The constructor looks up thirteen views by id under the
 * given source view and casts each one to the field's declared type. unbind nulls the same
 * thirteen fields and drops the holder reference.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class OnLineEventsAdapter$OnLineEventsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private OnLineEventsAdapter.OnLineEventsViewHolder target;

  @UiThread
  public OnLineEventsAdapter$OnLineEventsViewHolder_ViewBinding(
      OnLineEventsAdapter.OnLineEventsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing under source, or the view there is of another
    // type, the lookup fails with the quoted field name in the message instead of leaving the
    // field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.stateId = Utils.findRequiredViewAsType(source, R.id.stateId, "field 'stateId'", TextView.class);
    target.eventsIme = Utils.findRequiredViewAsType(source, R.id.eventsIme, "field 'eventsIme'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    // The three buttons are looked up as XUIAlphaButton, so the layout must declare that class, or
    // a subclass, at these ids or binding fails.
    target.cancelRV = Utils.findRequiredViewAsType(source, R.id.cancelRV, "field 'cancelRV'", XUIAlphaButton.class);
    target.redRv = Utils.findRequiredViewAsType(source, R.id.redRv, "field 'redRv'", XUIAlphaButton.class);
    target.detailsRV = Utils.findRequiredViewAsType(source, R.id.detailsRV, "field 'detailsRV'", XUIAlphaButton.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineEventsAdapter.OnLineEventsViewHolder target = this.target;
    // unbind may run only once per binding, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference before nulling its fields makes any later unbind hit the check
    // above.
    this.target = null;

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
