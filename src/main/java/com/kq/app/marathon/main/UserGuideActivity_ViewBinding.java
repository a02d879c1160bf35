/*
 * Binds UserGuideActivity's sgb field to the KQSimpleGuideBanner with id sgb, found in the given
 * root or, by default, in the window's decor view. The lookup fails if the view is missing or of
 * another type. unbind clears the field and can run only once.
 */
package com.kq.app.marathon.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQSimpleGuideBanner;
import com.kq.app.marathon.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
    this.target = target;

    target.sgb = Utils.findRequiredViewAsType(source, R.id.sgb, "field 'sgb'", KQSimpleGuideBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sgb = null;
  }
}
