/*
 * Binds the payment fragment's views from its inflated layout. Clicks on the two pay options and
 * the pay view are routed to onViewClick. Each clicked view is kept so unbind can remove its
 * listener. unbind also nulls the fragment's view fields and may run only once.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class PlaceOrderPaymentFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the bindings as cleared.
   */
  private PlaceOrderPaymentFragment target;

  private View aliRbClickView;
  private View wechatrbClickView;
  private View redPayRvClickView;

  public PlaceOrderPaymentFragment_ViewBinding(final PlaceOrderPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing from the layout or has
    // another type. The quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aliRb, "field 'aliRb' and method 'onViewClick'");
    target.aliRb = Utils.castView(view, R.id.aliRb, "field 'aliRb'", CheckBox.class);
    aliRbClickView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks that come in the same burst,
    // before its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatrb, "field 'wechatrb' and method 'onViewClick'");
    target.wechatrb = Utils.castView(view, R.id.wechatrb, "field 'wechatrb'", CheckBox.class);
    wechatrbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.redPayRv, "field 'redPayRv' and method 'onViewClick'");
    target.redPayRv = Utils.castView(view, R.id.redPayRv, "field 'redPayRv'", TextView.class);
    redPayRvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderPaymentFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.timeTv = null;
    target.aliRb = null;
    target.wechatrb = null;
    target.redPayRv = null;

    // The listeners are removed so the views no longer hold the fragment through their click
    // callbacks.
    aliRbClickView.setOnClickListener(null);
    aliRbClickView = null;
    wechatrbClickView.setOnClickListener(null);
    wechatrbClickView = null;
    redPayRvClickView.setOnClickListener(null);
    redPayRvClickView = null;
  }
}
