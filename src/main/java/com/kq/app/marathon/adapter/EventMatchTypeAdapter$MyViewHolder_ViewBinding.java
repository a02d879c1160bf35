/*
 * Binds the tv_tag TextView of an EventMatchTypeAdapter.MyViewHolder from the source view, failing
 * if the id is absent, and sets it back to null in unbind. After the first unbind the target is
 * null, so a second call throws IllegalStateException.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class EventMatchTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EventMatchTypeAdapter.MyViewHolder target;

  public EventMatchTypeAdapter$MyViewHolder_ViewBinding(EventMatchTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    EventMatchTypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
