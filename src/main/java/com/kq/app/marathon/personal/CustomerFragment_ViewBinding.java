/*
 * Wires a CustomerFragment to its layout. The constructor finds the view pager and tab segment in
 * the source view and stores them on the fragment. It also gives the phone button a debounced
 * click listener that forwards to the fragment's onViewOnClick. unbind undoes all of this.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  private View btnPhoneView;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", KQTabSegment.class);
    view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onViewOnClick'");
    // The button is kept so that unbind can detach its listener after the fragment's own fields
    // are cleared.
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTabSegment = null;

    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
  }
}
