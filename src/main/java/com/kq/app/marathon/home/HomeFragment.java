/*
 * Runs the home screen. On start it begins a location fix, wires the two event lists, the category
 * shortcuts, search, scan and the city picker, and then asks the presenter for hot events, online
 * events and banners. Each event result arrives through a show callback that keeps at most three
 * records, hands them to its adapter and ends any pull-to-refresh in progress, and a failure ends
 * the refresh too. The location listener writes the city to the label and to preferences, and it
 * sets the picker's located city and appData.lastLatlng only once. The location client lives from
 * onInitData until onDestroyView.
 */
package com.kq.app.marathon.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.kq.app.common.util.KKLog;
import com.kq.app.common.view.KQSimpleImageBanner;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.HomeHotEventAdapter;
import com.kq.app.marathon.adapter.HomeNewEventAdapter;
import com.kq.app.marathon.entity.HyLbt;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyMatchOnlineQuery;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.event.EventSearchFragment;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends HomeBusiness, so every callback not overridden here falls back to an empty body.
 */
public class HomeFragment extends HomeBusiness implements HomeContract.View{

    @BindView(R.id.banner)
    KQSimpleImageBanner banner;
    @BindView(R.id.hotListRv)
    RecyclerView hotListRv;
    @BindView(R.id.newListRv)
    RecyclerView newListRv;
    @BindView(R.id.findMoreBtn)
    XUIAlphaButton findMoreBtn;
    @BindView(R.id.findMoreNewBtn)
    XUIAlphaButton findMoreNewBtn;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.scanTv)
    TextView scanTv;
    @BindView(R.id.onlineView)
    View onlineView;
    @BindView(R.id.allMarathonView)
    View allMarathonView;
    @BindView(R.id.halfMarathonView)
    View halfMarathonView;
    @BindView(R.id.happyRunView)
    View happyRunView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * The adapters are created in initView and used by showHotEvents and showNewEvents, so
     * initView has to run before any result arrives.
     */
    HomeHotEventAdapter hotEventAdapter;

    HomeNewEventAdapter newEventAdapter;

    /**
     * Backs the hot-event rows. It starts with three empty placeholders and may later be replaced
     * by the record list of a result.
     */
    private List<HyMatchHot> list=new ArrayList<>();
    private List<HyMatchOnline> onlines=new ArrayList<>();

    /**
     * Once banners load, this holds one item per entry of lbts in the same order, so a click
     * position indexes both lists.
     */
    private List<BannerItem> mBanners;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Stays null until the first successful location fix, and the city picker shows it as the
     * located city.
     */
    private LocatedCity locatedCity;
    /**
     * Stays null until a non-empty banner list arrives, so banner clicks before then do nothing.
     */
    private List<HyLbt> lbts;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    @Override
    protected int getLayoutID() {
        return R.layout.home_fragment;
    }


    @Override
    protected void onInitData() {
        initLocation();

        initView();

        initCityPick();

        // The same three requests are sent again on pull-to-refresh.
        mPresenter.getHotEvents(new HyMatchPlaceQuery());
        mPresenter.getNewEvents(new HyMatchOnlineQuery());
        mPresenter.getBanners();


        // Two empty items show the banner's placeholder image until showBanners replaces them with
        // real banners.
        mBanners = new ArrayList<>();
        mBanners.add(new BannerItem());
        mBanners.add(new BannerItem());

        banner.setPlaceHolderDrawable(ResUtils.getDrawable(R.drawable.home_banner_zwt));
        banner.setSource(mBanners).startScroll();
        banner.setOnItemClickListener((view, item, position) -> {
            if(lbts==null||lbts.size()<=0){
                return;
            }
            try {
                // A failure here, such as a position beyond lbts or a null category, leaves the
                // click without effect. Categories other than the two handled ones are ignored.
                HyLbt lbt=lbts.get(position);
                // "0": place event, "1": online event
                if(lbt.getSslb().equals("0")){
                    startParentFragment(PlaceEventDetailFragment.newInstance(lbt.getSsid(),""));
                }else if(lbt.getSslb().equals("1")){
                    startParentFragment(OnlineEventDetailFragment.newInstance(lbt.getSsid(),""));
                }
            }catch (Exception e){

            }
        });
    }

    /**
     * The six fixed hot cities are built once and captured by the click handler.
     */
    private void initCityPick(){
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "110100"));
        hotCities.add(new HotCity("上海", "上海", "310100"));
        hotCities.add(new HotCity("广州", "广东", "440100"));
        hotCities.add(new HotCity("深圳", "广东", "440300"));
        hotCities.add(new HotCity("杭州", "浙江", "330100"));
        hotCities.add(new HotCity("武汉", "湖北", "420100"));

        cityTv.setOnClickListener((v) -> {
            // locatedCity is read at each tap, so the picker shows a located city only after a fix
            // has succeeded. Picking a city changes only the label, not the stored preferences or
            // the loaded events.
            CityPicker.from(mActivity)
                    .enableAnimation(true)
                    .setLocatedCity(locatedCity)
                    .setHotCities(hotCities)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            cityTv.setText(data.getName());
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onLocate() {

                        }
                    })
                    .show();
        });
    }

    private void initView(){
        // Only pull-to-refresh is used, because the lists show at most three items and have no
        // paging.
        smartRefreshLayout.setEnableLoadMore(false);
        // Three empty placeholder rows let the lists render their layout before any data arrives.
        list.add(new HyMatchHot());
        list.add(new HyMatchHot());
        list.add(new HyMatchHot());

        onlines.add(new HyMatchOnline());
        onlines.add(new HyMatchOnline());
        onlines.add(new HyMatchOnline());


        // Turning off nested scrolling and focus stops the list from scrolling by itself or
        // pulling the page toward itself, so it moves with the surrounding page.
        hotListRv.setNestedScrollingEnabled(false);
        hotListRv.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotListRv.setLayoutManager(linearLayoutManager);
        hotEventAdapter = new HomeHotEventAdapter(mActivity, list);
        hotListRv.setAdapter(hotEventAdapter);
        hotEventAdapter.notifyDataSetChanged();
        // Reads the list field at click time, so after showHotEvents replaces that field the
        // position maps into the current records.
        hotEventAdapter.setOnItemClickListener((item, pos) -> startParentFragment(PlaceEventDetailFragment.newInstance(list.get(pos).getSsid(),"")));

        newListRv.setNestedScrollingEnabled(false);
        newListRv.setFocusable(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        newListRv.setLayoutManager(linearLayoutManager2);
        newEventAdapter = new HomeNewEventAdapter(mActivity, onlines);
        newListRv.setAdapter(newEventAdapter);
        newEventAdapter.notifyDataSetChanged();
        // Uses the clicked item directly instead of looking it up by position.
        newEventAdapter.setOnItemClickListener((item, pos) -> startParentFragment(OnlineEventDetailFragment.newInstance(item.getSsid(),"")));


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Whichever arrives first during a refresh, the hot-event result, the new-event
                // result or a failure, ends the refresh indicator. The banner result does not end
                // it.
                mPresenter.getHotEvents(new HyMatchPlaceQuery());
                mPresenter.getNewEvents(new HyMatchOnlineQuery());
                mPresenter.getBanners();
            }
        });

        onlineView.setOnClickListener((v) -> {
            startParentFragment(OnlineEventFragment.newInstance());
        });

        allMarathonView.setOnClickListener((v) -> {
            // The three category shortcuts differ only in the XMLX dictionary code they look up
            // and pass to PlaceScreenFragment.
            startParentFragment(PlaceScreenFragment.newInstance(appData.getSysDict("XMLX","1")));
        });

        halfMarathonView.setOnClickListener((v) -> {
            startParentFragment(PlaceScreenFragment.newInstance(appData.getSysDict("XMLX","0")));
        });

        happyRunView.setOnClickListener((v) -> {
            startParentFragment(PlaceScreenFragment.newInstance(appData.getSysDict("XMLX","2")));
        });

        scanTv.setOnClickListener((v)->{
            // 2231 is the request code the scan is started with, and the scan result comes back
            // under that code.
            XQRCode.startScan(mActivity,2231);
        });

        findMoreBtn.setOnClickListener((v)->{
            startParentFragment(HotScreenFragment.newInstance());
        });
        findMoreNewBtn.setOnClickListener((v)->{
            startParentFragment(OnlineEventFragment.newInstance());
        });

        searchView.setOnClickListener((v)->{
            startParentFragment(EventSearchFragment.getInstance());
        });
    }

    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false);
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    public void showHotEvents(Pageable<HyMatchHot> list) {
        this.list.clear();
        // With more than three records, the first three are copied into the existing list. With
        // three or fewer, the field is replaced by the record list itself, so a later clear()
        // empties that same list object. For example, five records give three rows and two records
        // give two.
        if(list.getRecords().size()>3){
            this.list.add(list.getRecords().get(0));
            this.list.add(list.getRecords().get(1));
            this.list.add(list.getRecords().get(2));
        }else{
            this.list=list.getRecords();
        }
        hotEventAdapter.setData(this.list);
        hotEventAdapter.notifyDataSetChanged();
        // The null check and the state check limit finishRefresh to a real pull-to-refresh, not
        // the initial load.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showNewEvents(Pageable<HyMatchOnline> list) {
        // Applies the same three-item rule as showHotEvents to online events.
        this.onlines.clear();
        if(list.getRecords().size()>3){
            this.onlines.add(list.getRecords().get(0));
            this.onlines.add(list.getRecords().get(1));
            this.onlines.add(list.getRecords().get(2));
        }else{
            this.onlines=list.getRecords();
        }
        newEventAdapter.setData(this.onlines);
        newEventAdapter.notifyDataSetChanged();
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Only shows a long message and does not reload data; the pull-to-refresh listener does the
     * reloading.
     */
    @Override
    public void onRefresh(Bundle bundle) {
        showLong("刷新home界面");
    }

    private void initLocation(){
        //初始化定位
        mLocationOption = new AMapLocationClientOption();

        // Built with the application context, so the client holds the application rather than the
        // activity.
        mlocationClient = new AMapLocationClient(mActivity.getApplicationContext());
        //设置定位回调监听
        MyLocationListener myLocationListener = new MyLocationListener();
        mlocationClient.setLocationListener(myLocationListener);


        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    /**
     * A non-static inner class, so it can reach the fragment's label, preferences and located city
     * directly.
     */
    public class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // An error code of 0 means the fix succeeded; any other code is only logged.
                if (aMapLocation.getErrorCode() == 0) {
                    String cityName=aMapLocation.getCity();
                    String cityCode=aMapLocation.getAdCode();
                    String province=aMapLocation.getProvince();
                    cityTv.setText(cityName);
                    // The preferences are rewritten on every fix, but locatedCity and
                    // appData.lastLatlng are set only while still null, so for those two the first
                    // fix wins.
                    dPreference.set("province",aMapLocation.getProvince());
                    dPreference.set("addressName",cityName);
                    dPreference.set("addressCode",cityCode);
                    if(locatedCity==null){
                        locatedCity=new LocatedCity(cityName,province,cityCode);
                    }
                    if(appData.lastLatlng==null){
                        appData.lastLatlng=new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    }
                } else {
                    KKLog.d("AmapErrorlocation Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }

    @Override
    public void showBanners(List<HyLbt> lbts) {
        // An empty list leaves the current banners and lbts as they were.
        if(lbts.size()>0){
            mBanners.clear();
            this.lbts=lbts;
            for(HyLbt lbt:lbts){
                BannerItem item=new BannerItem();
                // The banner title holds the category value, and the image comes from getXctp.
                item.setTitle(lbt.getSslb());
                item.setImgUrl(lbt.getXctp());
                mBanners.add(item);
            }
            banner.setSource(mBanners).startScroll();
        }
    }

    @Override
    public void showFailed(String msg) {
        // An empty message is replaced with a default network-error text before it is shown.
        if ("".equals(msg)){
            msg="网络异常，请检查网络";
        }
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
        super.showFailed(msg);
    }

    @Override
    public void onDestroyView() {

        // Destroying the client stops its location updates, and setting it to null makes a second
        // call skip this block.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
        super.onDestroyView();
    }
}
