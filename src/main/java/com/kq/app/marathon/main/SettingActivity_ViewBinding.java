/*
 * Binds SettingActivity's address and port EditText fields to their views, using either a given
 * root view or, through the one-argument constructor, the activity window's decor view. Each
 * lookup fails if the view is missing or of another type. unbind nulls both fields and can be
 * called only once; a second call throws IllegalStateException.
 */
package com.kq.app.marathon.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.etLoginSettingIp = Utils.findRequiredViewAsType(source, R.id.et_login_setting_ip, "field 'etLoginSettingIp'", EditText.class);
    target.etLoginSettingPort = Utils.findRequiredViewAsType(source, R.id.et_login_setting_port, "field 'etLoginSettingPort'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginSettingIp = null;
    target.etLoginSettingPort = null;
  }
}
