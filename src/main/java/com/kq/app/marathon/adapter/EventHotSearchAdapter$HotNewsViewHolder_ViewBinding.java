/*
 * Binds the single tv_tag TextView of an EventHotSearchAdapter.HotNewsViewHolder from the source
 * view, and nulls it again in unbind. A missing tv_tag id makes the constructor fail. Calling
 * unbind twice throws IllegalStateException because the stored target is already cleared.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class EventHotSearchAdapter$HotNewsViewHolder_ViewBinding implements Unbinder {
  private EventHotSearchAdapter.HotNewsViewHolder target;

  public EventHotSearchAdapter$HotNewsViewHolder_ViewBinding(
      EventHotSearchAdapter.HotNewsViewHolder target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    EventHotSearchAdapter.HotNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
