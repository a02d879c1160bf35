/*
 * Connects OnlineEventFragment's annotated fields to the views inside a given root, wires its
 * start button, and undoes both on unbind. The constructor looks up each ID in source and casts
 * it. ButterKnife's Utils methods throw IllegalStateException when a required view is absent or of
 * another type, so a layout that drops one of these IDs fails at bind time. unbind nulls every
 * field, detaches the click listener, and may run only once per binding.
 */
package com.kq.app.marathon.sport;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class OnlineEventFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private OnlineEventFragment target;

  /**
   * Kept separately because unbind nulls target.sportStartBtn first and still needs the view
   * afterwards to remove its listener.
   */
  private View sportStartBtnView;

  public OnlineEventFragment_ViewBinding(final OnlineEventFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.signUpTv = Utils.findRequiredViewAsType(source, R.id.signUpTv, "field 'signUpTv'", TextView.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.sportStartBtn, "field 'sportStartBtn' and method 'setBtnClick'");
    target.sportStartBtn = Utils.castView(view, R.id.sportStartBtn, "field 'sportStartBtn'", Button.class);
    sportStartBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one; this
    // applies in addition to the SingleClick annotation on setBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClick();
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    // Bound without a cast because the emptyView field is declared as View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.eventsItem = Utils.findRequiredViewAsType(source, R.id.eventsItem, "field 'eventsItem'", RelativeLayout.class);
    target.eventTypeTv = Utils.findRequiredViewAsType(source, R.id.eventTypeTv, "field 'eventTypeTv'", TextView.class);
    target.eventTimeTv = Utils.findRequiredViewAsType(source, R.id.eventTimeTv, "field 'eventTimeTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    target.doneTv = Utils.findRequiredViewAsType(source, R.id.doneTv, "field 'doneTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signTypeTv, "field 'signTypeTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnlineEventFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.signUpTv = null;
    target.sportStartBtn = null;
    target.emptyTv = null;
    target.emptyView = null;
    target.eventsItem = null;
    target.eventTypeTv = null;
    target.eventTimeTv = null;
    target.imageIv = null;
    target.titleTv = null;
    target.distanceTv = null;
    target.doneTv = null;
    target.checkbox = null;
    target.signTypeTv = null;
    target.picIv = null;

    // Removes the listener so the button no longer holds a reference back to the fragment through
    // the anonymous listener.
    sportStartBtnView.setOnClickListener(null);
    sportStartBtnView = null;
  }
}
