/*
 * Binds and releases the medal screen's pager and tab strip. Both lookups are required, so a
 * layout missing either id fails during construction rather than later.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;

public class MedalFragment_ViewBinding implements Unbinder {
  private MedalFragment target;

  public MedalFragment_ViewBinding(MedalFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", KQTabSegment.class);
  }

  @Override
  public void unbind() {
    MedalFragment target = this.target;
    // Throws on a second call, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabSegment = null;
  }
}
