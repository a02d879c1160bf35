/*
 * Binds a SportDoneActivity layout's views to the activity's fields and sends clicks from six
 * views to the activity's single onClick(View), then undoes the binding in unbind. The constructor
 * finds each required view, checks its type and assigns it. Every clickable view is also stored
 * here, so unbind can detach its listener. Because every handler passes the clicked view through,
 * the activity must tell the sources apart by that argument. Binding needs the layout to be
 * present already, and unbind works only once.
 */
package com.kq.app.marathon.sport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.LineChart;
import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.button.RippleView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

public class SportDoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and a later unbind call treats that null as already
   * cleared.
   */
  private SportDoneActivity target;

  private View view7f09034c;

  private View view7f090082;

  private View view7f0900e3;

  private View view7f090102;

  private View view7f09014c;

  private View view7f09012a;

  public SportDoneActivity_ViewBinding(SportDoneActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public SportDoneActivity_ViewBinding(final SportDoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, using the quoted field name, when the id is absent
    // or the view has another class, so a mismatch between this list and the layout shows up at
    // bind time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mapTypeRv = Utils.findRequiredViewAsType(source, R.id.mapTypeRv, "field 'mapTypeRv'", RippleView.class);
    target.mapLocationRv = Utils.findRequiredViewAsType(source, R.id.mapLocationRv, "field 'mapLocationRv'", RippleView.class);
    // shapeTv is both a field and a click source, so it is found once, cast for the field, and the
    // same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.shapeTv, "field 'shapeTv' and method 'onClick'");
    target.shapeTv = Utils.castView(view, R.id.shapeTv, "field 'shapeTv'", TextView.class);
    view7f09034c = view;
    // Passes the clicked view on so onClick can branch on it; the debouncing base ignores repeat
    // clicks on any debounced view until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from bottomTx through chartPjbfTv are fields only: they are typed and assigned but
    // get no listener here.
    target.bottomTx = Utils.findRequiredViewAsType(source, R.id.bottomTx, "field 'bottomTx'", RadiusImageView.class);
    target.bottomNameTv = Utils.findRequiredViewAsType(source, R.id.bottomNameTv, "field 'bottomNameTv'", TextView.class);
    target.bottomDataTv = Utils.findRequiredViewAsType(source, R.id.bottomDataTv, "field 'bottomDataTv'", TextView.class);
    target.bottomTimeTv = Utils.findRequiredViewAsType(source, R.id.bottomTimeTv, "field 'bottomTimeTv'", TextView.class);
    target.bottomYpTv = Utils.findRequiredViewAsType(source, R.id.bottomYpTv, "field 'bottomYpTv'", TextView.class);
    target.bottomBsTv = Utils.findRequiredViewAsType(source, R.id.bottomBsTv, "field 'bottomBsTv'", TextView.class);
    target.bottomYsTv = Utils.findRequiredViewAsType(source, R.id.bottomYsTv, "field 'bottomYsTv'", TextView.class);
    target.bottomKllTv = Utils.findRequiredViewAsType(source, R.id.bottomKllTv, "field 'bottomKllTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shapeLl = Utils.findRequiredViewAsType(source, R.id.shapeLl, "field 'shapeLl'", LinearLayout.class);
    target.shapeBottomLl = Utils.findRequiredViewAsType(source, R.id.shapeBottomLl, "field 'shapeBottomLl'", LinearLayout.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.contentIv, "field 'contentIv'", PhotoView.class);
    target.bpChart = Utils.findRequiredViewAsType(source, R.id.bpChart, "field 'bpChart'", LineChart.class);
    target.bfChart = Utils.findRequiredViewAsType(source, R.id.bfChart, "field 'bfChart'", LineChart.class);
    // These three share ConstraintLayout as their type, and no click handling is bound for them
    // here.
    target.shapeWeChat = Utils.findRequiredViewAsType(source, R.id.shapeWeChat, "field 'shapeWeChat'", ConstraintLayout.class);
    target.shapeWxcircle = Utils.findRequiredViewAsType(source, R.id.shapeWxcircle, "field 'shapeWxcircle'", ConstraintLayout.class);
    target.shapeGalleryCircle = Utils.findRequiredViewAsType(source, R.id.shapeGalleryCircle, "field 'shapeGalleryCircle'", ConstraintLayout.class);
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.typeRg, "field 'typeRg'", RadioGroup.class);
    target.lineZmPs = Utils.findRequiredViewAsType(source, R.id.lineZmPs, "field 'lineZmPs'", TextView.class);
    target.lineZkPs = Utils.findRequiredViewAsType(source, R.id.lineZkPs, "field 'lineZkPs'", TextView.class);
    target.pjpsTv = Utils.findRequiredViewAsType(source, R.id.pjpsTv, "field 'pjpsTv'", TextView.class);
    target.pjbpTv = Utils.findRequiredViewAsType(source, R.id.pjbpTv, "field 'pjbpTv'", TextView.class);
    target.pjbfTv = Utils.findRequiredViewAsType(source, R.id.pjbfTv, "field 'pjbfTv'", TextView.class);
    target.tjzdpsTv = Utils.findRequiredViewAsType(source, R.id.tjzdpsTv, "field 'tjzdpsTv'", TextView.class);
    target.tjpjpsTv = Utils.findRequiredViewAsType(source, R.id.tjpjpsTv, "field 'tjpjpsTv'", TextView.class);
    target.tjzgpsTv = Utils.findRequiredViewAsType(source, R.id.tjzgpsTv, "field 'tjzgpsTv'", TextView.class);
    target.chartPjbpTv = Utils.findRequiredViewAsType(source, R.id.chartPjbpTv, "field 'chartPjbpTv'", TextView.class);
    target.chartPjbfTv = Utils.findRequiredViewAsType(source, R.id.chartPjbfTv, "field 'chartPjbfTv'", TextView.class);
    // backTv, cancelTv, closeTv, dtRb and ctRb are bound only to onClick and get no activity
    // field, so each stored reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTv, "method 'onClick'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on dtRb and ctRb reach onClick through plain click listeners; no change listener is
    // set on typeRg here.
    view = Utils.findRequiredView(source, R.id.dtRb, "method 'onClick'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctRb, "method 'onClick'");
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind call fail the null
    // check and throw.
    SportDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the view tree even if the activity
    // outlives it.
    target.mapView = null;
    target.mapTypeRv = null;
    target.mapLocationRv = null;
    target.shapeTv = null;
    target.bottomTx = null;
    target.bottomNameTv = null;
    target.bottomDataTv = null;
    target.bottomTimeTv = null;
    target.bottomYpTv = null;
    target.bottomBsTv = null;
    target.bottomYsTv = null;
    target.bottomKllTv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.shapeLl = null;
    target.shapeBottomLl = null;
    target.contentIv = null;
    target.bpChart = null;
    target.bfChart = null;
    target.shapeWeChat = null;
    target.shapeWxcircle = null;
    target.shapeGalleryCircle = null;
    target.typeRg = null;
    target.lineZmPs = null;
    target.lineZkPs = null;
    target.pjpsTv = null;
    target.pjbpTv = null;
    target.pjbfTv = null;
    target.tjzdpsTv = null;
    target.tjpjpsTv = null;
    target.tjzgpsTv = null;
    target.chartPjbpTv = null;
    target.chartPjbfTv = null;

    // Each of the six listeners holds the activity through the captured target, so each one is
    // removed before its stored view is nulled.
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
