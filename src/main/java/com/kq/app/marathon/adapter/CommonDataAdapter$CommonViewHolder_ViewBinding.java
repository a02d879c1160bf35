/*
 * Binds the single textBtn TextView of a CommonDataAdapter.CommonViewHolder and clears it again.
 * ButterKnife.bind in the holder constructor creates it, and a second unbind throws
 * IllegalStateException.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class CommonDataAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private CommonDataAdapter.CommonViewHolder target;

  public CommonDataAdapter$CommonViewHolder_ViewBinding(CommonDataAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming textBtn if common_data_item lacks that id or holds a
    // non-TextView there.
    target.textBtn = Utils.findRequiredViewAsType(source, R.id.textBtn, "field 'textBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDataAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBtn = null;
  }
}
