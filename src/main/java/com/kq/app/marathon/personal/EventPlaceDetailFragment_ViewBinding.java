/*
 * Copies view references from an inflated layout into the detail fragment's fields and later
 * clears them. The constructor looks up each of the seventeen views by id in the source view and
 * casts it to the field's type. unbind hands the references back by nulling every field, and may
 * run only once per binding.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class EventPlaceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as already
   * released.
   */
  private EventPlaceDetailFragment target;

  public EventPlaceDetailFragment_ViewBinding(EventPlaceDetailFragment target, View source) {
    this.target = target;

    // Each lookup is a required one: if the id is absent from source or the view has another type,
    // the call fails, and the quoted field name shows which binding broke.
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.stateImg, "field 'stateImg'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.eventsIme = Utils.findRequiredViewAsType(source, R.id.eventsIme, "field 'eventsIme'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    // Looked up as an XUIAlphaButton, so the layout must declare that type under this id.
    target.redPayRv = Utils.findRequiredViewAsType(source, R.id.redPayRv, "field 'redPayRv'", XUIAlphaButton.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.orderStateTv, "field 'orderStateTv'", TextView.class);
    target.orderPayTv = Utils.findRequiredViewAsType(source, R.id.orderPayTv, "field 'orderPayTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.detailLl = Utils.findRequiredViewAsType(source, R.id.detailLl, "field 'detailLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EventPlaceDetailFragment target = this.target;
    // A second unbind finds the target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding itself no longer keeps
    // the fragment reachable.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to the old view
    // tree.
    target.stateImg = null;
    target.stateTv = null;
    target.titleTv = null;
    target.eventsIme = null;
    target.lengthTv = null;
    target.dateTv = null;
    target.priceTv = null;
    target.addressTv = null;
    target.numTv = null;
    target.totalPriceTv = null;
    target.redPayRv = null;
    target.orderNumTv = null;
    target.orderStateTv = null;
    target.orderPayTv = null;
    target.orderTimeTv = null;
    target.mRecyclerView = null;
    target.detailLl = null;
  }
}
