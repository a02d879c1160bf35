/*
 * Wires FreeRunFragment's nine view fields to the views under the given root and routes clicks on
 * btnSportStart to sportStart; unbind reverses both. Each lookup is required, so a missing view id
 * fails at bind time rather than leaving a null field.
 */
package com.kq.app.marathon.sport;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class FreeRunFragment_ViewBinding implements Unbinder {
  private FreeRunFragment target;

  private View sportStartView;

  public FreeRunFragment_ViewBinding(final FreeRunFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", RadioGroup.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.mileageTv = Utils.findRequiredViewAsType(source, R.id.mileageTv, "field 'mileageTv'", TextView.class);
    // The button is looked up once as a plain View, so the same reference is cast into the field
    // and also carries the click listener.
    view = Utils.findRequiredView(source, R.id.btnSportStart, "field 'btnSportStart' and method 'sportStart'");
    target.btnSportStart = Utils.castView(view, R.id.btnSportStart, "field 'btnSportStart'", Button.class);
    this.sportStartView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // run sportStart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sportStart();
      }
    });
    target.zlcTv = Utils.findRequiredViewAsType(source, R.id.zlcTv, "field 'zlcTv'", TextView.class);
    target.zysTv = Utils.findRequiredViewAsType(source, R.id.zysTv, "field 'zysTv'", TextView.class);
    target.kllTv = Utils.findRequiredViewAsType(source, R.id.kllTv, "field 'kllTv'", TextView.class);
    target.jrlcTv = Utils.findRequiredViewAsType(source, R.id.jrlcTv, "field 'jrlcTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeRunFragment target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabSegment = null;
    target.timeTv = null;
    target.mileageTv = null;
    target.btnSportStart = null;
    target.zlcTv = null;
    target.zysTv = null;
    target.kllTv = null;
    target.jrlcTv = null;

    // The listener is removed through the stored view, since btnSportStart has already been nulled
    // above.
    sportStartView.setOnClickListener(null);
    sportStartView = null;
  }
}
