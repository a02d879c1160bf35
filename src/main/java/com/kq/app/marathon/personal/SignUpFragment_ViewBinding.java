/*
 * Assigns SignUpFragment's tab segment and pager from the inflated layout and fails with an
 * exception if either ID is missing; unbind nulls both fields. Unbind may run only once, because
 * the nulled target makes a second call throw IllegalStateException.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", KQTabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
  }
}
