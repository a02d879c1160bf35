/*
 * Shows a filterable two-column list of venue events. Four drop-down grids (city, type, state,
 * time) each change one field of a single shared HyMatchPlaceQuery and re-send the whole query
 * through the presenter, so choices made in different menus combine. onInitData builds the option
 * lists and menus, applies any preset given to newInstance, then calls initContent, which wires
 * the refresh layout, makes the first request and sets up the list. Results come back through
 * showPlaceEvents, which refills the shared list and stops the refresh indicator; showFailed stops
 * the indicators and reports the message. The last city cell opens a city picker instead of
 * selecting directly.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.kq.app.common.view.KQDropDownMenu;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.PlaceScreeningEventAdapter;
import com.kq.app.marathon.adapter.ScreeningAdapter;
import com.kq.app.marathon.entity.HyMatchPlace;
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

/**
 * 场馆筛选
 */

public class PlaceScreenFragment extends HomeBusiness implements HomeContract.View {
    /**
     * Backing list for the adapter and for the item-click handler; showPlaceEvents replaces its
     * contents in place, so both keep reading the same instance.
     */
    private List<HyMatchPlace> list = new ArrayList<>();
    /**
     * Popup views are added in the same order as mHeaders (city, type, state, time), because the
     * two are handed to the drop-down menu together.
     */
    private List<View> mPopupViews = new ArrayList<>();
    @BindView(R.id.dropMenu)
    KQDropDownMenu dropMenu;
    @BindView(R.id.searchView)
    EditText searchView;

    @BindView(R.id.backTv)
    View backTv;
    ScreeningAdapter cityAdapter;
    KQRecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView sizeTv;
    private PlaceScreeningEventAdapter screeningAdapter;
    /**
     * Default tab texts, shown again when a menu's selection is position 0.
     */
    String[] mHeaders = {"全国", "类型", "状态", "时间"};
    /**
     * Assigned by index to the city entries in onInitData. Entries 1 to 6 equal the hot-city codes
     * given to the picker, so a picked hot city maps back to its grid cell.
     */
    private String[] cityCode = {"", "110100", "310100", "440100", "440300", "420100", "330100", "510100"};
    List<SysDict> cities = new ArrayList<>();
    private List<SysDict> types = new ArrayList<>();
    private List<SysDict> states = new ArrayList<>();
    private List<SysDict> times = new ArrayList<>();
    private ScreeningAdapter stateAdapter;

    private ScreeningAdapter timeAdapter;
    private ScreeningAdapter typeAdapter;

    public static PlaceScreenFragment newInstance() {
        return new PlaceScreenFragment();
    }

    /**
     * Preset filter applied in onInitData: a zdbm of "search" means zdz is a title search, and any
     * other zdbm is used as a type code.
     */
    public static PlaceScreenFragment newInstance(SysDict type) {
        PlaceScreenFragment homeScreenFragment = new PlaceScreenFragment();
        homeScreenFragment.setType(type);
        return homeScreenFragment;
    }

    public void setType(SysDict type) {
        this.type = type;
    }

    private SysDict type;


    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    /**
     * Shared mutable query. Each menu sets only its own field, and the refresh, the presets and
     * the picker all send this same object, so selections add up until they are changed.
     */
    HyMatchPlaceQuery queryKey = new HyMatchPlaceQuery();//后台请求参数

