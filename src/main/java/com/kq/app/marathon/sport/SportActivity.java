/*
 * Records one running session on an AMap map. Fixes from the AMap location client become
 * lastLocation. Each tick from the bound SportService is posted to the main-thread handler, which
 * turns lastLocation into a filtered track point, advances the elapsed-seconds counter, and
 * refreshes and saves the running record. Steps come from the bound StepService callback, offset
 * by pauseStep so steps taken while paused are left out. Track points, per-kilometre pace rows and
 * per-minute step segments are saved through their DAOs under the record's id as they occur.
 * onInitData needs initSportData before updateWeatherUI and startSport, because both use the
 * record or the counters it restores. Finishing either discards everything for a too-short run or
 * completes the record and hands it to SportDoneActivity.
 */
package com.kq.app.marathon.sport;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.NumberUtil;

import com.adam.gpsstatus.GpsStatusProxy;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceLocation;
import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.MVPActivity;
import com.kq.app.common.util.DateUtil;
import com.kq.app.common.util.KKLog;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.util.TimeUtils;
import com.kq.app.common.view.CustomRadioGroup;
import com.kq.app.common.view.SlideLockView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.db.YdbsDao;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.db.YdpsDao;
import com.kq.app.marathon.db.YdzbDao;
import com.kq.app.marathon.entity.HyYdbs;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.HyYdjlVO;
import com.kq.app.marathon.entity.HyYdps;
import com.kq.app.marathon.entity.HyYdzb;
import com.kq.app.marathon.step.StepService;
import com.kq.app.marathon.step.UpdateUiCallBack;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;
import com.xuexiang.xutil.app.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the view side of SportContract; its presenter comes from initPresenter and has
 * no visible role in the tracking below.
 */
