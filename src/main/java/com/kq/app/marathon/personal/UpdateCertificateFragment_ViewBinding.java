/*
 * Looks up the certificate form's views in an inflated layout, stores them in the fragment's
 * fields, and sends clicks on nine of them to the fragment's single setViewOnClick handler. The
 * constructor does all the binding at once: findRequiredView fails if an id is absent from the
 * layout, and castView or findRequiredViewAsType fails if a view has the wrong class, so the
 * layout and the fragment's fields must agree. unbind reverses the work by clearing the fragment's
 * fields and detaching every listener, and it can run only once per binding.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class UpdateCertificateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it, and a second unbind then fails on the null check.
   */
  private UpdateCertificateFragment target;

  /**
   * Each Clickable field keeps a view that received a listener so unbind can remove it; views
   * bound only as fields (the Tv views, csNameEdt, csNameLl, csNumLl, mcLl, zsImg) have no such
   * field.
   */
  private View yearLlClickable;
  private View ssnameLlClickable;
  private View ssxmLlClickable;
  private View dateLlClickable;
  private View csNumEdtClickable;
  private View jscLlClickable;
  private View mcEdtClickable;
  private View upLoadRlClickable;
  private View saveBtnClickable;

  public UpdateCertificateFragment_ViewBinding(UpdateCertificateFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup: findRequiredView fetches the view untyped, then castView
    // checks its class before assigning the field.
    View view;
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'yearTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yearLl, "field 'yearLl' and method 'setViewOnClick'");
    target.yearLl = Utils.castView(view, R.id.yearLl, "field 'yearLl'", LinearLayout.class);
    yearLlClickable = view;
    // Butter Knife's debouncing listener drops a click that comes too soon after one it has just
    // handled; all nine listeners pass the clicked view to the same method, so setViewOnClick must
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.ssnameTv = Utils.findRequiredViewAsType(source, R.id.ssnameTv, "field 'ssnameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ssnameLl, "field 'ssnameLl' and method 'setViewOnClick'");
    target.ssnameLl = Utils.castView(view, R.id.ssnameLl, "field 'ssnameLl'", LinearLayout.class);
    ssnameLlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.ssxmTv = Utils.findRequiredViewAsType(source, R.id.ssxmTv, "field 'ssxmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ssxmLl, "field 'ssxmLl' and method 'setViewOnClick'");
    target.ssxmLl = Utils.castView(view, R.id.ssxmLl, "field 'ssxmLl'", LinearLayout.class);
    ssxmLlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateLl, "field 'dateLl' and method 'setViewOnClick'");
    target.dateLl = Utils.castView(view, R.id.dateLl, "field 'dateLl'", LinearLayout.class);
    dateLlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    // csNameEdt and csNameLl are only assigned to fields; tapping them reaches no handler from
    // this binding.
    target.csNameEdt = Utils.findRequiredViewAsType(source, R.id.csNameEdt, "field 'csNameEdt'", TextView.class);
    target.csNameLl = Utils.findRequiredViewAsType(source, R.id.csNameLl, "field 'csNameLl'", LinearLayout.class);
    // csNumEdt is bound as a TextView and, unlike csNameEdt, is clickable and routed to
    // setViewOnClick like the row layouts.
    view = Utils.findRequiredView(source, R.id.csNumEdt, "field 'csNumEdt' and method 'setViewOnClick'");
    target.csNumEdt = Utils.castView(view, R.id.csNumEdt, "field 'csNumEdt'", TextView.class);
    csNumEdtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.csNumLl = Utils.findRequiredViewAsType(source, R.id.csNumLl, "field 'csNumLl'", LinearLayout.class);
    target.jscTv = Utils.findRequiredViewAsType(source, R.id.jscTv, "field 'jscTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jscLl, "field 'jscLl' and method 'setViewOnClick'");
    target.jscLl = Utils.castView(view, R.id.jscLl, "field 'jscLl'", LinearLayout.class);
    jscLlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcEdt, "field 'mcEdt' and method 'setViewOnClick'");
    target.mcEdt = Utils.castView(view, R.id.mcEdt, "field 'mcEdt'", TextView.class);
    mcEdtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.mcLl = Utils.findRequiredViewAsType(source, R.id.mcLl, "field 'mcLl'", LinearLayout.class);
    // zsImg is only assigned, with no listener, so taps on the image itself reach no handler from
    // this binding; upload clicks come through upLoadRl below.
    target.zsImg = Utils.findRequiredViewAsType(source, R.id.zsImg, "field 'zsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upLoadRl, "field 'upLoadRl' and method 'setViewOnClick'");
    target.upLoadRl = Utils.castView(view, R.id.upLoadRl, "field 'upLoadRl'", RelativeLayout.class);
    upLoadRlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    // saveBtn must be an XUIAlphaButton in the layout or castView fails; its click goes to the
    // same setViewOnClick as the form rows.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'setViewOnClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", XUIAlphaButton.class);
    saveBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before any other work, so a repeated call throws
   * IllegalStateException instead of clearing things twice.
   */
  @Override
  public void unbind() {
    UpdateCertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to views of the layout that was
    // bound.
    target.yearTv = null;
    target.yearLl = null;
    target.ssnameTv = null;
    target.ssnameLl = null;
    target.ssxmTv = null;
    target.ssxmLl = null;
    target.dateTv = null;
    target.dateLl = null;
    target.csNameEdt = null;
    target.csNameLl = null;
    target.csNumEdt = null;
    target.csNumLl = null;
    target.jscTv = null;
    target.jscLl = null;
    target.mcEdt = null;
    target.mcLl = null;
    target.zsImg = null;
    target.upLoadRl = null;
    target.saveBtn = null;

    // Removing each listener releases the anonymous listener object, which holds the fragment; the
    // calls are not null-checked, so they rely on the constructor having set all nine Clickable
    // fields.
    yearLlClickable.setOnClickListener(null);
    yearLlClickable = null;
    ssnameLlClickable.setOnClickListener(null);
    ssnameLlClickable = null;
    ssxmLlClickable.setOnClickListener(null);
    ssxmLlClickable = null;
    dateLlClickable.setOnClickListener(null);
    dateLlClickable = null;
    csNumEdtClickable.setOnClickListener(null);
    csNumEdtClickable = null;
    jscLlClickable.setOnClickListener(null);
    jscLlClickable = null;
    mcEdtClickable.setOnClickListener(null);
    mcEdtClickable = null;
    upLoadRlClickable.setOnClickListener(null);
    upLoadRlClickable = null;
    saveBtnClickable.setOnClickListener(null);
    saveBtnClickable = null;
  }
}
