/*
 * Assigns SignUpSuccessFragment's tab segment and pager from the inflated layout, and each lookup
 * throws if its ID is absent; unbind nulls both fields. The target reference is cleared on the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;

public class SignUpSuccessFragment_ViewBinding implements Unbinder {
  private SignUpSuccessFragment target;

  public SignUpSuccessFragment_ViewBinding(SignUpSuccessFragment target, View source) {
    this.target = target;

    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", KQTabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SignUpSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
  }
}
