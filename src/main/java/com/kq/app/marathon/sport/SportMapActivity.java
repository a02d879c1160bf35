/*
 * Runs a live workout screen on an AMap map: it sets a time, distance or match target from the
 * launching intent, or restores a saved HyYdjl record, then a one-second Timer advances the h/m/s
 * clock, refreshes distance, pace and the KJ value, checks progress against the target and saves
 * ydjl on each tick. Step counts come from a bound StepService and set step and nowLength, while
 * AMap location callbacks append points to latLngs and save each one as a HyYdzb row. Pausing
 * cancels the timer and freezes both inputs, and resuming starts a new timer. Holding the stop
 * button grows a panel to full screen height, which calls finishSport to save the record and
 * leave.
 */
package com.kq.app.marathon.sport;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.NumberUtil;

import com.adam.gpsstatus.GpsStatusProxy;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.MVPActivity;
import com.kq.app.common.util.ConstUtils;
import com.kq.app.common.util.DateUtil;
import com.kq.app.common.util.KKLog;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.util.TimeUtils;
import com.kq.app.common.view.CustomRadioGroup;
import com.kq.app.common.view.SlideLockView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.db.YdzbDao;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.HyYdzb;
import com.kq.app.marathon.step.StepService;
import com.kq.app.marathon.step.UpdateUiCallBack;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.widget.button.RippleView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fields after the bound views hold the workout state that the timer task, the step callback
 * and the location callback share and update.
 */
