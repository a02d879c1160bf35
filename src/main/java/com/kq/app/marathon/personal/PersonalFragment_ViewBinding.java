/*
 * Connects a PersonalFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each required id under source and casts it to its field type. For the 13
 * clickable views, it keeps the view reference and attaches a debouncing listener that calls
 * onViewClicked, or toLoginView for nameTv. unbind nulls the fragment's view fields and removes
 * those listeners. It must run once per binding, since a second call throws.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; cleared by unbind, which marks this binding as spent.
   */
  private PersonalFragment target;

  /**
   * Each clickable view is kept here, whether or not it is also a fragment field, so unbind can
   * detach its listener.
   */
  private View viewMaleImg;

  private View viewNameTv;

  private View viewSportRl;

  private View viewZsRl;

  private View viewXzRl;

  private View viewKpRl;

  private View viewBmRl;

  private View viewCjll;

  private View viewAddressLl;

  private View viewSettingLl;

  private View viewTeamLl;

  private View viewPlaceEventLl;

  private View viewOnlineEventLl;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id; the text names the field and method for
    // that error. The view is used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.maleImg, "field 'maleImg' and method 'onViewClicked'");
    target.maleImg = Utils.castView(view, R.id.maleImg, "field 'maleImg'", RadiusImageView.class);
    viewMaleImg = view;
    // The debouncing listener filters rapid repeat clicks before forwarding; onViewClicked also
    // carries @SingleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call, with no listener.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.jbTv = Utils.findRequiredViewAsType(source, R.id.jbTv, "field 'jbTv'", TextView.class);
    target.lcTv = Utils.findRequiredViewAsType(source, R.id.lcTv, "field 'lcTv'", TextView.class);
    target.bsTv = Utils.findRequiredViewAsType(source, R.id.bsTv, "field 'bsTv'", TextView.class);
    target.rlTv = Utils.findRequiredViewAsType(source, R.id.rlTv, "field 'rlTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.bmImg = Utils.findRequiredViewAsType(source, R.id.bmImg, "field 'bmImg'", ImageView.class);
    // nameTv is routed to toLoginView, not onViewClicked, so its login handling differs from the
    // other entries.
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'toLoginView'");
    target.nameTv = Utils.castView(view,R.id.nameTv, "field 'nameTv'", TextView.class);
    viewNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLoginView();
      }
    });
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.placeTv, "field 'placeTv'", TextView.class);
    target.onLineTv = Utils.findRequiredViewAsType(source, R.id.onLineTv, "field 'onLineTv'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sexImg, "field 'sexImg'", ImageView.class);
    target.unReadTv = Utils.findRequiredViewAsType(source, R.id.unReadTv, "field 'unReadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sportRl, "field 'sportRl' and method 'onViewClicked'");
    target.sportRl = Utils.castView(view, R.id.sportRl, "field 'sportRl'", RelativeLayout.class);
    viewSportRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llKfdh gets only its field here; its click listener is set in PersonalFragment.onBindView.
    target.llKfdh = Utils.findRequiredViewAsType(source, R.id.llKfdh, "field 'llKfdh'", LinearLayout.class);
    // From here the views are click-only: no fragment field is set, only the reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.zsRl, "method 'onViewClicked'");
    viewZsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzRl, "method 'onViewClicked'");
    viewXzRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kpRl, "method 'onViewClicked'");
    viewKpRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bmRl is bound after kpRl here, but the order does not matter since each id has its own
    // listener.
    view = Utils.findRequiredView(source, R.id.bmRl, "method 'onViewClicked'");
    viewBmRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjll, "method 'onViewClicked'");
    viewCjll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLl, "method 'onViewClicked'");
    viewAddressLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLl, "method 'onViewClicked'");
    viewSettingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamLl, "method 'onViewClicked'");
    viewTeamLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.placeEventLl, "method 'onViewClicked'");
    viewPlaceEventLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view; together with maleImg and sportRl these 12 ids match the @OnClick
    // list on onViewClicked.
    view = Utils.findRequiredView(source, R.id.onlineEventLl, "method 'onViewClicked'");
    viewOnlineEventLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Reading target into a local first lets the check reject a second unbind before anything else
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every injected field is nulled so the fragment holds no views of a destroyed layout.
    target.maleImg = null;
    target.addressTv = null;
    target.titleTv = null;
    target.jbTv = null;
    target.lcTv = null;
    target.bsTv = null;
    target.rlTv = null;
    target.timeTv = null;
    target.bmImg = null;
    target.nameTv = null;
    target.placeTv = null;
    target.onLineTv = null;
    target.sexImg = null;
    target.unReadTv = null;
    target.sportRl = null;
    target.llKfdh = null;

    // Listeners are removed before the references are dropped, so the old views can no longer call
    // into the fragment.
    viewMaleImg.setOnClickListener(null);
    viewMaleImg = null;
    viewNameTv.setOnClickListener(null);
    viewNameTv = null;
    viewSportRl.setOnClickListener(null);
    viewSportRl = null;
    viewZsRl.setOnClickListener(null);
    viewZsRl = null;
    viewXzRl.setOnClickListener(null);
    viewXzRl = null;
    viewKpRl.setOnClickListener(null);
    viewKpRl = null;
    viewBmRl.setOnClickListener(null);
    viewBmRl = null;
    viewCjll.setOnClickListener(null);
    viewCjll = null;
    viewAddressLl.setOnClickListener(null);
    viewAddressLl = null;
    viewSettingLl.setOnClickListener(null);
    viewSettingLl = null;
    viewTeamLl.setOnClickListener(null);
    viewTeamLl = null;
    viewPlaceEventLl.setOnClickListener(null);
    viewPlaceEventLl = null;
    viewOnlineEventLl.setOnClickListener(null);
    viewOnlineEventLl = null;
  }
}
