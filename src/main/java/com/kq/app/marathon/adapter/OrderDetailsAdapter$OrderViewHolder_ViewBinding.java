/*
 * Looks up the six TextView fields of OrderDetailsAdapter.OrderViewHolder by id under the source
 * view, and unbind nulls them and the holder reference. Each lookup is required, so a missing id,
 * or a view that is not a TextView at that id, fails at bind time with the field's name.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class OrderDetailsAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.OrderViewHolder target;

  @UiThread
  public OrderDetailsAdapter$OrderViewHolder_ViewBinding(OrderDetailsAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.zjNumTv = Utils.findRequiredViewAsType(source, R.id.zjNumTv, "field 'zjNumTv'", TextView.class);
    target.numPlateTv = Utils.findRequiredViewAsType(source, R.id.numPlateTv, "field 'numPlateTv'", TextView.class);
    target.numTipsTv = Utils.findRequiredViewAsType(source, R.id.numTipsTv, "field 'numTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.OrderViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.sexTv = null;
    target.typeTv = null;
    target.zjNumTv = null;
    target.numPlateTv = null;
    target.numTipsTv = null;
  }
}
