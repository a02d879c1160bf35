/*
 * Binds the fragment's six views from the inflated layout and routes clicks on the two checkboxes
 * and the pay button to onViewClick. The three clickable views are also kept here so unbind can
 * remove their listeners. unbind clears everything and may run only once.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class OnlineOrderPaymentFragment_ViewBinding implements Unbinder {
  private OnlineOrderPaymentFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View aliRbClickedView;

  private View wechatRbClickedView;

  private View redPayClickedView;

  @UiThread
  public OnlineOrderPaymentFragment_ViewBinding(final OnlineOrderPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // This view serves both as a bound field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.aliRb, "field 'aliRb' and method 'onViewClick'");
    target.aliRb = Utils.castView(view, R.id.aliRb, "field 'aliRb'", CheckBox.class);
    aliRbClickedView = view;
    // The ButterKnife debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap cannot send two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatrb, "field 'wechatrb' and method 'onViewClick'");
    target.wechatrb = Utils.castView(view, R.id.wechatrb, "field 'wechatrb'", CheckBox.class);
    wechatRbClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.redPayRv, "field 'redPayRv' and method 'onViewClick'");
    target.redPayRv = Utils.castView(view, R.id.redPayRv, "field 'redPayRv'", XUIAlphaButton.class);
    redPayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderPaymentFragment target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.timeTv = null;
    target.aliRb = null;
    target.wechatrb = null;
    target.redPayRv = null;

    // Removing the listeners drops the anonymous objects that still hold the fragment.
    aliRbClickedView.setOnClickListener(null);
    aliRbClickedView = null;
    wechatRbClickedView.setOnClickListener(null);
    wechatRbClickedView = null;
    redPayClickedView.setOnClickListener(null);
    redPayClickedView = null;
  }
}
