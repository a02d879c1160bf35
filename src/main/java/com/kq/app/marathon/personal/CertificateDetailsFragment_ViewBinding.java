/*
 * Looks up the six views of CertificateDetailsFragment by id and stores them in its fields when
 * constructed, then clears those fields in unbind.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class CertificateDetailsFragment_ViewBinding implements Unbinder {
  private CertificateDetailsFragment target;

  public CertificateDetailsFragment_ViewBinding(CertificateDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the inflated layout or the view has another
    // type; the quoted text names the field in that error.
    target.cjTv = Utils.findRequiredViewAsType(source, R.id.cjTv, "field 'cjTv'", TextView.class);
    target.pmTv = Utils.findRequiredViewAsType(source, R.id.pmTv, "field 'pmTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.zfImg = Utils.findRequiredViewAsType(source, R.id.zfImg, "field 'zfImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificateDetailsFragment target = this.target;
    // unbind works only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cjTv = null;
    target.pmTv = null;
    target.titleTv = null;
    target.dateTv = null;
    target.numTv = null;
    target.zfImg = null;
  }
}