public class SportMapActivity extends MVPActivity<SportContract.Presenter> implements AMap.OnMapClickListener, LocationSource, SportContract.View {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.sportInfoWeather)
    TextView sportInfoWeather;
    @BindView(R.id.weekTv)
    TextView weekTv;
    @BindView(R.id.wdTv)
    TextView wdTv;
    @BindView(R.id.bsTv)
    TextView bsTv;
    @BindView(R.id.wcTv)
    TextView wcTv;
    @BindView(R.id.mbTv)
    TextView mbTv;
    @BindView(R.id.allTimeTv)
    TextView allTimeTv;
    @BindView(R.id.tvSportType)
    TextView tvSportType;
    @BindView(R.id.btnSportMap)
    ImageButton btnSportMap;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.tvSportNow)
    TextView tvSportNow;
    @BindView(R.id.lockView)
    SlideLockView lockView;
    @BindView(R.id.btnSportPause)
    ImageButton btnSportPause;
    @BindView(R.id.btnSportResume)
    ImageButton btnSportResume;
    @BindView(R.id.btnSportStop)
    ImageButton btnSportStop;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;
    @BindView(R.id.sportInfoRoot)
    ViewGroup sportInfoRoot;
    @BindView(R.id.sportMapTime)
    TextView sportMapTime;
    @BindView(R.id.sportMapYp)
    TextView sportMapYp;
    @BindView(R.id.timeTypeTv)
    TextView timeTypeTv;
    @BindView(R.id.sportMapWdTv)
    TextView sportMapWdTv;
    @BindView(R.id.sportMapWeather)
    TextView sportMapWeather;
    @BindView(R.id.kllTv)
    TextView kllTv;
    @BindView(R.id.psTv)
    TextView psTv;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.slideLayout)
    LinearLayout slideLayout;
    @BindView(R.id.btnSetting)
    RippleView btnSetting;
    @BindView(R.id.mapTypeRv)
    RippleView mapTypeRv;
    @BindView(R.id.sportMapWeakTv)
    TextView sportMapWeakTv;
    /**
     * Kept so resumeSport can close the long-press hint that pauseSport shows.
     */
    ViewTooltip viewTooltip;
    /**
     * Track points in recording order; the first one places the start marker; setData fills it
     * from saved HyYdzb rows and onMyLocationChange adds new fixes.
     */
    private List<LatLng> latLngs = new ArrayList<LatLng>();
    private List<HyYdzb> ydzbs = new ArrayList<HyYdzb>();
    private String time;
    private String mileage;
    /**
     * 1 means a time target, 2 a distance target and 3 a match distance; it picks which label
     * shows the clock and which shows distance, and how the timer computes progress; any other
     * value runs no target logic.
     */
    private int runType;

    /**
     * Set by pauseSport and cleared by resumeSport; while true, the step callback and the location
     * callback record nothing.
     */
    private boolean isPause;
    /**
     * Set once the stop animation reaches full height; it blocks further animator updates and the
     * reverse on release, and finishSport's continue path clears it.
     */
    private boolean isFinish;
    private YdzbDao ydzbDao;
    private YdjlDao ydjlDao;
    private GpsStatusProxy gpsStatusProxy;
    private LocationListener gpsListener;
    private Timer timer;
    /**
     * Step total shown in bsTv, equal to exStep plus the steps counted since this screen started.
     */
    private long step;
    /**
     * Steps already stored in a restored record, 0 for a new one.
     */
    private long exStep;
    /**
     * Sensor steps taken while paused, recomputed on every callback during a pause and subtracted
     * after resuming.
     */
    private long pauseStep;
    /**
     * Distance derived from step in the step callback; the timer reads it for progress, pace and
     * the KJ value.
     */
    private double nowLength;
    private HyYdjl ydjl;
    /**
     * Raw sensor total saved under the step preference before this screen opened; it is the
     * baseline that new counts are measured against.
     */
    private int lastStep;
    /**
     * Last recorded point, used to drop a fix identical to the one before it.
     */
    private LatLng lastLng;
    /**
     * These three flags mirror the switches in the setting sheet; isZdtz lets the timer finish the
     * workout automatically at 100% progress.
     */
    private boolean isYybb;
    private boolean isPbdjs;
    private boolean isZdtz;

    @Override
    protected void onInitData() {
        // setData comes first because the timer started below reads runType, time, mileage and
        // ydjl, and setData may restore h, m, s, step and nowLength from a saved record.
        setData();
        initMap();
        initLocationManager();
        initSetting();
        initGPS();
        initStopBtn();
        // Without a step sensor nothing updates step or nowLength, so distance and distance-based
        // progress stay at their starting values.
        if (isSupportStepCountSensor(this)) {
            initStepService();
        } else {
            T.showLong(this, "此设备不支持步数统计");
        }
        startTimerTask();

        // Undoes the lockbtn case in onClick: it hides the slide lock, shows the controls again
        // and re-enables the map button.
        lockView.setLockListener(() -> {
            lockView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            btnSportMap.setEnabled(true);
        });

        // On the first init sportService is still null, so the bind path is taken; the connection
        // below sets sportService when the service connects.
        Intent intent = new Intent(SportMapActivity.this, SportService.class);
        if (sportService == null) {
            bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else {
            sportService = null;
            unbindService(connection);
        }
    }

    /**
     * Builds the setting sheet, loads the three flags from preferences with a default of true and
     * writes each switch change back; finishSport calls it again to reload isZdtz, and each call
     * builds a new sheet and replaces btnSetting's click listener.
     */
    private void initSetting() {
        BottomSheet bt = new BottomSheet(this);
        bt.setContentView(R.layout.sport_setting_dialog);
        ImageButton closeBtn = bt.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(v -> bt.cancel());
        btnSetting.setOnClickListener(v -> bt.show());

        SwitchButton yybbSb = bt.findViewById(R.id.yybbSb);
        SwitchButton zdtzSb = bt.findViewById(R.id.zdtzSb);
        SwitchButton pbdjsSb = bt.findViewById(R.id.pbdjsSb);

        isYybb = dPreference.get("yybb", true);
        // The pbdjsSb switch reads and writes the preference key pbjs, not pbdjs.
        isPbdjs = dPreference.get("pbjs", true);
        isZdtz = dPreference.get("zdtz", true);

        yybbSb.setChecked(isYybb);
        pbdjsSb.setChecked(isPbdjs);
        zdtzSb.setChecked(isZdtz);

        yybbSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isYybb = isChecked;
            dPreference.set("yybb", isYybb);
        });
        pbdjsSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isPbdjs = isChecked;
            dPreference.set("pbjs", isPbdjs);
        });
        zdtzSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isZdtz = isChecked;
            dPreference.set("zdtz", isZdtz);
        });


    }

    /**
     * Fixes the map gestures and controls, builds the map-type sheet whose radio group switches
     * between normal, satellite and night maps, and centers the camera on the last known position.
     */
    private void initMap() {
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setLogoBottomMargin(-100);
        mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);

        BottomSheet bt = new BottomSheet(this);
        bt.setContentView(R.layout.sport_map_type_dialog);
        ImageButton closeBtn = bt.findViewById(R.id.closeBtn);
        CustomRadioGroup mapTypeRg = bt.findViewById(R.id.mapTypeRg);

        // The type is read just after being set to normal, so the sheet opens with bzRb checked.
        int mapType = mapView.getMap().getMapType();

        if (mapType == AMap.MAP_TYPE_NORMAL) {
            mapTypeRg.check(R.id.bzRb);
        } else if (mapType == AMap.MAP_TYPE_SATELLITE) {
            mapTypeRg.check(R.id.wxRb);
        } else if (mapType == AMap.MAP_TYPE_NIGHT) {
            mapTypeRg.check(R.id.myhRb);
        }

        mapTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.bzRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (checkedId == R.id.wxRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_SATELLITE);
            } else if (checkedId == R.id.myhRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_NIGHT);
            }
        });
        closeBtn.setOnClickListener(v -> bt.cancel());
        mapTypeRv.setOnClickListener(v -> {
            bt.show();
        });
        // appData.lastLatlng is filled by onMyLocationChange; when no fix has arrived yet the
        // camera stays put until showMap or onLocation runs.
        if (appData.lastLatlng != null) {
            CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(appData.lastLatlng, 18f, 0f, 0f));
            mapView.getMap().animateCamera(mUpdate, 500, null);
        }
    }

    /**
     * Reads up to four intent sources in this order: the yd bundle (restore a record), the bundle
     * extra (match), the t extra (time target) and the l extra (distance target); a later one
     * overwrites runType, the labels and the ydjl fields set by an earlier one.
     */
    private void setData() {
        ydzbDao = new YdzbDao(this);
        ydjlDao = new YdjlDao(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("yd");
        if (bundle != null) {
            ydjl = bundle.getParcelable("HyYdjl");
            // Loads the saved points for this record and drops those with a zero coordinate;
            // LatLng gets (y, x) because onMyLocationChange stores longitude in x and latitude in
            // y.
            ydzbs = ydzbDao.query("ydjlId = '" + ydjl.id + "'");

            for (HyYdzb l : ydzbs) {
                if (l.x != 0 && l.y != 0) {
                    LatLng l2 = new LatLng(l.y, l.x);
                    latLngs.add(l2);
                }
            }

            runType = ydjl.runType;

            if (runType == 1) {
                time = ydjl.ydmb;
                timeTypeTv.setText("里程");
                tvSportType.setText("按时间跑");
                // A minute target over 60 is split into hours and minutes, so 90min gives t = 90
                // and shows 1 h 30 min, while 45min is shown as it is.
                if (time.equals("h")) {
                    mbTv.setText(time);
                } else if (time.endsWith("min")) {
                    double t = Double.valueOf(time.replace("min", ""));
                    if (t > 60) {
                        mbTv.setText((int) (t / 60) + " h " + (int) (t % 60) + " min");
                    } else {
                        mbTv.setText(time);
                    }
                } else {
                    mbTv.setText(time);
                }
                allTimeTv.setText("00.00公里");
            } else if (runType == 2) {
                mileage = ydjl.ydmb;
                timeTypeTv.setText("时间");
                tvSportType.setText("按距离跑");
                mbTv.setText(mileage);
            } else if (runType == 3) {
                mileage = ydjl.ydmb;
                timeTypeTv.setText("时间");
                tvSportType.setText(ydjl.ssmc);
                mbTv.setText(mileage);
            }
            // Restoring exStep, step and nowLength lets the step callback add new steps on top of
            // the saved ydbs and lets progress start from the saved lcs.
            exStep = ydjl.ydbs;
            step = exStep;
            nowLength = ydjl.lcs;
            bsTv.setText(step + "");

            String et = TimeUtils.getCurTimeString();

            // Rebuilds the clock from the record's start time; if the three calls return 3725
            // seconds, 62 minutes and 1 hour, then m = 62 - 60 = 2 and s = 3725 - 120 - 3600 = 5,
            // giving 01:02:05.
            int s = (int) TimeUtils.getIntervalTime(ydjl.kssj, et, ConstUtils.TimeUnit.SEC);
            int mm = (int) TimeUtils.getIntervalTime(ydjl.kssj, et, ConstUtils.TimeUnit.MIN);
            h = (int) TimeUtils.getIntervalTime(ydjl.kssj, et, ConstUtils.TimeUnit.HOUR);

            if (mm > 60) {
                m = mm - h * 60;
            } else {
                m = mm;
            }

            if (s > 60) {
                this.s = s - m * 60 - h * 60 * 60;
            } else {
                this.s = s;
            }

        } else {
            // A new record gets its start time now, and ydrq takes the same value.
            ydjl = new HyYdjl();
            ydjl.kssj = TimeUtils.getCurTimeString();
            ydjl.userId = appData.getUserToken().getUser_id();
            ydjl.ydrq = ydjl.kssj;
        }

        // A match forces runType 3; mileage keeps the raw getXmlc value, and only the mbTv text
        // gets km appended.
        Bundle bundle1 = intent.getBundleExtra("bundle");
        if (bundle1 != null) {
            HyMatchOnline matchOnline = bundle1.getParcelable("matchOnline");
            tvSportType.setText(matchOnline.getSsmc());
            runType = 3;
            tvSportNow.setText("00.00公里");
            timeTypeTv.setText("时间");
            allTimeTv.setText("00:00:00");
            mbTv.setText(matchOnline.getXmlc() + "km");
            mileage = matchOnline.getXmlc();
            ydjl.ssid = matchOnline.getSsid();
            ydjl.ydmb = matchOnline.getXmlc();
            ydjl.ssmc = matchOnline.getSsmc();
            ydjl.runType = 3;
            ydjl.xmid = matchOnline.getXmid();
        }

        String week = DateUtil.getWeek();
        weekTv.setText(week);
        sportMapWeakTv.setText(week);
        sportInfoWeather.setText(dPreference.get("weather", "未知"));
        sportMapWeather.setText(dPreference.get("weather", "未知"));

        String wd = dPreference.get("temperature", "未知");

        // The degree sign is appended only when a temperature was stored; the default text is
        // shown unchanged.
        wdTv.setText(wd.equals("未知") ? wd : wd + "℃");
        sportMapWdTv.setText(!wd.equals("未知") ? wd + "℃" : wd);

        // This baseline stays fixed for the session, while the step callback keeps overwriting the
        // preference with the latest raw count.
        lastStep = dPreference.get("step", 0);
        psTv.setText("00'00\"");
        // The record keeps the weather and temperature texts exactly as shown on screen.
        ydjl.wd = wdTv.getText().toString();
        ydjl.tq = sportInfoWeather.getText().toString();
        String t = intent.getStringExtra("t");
        if (t != null) {
            runType = 1;
            time = intent.getStringExtra("t");
            this.tvSportType.setText("按时间跑");
            ydjl.ssmc = "按时间跑";
            tvSportNow.setText("00:00:00");
            // A target ending in h is shown as it is; minute targets over 60 are split as in the
            // restore path above.
            if (time.endsWith("h")) {
                mbTv.setText(time);
            } else if (time.endsWith("min")) {
                double tt = Double.valueOf(time.replace("min", ""));
                if (tt > 60) {
                    mbTv.setText((int) (tt / 60) + " h " + (int) (tt % 60) + " min");
                } else {
                    mbTv.setText(time);
                }
            } else {
                mbTv.setText(time);
            }
            timeTypeTv.setText("里程");
            allTimeTv.setText("00.00公里");
            ydjl.ydmb = time;
            ydjl.runType = 1;
        }

        String l = intent.getStringExtra("l");

        if (l != null) {
            this.runType = 2;
            this.tvSportType.setText("按里程跑");
            this.tvSportNow.setText("00.00公里");
            ydjl.ssmc = "按里程跑";
            timeTypeTv.setText("时间");
            allTimeTv.setText("00:00:00");
            // mileage keeps the raw extra, so 全马 and 半马 are mapped to 42.195 and 21.0975 here only
            // for display, and the timer maps them again for progress.
            mileage = intent.getStringExtra("l");
            if (mileage.equals("全马")) {
                mbTv.setText("42.195km");
            } else if (mileage.equals("半马")) {
                mbTv.setText("21.0975km");
            } else {
                mbTv.setText(mileage);
            }
            ydjl.ydmb = mileage;
            ydjl.runType = 2;
        }
    }

    /**
     * Elapsed clock that only the timer tick advances; pausing cancels the timer but keeps these
     * values, so the count continues on resume.
     */
    private int h, m, s;

    /**
     * Each call creates a new Timer because a cancelled Timer cannot schedule again; the task
     * first runs at once and then every 1000 ms, and its body is posted with runOnUiThread so
     * views and fields are changed on the main thread.
     */
    private void startTimerTask() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    KKLog.d(String.format("%02d:%02d:%02d", h, m, s) + "记录运动");
                    // Carries seconds into minutes and minutes into hours, so 00:59:59 becomes
                    // 01:00:00.
                    if (s < 59) {
                        s++;
                    } else {
                        s = 0;
                        if (m < 59) {
                            m++;
                        } else {
                            h++;
                            m = 0;
                        }
                    }

                    // For a time target, tvSportNow shows the clock, and a target of 不限 skips the
                    // progress bar and the completion text.
                    if (runType == 1) {
                        tvSportNow.setText(String.format("%02d:%02d:%02d", h, m, s));
                        if (!time.equals("不限")) {
                            double finishSpeed = 0;
                            // The target is turned into seconds: 1h gives 3600; anything else has
                            // min stripped, so 30min gives 1800. At 00:15:00 now is 900 and wcl is
                            // 900 / 1800 × 100 = 50, so the bar shows 50 and the text 50%.
                            if (time.endsWith("h")) {
                                finishSpeed = 60 * Double.valueOf(time.replace("h", "")) * 60;
                            } else {
                                finishSpeed = Double.valueOf(time.replace("min", "")) * 60;
                            }
                            double now = h * 60 * 60 + m * 60 + s;
                            double wcl = now / finishSpeed * 100;
                            progressBar.setProgress((int) wcl);

                            // With auto-finish on, the timer is cancelled before finishSport so no
                            // further ticks run behind the dialog or the next screen.
                            if (wcl >= 100) {
                                wcTv.setText("已完成");
                                if (isZdtz) {
                                    //自动结束
                                    timer.cancel();
                                    finishSport();
                                }
                            } else {
                                wcTv.setText(NumberUtil.decimalFormat("##.#", (wcl)) + "%");
                            }
                        }
                        ydjl.ydsc = tvSportNow.getText().toString();
                    }

                    // For a distance target the clock goes to allTimeTv and progress is distance
                    // based: a 5km target gives 5, so nowLength 2.5 gives 50%.
                    if (runType == 2) {
                        allTimeTv.setText(String.format("%02d:%02d:%02d", h, m, s));

                        if (!mileage.equals("不限")) {
                            double finishSpeed = 0;
                            if (mileage.equals("全马")) {
                                finishSpeed = 42.195;
                            } else if (mileage.equals("半马")) {
                                finishSpeed = 21.0975;
                            } else {
                                finishSpeed = Double.valueOf(mileage.replace("km", ""));
                            }
                            double wcl = nowLength / finishSpeed * 100;
                            progressBar.setProgress((int) wcl);
                            if (wcl >= 100) {
                                wcTv.setText("已完成");
                                if (isZdtz) {
                                    //自动结束
                                    timer.cancel();
                                    finishSport();
                                }
                            } else {
                                wcTv.setText(NumberUtil.decimalFormat("##.#", (wcl)) + "%");
                            }
                        }

                        ydjl.ydsc = allTimeTv.getText().toString();
                    }

                    if (runType == 3) {
                        allTimeTv.setText(String.format("%02d:%02d:%02d", h, m, s));
                        // A match target is skipped only when empty; otherwise any km suffix is
                        // stripped before parsing, as getXmlc may or may not carry one.
                        if (!mileage.equals("")) {
                            double finishSpeed = 0;
                            finishSpeed = Double.valueOf(mileage.replace("km", ""));
                            double wcl = nowLength / finishSpeed * 100;
                            progressBar.setProgress((int) wcl);
                            if (wcl >= 100) {
                                wcTv.setText("已完成");
                                if (isZdtz) {
                                    //自动结束
                                    timer.cancel();
                                    finishSport();
                                }
                            } else {
                                wcTv.setText(NumberUtil.decimalFormat("##.#", (wcl)) + "%");
                            }
                        }
                        ydjl.ydsc = allTimeTv.getText().toString();
                    }

                    // Formats distance with at most two decimals; zero formats as 0 and is shown
                    // as 00.00 to match the other labels' starting text.
                    String ds = NumberUtil.decimalFormat("##.##", nowLength);
                    if (ds.equals("0")) {
                        ds = "00.00";
                    }

                    // The distance goes to whichever label the run type did not use for the clock.
                    if (runType == 1) {
                        allTimeTv.setText(ds + "公里");
                    } else if (runType == 2) {
                        tvSportNow.setText(ds + "公里");
                    } else if (runType == 3) {
                        tvSportNow.setText(ds + "公里");
                    }

                    sportMapYp.setText(ds);
                    sportMapTime.setText(String.format("%02d:%02d:%02d", h, m, s));
                    // k = nowLength × 90 × 1.036, so 1.0 gives 93.24 and the label shows 93.24KJ.
                    double k = nowLength * 90 * 1.036;

                    kllTv.setText(NumberUtil.decimalFormat("##.###", k) + "KJ");

                    // Pace uses the rounded distance and refreshes only when it is above 0.001 and
                    // the seconds are a multiple of 5, which also keeps the division off zero; 2.0
                    // at 00:10:00 gives 600 / 2 = 300 seconds, shown as 05'00".
                    double dd = Double.valueOf(NumberUtil.decimalFormat("##.##", nowLength));
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMinimumIntegerDigits(2);
                    numberFormat.setGroupingUsed(false);
                    //每5秒刷新一次配速
                    if (dd > 0.001 && s % 5 == 0) {
                        double ps = (h * 60 * 60 + m * 60 + s) / dd;
                        psTv.setText(numberFormat.format((int) (ps / 60)) + "'" + numberFormat.format((int) (ps % 60)) + "\"");
                    }

                    // While running and once any point exists, each tick draws the whole track as
                    // a polyline and puts the start marker on the first point.
                    if (!isPause&&latLngs.size() > 0) {
                        mapView.getMap().addPolyline((new PolylineOptions())
                                .addAll(latLngs)
                                .width(15).color(Color.parseColor("#128fcd")));

                        mapView.getMap().addMarker(new MarkerOptions()
                                .position(latLngs.get(0))
                                .title("起点")
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point))
                                .draggable(true));
                    }

                    // Saving every second keeps the stored record current, which is what the yd
                    // restore path in setData reads back.
                    ydjl.ydbs = step;
                    ydjl.lcs = nowLength;
                    ydjl.rl = NumberUtil.decimalFormat("##.###", k);
                    ydjlDao.save(ydjl);
                });
            }
        }, 0, 1000);
    }

    /**
     * btnSportStop is listed but has no case; stopping is driven by the touch listener in
     * initStopBtn.
     */
    @OnClick({R.id.lockbtn, R.id.btnSportPause, R.id.btnSportResume, R.id.btnSportStop})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSportPause:
                pauseSport();
                break;
            case R.id.btnSportResume:
                resumeSport();
                break;
            // Locking hides the controls, shows the slide lock and disables the map button until
            // the lock listener in onInitData runs.
            case R.id.lockbtn:
                bottomLayout.setVisibility(View.GONE);
                lockView.setVisibility(View.VISIBLE);
                btnSportMap.setEnabled(false);
                break;
        }
    }

    /**
     * A ValueAnimator from 0 to the screen height over 1500 ms grows slideLayout while the stop
     * button is held; holding long enough reaches full height and finishes the workout, while
     * releasing earlier reverses the animation so the panel shrinks back.
     */
    private void initStopBtn() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        //获取screen的height值
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, screenHeight);
        //初始值为0,末值为screenHeight
        valueAnimator.setDuration(1500);
        //设置动画运行的时长
        valueAnimator.setStartDelay(0);
        //设置动画开始的延时时间
        valueAnimator.setRepeatMode(-1);
        // Once isFinish is set, further frames no longer resize the panel or call finishSport
        // again.
        valueAnimator.addUpdateListener(animation -> {
            if (!isFinish) {
                ViewGroup.LayoutParams params = slideLayout.getLayoutParams();
                //获取需要改变布局参数的对象的名称
                params.height = (int) animation.getAnimatedValue();
                //改变当前高度为每次变化的值
                slideLayout.setLayoutParams(params);
                //将改变后的布局参数设置给这个View

                if (screenHeight == (int) animation.getAnimatedValue()) {
                    //当高度值等于screenHeight时
                    isFinish = true;

                    // The end value equals screenHeight, so this runs when the hold completes;
                    // isFinish is set first so the release after it does not reverse the panel.
                    finishSport();
                }
            }
        });
        // ACTION_DOWN starts the grow and ACTION_UP reverses it unless finished; returning false
        // leaves the event unconsumed.
        btnSportStop.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //调用start
                valueAnimator.start();

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isFinish) {
                    //动画反向运行
                    valueAnimator.reverse();

                }
            }
            return false;
        });
    }

    /**
     * Branches on the saved distance: a very short run asks for confirmation, and any other run is
     * saved and handed to the summary screen.
     */
    private void finishSport() {
        ViewGroup.LayoutParams params = slideLayout.getLayoutParams();
        // Distance below 0.01 triggers the dialog; 10 steps give 10 × 0.823 / 1000 = 0.00823,
        // which is below the limit.
        if (ydjl.lcs < 0.01) {
            new MaterialDialog.Builder(this)
                    .limitIconToDefaultSize()
                    .title("本次运动时间或距离过短,无法保存记录,确定结束吗?")
                    .positiveText("结束")
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .negativeText("继续运动")
                    .onPositive((dialog, which) -> {
                                // Ending a short run still saves the record, with sfsc set to 3,
                                // and closes without the summary screen.
                                ydjl.sfwc = 1;
                                ydjl.sfsc = 3;
                                ydjl.jssj = TimeUtils.getCurTimeString();
                                ydjlDao.save(ydjl);
                                finish();
                            }
                    )
                    .onNegative((dialog, which) -> {
                        // Shrinks the panel and clears isFinish so the stop gesture works again.
                        params.height = 0;
                        slideLayout.setLayoutParams(params);
                        isFinish = false;
                        // When not paused, for example after an auto-finish cancelled the timer,
                        // resumeSport restarts it; the zdtz preference is set to false and
                        // initSetting reloads isZdtz from it, so the next tick does not finish
                        // again at once.
                        if (!isPause) {
                            resumeSport();
                            dPreference.set("zdtz", false);
                            initSetting();
                        }
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // The record goes to SportDoneActivity as a parcelable under ydjl inside the bundle
            // extra.
            ydjl.sfwc = 1;
            ydjl.jssj = TimeUtils.getCurTimeString();
            ydjlDao.save(ydjl);
            finish();
            Intent intent = new Intent(SportMapActivity.this, SportDoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ydjl", ydjl);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }

    }

    /**
     * Shows the resume and stop buttons and cancels the timer, leaving h, m and s as they are; the
     * tooltip over the stop button hints at the long press for 2000 ms.
     */
    private void pauseSport() {
        btnLayout.setVisibility(View.VISIBLE);
        btnSportPause.setVisibility(View.GONE);
        isPause = true;
        if (timer != null) {
            timer.cancel();
        }
        viewTooltip = ViewTooltip.on(btnSportStop)
                .duration(2000)
                .position(ViewTooltip.Position.TOP)
                .text("长按结束");
        viewTooltip.show();
    }

    /**
     * Hides the resume and stop buttons, starts a fresh timer that continues from the kept clock,
     * and closes the hint if it was created.
     */
    private void resumeSport() {
        btnLayout.setVisibility(View.GONE);
        btnSportPause.setVisibility(View.VISIBLE);
        isPause = false;
        startTimerTask();
        if (viewTooltip != null) {
            viewTooltip.close();
        }
    }

    /**
     * isBind keeps the bind result so onDestroy unbinds only a connection that was made.
     */
    private void initStepService() {
        Intent it = new Intent(this, StepService.class);
        isBind = bindService(it, conn, BIND_AUTO_CREATE);
    }

    /**
     * Returns true if the device has either a step counter or a step detector.
     */
    private boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        return countSensor != null || detectorSensor != null;
    }

    private boolean isBind = false;

    /**
     * On connect, registers a callback that turns each raw step count into step and nowLength; the
     * disconnect callback does nothing.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService stepService = ((StepService.StepBinder) service).getService();
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    if (!isPause) {
                        // With lastStep 5000, exStep 0 and pauseStep 0, a count of 5300 gives step
                        // 300; if the user pauses there and the count reaches 5400, pauseStep
                        // becomes 5400 - 5000 - 300 = 100, and after resuming a count of 5450
                        // gives 5450 - 5000 - 100 = 350.
                        step = Math.abs(stepCount - lastStep - pauseStep) + exStep;
                        bsTv.setText(step + "");
                        // The latest raw count is stored so the next session's setData reads it as
                        // lastStep.
                        dPreference.set("step", stepCount);
                        // Distance is step × 0.823 / 1000, so 1000 steps give 0.823.
                        nowLength = 0.823 * step * 0.001;

                    } else {
                        pauseStep = stepCount - lastStep - step + exStep;
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * Hides the info panel to show the map and recenters on the last fix, zoom 18 over 500 ms.
     */
    @OnClick(R.id.btnSportMap)
    @SingleClick

    void showMap() {
        sportInfoRoot.setVisibility(View.GONE);
        if (appData.lastLatlng != null) {
            CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(appData.lastLatlng, 18f, 0f, 0f));
            mapView.getMap().animateCamera(mUpdate, 500, null);
        }
    }


    @OnClick(R.id.locationBtn)
    void onLocation() {
        if (appData.lastLatlng != null) {
            CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(appData.lastLatlng, 18f, 0f, 0f));
            mapView.getMap().animateCamera(mUpdate, 500, null);
        }
    }

    /**
     * Brings the info panel back over the map.
     */
    @OnClick(R.id.infoBtn)
    void showSportInfo() {
        sportInfoRoot.setVisibility(View.VISIBLE);

    }

    /**
     * activate and deactivate are empty; fixes arrive through the listener set in
     * initLocationManager.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Registers GpsStatusProxy and, if the GPS provider is on and a location permission is
     * granted, feeds it raw GPS fixes; these fixes are not added to the track.
     */
    private void initGPS() {
        gpsStatusProxy = GpsStatusProxy.getInstance(getApplicationContext());
        gpsStatusProxy.register();

        initLocationManager();

        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // With neither permission granted, it returns before gpsListener is created, so it
            // stays null and onDestroy skips removeUpdates.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            gpsListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    gpsStatusProxy.notifyLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            // Asks for GPS fixes at most every 1000 ms and 1 m apart.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1.0f, gpsListener);
        }

    }

    /**
     * Shows the location dot with fixes every 2000 ms, rotating without recentering the camera,
     * and routes each fix to the track recorder below.
     */
    private void initLocationManager() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.radiusFillColor(android.graphics.Color.argb(25, 0, 0, 255));
        myLocationStyle.strokeColor(Color.argb(25, 0, 0, 255));
        // 将自定义的 myLocationStyle 对象添加到地图上
        mapView.getMap().setMyLocationStyle(myLocationStyle);
        mapView.getMap().setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);

        //定位回调监听
        mapView.getMap().setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {

            @Override
            public void onMyLocationChange(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                // lastLatlng is updated before the pause check, so the recenter buttons keep
                // working while paused.
                appData.lastLatlng = new LatLng(latitude, longitude);
                if (isPause) {
                    return;
                }

                // Fixes with a zero coordinate or equal to the previous point are dropped; every
                // other fix is appended to latLngs and saved with ydjl.id and the current time.
                if (latitude != 0 && longitude != 0) {
                    LatLng l = new LatLng(latitude, longitude);
                    if (lastLng != null && l.equals(lastLng)) {
                        return;
                    }
                    lastLng = l;
                    latLngs.add(l);
                    HyYdzb z = new HyYdzb();
                    z.x = longitude;
                    z.y = latitude;
                    z.ydjlId = ydjl.id;
                    z.jlsj = TimeUtils.getCurTimeString();
                    ydzbDao.save(z);

                }
            }
        });

    }


    SportService sportService = null;
    /**
     * Sets sportService on connect; on disconnect the stop message is shown only if a service had
     * been connected.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            KKLog.d("服务连接中断 onServiceDisconnected: executed");
            if (sportService != null) {
                showShortMessage("停止记录轨迹");
            }
            sportService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SportService.SportBinder sportBinder = (SportService.SportBinder) service;
            sportService = sportBinder.getService();
            KKLog.d("运动服务连接成功 onServiceConnected: executed");
            showShortMessage("开始记录运动");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it; onResume, onPause and onDestroy
        // below forward the rest.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false, true);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Map, GPS listener and status, step service binding and timer are released here. The
        // track service connection is not unbound here.
        mapView.onDestroy();
        if (gpsListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsListener);
        }
        if (gpsStatusProxy != null) {
            gpsStatusProxy.unRegister();
        }
        if (isBind) {
            unbindService(conn);
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // 运动中屏蔽返回键
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_map_free;
    }

    @Override
    public BasePresenter initPresenter() {
        return new SportPresnter(this);
    }

    @Override
    public void showFailed(String msg) {
        // An empty message is replaced with a network error text before the base class shows it.
        msg = "".equals(msg) ? "网络异常，请检查网络" : msg;
        super.showFailed(msg);
    }

    @Override
    public void showUploadState(JsonObject jsonObject) {
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }
}
