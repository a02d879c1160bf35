/*
 * Looks up the seven views of one certificate card for a CertificateAdapter.ZsViewHolder and nulls
 * them again in unbind. ButterKnife.bind in the holder's constructor creates it from the card's
 * root view. unbind clears target first, so a second call fails with IllegalStateException instead
 * of running again.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class CertificateAdapter$ZsViewHolder_ViewBinding implements Unbinder {
  private CertificateAdapter.ZsViewHolder target;

  public CertificateAdapter$ZsViewHolder_ViewBinding(CertificateAdapter.ZsViewHolder target,
      View source) {
    this.target = target;

    target.ssmcTv = Utils.findRequiredViewAsType(source, R.id.ssmcTv, "field 'ssmcTv'", TextView.class);
    target.ssrqTv = Utils.findRequiredViewAsType(source, R.id.ssrqTv, "field 'ssrqTv'", TextView.class);
    target.sfhmTv = Utils.findRequiredViewAsType(source, R.id.sfhmTv, "field 'sfhmTv'", TextView.class);
    // zsImg must be an ImageView and mCardView a CardView. A layout holding another class under
    // these ids fails here with IllegalStateException naming the field.
    target.zsImg = Utils.findRequiredViewAsType(source, R.id.zsImg, "field 'zsImg'", ImageView.class);
    target.cjTv = Utils.findRequiredViewAsType(source, R.id.cjTv, "field 'cjTv'", TextView.class);
    target.pmTv = Utils.findRequiredViewAsType(source, R.id.pmTv, "field 'pmTv'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAdapter.ZsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssmcTv = null;
    target.ssrqTv = null;
    target.sfhmTv = null;
    target.zsImg = null;
    target.cjTv = null;
    target.pmTv = null;
    target.mCardView = null;
  }
}