    @Override
    protected void onInitData() {
        //城市
        for (String city : ResUtils.getStringArray(R.array.city_entry)) {
            // Each city string is used as code, zdbm and zdz; the code is then overwritten from
            // cityCode by position.
            SysDict sysDict = new SysDict();
            sysDict.setCode(city);
            sysDict.setZdbm(city);
            sysDict.setZdz(city);
            cities.add(sysDict);
        }
        // Position i takes cityCode[i], so the order of the city_entry array must match the order
        // of cityCode.
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).setCode(cityCode[i]);
        }
        times = appData.getSysDicts("JGYF");
        // This single "全部" entry is inserted at index 0 of types, states and times, so the "all"
        // choice is always position 0 in those three menus.
        SysDict sysDict = new SysDict();
        sysDict.setCode("全部");
        sysDict.setZdbm("全部");
        sysDict.setZdz("全部");
        // After "全部" is inserted, dictionary entry k appears at grid position k+1 in each of these
        // menus.
        types = appData.getSysDicts("XMLX");
        types.add(0, sysDict);
        states = appData.getSysDicts("BMZT");
        states.add(0, sysDict);
        times.add(0, sysDict);
        // The city, type and state menus share one layout and the time menu uses its own; each
        // grid is found by the id constellation inside its own inflated view.
        View cityView = getLayoutInflater().inflate(R.layout.screening_drop_down_custom, null);
        GridView typeView = ((GridView) cityView.findViewById(R.id.constellation));
        cityAdapter = new ScreeningAdapter(mActivity, cities);
        typeView.setAdapter(cityAdapter);

        View etTypeView = getLayoutInflater().inflate(R.layout.screening_drop_down_custom, null);
        GridView etTypeView1 = ((GridView) etTypeView.findViewById(R.id.constellation));
        typeAdapter = new ScreeningAdapter(mActivity, types);
        etTypeView1.setAdapter(typeAdapter);

        View stateArrayView = getLayoutInflater().inflate(R.layout.screening_drop_down_custom, null);
        GridView stateArrayView1 = ((GridView) stateArrayView.findViewById(R.id.constellation));
        stateAdapter = new ScreeningAdapter(mActivity, states);
        stateArrayView1.setAdapter(stateAdapter);

        View timeArrayView = getLayoutInflater().inflate(R.layout.screening_time_drop_down_custom, null);
        GridView timeArrayView1 = ((GridView) timeArrayView.findViewById(R.id.constellation));
        timeAdapter = new ScreeningAdapter(mActivity, times);
        timeArrayView1.setAdapter(timeAdapter);

        //init popupViews
        mPopupViews.add(cityView);
        mPopupViews.add(etTypeView);
        mPopupViews.add(stateArrayView);
        mPopupViews.add(timeArrayView);
        //列表选择项
        typeView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the last city cell opens the picker; every other cell is selected directly.
            if (position == cities.size() - 1) {
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "110100"));
                hotCities.add(new HotCity("上海", "上海", "310100"));
                hotCities.add(new HotCity("广州", "广东", "440100"));
                hotCities.add(new HotCity("深圳", "广东", "440300"));
                hotCities.add(new HotCity("武汉", "湖北", "420100"));
                hotCities.add(new HotCity("杭州", "浙江", "330100"));

                // The located city is built from saved preference values, each defaulting to an
                // empty string.
                String locateProvince = dPreference.get("province", "");
                String locateCity = dPreference.get("addressName", "");
                String locateCode = dPreference.get("addressCode", "");

                CityPicker.from(mActivity)
                        .enableAnimation(true)
                        .setLocatedCity(new LocatedCity(locateCity, locateProvince, locateCode))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // If the picked city's code matches a preset entry, that cell is
                                // handled like a direct tap and the method returns. Example:
                                // picking the hot city with code 310100 selects cities index 2,
                                // and the tab shows that entry's zdz.
                                for (int i = 0; i < cities.size(); i++) {
                                    if (cities.get(i).getCode().equals(data.getCode())) {
                                        cityAdapter.setSelectPosition(i);
                                        SysDict item = cityAdapter.getSelectItem();
                                        dropMenu.setTabMenuText(cityAdapter.getSelectPosition() > 0 ? item.getZdz() : mHeaders[0]);
                                        queryKey.setBsdd(item.getCode());
                                        mPresenter.getPlaceEvents(queryKey);
                                        dropMenu.closeMenu();
                                        return;
                                    }
                                }
                                // When no entry matches, the last cell is marked as selected, the
                                // tab shows the picked city's name and its code goes to bsdd.
                                cityAdapter.setSelectPosition(cities.size() - 1);
                                dropMenu.setTabMenuText(data.getName());
                                queryKey.setBsdd(data.getCode());
                                mPresenter.getPlaceEvents(queryKey);
                                dropMenu.closeMenu();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() {

                            }
                        }).show();

            } else {
                // Direct selection: the tab shows the entry's zdz, except at position 0, where it
                // falls back to mHeaders[0]. The entry's code goes to bsdd and replaces any city
                // taken from the picker.
                cityAdapter.setSelectPosition(position);
                SysDict item = cityAdapter.getSelectItem();
                dropMenu.setTabMenuText(cityAdapter.getSelectPosition() > 0 ? item.getZdz() : mHeaders[0]);
                queryKey.setBsdd(item.getCode());
                mPresenter.getPlaceEvents(queryKey);
                dropMenu.closeMenu();
            }

        });
        // Type menu: the "全部" entry clears xmmclb to null, and any other entry sends its zdbm.
        // Example: tapping position 2 sends types.get(2).getZdbm() and shows its zdz on the tab.
        etTypeView1.setOnItemClickListener((parent, view, position, id) -> {
            typeAdapter.setSelectPosition(position);
            SysDict item = typeAdapter.getSelectItem();
            if ("全部".equals(item.getZdz())) {
                queryKey.setXmmclb(null);
            } else {
                queryKey.setXmmclb(item.getZdbm());
            }
            dropMenu.setTabMenuText(typeAdapter.getSelectPosition() > 0 ? item.getZdz() : mHeaders[1]);
            dropMenu.closeMenu();
            mPresenter.getPlaceEvents(queryKey);
        });
        // The state menu follows the same pattern on bmzt, and the time menu below does the same
        // on ssnf.
        stateArrayView1.setOnItemClickListener((parent, view, position, id) -> {
            stateAdapter.setSelectPosition(position);
            SysDict item = stateAdapter.getSelectItem();
            if ("全部".equals(item.getZdz())) {
                queryKey.setBmzt(null);
            } else {
                queryKey.setBmzt(item.getZdbm());
            }

            dropMenu.setTabMenuText(stateAdapter.getSelectPosition() > 0 ? item.getZdz() : mHeaders[2]);
            dropMenu.closeMenu();
            mPresenter.getPlaceEvents(queryKey);
        });
        timeArrayView1.setOnItemClickListener((parent, view, position, id) -> {
            timeAdapter.setSelectPosition(position);
            SysDict item = timeAdapter.getSelectItem();
            if ("全部".equals(item.getZdz())) {
                queryKey.setSsnf(null);
            } else {
                queryKey.setSsnf(item.getZdbm());
            }

            dropMenu.setTabMenuText(timeAdapter.getSelectPosition() > 0 ? timeAdapter.getSelectItem().getZdz() : mHeaders[3]);
            dropMenu.closeMenu();
            mPresenter.getPlaceEvents(queryKey);
        });

        //init context view
        View contentView = getLayoutInflater().inflate(R.layout.home_screening_content, null);
        //init dropdownview
        dropMenu.setDropDownMenu(mHeaders, mPopupViews, contentView);

        // The search box acts as a button that opens the search screen; it does not filter this
        // list.
        searchView.setOnClickListener((v) -> {
            startParentFragment(EventSearchFragment.getInstance());
        });
        backTv.setOnClickListener((v) -> {
            finish();
        });

        // Preset from newInstance(SysDict): a search preset fills the title and the box text; any
        // other preset sets xmmclb and writes its zdz on tab index 1, the type tab.
        if (type != null) {
            if ("search".equals(type.getZdbm())) {
                queryKey.setTitle(type.getZdz());
                searchView.setText(type.getZdz());
            } else {
                queryKey.setXmmclb(type.getZdbm());
                dropMenu.setTabMenuText(type.getZdz(), 1);
            }
        }
        // Called last, so the first request made in initContent already carries the preset
        // filters.
        initContent(contentView);
    }

    private void initContent(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        smartRefreshLayout = contentView.findViewById(R.id.refreshLayout);
        sizeTv = contentView.findViewById(R.id.sizeTv);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Pull-to-refresh re-sends the current query with every filter selected so far.
                mPresenter.getPlaceEvents(queryKey);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Load-more only ends its indicator and requests no further page, so the list
                // holds the records of one response.
                smartRefreshLayout.finishLoadMore();
            }
        });


        mPresenter.getPlaceEvents(queryKey);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        screeningAdapter = new PlaceScreeningEventAdapter(mActivity, list);
        screeningAdapter.setOnItemClickListener((v, position) -> {
            // Opens the detail screen for the tapped entry's ssid, tagged "placeSearch".
            startParentFragment(PlaceEventDetailFragment.newInstance(list.get(position).getSsid(), "placeSearch"));
        });
        View emptyView = contentView.findViewById(R.id.empty_view);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(screeningAdapter);


    }


    @Override
    protected int getLayoutID() {
        return R.layout.home_to_screening;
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
        // An empty message is replaced with a network-error text before the base class shows it;
        // the refresh is finished only while one is running.
        super.showFailed("".equals(msg) ? "网络异常，请检查网络" : msg);
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {//是否在刷新
            smartRefreshLayout.finishRefresh();
        }
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showPlaceEvents(Pageable<HyMatchPlace> pageable) {
        list.clear();
        list.addAll(pageable.getRecords());
        // The count is the number of records in this response; for example, 12 records give "12
        // 条赛事".
        sizeTv.setText(list.size() + " 条赛事");
        screeningAdapter.notifyDataSetChanged();
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {//是否在刷新
            smartRefreshLayout.finishRefresh();
        }
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Returns five year strings in ascending order around the current year Y. The first loop adds
     * Y, Y-1, Y-2, the reversal makes that Y-2, Y-1, Y, and the second loop appends Y+1, Y+2. The
     * calendar is reset to now on each pass because add changes it cumulatively.
     */
    private List<String> getSelectYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Calendar cal = Calendar.getInstance();
        List<String> ly = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            cal.setTime(new Date());
            cal.add(Calendar.YEAR, -i);
            ly.add(sdf.format(cal.getTime()));
        }
        Collections.reverse(ly);
        for (int i = 1; i <= 2; i++) {
            cal.setTime(new Date());
            cal.add(Calendar.YEAR, i);
            ly.add(sdf.format(cal.getTime()));
        }
        return ly;
    }
}
