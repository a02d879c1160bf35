/*
 * Binds the one title TextView of a ChoiceEventAdapter.HotNewsViewHolder and clears it again.
 * ButterKnife.bind creates it from the row view, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class ChoiceEventAdapter$HotNewsViewHolder_ViewBinding implements Unbinder {
  private ChoiceEventAdapter.HotNewsViewHolder target;

  public ChoiceEventAdapter$HotNewsViewHolder_ViewBinding(
      ChoiceEventAdapter.HotNewsViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceEventAdapter.HotNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
