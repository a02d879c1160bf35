/*
 * Wires a RunnerCardAdapter.RunnerViewHolder to the views inside one runner card row and releases
 * them again. The constructor finds each id in the row's root view and stores the cast result in
 * the holder's field. unbind clears those fields and the stored target, so each binding can be
 * unbound once.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class RunnerCardAdapter$RunnerViewHolder_ViewBinding implements Unbinder {
  private RunnerCardAdapter.RunnerViewHolder target;

  @UiThread
  public RunnerCardAdapter$RunnerViewHolder_ViewBinding(RunnerCardAdapter.RunnerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from the row layout or the
    // view has another type, so the failure shows when the holder is built.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.delImage = Utils.findRequiredViewAsType(source, R.id.delImage, "field 'delImage'", ImageView.class);
    target.updateImg = Utils.findRequiredViewAsType(source, R.id.updateImg, "field 'updateImg'", ImageView.class);
    target.selfTv = Utils.findRequiredViewAsType(source, R.id.selfTv, "field 'selfTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RunnerCardAdapter.RunnerViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.delImage = null;
    target.updateImg = null;
    target.selfTv = null;
  }
}
