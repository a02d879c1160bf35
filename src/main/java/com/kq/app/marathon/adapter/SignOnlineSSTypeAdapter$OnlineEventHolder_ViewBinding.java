/*
 * Attaches the two views of an OnlineEventHolder from its row layout and detaches them again. The
 * constructor fills nameTv and onClickLl by id, and unbind clears them. unbind may run once per
 * binding, since a second call finds target already null and throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SignOnlineSSTypeAdapter$OnlineEventHolder_ViewBinding implements Unbinder {
  private SignOnlineSSTypeAdapter.OnlineEventHolder target;

  @UiThread
  public SignOnlineSSTypeAdapter$OnlineEventHolder_ViewBinding(
      SignOnlineSSTypeAdapter.OnlineEventHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent; this one also fails if
    // the view is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.onClickLl = Utils.findRequiredView(source, R.id.onClickLl, "field 'onClickLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignOnlineSSTypeAdapter.OnlineEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.onClickLl = null;
  }
}
