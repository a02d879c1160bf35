/*
 * Finds the certificate form's views in an inflated layout, stores them in the fragment's fields,
 * and sends taps on eleven of them to the fragment's one setViewOnClick handler. The constructor
 * does all of the binding in one pass, so the fragment's view fields can be used only after it
 * returns. unbind undoes that work by nulling the nineteen fields and removing each listener. The
 * clickable views are also kept in this class's own fields, because unbind still needs them after
 * the fragment's references are gone.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class AddCertificateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null value here to reject a
   * second call.
   */
  private AddCertificateFragment target;

  /**
   * These hold the views that received a listener, so that unbind can detach them without reading
   * the fragment's fields.
   */
  private View yearTvClickView;
  private View ssnameTvClickView;
  private View ssxmTvClickView;
  private View dateLlClickView;
  private View csNameLlClickView;
  private View csNumEdtClickView;
  private View csNumLlClickView;
  private View jscLlClickView;
  private View mcLlClickView;
  private View upLoadRlClickView;
  private View saveBtnClickView;

  /**
   * The source must be the root that contains every id below. Any id that is missing, or any view
   * of the wrong class, throws IllegalStateException here, and the fragment is left partly bound.
   */
  public AddCertificateFragment_ViewBinding(final AddCertificateFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message. It names both the field and
    // the click method that required this view.
    view = Utils.findRequiredView(source, R.id.yearTv, "field 'yearTv' and method 'setViewOnClick'");
    // castView checks the view against TextView before the assignment, so a layout that uses an
    // unrelated view class fails at bind time instead of at first use.
    target.yearTv = Utils.castView(view, R.id.yearTv, "field 'yearTv'", TextView.class);
    yearTvClickView = view;
    // Every clickable view gets its own debouncing listener, and Butterknife's debouncing
    // suppresses rapid repeat taps. All of them call the same handler, so setViewOnClick has to
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    // The container rows that are not clickable are only looked up and type-checked, with no
    // listener attached.
    target.yearLl = Utils.findRequiredViewAsType(source, R.id.yearLl, "field 'yearLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ssnameTv, "field 'ssnameTv' and method 'setViewOnClick'");
    // This field and ssxmTv are cast to EditText, while yearTv is a plain TextView, so both of
    // these can take typed input as well as taps.
    target.ssnameTv = Utils.castView(view, R.id.ssnameTv, "field 'ssnameTv'", EditText.class);
    ssnameTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.ssnameLl = Utils.findRequiredViewAsType(source, R.id.ssnameLl, "field 'ssnameLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ssxmTv, "field 'ssxmTv' and method 'setViewOnClick'");
    target.ssxmTv = Utils.castView(view, R.id.ssxmTv, "field 'ssxmTv'", EditText.class);
    ssxmTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.ssxmLl = Utils.findRequiredViewAsType(source, R.id.ssxmLl, "field 'ssxmLl'", LinearLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    // Here the whole row is the click target, not the dateTv text inside it. A tap anywhere on the
    // row reaches the handler.
    view = Utils.findRequiredView(source, R.id.dateLl, "field 'dateLl' and method 'setViewOnClick'");
    target.dateLl = Utils.castView(view, R.id.dateLl, "field 'dateLl'", LinearLayout.class);
    dateLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.csNameEdt = Utils.findRequiredViewAsType(source, R.id.csNameEdt, "field 'csNameEdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csNameLl, "field 'csNameLl' and method 'setViewOnClick'");
    target.csNameLl = Utils.castView(view, R.id.csNameLl, "field 'csNameLl'", LinearLayout.class);
    csNameLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    // Both csNumEdt and its row csNumLl get listeners. A tap on the inner view is handled there
    // and does not also fire the row's listener.
    view = Utils.findRequiredView(source, R.id.csNumEdt, "field 'csNumEdt' and method 'setViewOnClick'");
    target.csNumEdt = Utils.castView(view, R.id.csNumEdt, "field 'csNumEdt'", TextView.class);
    csNumEdtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.csNumLl, "field 'csNumLl' and method 'setViewOnClick'");
    target.csNumLl = Utils.castView(view, R.id.csNumLl, "field 'csNumLl'", LinearLayout.class);
    csNumLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.jscTv = Utils.findRequiredViewAsType(source, R.id.jscTv, "field 'jscTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jscLl, "field 'jscLl' and method 'setViewOnClick'");
    target.jscLl = Utils.castView(view, R.id.jscLl, "field 'jscLl'", LinearLayout.class);
    jscLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    target.mcEdt = Utils.findRequiredViewAsType(source, R.id.mcEdt, "field 'mcEdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mcLl, "field 'mcLl' and method 'setViewOnClick'");
    target.mcLl = Utils.castView(view, R.id.mcLl, "field 'mcLl'", LinearLayout.class);
    mcLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    // zsImg is only bound and never clicked; taps on the surrounding upLoadRl are what reach the
    // handler.
    target.zsImg = Utils.findRequiredViewAsType(source, R.id.zsImg, "field 'zsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upLoadRl, "field 'upLoadRl' and method 'setViewOnClick'");
    target.upLoadRl = Utils.castView(view, R.id.upLoadRl, "field 'upLoadRl'", RelativeLayout.class);
    upLoadRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'setViewOnClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", XUIAlphaButton.class);
    saveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewOnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local and clearing it first means a repeated unbind throws before any
    // view is touched.
    AddCertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that runs after unbind
    // must not dereference them.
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

    // Removing each listener drops the view's reference to the anonymous listener, which itself
    // holds the fragment. This has to run before the fields are nulled, because it needs them to
    // reach the views.
    yearTvClickView.setOnClickListener(null);
    yearTvClickView = null;
    ssnameTvClickView.setOnClickListener(null);
    ssnameTvClickView = null;
    ssxmTvClickView.setOnClickListener(null);
    ssxmTvClickView = null;
    dateLlClickView.setOnClickListener(null);
    dateLlClickView = null;
    csNameLlClickView.setOnClickListener(null);
    csNameLlClickView = null;
    csNumEdtClickView.setOnClickListener(null);
    csNumEdtClickView = null;
    csNumLlClickView.setOnClickListener(null);
    csNumLlClickView = null;
    jscLlClickView.setOnClickListener(null);
    jscLlClickView = null;
    mcLlClickView.setOnClickListener(null);
    mcLlClickView = null;
    upLoadRlClickView.setOnClickListener(null);
    upLoadRlClickView = null;
    saveBtnClickView.setOnClickListener(null);
    saveBtnClickView = null;
  }
}
