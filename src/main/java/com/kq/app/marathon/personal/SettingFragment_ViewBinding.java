/*
 * Connects SettingFragment to its inflated layout. The constructor looks up each required view in
 * source, assigns the fragment's fields and gives four views a debouncing click listener that
 * forwards to setOnViewClick. Views with listeners are kept in fields so unbind can detach them
 * later. Unbind clears the fragment's fields and may run only once per binding.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private SettingFragment target;

  private View viewExitBtn;

  private View viewUpdatePw;

  private View viewCacheLl;

  private View viewAboutLl;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names the field and method in this text when
    // the layout lacks the ID.
    view = Utils.findRequiredView(source, R.id.exitBtn, "field 'exitBtn' and method 'setOnViewClick'");
    target.exitBtn = Utils.castView(view, R.id.exitBtn, "field 'exitBtn'", XUIAlphaButton.class);
    viewExitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePw, "field 'updatePw' and method 'setOnViewClick'");
    target.updatePw = Utils.castView(view, R.id.updatePw, "field 'updatePw'", LinearLayout.class);
    viewUpdatePw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
    // cacheTv is only assigned; it gets no listener.
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cacheTv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cacheLl, "field 'cacheLl' and method 'setOnViewClick'");
    target.cacheLl = Utils.castView(view, R.id.cacheLl, "field 'cacheLl'", LinearLayout.class);
    viewCacheLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
    // aboutLl has no field in the fragment, so only its listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.aboutLl, "method 'setOnViewClick'");
    viewAboutLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.updatePw = null;
    target.cacheTv = null;
    target.cacheLl = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listener classes hold.
    viewExitBtn.setOnClickListener(null);
    viewExitBtn = null;
    viewUpdatePw.setOnClickListener(null);
    viewUpdatePw = null;
    viewCacheLl.setOnClickListener(null);
    viewCacheLl = null;
    viewAboutLl.setOnClickListener(null);
    viewAboutLl = null;
  }
}
