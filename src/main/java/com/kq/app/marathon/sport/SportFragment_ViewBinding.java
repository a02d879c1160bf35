/*
 * Sets SportFragment's mViewPager and tabSegment from the inflated layout and nulls them on
 * unbind. Binding throws when either id is missing or a view has another class.
 */
package com.kq.app.marathon.sport;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;

public class SportFragment_ViewBinding implements Unbinder {
  private SportFragment target;

  public SportFragment_ViewBinding(SportFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", KQTabSegment.class);
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    // Clearing the binding's target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabSegment = null;
  }
}
