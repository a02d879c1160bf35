/*
 * Shows a filterable two-column list of hot events and reloads it whenever a filter changes. A
 * drop-down menu holds four grids (city, type, state, year), and each one edits its own field of
 * the shared HyMatchPlaceQuery before calling mPresenter.getHotEvents with the whole query. The
 * presenter answers through showHotEvents or showFailed, which replace the list contents and stop
 * the refresh indicator. onInitData builds the filter data and popups, wires the listeners and
 * applies the optional SysDict given to newInstance, then initContent sets up the list and sends
 * the first query. The last city entry opens a CityPicker for cities that are not in the grid.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.kq.app.common.view.KQDropDownMenu;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.HotScreeningEventAdapter;
import com.kq.app.marathon.adapter.ScreeningAdapter;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.event.EventSearchFragment;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HotScreenFragment extends HomeBusiness implements HomeContract.View{

    @BindView(R.id.dropMenu)
    KQDropDownMenu  dropMenu;
    /**
     * Not bound by ButterKnife: initContent looks this up, like smartRefreshLayout and sizeTv,
     * inside the content view that is handed to dropMenu.
     */
    KQRecyclerView  recyclerView;

    @BindView(R.id.searchView)
    EditText        searchView;

    SmartRefreshLayout      smartRefreshLayout;
    private List<HyMatchHot> list =             new ArrayList<>();
    private List<View>       mPopupViews =      new ArrayList<>() ;
    /**
     * The order must match the order of views added to mPopupViews, since the header index is the
     * tab index, and index 1 is passed explicitly for the type tab.
     */
    String[]                 mHeaders =         {"全国","类型", "状态","时间"};
    private ScreeningAdapter timeAdapter;
    ScreeningAdapter         cityAdapter;
    private ScreeningAdapter typeAdapter;
    private ScreeningAdapter stateAdapter;
    private  HotScreeningEventAdapter  screeningAdapter;
    /**
     * Applied by position over the city_entry items, so index i here becomes the code of the i-th
     * city entry.
     */
    private String[] cityCode =         {"","110100", "310100", "440100","440300", "420100", "330100", "510100"};

    List<SysDict>   cities =            new ArrayList<>();
    private List<SysDict>   types =     new ArrayList<>();
    private List<SysDict>   states =    new ArrayList<>();
    private List<SysDict>   times =     new ArrayList<>();


    @BindView(R.id.backTv)
    View                                   backTv;
    /**
     * Read only once, in onInitData, so setType has to be called before the fragment initialises
     * to have any effect.
     */
    private SysDict                        type ;
    /**
     * Shared by every filter, and each listener overwrites only its own field, so the chosen city,
     * type, state and year combine in each request.
     */
    HyMatchPlaceQuery                      queryKey =new HyMatchPlaceQuery();
    TextView                               sizeTv;

    public static HotScreenFragment newInstance() {
        return new HotScreenFragment();
    }

    /**
     *
     * @param columns  判断来源
     */
    public static HotScreenFragment newInstance(SysDict columns) {

        HotScreenFragment hotScreenFragment = new HotScreenFragment();
        hotScreenFragment.setType(columns);

        return hotScreenFragment;
    }

    public void setType(SysDict columns) {
        type = columns;
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected void onInitData() {

        // Each array item becomes code, zdbm and zdz at once; the code is then replaced by
        // position below.
        String[] stringArray = ResUtils.getStringArray(R.array.city_entry);
        for (String s : stringArray) {
            SysDict sysDict = new SysDict();
            sysDict.setCode(s);
            sysDict.setZdbm(s);
            sysDict.setZdz(s);
            cities.add(sysDict);
        }
        for (int i = 0; i < cities.size(); i++) {
            // cityCode has eight entries, so a city_entry array with more items throws
            // ArrayIndexOutOfBoundsException here.
            cities.get(i).setCode(cityCode[i]);
        }
        for (String s : getSelectYear()) {
            SysDict sysDict = new SysDict();
            sysDict.setCode(s);
            sysDict.setZdbm(s);
            sysDict.setZdz(s);
            times.add(sysDict);
        }

        // One shared "全部" entry is put at index 0 of types, states and times, so selecting
        // position 0 in any of those grids clears that filter.
        SysDict sysDict = new SysDict();
        sysDict.setCode("全部");
        sysDict.setZdbm("全部");
        sysDict.setZdz("全部");
        // The dictionary list from appData gets the extra entry inserted in place at index 0.
        types = appData.getSysDicts("XMLX");
        types.add(0,sysDict);
        states = appData.getSysDicts("BMZT");
        states.add(0,sysDict);
        times.add(0,sysDict);


        View constellationView = getLayoutInflater().inflate(R.layout.screening_drop_down_custom, null);
        GridView city = constellationView.findViewById(R.id.constellation);
        cityAdapter = new ScreeningAdapter(mActivity,cities);
        city.setAdapter(cityAdapter);


        // This local view shadows the SysDict field of the same name, which is why the field is
        // read later as this.type.
        View type = getLayoutInflater().inflate(R.layout.screening_drop_down_custom, null);
        GridView typeGrid = type.findViewById(R.id.constellation);
        typeAdapter =new ScreeningAdapter(mActivity,types);
        typeGrid.setAdapter(typeAdapter);


        View state = getLayoutInflater().inflate(R.layout.screening_drop_down_custom, null);
        GridView stateGrid = state.findViewById(R.id.constellation);
        stateAdapter =new ScreeningAdapter(mActivity,states);
        stateGrid.setAdapter(stateAdapter);

        View time = getLayoutInflater().inflate(R.layout.screening_drop_down_custom, null);
        GridView timeGrid = time.findViewById(R.id.constellation);
        timeAdapter =new ScreeningAdapter(mActivity,times);
        timeGrid.setAdapter(timeAdapter);






        // Added in the same order as mHeaders: city, type, state, time.
        mPopupViews.add(constellationView);
        mPopupViews.add(type);
        mPopupViews.add(state);
        mPopupViews.add(time);






        city.setOnItemClickListener((parent, view1, position, id) -> {
            // The last city entry is not a filter value itself; choosing it opens the city picker
            // instead of selecting that row.
            if (position==cities.size()-1) {




                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "110100"));
                hotCities.add(new HotCity("上海", "上海", "310100"));
                hotCities.add(new HotCity("广州", "广东", "440100"));
                hotCities.add(new HotCity("深圳", "广东", "440300"));
                hotCities.add(new HotCity("武汉", "湖北", "420100"));
                hotCities.add(new HotCity("杭州", "浙江", "330100"));
                // The located city shown in the picker comes from stored preferences, and each
                // value defaults to an empty string when it is missing.
                String         province = dPreference.get("province", "");
                String         addressName = dPreference.get("addressName", "");
                String         addressCode = dPreference.get("addressCode", "");
                CityPicker     cityPicker = CityPicker.from(mActivity);
                cityPicker.enableAnimation(true)
                        .setLocatedCity(new LocatedCity(addressName, province, addressCode))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int pickPosition, City data) {
                                // 选中的城市在列表中时直接选中该项，否则选中最后一项并显示所选城市
                                for (int i = 0; i < cities.size(); i++) {
                                    if (cities.get(i).getCode().equals(data.getCode())) {
                                        cityAdapter.setSelectPosition(i);
                                        SysDict selectItem = cityAdapter.getSelectItem();
                                        dropMenu.setTabMenuText(cityAdapter.getSelectPosition()<=0?mHeaders[0]:selectItem.getZdz());
                                        queryKey.setBsdd(selectItem.getCode());
                                        mPresenter.getHotEvents(queryKey);
                                        dropMenu.closeMenu();
                                        return;
                                    }
                                }
                                // For a picked city that is not in the grid, the last entry is
                                // highlighted, and the tab and the query take the picked city's
                                // name and code.
                                cityAdapter.setSelectPosition(cities.size()-1);
                                dropMenu.setTabMenuText(data.getName());
                                queryKey.setBsdd(data.getCode());
                                mPresenter.getHotEvents(queryKey);
                                dropMenu.closeMenu();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onLocate() {
                            }
                        })
                        .show();


            }else {
                // Unlike the other grids there is no "全部" check, so the selected entry's code is
                // always sent as bsdd, and position 0 shows the header "全国".
                cityAdapter.setSelectPosition(position);
               SysDict selectItem = cityAdapter.getSelectItem();
                dropMenu.setTabMenuText(cityAdapter.getSelectPosition()<=0?mHeaders[0]:selectItem.getZdz());
                queryKey.setBsdd(selectItem.getCode());
                mPresenter.getHotEvents(queryKey);
                dropMenu.closeMenu();
            }
        });

        typeGrid.setOnItemClickListener((parent, view13, position, id) -> {
            typeAdapter.setSelectPosition(position);
            SysDict selectItem = typeAdapter.getSelectItem();
            // Picking "全部" clears xmmclb; any other item sends its zdbm.
            if ("全部".equals(selectItem.getZdz()))queryKey.setXmmclb(null);else {
                queryKey.setXmmclb(selectItem.getZdbm());
            }
            dropMenu.setTabMenuText(typeAdapter.getSelectPosition()<=0?mHeaders[1]:selectItem.getZdz());
            dropMenu.closeMenu();
            mPresenter.getHotEvents(queryKey);
        });

        stateGrid.setOnItemClickListener((parent, view12, position, id) -> {
            stateAdapter.setSelectPosition(position);
            SysDict selectItem = stateAdapter.getSelectItem();
            // Same rule as the type grid, applied to bmzt.
            if ("全部".equals(selectItem.getZdz()))queryKey.setBmzt(null);else {
                queryKey.setBmzt(selectItem.getZdbm());
            }
            dropMenu.setTabMenuText(stateAdapter.getSelectPosition()<=0?mHeaders[2]:selectItem.getZdz());
            dropMenu.closeMenu();
            mPresenter.getHotEvents(queryKey);
        });
        timeGrid.setOnItemClickListener((parent, view1, position, id) -> {
            timeAdapter.setSelectPosition(position);
            SysDict selectItem = timeAdapter.getSelectItem();
            // "全部" clears the year filter; otherwise the year string is sent as bsnf.
            if ("全部".equals(selectItem.getZdz()))queryKey.setBsnf(null);else {
            queryKey.setBsnf(selectItem.getZdbm());
            }
            // Position 0, "全部", shows the header "时间" instead of a chosen year.
            dropMenu.setTabMenuText(timeAdapter.getSelectPosition()<=0?mHeaders[3]:timeAdapter.getSelectItem().getZdz());
            dropMenu.closeMenu();
            mPresenter.getHotEvents(queryKey);
        });

        View empty = getLayoutInflater().inflate(R.layout.home_screening_content, null);
        dropMenu.setDropDownMenu(mHeaders, mPopupViews, empty);
        // The search box only navigates to EventSearchFragment on click and does not filter this
        // list directly.
        searchView.setOnClickListener(v -> startParentFragment(EventSearchFragment.getInstance()));  //跳过来可以搜索

        backTv.setOnClickListener(view15 -> finish());

        if (this.type !=null){
            // A zdbm of "search" means zdz is a title to search for; any other value is used as
            // the type code, and the type tab shows its label.
            if ("search".equals(this.type.getZdbm())){  //name
            queryKey.setTitle      (this.type.getZdz());
            }else {    //type
              queryKey.setXmmclb(this.type.getZdbm());
              dropMenu.setTabMenuText(this.type.getZdz(),1);
            }
            searchView.setText(this.type.getZdz());
        }
        // Runs after setDropDownMenu, since initContent finds the list views inside the same
        // content view.
        initContent(empty);

    }

    private void initContent(View empty) {
        recyclerView = empty.findViewById(R.id.recyclerView);

        smartRefreshLayout          = empty.findViewById(R.id.refreshLayout);
        sizeTv                      = empty.findViewById(R.id.sizeTv);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the current query with all active filters.
                mPresenter.getHotEvents(queryKey);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging: load-more finishes at once, and the list only ever holds the
                // records of one getHotEvents response.
                smartRefreshLayout.finishLoadMore();
            }
        });

        // Sends the first request, including any filter applied from the type passed in.
        mPresenter.getHotEvents(queryKey);



        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // The adapter keeps a reference to list, which showHotEvents refills in place before
        // notifying it.
        screeningAdapter = new HotScreeningEventAdapter(mActivity,list);
        screeningAdapter.setOnItemClickListener((itemView, position) -> {
            // The clicked position indexes into list, and the ssid of that record opens the detail
            // screen.
            startParentFragment(PlaceEventDetailFragment.newInstance(list.get(position).getSsid(), "hotSearch"));
        });


        View emptyView = empty.findViewById(R.id.empty_view);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(screeningAdapter);

    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailed(String msg) {
        // An empty message is replaced by a default network-error text.
        super.showFailed("".equals(msg) ? "网络异常，请检查网络" : msg);
        // Refresh is finished only when a pull-to-refresh is in progress, because failures also
        // follow filter taps.
        if (smartRefreshLayout!=null &&smartRefreshLayout.getState()== RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showHotEvents(Pageable<HyMatchHot> pageable) {
        // Replaces rather than appends, so each response shows only its own records.
        list .clear();
        list .addAll(pageable.getRecords());
        // The count shown is the number of records in this response, not a total across pages.
        sizeTv.setText(list.size()+" 条赛事");
        screeningAdapter.notifyDataSetChanged();
        if (smartRefreshLayout!=null &&smartRefreshLayout.getState()== RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 获取可选择的年
     * 当前年及之前2年，再加之后2年
     */
    private List<String> getSelectYear() {

        SimpleDateFormat formater = new SimpleDateFormat("yyyy");

        Calendar cal = Calendar.getInstance();
        List<String> list1 = new ArrayList<>();
        // Collects the current year and the two before it, newest first: for current year Y this
        // gives Y, Y-1, Y-2.
        for (int i = 0; i < 3; i++) {
            // The calendar is reset to now on every pass, so each offset counts from the current
            // year and does not build on the previous one.
            cal.setTime(new Date());
            cal.add(Calendar.YEAR, -i);
            String before = formater.format(cal.getTime());
            list1.add(before);
        }

        // Reversing gives Y-2, Y-1, Y, and the loop below appends Y+1 and Y+2, for five years in
        // ascending order.
        Collections.reverse(list1);
        for (int i = 1; i <= 2; i++) {
            cal.setTime(new Date());
            cal.add(Calendar.YEAR, i);
            String after = formater.format(cal.getTime());
            list1.add(after);
        }

        return list1;

    }



    @Override
    protected int getLayoutID() {
        // This layout holds the dropMenu, searchView and backTv that ButterKnife binds.
        return R.layout.home_to_screening;
    }



}
