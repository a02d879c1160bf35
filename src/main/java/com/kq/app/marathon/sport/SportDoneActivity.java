/*
 * Shows the summary of a finished run, read from the launching intent's "bundle" extra, which may
 * hold a HyYdjlVO under "ydjlVO", a HySportRecord under "record", or both. setData fills the text
 * views and the point lists latLngs and markerZbs, then draws the track on the AMap map.
 * onInitData then sets up the map controls, the segment list and the two line charts, skipping the
 * list and charts when no HyYdjlVO came in. Sharing is a separate path: shapeTv opens an overlay
 * and requests an asynchronous map screenshot. Its callback combines half the screenshot with a
 * cached bitmap of the message views into one image, which is then shared or saved.
 */
package com.kq.app.marathon.sport;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.kq.app.common.base.CommonActivity;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.view.CustomRadioGroup;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SportPsAdapter;
import com.kq.app.marathon.entity.HySportRecord;
import com.kq.app.marathon.entity.HyYdbs;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.HyYdjlVO;
import com.kq.app.marathon.entity.HyYdps;
import com.kq.app.marathon.entity.HyYdzb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xuexiang.xui.widget.button.RippleView;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SportDoneActivity extends CommonActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.bottomDataTv)
    TextView bottomDataTv;
    @BindView(R.id.bottomTimeTv)
    TextView bottomTimeTv;
    @BindView(R.id.bottomYpTv)
    TextView bottomYpTv;
    @BindView(R.id.bottomBsTv)
    TextView bottomBsTv;
    @BindView(R.id.bottomYsTv)
    TextView bottomYsTv;
    @BindView(R.id.bottomKllTv)
    TextView bottomKllTv;
    @BindView(R.id.pjpsTv)
    TextView pjpsTv;
    @BindView(R.id.pjbfTv)
    TextView pjbfTv;
    @BindView(R.id.pjbpTv)
    TextView pjbpTv;
    @BindView(R.id.lineZkPs)
    TextView lineZkPs;
    @BindView(R.id.lineZmPs)
    TextView lineZmPs;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.bpChart)
    LineChart bpChart;
    @BindView(R.id.tjpjpsTv)
    TextView tjpjpsTv;
    @BindView(R.id.tjzdpsTv)
    TextView tjzdpsTv;
    @BindView(R.id.tjzgpsTv)
    TextView tjzgpsTv;
    @BindView(R.id.chartPjbpTv)
    TextView chartPjbpTv;
    @BindView(R.id.chartPjbfTv)
    TextView chartPjbfTv;
    @BindView(R.id.bfChart)
    LineChart bfChart;
    @BindView(R.id.mapTypeRv)
    RippleView mapTypeRv;
    @BindView(R.id.mapLocationRv)
    RippleView mapLocationRv;
    @BindView(R.id.bottomTx)
    RadiusImageView bottomTx;
    @BindView(R.id.bottomNameTv)
    TextView bottomNameTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Track points in the order of ydzbList, keeping only points whose x and y are both nonzero.
     * setData fills it; addMapGraphic and zoomToSpan read it.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * The kept points whose lcsbj is above zero, a subset of latLngs; addMapGraphic draws them as
     * numbered markers.
     */
    private List<HyYdzb> markerZbs = new ArrayList<>();
    private List<HyYdzb> ydzbs;
    @Override
    protected int getLayoutID() {
        return R.layout.sport_done;
    }

    /**
     * setData must run first, because it sets ydjlVO and fills the point lists. initShape must run
     * before any screenshot callback, which returns early while shapeView is null.
     */
    @Override
    protected void onInitData() {
        setData();
        initMap();
        initShape();
        // Passing a null listener still marks the overlay clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        shapeLl.setOnClickListener(null);
        // A launch with only a "record" extra stops here, so the list and both charts stay empty;
        // initChart dereferences ydjlVO and must stay behind this check.
        if (ydjlVO == null) {
            return;
        }

        List<HyYdps> ydpsList = ydjlVO.getYdpsList();

        // Stops the list from joining a parent's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SportPsAdapter adapter = new SportPsAdapter(this, ydpsList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        initChart();
    }
    /**
     * backTv finishes at once even while the share overlay is open, while closeTv goes through
     * onBackPressedSupport, which closes the overlay first. The two radio buttons rebuild the
     * image because the screenshot callback reads typeRg's checked button when it runs.
     */
    @OnClick({R.id.backTv, R.id.shapeTv, R.id.closeTv, R.id.cancelTv, R.id.ctRb, R.id.dtRb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.closeTv:
                onBackPressedSupport();
                break;
            case R.id.shapeTv:
                showShape(true);
                createShapeBitmap();
                break;
            case R.id.cancelTv:
                showShape(false);
                break;
            case R.id.dtRb:
            case R.id.ctRb:
                createShapeBitmap();
                break;
            default:
                break;
        }
    }

    /**
     * 生成分享bitmap
     */
    private void createShapeBitmap() {
        // The screenshot arrives later in onMapScreenShot(Bitmap), so the image is composed there;
        // the two-argument overload does nothing.
        mapView.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (bitmap == null || shapeView == null) {
                    return;
                }
                // Inflates a new detached share layout on every callback, so the image views set
                // below belong to a fresh view and the previous one is dropped.
                initShape();
                // Keeps only the top half of the screenshot; integer division means a 1080x2341
                // shot becomes 1080x1170.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
                shapeMapIv.setImageBitmap(bitmap);
                // The message bitmaps are built once and reused on later radio toggles.
                // shapeDtBitmap is the top strip of the full bitmap, as tall as shapeMessageView
                // is now. With a 1080x1600 full bitmap and a 400 px view, that strip is 1080x400.
                // The strip height must not exceed the full bitmap's height.
                if (shapeCtBitmap == null) {
                    shapeCtBitmap = createBitmap(shapeAllMessageView);
                    shapeDtBitmap = Bitmap.createBitmap(shapeCtBitmap, 0, 0, shapeCtBitmap.getWidth(), shapeMessageView.getHeight());
                }
                // The dtRb choice uses the short strip; any other checked state uses the full
                // message bitmap.
                if (typeRg.getCheckedRadioButtonId() == R.id.dtRb) {
                    shapeMesIv.setImageBitmap(shapeDtBitmap);
                } else {
                    shapeMesIv.setImageBitmap(shapeCtBitmap);
                }
                // Renders the whole composed layout at screen width and shows it in the zoomable
                // preview.
                Bitmap shapeBitmap = createBitmap(shapeView );
                contentIv.setImageBitmap(shapeBitmap);

                // The listeners are replaced on each rebuild, so all three buttons act on the
                // latest composed bitmap.
                shapeWeChat.setOnClickListener(view -> toShape(shapeBitmap, SHARE_MEDIA.WEIXIN));

                shapeWxcircle.setOnClickListener(view -> toShape( shapeBitmap,SHARE_MEDIA.WEIXIN_CIRCLE));

                shapeGalleryCircle.setOnClickListener(view -> saveImageToGallery(shapeBitmap));

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

            }
        });
    }
    /**
     * 保存分享view到相册
     */
    public void saveImageToGallery(Bitmap share_bitmap) {
        final ContentResolver contentResolver = getContentResolver();
        String path = application.getAppDir();
        File dir = new File(path);
        // mkdir creates only the last directory level, so the parent path must already exist.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file;
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            share_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(contentResolver, file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(file.getPath()));
        intent.setData(uri);
        sendBroadcast(intent);
        T.showLong(this, "图片保存至 " + file);
    }
    @BindView(R.id.shapeWeChat)
    ConstraintLayout shapeWeChat;
    @BindView(R.id.shapeWxcircle)
    ConstraintLayout shapeWxcircle;
    @BindView(R.id.shapeGalleryCircle)
    ConstraintLayout shapeGalleryCircle;
    /**
     * 展示分享图片
     * @param visibility 是否显示
     */
    private void showShape(boolean visibility) {
        if (visibility) {
            shapeLl.setVisibility(View.VISIBLE);
            shapeBottomLl.setVisibility(View.VISIBLE);
            shapeLl.setAnimation(moveToViewLocation());
            shapeBottomLl.setAnimation(moveToViewLocation());
        } else {
            shapeLl.setVisibility(View.GONE);
            shapeBottomLl.setVisibility(View.GONE);
            shapeLl.setAnimation(moveToViewBottom());
            shapeBottomLl.setAnimation(moveToViewBottom());
            //清除分享图片
            contentIv.setImageBitmap(null);
            resetShapeLayout();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (shapeLl.getVisibility() == View.VISIBLE) {
            showShape(false);
        } else {
            super.onBackPressedSupport();
        }
    }

    @BindView(R.id.shapeBottomLl)
    LinearLayout shapeBottomLl;
    @BindView(R.id.shapeLl)
    LinearLayout shapeLl;
    @BindView(R.id.shapeTv)
    TextView shapeTv;
    @BindView(R.id.typeRg)
    RadioGroup typeRg;
    @BindView(R.id.contentIv)
    PhotoView contentIv;
    /**
     * 分享到对应的平台
     */
    private void toShape(Bitmap bitmap, SHARE_MEDIA platform) {
             new ShareAction(this)
                .setPlatform(platform)
                .withMedia(new UMImage(this, bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        T.showShort(SportDoneActivity.this,throwable.getMessage());

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * Both are looked up in the activity's own layout by initShape. The second is rendered into
     * shapeCtBitmap, and the first one's height sets how tall shapeDtBitmap is.
     */
    View shapeMessageView;
    View shapeAllMessageView;


    /**
     * Measure specs recorded the first time createBitmap renders the full message view, for
     * resetShapeLayout to reuse. mHeight is an AT_MOST spec whose size is the screen height minus
     * 50, for example 2340 becoming 2290, because the size sits in the spec's low bits.
     */
    private int mdWidth;
    private int mHeight;
    /**
     * Cached message bitmaps; they stay set for the life of the activity once built.
     */
    private Bitmap shapeCtBitmap;
    private Bitmap shapeDtBitmap;
    /**
     * Either, both or neither may arrive. When both do, the record block runs second and
     * overwrites the shared header and bottom texts.
     */
    private HyYdjlVO ydjlVO;
    private HySportRecord sportRecord;
    /**
     * The two blocks fill the same title and bottom views from different sources. Only the
     * HyYdjlVO block fills the pace texts and point lists and draws the map.
     */
    private void setData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null && bundleExtra.containsKey("ydjlVO")) {
            ydjlVO = bundleExtra.getParcelable("ydjlVO");
            HyYdjl ydjl = ydjlVO.getYdjl();
            // The title changes only if at least one of the three fields is non-empty; otherwise
            // the laid-out title stays.
            if (!ydjl.ssmc.equals("") || !ydjl.xmid.equals("") || !ydjl.ssid.equals("")){
                titleTv.setText(ydjl.ssmc);
            }
            try {
                // kssj is split at spaces: a value "A B" shows A as the date text and B as the
                // time text. A value without a space sets the date text, then fails at index 1 and
                // leaves the time text unchanged.
                bottomDataTv.setText(ydjl.kssj.split(" ")[0]);
                bottomTimeTv.setText(ydjl.kssj.split(" ")[1]);
            }catch (Exception e){

            }
            bottomYpTv.setText(ydjl.lcs + "");
            bottomBsTv.setText(ydjl.ydbs + "");
            bottomYsTv.setText(ydjl.ydsc);
            bottomKllTv.setText(ydjl.rl);

            ydzbs = ydjlVO.getYdzbList();
            // A point with x = 0 or y = 0 is skipped entirely, so it is neither drawn nor
            // numbered, even when its lcsbj is positive.
            for (HyYdzb ydzb : ydzbs) {
                if (ydzb.x != 0 && ydzb.y != 0) {
                    LatLng ydzbLatlng = ydzb.getLatLng();
                    latLngs.add(ydzbLatlng);
                    if (ydzb.lcsbj > 0) {
                        markerZbs.add(ydzb);
                    }
                }
            }

            pjbfTv.setText(ydjl.pjbf);
            pjpsTv.setText(ydjl.pjps);
            pjbpTv.setText(ydjl.pjbp);

            // A fixed label is appended to the fastest pace and prepended to the slowest.
            lineZkPs.setText(ydjl.zkps + "快");
            lineZmPs.setText("慢" + ydjl.zmps );

            // After these repeated sets, tjpjpsTv shows pjps, tjzdpsTv shows zmps and tjzgpsTv
            // shows zkps.
            tjpjpsTv.setText(ydjl.pjps);
            tjzdpsTv.setText(ydjl.pjps);
            tjzdpsTv.setText(ydjl.zmps);
            tjpjpsTv.setText(ydjl.pjps);
            tjzgpsTv.setText(ydjl.zkps);

            chartPjbpTv.setText(ydjl.pjbp);
            chartPjbfTv.setText(ydjl.pjbf);

            // The only caller, placed after latLngs and markerZbs are filled.
            addMapGraphic();
        }

        if (bundleExtra != null && bundleExtra.containsKey("record")) {
            sportRecord = bundleExtra.getParcelable("record");
            // When all three fields are empty, a fixed free-run title is shown instead of ssmc.
            if (sportRecord.getSsmc().equals("") && sportRecord.getXmid().equals("") && sportRecord.getSsid().equals("")) {
                titleTv.setText("自由跑");
            } else {
                titleTv.setText(sportRecord.getSsmc());
            }
            try {
                bottomDataTv.setText(sportRecord.getKssj().split(" ")[0]);
                bottomTimeTv.setText(sportRecord.getKssj().split(" ")[1]);
            }catch (Exception e){

            }

            bottomYpTv.setText(sportRecord.getLcs() + "");
            bottomBsTv.setText(sportRecord.getYdbs() + "");
            bottomYsTv.setText(sportRecord.getYdsc());
            bottomKllTv.setText(sportRecord.getRl());
        }

        // A user without a runner card may run too: the avatar and name stay as laid out.
        if (appData.hasRunnerCard()) {
            // Falls back to the bundled head drawable if the avatar fails to load.
            Glide.with(this).load(appData.getRunnerCard().getAvatar()).error(R.drawable.p_head).into(bottomTx);
            bottomNameTv.setText(appData.getRunnerCard().getXm());
        }
    }

    /**
     * 轨迹展示
     */
    private void addMapGraphic() {
        if (latLngs.size() > 0) {
            mapView.getMap().addPolyline(new PolylineOptions().addAll(latLngs)
                    .width(15).color(Color.parseColor("#FD0036")).useGradient(true));
            mapView.getMap().addMarker(new MarkerOptions().position(latLngs.get(0))
                    .title("起点").anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)).draggable(true));
            for (int i = 0; i < markerZbs.size(); i++) {
                LatLng moveLatlng = markerZbs.get(i).getLatLng();
                // Each numbered marker gets its own inflated layout, turned into an icon through
                // fromView.
                View view = LayoutInflater.from(this).inflate(R.layout.sport_line_maker, null, false);
                TextView makerNumTv = view.findViewById(R.id.maker_num);
                makerNumTv.setText((i + 1) + "");
                mapView.getMap().addMarker(new MarkerOptions().position(moveLatlng)
                        .title("节点").anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromView(view)).draggable(true));
            }
            mapView.getMap().addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() - 1))
                    .title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)).draggable(true));
        } else if (appData.lastLatlng != null) {
            // Zoom level 18 with no tilt or bearing, animated over 500 ms.
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(appData.lastLatlng, 18, 0, 0));
            mapView.getMap().animateCamera(cu, 500, null);
        }
        // Runs in both branches but returns early when latLngs is empty, so it cannot override the
        // move above.
        zoomToSpan();
    }

    ImageView shapeMapIv;
    ImageView shapeMesIv;
    View shapeView;
    /**
     * Runs from onInitData and again on every screenshot callback. Only the share layout is
     * recreated; the two message views come from the activity's layout and are the same objects
     * each time.
     */
    private void initShape() {
        shapeView = LayoutInflater.from(this).inflate(R.layout.sport_done_shape, null, false);
        shapeMapIv = shapeView.findViewById(R.id.shapeContentIv);
        shapeMesIv = shapeView.findViewById(R.id.moreIv);
        shapeAllMessageView = findViewById(R.id.shapeAllMessageView);
        shapeMessageView = findViewById(R.id.shapeDtMessageView);
    }

    /**
     * 地图初始化
     */
    private void initMap() {
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setLogoBottomMargin(-100);
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(true);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);

        BottomSheet mapTypeDialog = new BottomSheet(this);
        mapTypeDialog.setContentView(R.layout.sport_map_type_dialog);

        ImageButton mapTypeClose = mapTypeDialog.findViewById(R.id.closeBtn);
        CustomRadioGroup mapTypeRg = mapTypeDialog.findViewById(R.id.mapTypeRg);
        int mapType = mapView.getMap().getMapType();
        if (mapType == AMap.MAP_TYPE_NORMAL) {
            mapTypeRg.check(R.id.bzRb);
        } else if (mapType == AMap.MAP_TYPE_SATELLITE) {
            mapTypeRg.check(R.id.wxRb);
        } else if (mapType == AMap.MAP_TYPE_NIGHT) {
            mapTypeRg.check(R.id.myhRb);
        }
        // Each radio button maps to one AMap map type; other ids change nothing.
        mapTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.bzRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (checkedId == R.id.wxRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_SATELLITE);
            } else if (checkedId == R.id.myhRb) {
                mapView.getMap().setMapType(AMap.MAP_TYPE_NIGHT);
            }
        });
        mapTypeClose.setOnClickListener(v -> mapTypeDialog.cancel());
        mapTypeRv.setOnClickListener(v -> {
            mapTypeDialog.show();
        });
        //定位
        mapLocationRv.setOnClickListener(v -> {
            if (appData.lastLatlng != null) {
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(appData.lastLatlng, 18, 0, 0));
                mapView.getMap().animateCamera(cu, 500, null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // The layout has its own titleTv, so the base title bar is hidden.
        setTitleBarVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the activity's resume and pause through these forwards.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 不要删除，一定要加上这个。
     */
    @Override
    public void onDestroy() {
        // Releases the map before the base activity tears down.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * <p>根据覆盖物范围移动地图</p>
     */
    public void zoomToSpan() {
        if (latLngs == null || latLngs.size() == 0) {
            return;
        }
        if (mapView.getMap() == null) {
            return;
        }
        CameraUpdate cu = CameraUpdateFactory.newLatLngBoundsRect(getLatLngBounds(latLngs), 150, 150, 100,
                ScreenUtils.getScreenHeight(this) / 2);
        mapView.getMap().animateCamera(cu, 500, null);
    }

    /**
     * <p>根据覆盖物的经纬度范围坐标计算区域的边界</p>
     */
    private LatLngBounds getLatLngBounds(List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        return builder.build();
    }

    /**
     * 按屏幕宽度测量并将view绘制为bitmap
     */
    private Bitmap createBitmap(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int wd = dm.widthPixels;
        int hd = dm.heightPixels;

        view.layout(0, 0, wd, hd);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(wd, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(hd, View.MeasureSpec.UNSPECIFIED);

        // Records the specs only on the first render of the full message view, before
        // shapeCtBitmap is assigned, so resetShapeLayout reuses those first values.
        if (shapeCtBitmap == null && view == shapeAllMessageView) {
            mdWidth = measuredWidth;
            mHeight = View.MeasureSpec.makeMeasureSpec(hd, View.MeasureSpec.AT_MOST);
            mHeight -= 50;
        }
        view.measure(measuredWidth, measuredHeight);

        // The measured size has to be applied through layout, because getWidth and getHeight below
        // read the laid-out bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * createBitmap laid the full message view out at its natural height. This lays it out again
     * with the stored width spec and the height capped by mHeight, so it fits back into the
     * activity once the overlay closes.
     */
    private void resetShapeLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int wd = dm.widthPixels;
        int hd = dm.heightPixels;
        shapeAllMessageView.layout(0, 0, wd, hd);
        shapeAllMessageView.measure(mdWidth, mHeight);
        shapeAllMessageView.layout(0, 0, shapeAllMessageView.getMeasuredWidth(), shapeAllMessageView.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(shapeAllMessageView.getWidth(),
                shapeAllMessageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        shapeAllMessageView.draw(canvas);
    }
    // 从上向下移动，离开屏幕
    private TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(100);
        return mHiddenAction;
    }

    // 从下向上移动，出现在屏幕
    private TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Both series start at (0, 0), and then each HyYdbs adds one point, with x parsed from pbsj,
     * and y parsed from bs for bpChart and from jl for bfChart. pbsj "5", bs "150" and jl "1.2"
     * give (5, 150) and (5, 1.2). The values must be numeric text, since parse errors are not
     * caught.
     */
    protected void initChart() {
        List<Entry> bpEntries = new ArrayList<>();
        List<Entry> bfEntries = new ArrayList<>();

        bpEntries.add(new Entry(0, 0));
        bfEntries.add(new Entry(0, 0));

        for (HyYdbs ydbs :
                ydjlVO.getYdbsList()) {
            bpEntries.add(new Entry(Integer.parseInt(ydbs.getPbsj()), Float.parseFloat(ydbs.getBs())));
            bfEntries.add(new Entry(Integer.parseInt(ydbs.getPbsj()), Float.parseFloat(ydbs.getJl())));
        }
        // 图表基本样式
        initChartStyle();

        // 设置坐标轴样式
        initXYAxisStyle();

        // 设置数据
        setChartData(bpEntries);
        // Styling comes before the data; each data setter ends by invalidating its chart to redraw
        // it.
        setBfChartData(bfEntries);
    }

    /**
     * Gives both charts the same fixed look, with touch, dragging and scaling all off.
     */
    protected void initChartStyle() {
        bpChart.setBackgroundColor(Color.parseColor("#011027"));
        Description description = bpChart.getDescription();
        // 不显示
        description.setEnabled(false);
        // 是否绘制图表的网格背景
        bpChart.setDrawGridBackground(false);
        // 是否允许触摸手势命中
        bpChart.setTouchEnabled(false);
        // 启用/禁用图表的拖动
        bpChart.setDragEnabled(false);
        // 设置是否可以通过双指手势来缩放图表
        bpChart.setScaleEnabled(false);
        // 是否可以通过双指手势同时缩放x轴和y轴
        bpChart.setPinchZoom(false);

        bfChart.setBackgroundColor(Color.parseColor("#011027"));
        Description description2 = bfChart.getDescription();
        description2.setEnabled(false);
        bfChart.setDrawGridBackground(false);
        bfChart.setTouchEnabled(false);
        bfChart.setDragEnabled(false);
        bfChart.setScaleEnabled(false);
        bfChart.setPinchZoom(false);
    }

    /**
     * The x-axis minimum of 0 matches the (0, 0) start point. Zero dash lengths give solid grid
     * lines. The x grid colour matches the chart background, so vertical lines do not stand out.
     */
    private void initXYAxisStyle() {

        XAxis bpXAxis = bpChart.getXAxis();
        bpXAxis.setAxisMinimum(0);
        // 设置XAxis的位置
        bpXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置垂直网格线的破折号。
        bpXAxis.enableGridDashedLine(0f, 0f, 0f);
        bpXAxis.setTextColor(Color.parseColor("#4D5868"));
        bpXAxis.setGridColor(Color.parseColor("#011027"));
        bpXAxis.setAxisLineColor(Color.parseColor("#4D5868"));

        YAxis bpLeftAxis = bpChart.getAxisLeft();
        bpLeftAxis.enableGridDashedLine(0f, 0f, 0f);
        bpLeftAxis.setTextColor(Color.parseColor("#4D5868"));
        bpLeftAxis.setGridColor(Color.parseColor("#4D5868"));
        bpLeftAxis.setAxisLineColor(Color.parseColor("#4D5868"));

        // 右侧Y轴
        bpChart.getAxisRight().setEnabled(false);

        // 获取图例
        Legend bpLegend = bpChart.getLegend();
        // 不显示
        bpLegend.setEnabled(false);

        XAxis bfXAxis = bfChart.getXAxis();
        bfXAxis.setAxisMinimum(0);
        // 设置XAxis的位置
        bfXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bfXAxis.enableGridDashedLine(0f, 0f, 0f);
        bfXAxis.setTextColor(Color.parseColor("#4D5868"));
        bfXAxis.setGridColor(Color.parseColor("#011027"));
        bfXAxis.setAxisLineColor(Color.parseColor("#4D5868"));

        YAxis bfLeftAxis = bfChart.getAxisLeft();
        bfLeftAxis.enableGridDashedLine(0f, 0f, 0f);
        bfLeftAxis.setTextColor(Color.parseColor("#4D5868"));
        bfLeftAxis.setGridColor(Color.parseColor("#4D5868"));
        bfLeftAxis.setAxisLineColor(Color.parseColor("#4D5868"));


        // 右侧Y轴
        bfChart.getAxisRight().setEnabled(false);


        // 获取图例
        Legend bfLegend = bfChart.getLegend();
        // 不显示
        bfLegend.setEnabled(false);
    }

    /**
     * Builds one filled, smoothed line for bpChart with no point circles or value labels.
     */
    protected void setChartData(List<Entry> entries) {

        LineDataSet set;

        set = new LineDataSet(entries, "");
        set.setDrawIcons(false);
        set.setColor(Color.parseColor("#FD0036"));
        set.setLineWidth(1f);
        set.setDrawCircleHole(false);
        set.setDrawFilled(true);
        //填入Y轴最底的颜色
        set.setFillFormatter((dataSet, dataProvider) -> {
            LineChart bpChart = this.bpChart;
            if (bpChart == null) return 0;
            return bpChart.getAxisLeft().getAxisMinimum();
        });
        // API level 18 and above gets the faded drawable fill; older levels get a solid black
        // fill.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_fade_red);
            set.setFillDrawable(drawable);
        } else {
            set.setFillColor(Color.BLACK);
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        // add the data sets
        dataSets.add(set);
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        bpChart.setData(data);

        List<ILineDataSet> sets = bpChart.getData().getDataSets();
        for (ILineDataSet iSet : sets) {
            LineDataSet v = (LineDataSet) iSet;
            v.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        }
        for (ILineDataSet iSet : sets) {
            LineDataSet v = (LineDataSet) iSet;
            v.setDrawCircles(false);
        }
        for (ILineDataSet iSet : sets) {
            LineDataSet v = (LineDataSet) iSet;
            v.setDrawValues(false);
        }
        bpChart.invalidate();

    }

    /**
     * Same steps as setChartData, but for bfChart with its own line colour and fade drawable.
     */
    protected void setBfChartData(List<Entry> entries) {

        LineDataSet set;

        set = new LineDataSet(entries, "");
        set.setDrawIcons(false);
        set.setColor(Color.parseColor("#0089DA"));
        set.setLineWidth(1f);
        set.setDrawCircleHole(false);
        set.setDrawFilled(true);
        //填入Y轴最底的颜色
        set.setFillFormatter((dataSet, dataProvider) -> {
            LineChart bfChart = this.bfChart;
            if (bfChart == null) return 0;
            // The fill runs down to bfChart's current left-axis minimum, read at draw time.
            return bfChart.getAxisLeft().getAxisMinimum();
        });
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_fade_blue);
            set.setFillDrawable(drawable);
        } else {
            set.setFillColor(Color.BLACK);
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        // add the data sets
        dataSets.add(set);
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        bfChart.setData(data);

        List<ILineDataSet> sets = bfChart.getData().getDataSets();
        for (ILineDataSet iSet : sets) {
            LineDataSet v = (LineDataSet) iSet;
            v.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        }
        for (ILineDataSet iSet : sets) {
            LineDataSet v = (LineDataSet) iSet;
            v.setDrawCircles(false);
        }
        for (ILineDataSet iSet : sets) {
            LineDataSet v = (LineDataSet) iSet;
            v.setDrawValues(false);
        }
        bfChart.invalidate();
    }
}
