/*
 * Connects MainFrag's viewPager and mTabSegment fields to the views with ids viewPager and
 * tabSegment inside the given root, and fails if either view is missing or of the wrong type.
 * unbind clears both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.kq.app.marathon.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class MainFrag_ViewBinding implements Unbinder {
  private MainFrag target;

  @UiThread
  public MainFrag_ViewBinding(MainFrag target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTabSegment = null;
  }
}
