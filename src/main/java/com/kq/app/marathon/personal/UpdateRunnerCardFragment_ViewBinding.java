/*
 * Connects UpdateRunnerCardFragment to its inflated layout. The constructor looks up each view by
 * id and stores it in the fragment's field. It also sends the clicks of nine views to the
 * fragment's single setViewClick(View), so that method has to tell them apart by the clicked view.
 * unbind undoes both. It nulls the fragment's fields and removes the nine click listeners. Call it
 * at most once, after the views are no longer needed. A second call throws.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class UpdateRunnerCardFragment_ViewBinding implements Unbinder {
  private UpdateRunnerCardFragment target;

  /**
   * Each of these fields holds a view that got a click listener. unbind needs them to detach the
   * listeners, including for scanIdCardBtn and saveBtn, which have no field on the fragment.
   */
  private View zjlxTvClickView;

  private View csrqTvClickView;

  private View cityTvClickView;

  private View fzccTvClickView;

  private View xxTvClickView;

  private View addHealthyRlClickView;

  private View scanIdCardBtnClickView;

  private View addCsRlClickView;

  private View saveBtnClickView;

  /**
   * Each lookup throws as soon as an id is missing or a view has the wrong class, so a layout that
   * lacks any of these views fails at bind time rather than later. The error message names the
   * field or method from the quoted description.
   */
  public UpdateRunnerCardFragment_ViewBinding(final UpdateRunnerCardFragment target, View source) {
    this.target = target;

    // The same local is reused for every view that needs both a field and a listener: it is found
    // once, cast into the field, remembered for unbind, then given the listener.
    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.gxTv = Utils.findRequiredViewAsType(source, R.id.gxTv, "field 'gxTv'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
    target.btnMan = Utils.findRequiredViewAsType(source, R.id.btnMan, "field 'btnMan'", RadioButton.class);
    target.btnWoman = Utils.findRequiredViewAsType(source, R.id.btnWoman, "field 'btnWoman'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gjEdt = Utils.findRequiredViewAsType(source, R.id.gjEdt, "field 'gjEdt'", EditText.class);
    target.gjLl = Utils.findRequiredViewAsType(source, R.id.gjLl, "field 'gjLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zjlxTv, "field 'zjlxTv' and method 'setViewClick'");
    target.zjlxTv = Utils.castView(view, R.id.zjlxTv, "field 'zjlxTv'", EditText.class);
    zjlxTvClickView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the main thread
    // has re-enabled it. A fast double tap therefore calls setViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.zjlxLl = Utils.findRequiredViewAsType(source, R.id.zjlxLl, "field 'zjlxLl'", LinearLayout.class);
    target.zjhEdt = Utils.findRequiredViewAsType(source, R.id.zjhEdt, "field 'zjhEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.csrqTv, "field 'csrqTv' and method 'setViewClick'");
    target.csrqTv = Utils.castView(view, R.id.csrqTv, "field 'csrqTv'", EditText.class);
    csrqTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.emailEdt, "field 'emailEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'setViewClick'");
    target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", EditText.class);
    cityTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.cityDetilsEdt = Utils.findRequiredViewAsType(source, R.id.cityDetilsEdt, "field 'cityDetilsEdt'", EditText.class);
    target.jjNameEdt = Utils.findRequiredViewAsType(source, R.id.jjNameEdt, "field 'jjNameEdt'", EditText.class);
    target.jjPhoneEdt = Utils.findRequiredViewAsType(source, R.id.jjPhoneEdt, "field 'jjPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fzccTv, "field 'fzccTv' and method 'setViewClick'");
    target.fzccTv = Utils.castView(view, R.id.fzccTv, "field 'fzccTv'", EditText.class);
    fzccTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxTv, "field 'xxTv' and method 'setViewClick'");
    target.xxTv = Utils.castView(view, R.id.xxTv, "field 'xxTv'", EditText.class);
    xxTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.zsImg = Utils.findRequiredViewAsType(source, R.id.zsImg, "field 'zsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addHealthyRl, "field 'addHealthyRl' and method 'setViewClick'");
    target.addHealthyRl = Utils.castView(view, R.id.addHealthyRl, "field 'addHealthyRl'", RelativeLayout.class);
    addHealthyRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    // This button is only clicked, never read, so it is looked up without being stored on the
    // fragment. The description names only the method.
    view = Utils.findRequiredView(source, R.id.scanIdCardBtn, "method 'setViewClick'");
    scanIdCardBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCsRl, "field 'addCsRl' and method 'setViewClick'");
    target.addCsRl = Utils.castView(view, R.id.addCsRl, "field 'addCsRl'", RelativeLayout.class);
    addCsRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.csImg = Utils.findRequiredViewAsType(source, R.id.csImg, "field 'csImg'", ImageView.class);
    // Like the scan button, the save button exists here only for its click, which also goes to
    // setViewClick.
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'setViewClick'");
    saveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateRunnerCardFragment target = this.target;
    // The target is cleared before the fields are, so calling unbind again throws here instead of
    // reaching the listener views, which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.gxTv = null;
    target.nameEdt = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.radioGroup = null;
    target.gjEdt = null;
    target.gjLl = null;
    target.zjlxTv = null;
    target.zjlxLl = null;
    target.zjhEdt = null;
    target.csrqTv = null;
    target.phoneEdt = null;
    target.emailEdt = null;
    target.cityTv = null;
    target.cityDetilsEdt = null;
    target.jjNameEdt = null;
    target.jjPhoneEdt = null;
    target.fzccTv = null;
    target.xxTv = null;
    target.zsImg = null;
    target.addHealthyRl = null;
    target.addCsRl = null;
    target.csImg = null;

    // Removing each listener releases the anonymous listener's reference to the fragment. The
    // views therefore no longer keep it reachable. The fields are then nulled so this binding
    // drops the views as well.
    zjlxTvClickView.setOnClickListener(null);
    zjlxTvClickView = null;
    csrqTvClickView.setOnClickListener(null);
    csrqTvClickView = null;
    cityTvClickView.setOnClickListener(null);
    cityTvClickView = null;
    fzccTvClickView.setOnClickListener(null);
    fzccTvClickView = null;
    xxTvClickView.setOnClickListener(null);
    xxTvClickView = null;
    addHealthyRlClickView.setOnClickListener(null);
    addHealthyRlClickView = null;
    scanIdCardBtnClickView.setOnClickListener(null);
    scanIdCardBtnClickView = null;
    addCsRlClickView.setOnClickListener(null);
    addCsRlClickView = null;
    saveBtnClickView.setOnClickListener(null);
    saveBtnClickView = null;
  }
}
