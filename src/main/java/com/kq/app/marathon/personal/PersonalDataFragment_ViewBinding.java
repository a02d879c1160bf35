/*
 * Connects PersonalDataFragment to its layout. The constructor looks up each bound view by id in
 * source, casts it to the field's type and stores it on the fragment. For the seven clickable rows
 * it also keeps the view and attaches a listener that forwards taps to onViewClicked. unbind
 * reverses all of this: it clears the fragment's view fields, removes each listener, and may be
 * called only once per binding.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class PersonalDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PersonalDataFragment target;

  private View viewChangeImage;

  private View viewPhoneLl;

  private View viewEmailLl;

  private View viewWeChatLl;

  private View viewBlogLl;

  private View viewQqLl;

  private View viewNickNameLl;

  public PersonalDataFragment_ViewBinding(final PersonalDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent from source or
    // the view has another type. A layout change therefore shows up at bind time rather than as a
    // null field later.
    target.maleImg = Utils.findRequiredViewAsType(source, R.id.maleImg, "field 'maleImg'", RadiusImageView.class);
    // Clickable views are fetched once as a plain View, so the same object can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.changeImage, "field 'changeImage' and method 'onViewClicked'");
    target.changeImage = Utils.castView(view, R.id.changeImage, "field 'changeImage'", TextView.class);
    viewChangeImage = view;
    // DebouncingOnClickListener drops a tap that follows another before the main thread has moved
    // on, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zgtjTv = Utils.findRequiredViewAsType(source, R.id.zgtjTv, "field 'zgtjTv'", TextView.class);
    // zgtjLl and bdLl are bound but get no listener, so taps on them reach no handler.
    target.zgtjLl = Utils.findRequiredViewAsType(source, R.id.zgtjLl, "field 'zgtjLl'", LinearLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLl, "field 'phoneLl' and method 'onViewClicked'");
    target.phoneLl = Utils.castView(view, R.id.phoneLl, "field 'phoneLl'", LinearLayout.class);
    viewPhoneLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailLl, "field 'emailLl' and method 'onViewClicked'");
    target.emailLl = Utils.castView(view, R.id.emailLl, "field 'emailLl'", LinearLayout.class);
    viewEmailLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.weChatTv = Utils.findRequiredViewAsType(source, R.id.weChatTv, "field 'weChatTv'", TextView.class);
    target.ivWeChatBind = Utils.findRequiredViewAsType(source, R.id.ivWeChatBind, "field 'ivWeChatBind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weChatLl, "field 'weChatLl' and method 'onViewClicked'");
    target.weChatLl = Utils.castView(view, R.id.weChatLl, "field 'weChatLl'", LinearLayout.class);
    viewWeChatLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.blogTv = Utils.findRequiredViewAsType(source, R.id.blogTv, "field 'blogTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blogLl, "field 'blogLl' and method 'onViewClicked'");
    target.blogLl = Utils.castView(view, R.id.blogLl, "field 'blogLl'", LinearLayout.class);
    viewBlogLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.qqTv, "field 'qqTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qqLl, "field 'qqLl' and method 'onViewClicked'");
    target.qqLl = Utils.castView(view, R.id.qqLl, "field 'qqLl'", LinearLayout.class);
    viewQqLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bdLl = Utils.findRequiredViewAsType(source, R.id.bdLl, "field 'bdLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nickNameLl, "field 'nickNameLl' and method 'onViewClicked'");
    target.nickNameLl = Utils.castView(view, R.id.nickNameLl, "field 'nickNameLl'", LinearLayout.class);
    viewNickNameLl = view;
    // Every listener calls the same onViewClicked, so the switch there has to cover each id wired
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDataFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds views from a layout that has been
    // torn down.
    target.maleImg = null;
    target.changeImage = null;
    target.zgtjTv = null;
    target.zgtjLl = null;
    target.phoneTv = null;
    target.phoneLl = null;
    target.emailTv = null;
    target.emailLl = null;
    target.weChatTv = null;
    target.ivWeChatBind = null;
    target.weChatLl = null;
    target.blogTv = null;
    target.blogLl = null;
    target.qqTv = null;
    target.qqLl = null;
    target.bdLl = null;
    target.nickNameLl = null;
    target.nickNameTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    viewChangeImage.setOnClickListener(null);
    viewChangeImage = null;
    viewPhoneLl.setOnClickListener(null);
    viewPhoneLl = null;
    viewEmailLl.setOnClickListener(null);
    viewEmailLl = null;
    viewWeChatLl.setOnClickListener(null);
    viewWeChatLl = null;
    viewBlogLl.setOnClickListener(null);
    viewBlogLl = null;
    viewQqLl.setOnClickListener(null);
    viewQqLl = null;
    viewNickNameLl.setOnClickListener(null);
    viewNickNameLl = null;
  }
}
