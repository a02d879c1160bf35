/*
 * Fills the single year TextView of a CertificateAdapter.HeadViewHolder and clears it again.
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

public class CertificateAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private CertificateAdapter.HeadViewHolder target;

  public CertificateAdapter$HeadViewHolder_ViewBinding(CertificateAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the header layout has no TextView under yearTv.
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'yearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTv = null;
  }
}