public class SportActivity extends MVPActivity<SportContract.Presenter>
        implements SportContract.View {

    /**
     * Visible name of the single background-location channel that buildNotification creates on
     * Android O and later; the channel id is the package name.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    @BindView(R.id.mapView)
    MapView mapView;//地图
    @BindView(R.id.sportInfoWeekTv)
    TextView sportInfoWeekTv;
    @BindView(R.id.sportInfoWdTv)
    TextView sportInfoWdTv;
    @BindView(R.id.sportInfoWeather)
    TextView sportInfoWeather;
    @BindView(R.id.sportMapWeekTv)
    TextView sportMapWeekTv;//星期
    @BindView(R.id.sportMapWdTv)
    TextView sportMapWdTv;
    @BindView(R.id.sportMapWeather)
    TextView sportMapWeather;
    @BindView(R.id.btnMapLayer)
    ImageView btnMapLayer;
    @BindView(R.id.tvSportType)
    TextView tvSportType;//运动模式
    @BindView(R.id.viewSportGoal)
    ViewGroup viewSportGoal;//运动目标，当前数据和完成进度
    @BindView(R.id.pgSport)
    HorizontalProgressView pgSport;//进度
    @BindView(R.id.wcTv)
    TextView wcTv;//完成度
    @BindView(R.id.timeTypeTv)
    TextView timeTypeTv;//时间或里程
    @BindView(R.id.allTimeIv)
    ImageView allTimeIv;
    @BindView(R.id.tvSportNow)
    TextView tvSportNow;//当前时间或当前公里数
    @BindView(R.id.allTimeTv)
    TextView allTimeTv;//跑步总时间或者总里程
    @BindView(R.id.mbTv)
    TextView mbTv;
    @BindView(R.id.kllTv)
    TextView kllTv;
    @BindView(R.id.bsTv)
    TextView bsTv;
    @BindView(R.id.psTv)
    TextView psTv;//配速
    @BindView(R.id.sportMapYp)
    TextView sportMapYp;//运跑
    @BindView(R.id.sportMapTime)
    TextView sportMapTime;//运动时间
    @BindView(R.id.bottomLayout)
    ViewGroup bottomLayout;//底部布局
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.btnSportPause)
    ImageView btnSportPause;//暂停按钮
    @BindView(R.id.btnSportStop)
    ImageView btnSportStop;//结束按钮
    @BindView(R.id.lockView)
    SlideLockView lockView;//锁屏按钮
    @BindView(R.id.sportInfoRoot)
    ViewGroup sportInfoRoot;//运动信息
    @BindView(R.id.btnSportSetting)
    ImageView btnSportSetting;//设置按钮
    @BindView(R.id.slideLayout)
    LinearLayout slideLayout;//滑动屏幕布局(结束运动)
    @BindView(R.id.btnSportResume)
    ImageView btnSportResume;//继续跑按钮

    /**
     * Non-null only between onServiceConnected and disconnect or unbind; initStepService uses null
     * to decide between binding and unbinding.
     */
    StepService stepService = null;
    //当前定位的经纬度
    private LatLng currentLatLng = null;
    //运动服务
    SportService sportService = null;
    //每条轨迹保存距离
    long maxLcs = 1000;
    //最后一条轨迹的跑步时间
    long lastSeconds = 0;
    //最后一个轨迹点的跑步时间
    long lastYdzbSeconds = 0;
    //跑步时间秒
    long sportSeconds = 0;
    //暂停的时候总运动步数
    long pauseStep = 0;
    //当前的总步数
    long appStep = 0;
    //跑步开始的总步数
    long sportStep = 0;
    //上一次插入数据库的总步数
    long preStep = 0;
    //上次计算的总里程
    double totalDistance = 0;
    //上次算的距离
    double lastDistance = 0;
    //这条记录
    HyYdjl ydjl;
    //轨迹样式
    PolylineOptions polylineOptions;
    //轨迹线
    Polyline polyline;
    //起点标识
    Marker sMarker;
    //是否暂停
    boolean isPause = false;
    //是否停止
    private boolean isFinish = false;
    //是否语音播报
    private boolean isYybb;
    /**
     * Mirrors the setting switch and is persisted under the preference key "pbjs".
     */
    private boolean isPbdjs;
    //是否达到目标自动停止
    private boolean isZdtz;
    //轨迹服务
    private LBSTraceClient mLbsTraceClient;
    //缓存的轨迹
    List<HyYdzb> ydzbList;
    //路径DAO
    private YdzbDao ydzbDao;
    //记录DAO
    private YdjlDao ydjlDao;
    //步数DAO
    private YdbsDao ydbsDao;
    //配速DAO
    private YdpsDao ydpsDao;
    //结束按钮提示
    ViewTooltip viewTooltip;
    //GPS状态代理
    private GpsStatusProxy gpsStatusProxy;
    //GPS定位监听
    private LocationListener locationListener;
    //最后一次定位
    AMapLocation lastLocation;
    //更新时间文本
    StringBuilder mRecycle = new StringBuilder(8);
    //是否创建通知渠道
    boolean isCreateChannel = false;
    //通知管理器
    private NotificationManager notificationManager = null;
    List<TraceLocation> traceLocations = new ArrayList<>();
    /**
     * 更新UI
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the map, view and database work in updateSportInfo stays on
        // the main thread whichever thread the service fires the tick from. The message code is
        // not checked: any message counts as one tick.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSportInfo();
        }
    };

    /**
     * 运动信息
     */
    private void updateSportInfo() {
        // Start time of this tick, used only to log how long the tick's work took.
        long ms = System.currentTimeMillis();
        KKLog.d("计时线程" + sportSeconds);
        // Only the last accepted fix is used, so a tick with no new fix offers the same position
        // again and the drift filter drops it. Until the first fix arrives, every tick repeats the
        // message.
        if (lastLocation != null) {
            //下一次产点
            addYdzb(lastLocation);
        } else {
            showLongMessage("抱歉，未获取到定位信息，请先移至室外定位。");
        }
        //更新时间
        String timeString = DateUtils.formatElapsedTime(mRecycle, sportSeconds);
        // For run types 1 to 3, updateSportInfoUI below writes tvSportNow again in this same tick.
        tvSportNow.setText(timeString);
        //每分钟插入分段数据
        if (sportSeconds >= 60 && sportSeconds % 60 == 0) {
            addBpbf(sportSeconds);
        }
        //更新UI
        updateSportInfoUI(sportSeconds);
        //停止运动
        if (isZdtz && !ydjl.ydmb.equals("0")) {
            //按时间跑
            if (ydjl.runType == 1) {
                // The target ydmb is in minutes here; "30" means 1800 s. ydscm was just set to
                // sportSeconds by updateSportInfoUI. It is clamped to the exact target, and
                // isPause makes the tick runnable and the location listener ignore further input.
                if (ydjl.ydscm >= Long.parseLong(ydjl.ydmb) * 60) {
                    isPause = true;
                    ydjl.ydscm = Long.parseLong(ydjl.ydmb) * 60;
                    finishSport();
                    return;
                }
                //按公里跑
            } else if (ydjl.runType == 2) {
                // The target is in kilometres here; "5" means 5000 m against lcs, which
                // updateSportInfoUI just set to totalDistance in metres. Returning skips the
                // increment, so the finished time is not advanced.
                if (ydjl.lcs >= Double.parseDouble(ydjl.ydmb) * 1000) {
                    isPause = true;
                    ydjl.lcs = Double.parseDouble(ydjl.ydmb) * 1000;
                    finishSport();
                    return;
                }
            }
        }

        // The increment comes last, so the first tick handles and shows second 0.
        sportSeconds++;
        KKLog.d("任务执行耗时" + (System.currentTimeMillis() - ms));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport;
    }

    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false, true);
    }

    /**
     * 绑定视图事件
     */
    @Override
    protected void onBindView() {
        // The map-type sheet is built once. Its radio button is preselected from the map's current
        // type, and each choice switches the map type immediately.
        BottomSheet mapTypeSheet = new BottomSheet(this);
        mapTypeSheet.setContentView(R.layout.sport_map_type_dialog);
        ImageButton closeBtn = mapTypeSheet.findViewById(R.id.closeBtn);
        CustomRadioGroup mapTypeRg = mapTypeSheet.findViewById(R.id.mapTypeRg);
        int mapType = mapView.getMap().getMapType();
        if (mapType == AMap.MAP_TYPE_NORMAL) {
            mapTypeRg.check(R.id.bzRb);
        } else if (mapType == AMap.MAP_TYPE_SATELLITE) {
            mapTypeRg.check(R.id.wxRb);
        } else if (mapType == AMap.MAP_TYPE_NIGHT) {
            mapTypeRg.check(R.id.myhRb);
        }
        mapTypeRg.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.bzRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (id == R.id.wxRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_SATELLITE);
            } else if (id == R.id.myhRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_NIGHT);
            }
        });
        closeBtn.setOnClickListener(view -> mapTypeSheet.cancel());
        btnMapLayer.setOnClickListener(v -> mapTypeSheet.show());

        // Shown by pauseSport to point at the stop button, which finishes only on a long press
        // (see initStopBtn).
        viewTooltip = ViewTooltip
                .on(btnSportStop)
                .duration(2000)
                .position(ViewTooltip.Position.TOP)
                .text("长按结束");

        // Unlocking reverses lockSport: it brings back the bottom bar and either the resume/stop
        // pair when paused or the pause button when running.
        lockView.setLockListener(() -> {
            lockView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            if (isPause) {
                btnLayout.setVisibility(View.VISIBLE);
            } else {
                btnSportPause.setVisibility(View.VISIBLE);
            }
        });
        tvSportNow.setTypeface(appData.typeface);
        allTimeTv.setTypeface(appData.typeface);
        kllTv.setTypeface(appData.typeface);
        bsTv.setTypeface(appData.typeface);
        psTv.setTypeface(appData.typeface);
    }

    //回到当前位置
    @SingleClick
    @OnClick(R.id.btnMapCurrent)
    void onLocation() {
        // Does nothing until the first fix. Otherwise it animates over 500 ms to the fix at zoom
        // 18 with no tilt or bearing.
        if (lastLocation != null) {
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18f, 0, 0));
            mapView.getMap().animateCamera(cameraUpdate, 500, null);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onInitData() {
        //初始化地图
        initMap();
        //初始化定位
        initLocationManager();
        //初始化设置
        initSetting();
        //初始化gps
        initGPS();
        //初始化记录对象，数据库
        initSportData();
        //初始化天气
        updateWeatherUI();
        //开始运动
        startSport();
        //长按结束运动
        initStopBtn();
    }

    //更新天气相关UI
    private void updateWeatherUI() {
        // Temperature and weather are cached values read from preferences, defaulting to "未知". The
        // ℃ unit is added only to a known temperature. The values are also copied into the record,
        // so ydjl must already be loaded by initSportData.
        String week = DateUtil.getWeek();
        String temperature = dPreference.get("temperature", "未知");
        String weather = dPreference.get("weather", "未知");
        sportMapWeekTv.setText(week);
        sportMapWeather.setText(weather);
        sportMapWdTv.setText(temperature.equals("未知") ? temperature : temperature + "℃");
        sportInfoWeekTv.setText(week);
        sportInfoWeather.setText(weather);
        sportInfoWdTv.setText(temperature.equals("未知") ? temperature : temperature + "℃");

        //设置到跑步记录中
        ydjl.tq = weather;
        ydjl.wd = temperature;
    }

    /**
     * 初始化数据
     */
    private void initSportData() {
        // One DAO per table this screen writes: track points, the record, per-minute step segments
        // and per-kilometre paces.
        ydzbDao = new YdzbDao(this);
        ydjlDao = new YdjlDao(this);
        ydbsDao = new YdbsDao(this);
        ydpsDao = new YdpsDao(this);
        // The record comes from the launching intent under "ydjl". A null id starts a new session
        // that is stamped with start time, user and date, marked unfinished (sfwc 0), saved, and
        // given an empty track.
        ydjl = getIntent().getParcelableExtra("ydjl");
        if (ydjl.id == null) {
            ydjl.kssj = TimeUtils.getCurTimeString();
            ydjl.userId = appData.getUserToken().getUser_id();
            ydjl.ydrq = DateUtil.getDateNow("yyyy-MM-dd");
            ydjl.sfwc = 0;
            ydjlDao.save(ydjl);
            ydzbList = Lists.newArrayList();
        } else {
            // An existing record resumes a session: counters, split and segment baselines restart
            // from its saved values, and its track points are reloaded by ydjlId.
            sportStep = ydjl.ydbs;
            sportSeconds = ydjl.ydscm;
            totalDistance = ydjl.lcs;
            lastSeconds = sportSeconds;
            lastDistance = totalDistance;
            preStep = sportStep;
            ydzbList = ydzbDao.query("ydjlId = '" + ydjl.id + "'");
            // Rounds the next boundary up past the restored distance. For example, 2350 m gives
            // (int)3350 / 1000 = 3, so the boundary is 3000 m.
            maxLcs = ((int) (totalDistance + 1000) / 1000) * 1000;
        }
        //轨迹设置
        polylineOptions = new PolylineOptions().width(15).color(Color.parseColor("#FD0036")).useGradient(true);
        // Rebuilds the line from stored points so a resumed run shows its whole track.
        // drawSportLine adds only new points after this.
        for (HyYdzb ydzb : ydzbList) {
            polylineOptions.add(ydzb.getLatLng());
        }

        // runType 1 is time-based and 2 or 3 are distance-based; a target of "0" is a free run and
        // hides the goal panel. The big number shows the goal quantity and the secondary label the
        // other one, and runType 3 titles itself with ssmc.
        if (ydjl.runType == 1) {
            if (ydjl.ydmb.equals("0")) {
                viewSportGoal.setVisibility(View.INVISIBLE);
                tvSportType.setText("按时间自由跑");
            } else {
                tvSportType.setText("按时间跑");
            }
            timeTypeTv.setText("里程");
            allTimeIv.setImageResource(R.drawable.sport_info_lc);
            mbTv.setText(ydjl.ydmb + "min");
        } else if (ydjl.runType == 2 || ydjl.runType == 3) {
            if (ydjl.ydmb.equals("0")) {
                viewSportGoal.setVisibility(View.INVISIBLE);
                tvSportType.setText("按里程自由跑");
            } else {
                if (ydjl.runType == 3) {
                    tvSportType.setText(ydjl.ssmc);
                } else {
                    tvSportType.setText("按里程跑");
                }
            }
            timeTypeTv.setText("时长");
            allTimeIv.setImageResource(R.drawable.sport_info_sc);
            mbTv.setText(ydjl.ydmb + "km");
        }
    }

    /**
     * 更新运动信息
     *
     * @param mSec 运动秒数
     */
    private void updateSportInfoUI(long mSec) {
        //运动时间
        String allTime = DateUtils.formatElapsedTime(mRecycle, mSec);
        //里程 米转公里
        double lcskl = totalDistance * 0.001;
        //运动里程保留2小数位
        String decimalFormat = NumberUtil.decimalFormat("0.00", lcskl);
        //1kg人跑一公里消耗千卡数，根据平均速度算出来固定值
        double lll = 1.036;
        // Calories are 60 × km × 1.036, rounded to a whole number. For example, 5 km gives 310.8,
        // shown as "311".
        String decimalFormat1 = NumberUtil.decimalFormat("0", 60 * lcskl * lll);
        //运动配速
        String s = SportUtils.formatPace(SportUtils.calculationPace(mSec, totalDistance));
        // The pace, distance in km to two places, steps and calories are refreshed on both the
        // info panel and the map overlay.
        psTv.setText(s);
        sportMapYp.setText(decimalFormat);//运跑
        bsTv.setText(sportStep + "");
        kllTv.setText(decimalFormat1 + "");
        sportMapTime.setText(allTime);//时间
        // formatElapsedTime gives "MM:SS" under an hour and "H:MM:SS" after it, so only the short
        // form is padded: "07:05" becomes "00:07:05". The map overlay has already received the
        // unpadded text.
        if (allTime.length() == 5) {
            allTime = "00:" + allTime;
        }
        if (ydjl.runType == 1) {
            tvSportNow.setText(allTime);
            allTimeTv.setText(decimalFormat);//里程
            if (!ydjl.ydmb.equals("0")) {
                //按时间跑 完成进度
                float wcjd = (float) ((mSec + 0) / (Integer.parseInt(ydjl.ydmb) * 60.0f) * 100);
                pgSport.setProgress(wcjd);
                wcTv.setText(NumberUtil.decimalFormat("##.#", wcjd) + "%");
            }
        } else if (ydjl.runType == 2 || ydjl.runType == 3) {
            tvSportNow.setText(decimalFormat);
            allTimeTv.setText(allTime);//用时
            if (!ydjl.ydmb.equals("0")) {
                // Distance progress is km over target km. For example, 2.5 km against "5" gives
                // 50%.
                float wcjd = (float) (lcskl / Double.parseDouble(ydjl.ydmb) * 100);
                pgSport.setProgress(wcjd);
                wcTv.setText(NumberUtil.decimalFormat("##.#", wcjd) + "%");
            }
        }
        // The running figures are written and saved every tick, so the stored record follows the
        // session as it goes. lcs stays in metres here and is only converted to km by finishSport;
        // the auto-stop check reads lcs and ydscm from these assignments.
        ydjl.lcs = totalDistance;
        ydjl.rl = decimalFormat1;
        ydjl.ydbs = sportStep;
        ydjl.ydscm = mSec;
        ydjl.ydsc = allTime;
        ydjl.ydsj = allTime;

        ydjlDao.save(ydjl);
    }

    /**
     * 初始化设置
     */
    private void initSetting() {
        // Each call builds a fresh sheet and rebinds the settings button. finishSport calls it
        // again after turning auto-stop off, so both the switch and isZdtz reload that change. All
        // three settings default to on.
        BottomSheet settingSheet = new BottomSheet(this);
        settingSheet.setContentView(R.layout.sport_setting_dialog);
        ImageButton closeBtn = settingSheet.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(view -> settingSheet.cancel());
        btnSportSetting.setOnClickListener(v -> settingSheet.show());
        SwitchButton yybbSb = settingSheet.findViewById(R.id.yybbSb);
        SwitchButton zdtzSb = settingSheet.findViewById(R.id.zdtzSb);
        SwitchButton pbdjsSb = settingSheet.findViewById(R.id.pbdjsSb);
        isYybb = dPreference.get("yybb", true);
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
     * 开始记录运动，启动定时器
     */
    private void startSport() {
        // On a new session both counts are 0, so the offset is 0. On resume no step callback has
        // arrived yet, so the offset is minus the saved steps: a saved 1200 and a first reported
        // 300 give a sportStep of 1500.
        pauseStep = appStep - sportStep;
        initSportService();
        // The step service is bound only if the device has a step counter or a step detector
        // sensor; otherwise the step figures stay at their starting values.
        if (isSupportStepCountSensor(this)) {
            initStepService();
        } else {
            T.showLong(this, "此设备不支持步数统计");
        }
    }

    /**
     * Toggles the binding: it binds when no service is held and unbinds otherwise. Ticks begin
     * only once onServiceConnected hands over mTickRunnable.
     */
    private void initSportService() {
        Intent intent = new Intent(this, SportService.class);
        if (sportService == null) {
            bindService(intent, sportConnection, Context.BIND_AUTO_CREATE);
        } else {
            sportService = null;
            unbindService(sportConnection);
        }
    }

    /**
     * 初始化计步服务
     */
    private void initStepService() {
        // Uses the same toggle pattern as initSportService, with the step service and its
        // connection.
        Intent intent = new Intent(this, StepService.class);
        if (stepService == null) {
            bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else {
            stepService = null;
            unbindService(connection);
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Rotation and tilt gestures are turned off so the track stays north-up and flat. Zoom
        // buttons are hidden and the scale bar is shown.
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setScaleControlsEnabled(true);
        mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * 初始化地图定位
     */
    private void initLocationManager() {
        // The map's own blue-dot locating is only visual. The track is fed by the separate AMap
        // client below through MyLocationListener.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.amap_location));//设置小蓝点的图标
        myLocationStyle.myLocationType(5);
        myLocationStyle.radiusFillColor(Color.argb(25, 255, 0, 0));
        myLocationStyle.strokeColor(Color.argb(25, 255, 0, 0));//设置圆形的边框颜色
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        mapView.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mapView.getMap().setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //初始化定位
        mlocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        MyLocationListener myLocationListener = new MyLocationListener();
        // The listener's only output is lastLocation, which each tick samples.
        mlocationClient.setLocationListener(myLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy fixes are requested every 1000 ms. The client then runs as background
        // location with the notification from buildNotification, so fixes keep coming while the
        // screen is not in front.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(1000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        // 启动定位
        mlocationClient.startLocation();
        //启用后台定位
        mlocationClient.enableBackgroundLocation(2001, buildNotification());
    }

    //声明AMapLocationClient类对象
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initLocationManager and stopped in onDestroy, which calls it without a null
     * check.
     */
    private AMapLocationClient mlocationClient = null;

    /**
     * 构建后台定位通知
     *
     * @return Notification
     */
    private Notification buildNotification() {
        // On Android O and later, a notification needs a channel. The channel is created only once
        // per activity instance, guarded by isCreateChannel.
        Notification.Builder builder;
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启呼吸灯
                notificationChannel.setLightColor(Color.BLUE); //呼吸灯颜色
                notificationChannel.setShowBadge(true); //在桌面图标上显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("正在记录您的运动")
                .setWhen(System.currentTimeMillis());

        // build() exists from Jelly Bean on; older releases use getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    /**
     * 初始GPS定位
     */
    private void initGPS() {
        // The proxy is registered whatever happens next. Raw GPS fixes, every 1000 ms or 1 m, go
        // only to the proxy and never into the track.
        gpsStatusProxy = GpsStatusProxy.getInstance(this);
        gpsStatusProxy.register();
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            //请求定位服务，最低定位频率1000毫秒
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without either location permission it returns after registering the proxy, so
                // locationListener stays null and onDestroy skips removeUpdates.
                return;
            }

            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    gpsStatusProxy.notifyLocation(location);
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

            };
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
        }
    }

    /**
     * 绘制运动轨迹
     */
    private void drawSportLine() {

        // Only the newest point is appended, on the assumption that this runs once right after
        // each point is added. The polyline and start marker are then replaced on the map.
        if (!ydzbList.isEmpty()) {
            HyYdzb ydzb = ydzbList.get(ydzbList.size() - 1);
            polylineOptions.add(ydzb.getLatLng());
        }

        if (polyline != null) {
            polyline.remove();
        }

        polyline = mapView.getMap().addPolyline(polylineOptions);
        //起点
        if (sMarker != null) {
            sMarker.remove();
        }
        // Needs a non-empty track; its only caller adds a point first.
        sMarker = mapView.getMap().addMarker(new MarkerOptions().position(ydzbList.get(0).getLatLng())
                .title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point))
                .draggable(false));

    }

    /**
     * 添加画线坐标
     */
    private void addYdzb(AMapLocation loc) {
        // Works on a copy of the shared lastLocation.
        AMapLocation location = loc.clone();
        //异常飘移过滤
        if (ydzbList.size() > 0) {
            boolean isTrue = true;
            HyYdzb hyYdzb = ydzbList.get(ydzbList.size() - 1);
            float distance = AMapUtils.calculateLineDistance(hyYdzb.getLatLng(), new LatLng(location.getLatitude(), location.getLongitude()));
            // A move under 1.5 m from the previous point counts as standing-still jitter and is
            // dropped.
            if (distance < 1.5) {
                isTrue = false;
            }

            // A jump over 50 m per elapsed second counts as drift. For example, 10 s since the
            // last point allows up to 500 m, and 0 s allows no move at all. The very first point
            // skips both checks.
            if (distance > 50 * (sportSeconds - lastYdzbSeconds)) {
                isTrue = false;
            }

            if (!isTrue) {
                return;
            }
        }
        // The point stores longitude as x and latitude as y, with the wall-clock time and the
        // formatted elapsed time.
        String now = TimeUtils.getCurTimeString();
        HyYdzb ydzb = new HyYdzb();
        ydzb.ydjlId = ydjl.id;
        ydzb.x = location.getLongitude();
        ydzb.y = location.getLatitude();
        ydzb.jlsj = now;
        ydzb.ys = SportUtils.formatSeconds(sportSeconds);
        ydzbList.add(ydzb);
        lastYdzbSeconds = sportSeconds;
        // Distance is resummed over the whole track each time, so it grows with the number of
        // points rather than being added per step.
        totalDistance = getDistance(ydzbList);
        ydzb.lcs = totalDistance;
        //当前运动距离大于下一轨迹距离时，记录配速
        if (ydzb.lcs > maxLcs) {
            ydzb.lcsbj = (int) (maxLcs * 0.001);
            long useTime = sportSeconds - lastSeconds;
            ydzb.ps = SportUtils.formatPace((double) useTime);
            lastSeconds = sportSeconds;
            //生成配速数据
            HyYdps ydps = new HyYdps();
            ydps.setYdjlId(ydjl.id);
            ydps.setPs(ydzb.ps);
            ydps.setGl(ydzb.lcsbj);
            ydps.setJlsj(now);
            ydps.setLjys(ydzb.ys);
            ydpsDao.save(ydps);

            maxLcs = maxLcs + 1000;
            //最快配速和最慢配速
            if (useTime > 0) {
                if (ydjl.zkpsm == 0) {
                    ydjl.zkpsm = useTime;
                }
                if (useTime < ydjl.zkpsm) {
                    ydjl.zkpsm = useTime;
                }
                if (useTime > ydjl.zmpsm) {
                    ydjl.zmpsm = useTime;
                }
            }

        }
        // Saved after the split fields are filled, so the stored point carries its kilometre mark
        // and pace.
        ydzbDao.save(ydzb);
        //绘制轨迹
        drawSportLine();
    }

    /**
     * 添加步频分段
     *
     * @param useTime 运动秒数
     */
    private void addBpbf(long useTime) {
        // One segment per minute. pbsj is the minute index (120 s gives "2"), bs is the steps
        // since the last segment, and jl is metres per step. For example, 170 m over 160 steps
        // gives "1.06". Zero steps store "0" rather than dividing by zero.
        HyYdbs ydbs = new HyYdbs();
        ydbs.setYdjlId(ydjl.id);
        ydbs.setJlsj(TimeUtils.getCurTimeString());
        ydbs.setPbsj(useTime / 60 + "");
        long bp = sportStep - preStep;
        preStep = sportStep;
        ydbs.setBs(bp + "");
        double jl = totalDistance - lastDistance;
        lastDistance = totalDistance;
        if (bp > 0) {
            ydbs.setJl(NumberUtil.decimalFormat("##.##", jl / (double) bp));
        } else {
            ydbs.setJl("0");
        }
        ydbsDao.save(ydbs);
    }

    /**
     * 计算点之间的距离
     *
     * @param records 轨迹点
     * @return 总距离（米）
     */
    private float getDistance(List<HyYdzb> records) {
        // Sums straight-line distances between consecutive points, building LatLng from (y, x). A
        // null list, an empty list or a single point gives 0.
        float distance = 0;
        if (records != null && records.size() != 0) {
            for (int i = 0; i < records.size() - 1; i++) {
                HyYdzb hyYdzb1 = records.get(i);
                HyYdzb hyYdzb2 = records.get(i + 1);

                double x1 = hyYdzb1.x;
                double y1 = hyYdzb1.y;

                double x2 = hyYdzb2.x;
                double y2 = hyYdzb2.y;
                distance = distance + AMapUtils.calculateLineDistance(new LatLng(y1, x1), new LatLng(y2, x2));
            }
        }
        return distance;
    }

    /**
     * 运动服务连接
     */
    private ServiceConnection sportConnection = new ServiceConnection() {

        // Hands the tick runnable to the service and starts it; from then on the service drives
        // updateSportInfo through mTickRunnable.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SportService.SportBinder sportBinder = (SportService.SportBinder) service;
            sportService = sportBinder.getService();
            KKLog.d("运动服务连接成功 onServiceConnected: executed");
            sportService.setRunnable(mTickRunnable);
            sportService.startSport();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Stops the service's run before dropping the reference.
            KKLog.d("运动服务连接中断 onServiceDisconnected: executed");
            if (sportService != null) {
                sportService.stopSport();
            }
            sportService = null;
        }
    };

    //运动计时回调
    private final Runnable mTickRunnable = new Runnable() {
        // Ticks arriving while paused are dropped, so sportSeconds freezes during a pause instead
        // of catching up.
        @Override
        public void run() {
            if (!isPause) {
                mHandler.sendEmptyMessage(0);
            }

        }
    };

    /**
     * 步数服务连接
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            stepService = ((StepService.StepBinder) service).getService();
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    // appStep is kept current even while paused; only sportStep is held back.
                    appStep = stepCount;
                    if (!isPause) {
                        // The first callback of a new session sets the minute-segment baseline to
                        // the current count.
                        if (sportStep == 0) {
                            sportStep = stepCount;
                            preStep = stepCount;
                        }
                        // For example, pausing at 1000 with the counter at 1000 and walking to
                        // 1100 gives resumeSport an offset of 100, so a later count of 1150 shows
                        // 1050.
                        sportStep = stepCount - pauseStep;
                        KKLog.d("更新步数" + stepCount);
                    }

                }
            });
            KKLog.d("步数服务连接成功 onServiceConnected: executed");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Detaches the callback so the service stops calling into this activity.
            KKLog.d("步数服务连接中断 onServiceDisconnected: executed");
            if (stepService != null) {
                stepService.registerCallback(null);
            }
            stepService = null;
        }
    };

    @SingleClick
    @OnClick(R.id.showSportMap)
    void showMap() {
        // Hides the info panel to reveal the map and recentres on the last fix, as onLocation
        // does.
        sportInfoRoot.setVisibility(View.GONE);
        if (lastLocation != null) {
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18f, 0, 0));
            mapView.getMap().animateCamera(cameraUpdate, 500, null);
        }
    }

    @SingleClick
    @OnClick(R.id.btnSportPause)
    void pauseSport() {
        // isPause halts tick handling and location updates. The resume/stop pair replaces the
        // pause button.
        btnLayout.setVisibility(View.VISIBLE);
        btnSportPause.setVisibility(View.GONE);
        isPause = true;
        viewTooltip.show();
    }

    @SingleClick
    @OnClick(R.id.btnSportResume)
    void resumeSport() {
        btnLayout.setVisibility(View.GONE);
        btnSportPause.setVisibility(View.VISIBLE);
        isPause = false;
        // The offset is recomputed from the live count so steps taken while paused are left out.
        pauseStep = appStep - sportStep;
    }

    @SingleClick
    @OnClick(R.id.btnLockScreen)
    void lockSport() {
        // Hides every control and leaves only the slide lock. The unlock listener in onBindView
        // restores whichever controls match isPause.
        bottomLayout.setVisibility(View.GONE);
        lockView.setVisibility(View.VISIBLE);
        if (isPause) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnSportPause.setVisibility(View.GONE);
        }
    }

    private void initStopBtn() {
        // A hold-to-finish gesture: holding the stop button grows slideLayout from 0 to the screen
        // height over 1500 ms. Reaching full height sets isFinish and calls finishSport, and
        // releasing early reverses the growth.
        int height = ScreenUtils.getScreenHeight(this);
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, height);
        valueAnimator.setDuration(1500);
        valueAnimator.setStartDelay(0);
        valueAnimator.setRepeatMode(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(animation -> {
            if (!isFinish) {
                ViewGroup.LayoutParams layoutParams = slideLayout.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                slideLayout.setLayoutParams(layoutParams);
                // The final animation frame yields the end value exactly, so this equality marks
                // completion. isFinish stops later frames and the release handler from acting
                // again.
                if (height == (int) animation.getAnimatedValue()) {
                    isFinish = true;
                    finishSport();
                }
            }

        });

        btnSportStop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    valueAnimator.start();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (!isFinish) {
                        valueAnimator.reverse();
                    }
                }
                // Returning false leaves the touch event unconsumed by this listener.
                return false;
            }
        });
    }

    private void finishSport() {
        // Runs from the long-press gesture or from the auto-stop check in updateSportInfo. Under
        // 100 m or 60 s, the user either discards the session or keeps running.
        ViewGroup.LayoutParams layoutParams = slideLayout.getLayoutParams();
        //里程小于100米 或者 时间小于60秒
        if (ydjl.lcs < 100 || ydjl.ydscm < 60) {
            new MaterialDialog.Builder(this)
                    .limitIconToDefaultSize()
                    .title("本次运动时间或距离过短，无法保存记录，确定结束吗?")
                    .positiveText("结束")
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .negativeText("继续运动")
                    .onPositive((dialog, which) -> {
                        // Discarding deletes every point, step segment and pace row for this
                        // record, then the record itself.
                        ydzbDao.execSQL("delete from YDZB where ydjlId = '" + ydjl.id + "'");
                        ydbsDao.execSQL("delete from YDBS where ydjlId = '" + ydjl.id + "'");
                        ydpsDao.execSQL("delete from YDPS where ydjlId = '" + ydjl.id + "'");
                        ydjlDao.delete(ydjl.id);
                        dialog.dismiss();
                        finish();
                    })
                    .onNegative((dialog, which) -> {
                        // Collapses the slide overlay. If this came from auto-stop (isFinish
                        // false), it resumes and turns auto-stop off, persisted, so the same
                        // target check does not end the run again at once. isFinish is then reset
                        // so the long press works again.
                        layoutParams.height = 0;
                        slideLayout.setLayoutParams(layoutParams);
                        if (!isFinish) {
                            resumeSport();
                            dPreference.set("zdtz", false);
                            initSetting();
                        }
                        isFinish = false;
                        dialog.dismiss();
                    })
                    .show();
            return;
        }

        // The clock stops here, and a tick already queued is dropped, so no later tick writes the
        // running figures (metres) over the finished record before this screen is gone.
        isPause = true;
        mHandler.removeMessages(0);
        // sfwc 1 marks the record finished, stamped with the end time.
        ydjl.sfwc = 1;
        ydjl.jssj = TimeUtils.getCurTimeString();
        String lastTime = SportUtils.formatSeconds(sportSeconds);
        //当最后一条轨迹距离和当前距离大于保存公里数时生成配速数据
        if (ydjl.lcs + 1000 > maxLcs) {
            long useTime = sportSeconds - lastSeconds;
            HyYdps ydps = new HyYdps();
            ydps.setYdjlId(ydjl.id);
            TimeUtils.getCurTimeString();
            ydps.setPs(SportUtils.formatPace(useTime));
            ydps.setGl(0);
            ydps.setJlsj(ydjl.jssj);
            ydps.setLjys(lastTime);
            ydpsDao.save(ydps);
        }
        //计算平均配速
        ydjl.pjps = SportUtils.calculationFormatPace(sportSeconds, ydjl.lcs);
        if (ydjl.zkpsm == 0) {
            ydjl.zkps = ydjl.pjps;
        } else {
            ydjl.zkps = SportUtils.formatPace(ydjl.zkpsm);
        }
        if (ydjl.zmpsm == 0) {
            ydjl.zmps = ydjl.pjps;
        } else {
            ydjl.zmps = SportUtils.formatPace(ydjl.zmpsm);
        }
        //计算平均步频
        if (ydjl.ydbs > 0) {
            // Cadence is steps per minute: 6000 steps in 1800 s give 200. Stride is metres per
            // step, and lcs is still in metres here, so 5000 m / 6000 gives "0.8".
            ydjl.pjbp = NumberUtil.decimalFormat("0", ydjl.ydbs / ((double) sportSeconds / 60));
            ydjl.pjbf = NumberUtil.decimalFormat("0.0", (ydjl.lcs / (double) ydjl.ydbs));
        }
        //得到里程数据
        String lcs = NumberUtil.decimalFormat("0.00", ydjl.lcs * 0.001);
        ydjl.lcs = Double.parseDouble(lcs);
        ydjl.ydscm = sportSeconds;
        ydjl.ydsc = lastTime;
        ydjl.ydsj = lastTime;
        ydjlDao.save(ydjl);
        // The summary gets the in-memory track plus the paces and step segments read back in time
        // order, and is passed as "ydjlVO" inside the "bundle" extra before this screen closes.
        HyYdjlVO ydjlVO = new HyYdjlVO();
        ydjlVO.setYdjl(ydjl);
        ydjlVO.setYdzbList(ydzbList);
        ydjlVO.setYdpsList(ydpsDao.query("ydjlId = '" + ydjl.id + "' order by jlsj"));
        ydjlVO.setYdbsList(ydbsDao.query("ydjlId = '" + ydjl.id + "' order by jlsj"));
        Intent intent = new Intent(this, SportDoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ydjlVO", ydjlVO);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    @SingleClick
    @OnClick(R.id.btnMenu)
    void showSportInfo() {
        sportInfoRoot.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressedSupport() {
        // Back is blocked, so the session ends only through the stop gesture or auto-stop.
        showShortMessage("请先结束运动");
    }

    /**
     * 判断设备是否支持步数统计
     *
     * @return true 支持，false 不支持
     */
    private boolean isSupportStepCountSensor(Context context) {
        // 获取传感器管理器的实例
        SensorManager sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // Either sensor type is enough to bind the step service.
        @SuppressLint("InlinedApi") Sensor countSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        return countSensor != null || detectorSensor != null;
    }

    @Override
    public BasePresenter initPresenter() {
        return new SportPresnter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already be bound by then. MapView
        // needs its lifecycle calls forwarded by hand, here and in onResume, onPause and
        // onDestroy.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        KKLog.d("onResume");
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        KKLog.d("onPause");

        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases everything the session started: the raw GPS listener, the proxy, both service
        // bindings (only if connected), and background and foreground AMap locating.
        mapView.onDestroy();
        //注销GPS监听
        if (locationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        if (gpsStatusProxy != null) {
            gpsStatusProxy.unRegister();
        }
        if (stepService != null) {
            unbindService(connection);
            stepService = null;
        }
        if (sportService != null) {
            unbindService(sportConnection);
            sportService = null;
        }
        //关闭后台定位并停止定位
        mlocationClient.disableBackgroundLocation(true);
        mlocationClient.stopLocation();
        super.onDestroy();
    }

    /**
     * 定位回调
     */
    public class MyLocationListener implements AMapLocationListener {

        /**
         * Fixes are ignored entirely while paused, so lastLocation keeps the pre-pause position.
         */
        @Override
        public void onLocationChanged(AMapLocation location) {
            //是否暂停
            if (isPause) {
                return;
            }
            if (location != null) {
                // A non-zero error code only logs; lastLocation stays as it was.
                if (location.getErrorCode() == 0) {
                    //当lastLocation为空时更新lastLocation至当前最新定位
                    if (lastLocation == null) {
                        // The first successful fix is taken whatever its trust level and recentres
                        // the camera.
                        lastLocation = location;
                        //回到当前位置
                        onLocation();
                    }
                    KKLog.d("Amap 运动定位方法回调 定位质量:" + location.getGpsAccuracyStatus() + " , 定位可信度 " + location.getTrustedLevel() + ", 是否在室内 " + location.getConScenario() + ", 信号强度 " + location.getGpsAccuracyStatus());
                    //当定位可信度为1或2时更新最新定位lastLocation
                    if (location.getTrustedLevel() == 1 || location.getTrustedLevel() == 2) {
                        lastLocation = location;
                    }
                    // A conScenario reading below -50 brings up the weak-signal message on each
                    // such fix.
                    if (location.getConScenario() < -50) {
                        showShortMessage("GPS信号弱，请尽量移至室外定位。");
                    }
                    location.getGpsAccuracyStatus();//定位质量
                } else {
                    //定位失败,记录错误信息
                    KKLog.d("AmapErrorlocation Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void showUploadState(JsonObject jsonObject) {

    }
}
