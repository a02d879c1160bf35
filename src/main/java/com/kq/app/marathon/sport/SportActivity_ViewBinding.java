/*
 * Binds the views of a SportActivity layout to the activity's fields and wires six click targets
 * to its methods, then undoes all of it in unbind. The constructor finds each required view in the
 * source tree, checks its type and assigns it. Views that have a click handler are also kept in
 * this object's own fields, so unbind can detach their listeners later. Binding needs the layout
 * to be in place already, and unbind can run only once: it nulls the activity's view fields and
 * the stored views, and a second call throws.
 */
package com.kq.app.marathon.sport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.kq.app.common.view.SlideLockView;
import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class SportActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private SportActivity target;

  /**
   * Kept only so unbind can remove the pause listener; the view fields below do the same for their
   * own click targets.
   */
  private View view7f0900bc;

  private View view7f0900bd;

  private View view7f0900bb;

  private View view7f0900ba;

  private View view7f0900b9;

  private View view7f0900af;

  public SportActivity_ViewBinding(SportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to forward clicks.
   */
  public SportActivity_ViewBinding(final SportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field from the quoted text, if the id
    // is missing from source or the view is not of the requested class, so a layout that drops or
    // retypes one of these views fails here at bind time.
    target.sportInfoRoot = Utils.findRequiredViewAsType(source, R.id.sportInfoRoot, "field 'sportInfoRoot'", ViewGroup.class);
    target.viewSportGoal = Utils.findRequiredViewAsType(source, R.id.viewSportGoal, "field 'viewSportGoal'", ViewGroup.class);
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'lockView'", SlideLockView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ViewGroup.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.btnMapLayer = Utils.findRequiredViewAsType(source, R.id.btnMapLayer, "field 'btnMapLayer'", ImageView.class);
    target.sportMapTime = Utils.findRequiredViewAsType(source, R.id.sportMapTime, "field 'sportMapTime'", TextView.class);
    target.sportMapYp = Utils.findRequiredViewAsType(source, R.id.sportMapYp, "field 'sportMapYp'", TextView.class);
    target.sportMapWeather = Utils.findRequiredViewAsType(source, R.id.sportMapWeather, "field 'sportMapWeather'", TextView.class);
    target.sportMapWdTv = Utils.findRequiredViewAsType(source, R.id.sportMapWdTv, "field 'sportMapWdTv'", TextView.class);
    target.sportMapWeekTv = Utils.findRequiredViewAsType(source, R.id.sportMapWeekTv, "field 'sportMapWeekTv'", TextView.class);
    target.sportInfoWeather = Utils.findRequiredViewAsType(source, R.id.sportInfoWeather, "field 'sportInfoWeather'", TextView.class);
    target.sportInfoWdTv = Utils.findRequiredViewAsType(source, R.id.sportInfoWdTv, "field 'sportInfoWdTv'", TextView.class);
    target.sportInfoWeekTv = Utils.findRequiredViewAsType(source, R.id.sportInfoWeekTv, "field 'sportInfoWeekTv'", TextView.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tvSportType, "field 'tvSportType'", TextView.class);
    target.tvSportNow = Utils.findRequiredViewAsType(source, R.id.tvSportNow, "field 'tvSportNow'", TextView.class);
    target.pgSport = Utils.findRequiredViewAsType(source, R.id.pgSport, "field 'pgSport'", HorizontalProgressView.class);
    target.wcTv = Utils.findRequiredViewAsType(source, R.id.wcTv, "field 'wcTv'", TextView.class);
    target.mbTv = Utils.findRequiredViewAsType(source, R.id.mbTv, "field 'mbTv'", TextView.class);
    target.allTimeTv = Utils.findRequiredViewAsType(source, R.id.allTimeTv, "field 'allTimeTv'", TextView.class);
    target.timeTypeTv = Utils.findRequiredViewAsType(source, R.id.timeTypeTv, "field 'timeTypeTv'", TextView.class);
    target.allTimeIv = Utils.findRequiredViewAsType(source, R.id.allTimeIv, "field 'allTimeIv'", ImageView.class);
    target.kllTv = Utils.findRequiredViewAsType(source, R.id.kllTv, "field 'kllTv'", TextView.class);
    target.bsTv = Utils.findRequiredViewAsType(source, R.id.bsTv, "field 'bsTv'", TextView.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.psTv, "field 'psTv'", TextView.class);
    // This view backs both a field and a click handler, so it is found once untyped, then cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btnSportPause, "field 'btnSportPause' and method 'pauseSport'");
    target.btnSportPause = Utils.castView(view, R.id.btnSportPause, "field 'btnSportPause'", ImageView.class);
    view7f0900bc = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap calls pauseSport only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pauseSport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSportResume, "field 'btnSportResume' and method 'resumeSport'");
    target.btnSportResume = Utils.castView(view, R.id.btnSportResume, "field 'btnSportResume'", ImageView.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resumeSport();
      }
    });
    // btnSportStop and the views down to slideLayout are bound as fields only, with no listener
    // set here, so unbind has no listener to clear for them.
    target.btnSportStop = Utils.findRequiredViewAsType(source, R.id.btnSportStop, "field 'btnSportStop'", ImageView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.btnSportSetting = Utils.findRequiredViewAsType(source, R.id.btnSportSetting, "field 'btnSportSetting'", ImageView.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", LinearLayout.class);
    // Views bound only to a method, like this one, get no activity field; the stored reference is
    // the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.btnSportMapGPS, "method 'onLocation'");
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSportMap, "method 'showMap'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSportLock, "method 'lockSport'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lockSport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMapClose, "method 'showSportInfo'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSportInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the clearing, so a second unbind call hits
    // the null check and throws instead of clearing again.
    SportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view tree be reclaimed even while the activity object itself
    // is still alive.
    target.sportInfoRoot = null;
    target.viewSportGoal = null;
    target.lockView = null;
    target.bottomLayout = null;
    target.mapView = null;
    target.btnMapLayer = null;
    target.sportMapTime = null;
    target.sportMapYp = null;
    target.sportMapWeather = null;
    target.sportMapWdTv = null;
    target.sportMapWeekTv = null;
    target.sportInfoWeather = null;
    target.sportInfoWdTv = null;
    target.sportInfoWeekTv = null;
    target.tvSportType = null;
    target.tvSportNow = null;
    target.pgSport = null;
    target.wcTv = null;
    target.mbTv = null;
    target.allTimeTv = null;
    target.timeTypeTv = null;
    target.allTimeIv = null;
    target.kllTv = null;
    target.bsTv = null;
    target.psTv = null;
    target.btnSportPause = null;
    target.btnSportResume = null;
    target.btnSportStop = null;
    target.btnLayout = null;
    target.btnSportSetting = null;
    target.slideLayout = null;

    // Removing each listener drops the anonymous class's reference to the activity, and the stored
    // view is then nulled as well.
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
