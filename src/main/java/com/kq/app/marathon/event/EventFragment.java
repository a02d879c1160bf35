/*
 * Drives the event home screen: a weather and weekday header, a card for the user's registered
 * match, a horizontal row of event types, and a paged list of matches with pull-to-refresh and
 * load-more. onInitData binds views and listeners and asks for weather when an address code is
 * stored. It then calls initData, which asks for the current page of matches and, when logged in,
 * the registered match. Replies land in showMatchs, showRegistMatchSuccess, showWeatherSuccess or
 * failed, which share the page and loadingMore fields to decide whether to replace or append the
 * list and whether to roll the page back.
 */
package com.kq.app.marathon.event;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.DateUtil;
import com.kq.app.common.util.TimeUtils;
import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.EventAdapter;
import com.kq.app.marathon.adapter.EventTypeAdapter;
import com.kq.app.marathon.entity.HyLives;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyRegistMatch;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.home.PlaceScreenFragment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EventFragment extends EventBusiness implements EventContract.View {

    @BindView(R.id.weatherTv)
    TextView weatherTv;
    @BindView(R.id.temperatureTv)
    TextView temperatureTv;
    @BindView(R.id.recyclerHead)
    CustomRecyclerView recyclerHead;
    @BindView(R.id.hzEventTv)
    TextView hzEventTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.weekTv)
    TextView weekTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyHead)
    LinearLayout emptyHead;
    @BindView(R.id.headView)
    View headView;
    @BindView(R.id.helloTv)
    TextView helloTv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.matchImg)
    ImageView matchImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private EventAdapter eventAdapter;
    private EventTypeAdapter mEventTypeAdapter;

    /**
     * Backing list handed to EventAdapter; showMatchs clears and refills it for page 1 and appends
     * to it for later pages, changing it in place before notifying the adapter.
     */
    private List<HyMatchPlace> eventNews = new ArrayList<>();
    /**
     * One-based: on page 1 a reply replaces the list, and on any higher page it is appended.
     */
    private int page = 1;//页数
    /**
     * Set while a load-more waits for its page. A logged-in load asks for the registered match
     * too, so two failures can come back; only the first steps the page back.
     */
    private boolean loadingMore;
    /**
     * Event types for the horizontal row, filled once from the XMLX dictionary on the first page-1
     * reply that finds it empty.
     */
    private LinkedList<SysDict> list_type = new LinkedList<>();

    public static EventFragment newInstance() {
        return new EventFragment();
    }

    /**
     * Must run before the adapters are used; tapping a type opens PlaceScreenFragment for that
     * dictionary item.
     */
    private void initView() {
        helloTv.setText(TimeUtils.getDateSx());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerHead.setLayoutManager(linearLayoutManager);
        mEventTypeAdapter = new EventTypeAdapter(getActivity(), list_type);
        recyclerHead.setAdapter(mEventTypeAdapter);
        mEventTypeAdapter.setOnItemClickListener(new EventTypeAdapter.OnItemClick() {
            @Override
            public void OnItem(SysDict item, int position) {
                startParentFragment(PlaceScreenFragment.newInstance(item));
            }
        });
    }

    @Override
    protected void onInitData() {
        initView();
        // Weather is requested only when a code is stored; a non-numeric value would make parseInt
        // throw NumberFormatException.
        String str = dPreference.get("addressCode", "");
        if (!TextUtils.isEmpty(str)) {
            mPresenter.getWeatherData(Integer.parseInt(str));
        }

        //获取当前星期
        String week = DateUtil.getWeek();
        weekTv.setText(week);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        eventAdapter = new EventAdapter(getActivity(), eventNews);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setAdapter(eventAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showMatchs replace the list rather than append to it.
                page = 1;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; failed() steps it back when a load-more fails.
                page = page + 1;
                loadingMore = true;
                initData();
            }
        });

        eventAdapter.setOnItemClickListener(new EventAdapter.OnItemClick() {
            @Override
            public void OnItem(HyMatchPlace hyMatchPlace, int id) {
                // Opens the detail screen by ssid with an empty second argument, whereas the
                // registered-match card passes "detail".
                startParentFragment(PlaceEventDetailFragment.newInstance(hyMatchPlace.getSsid(), ""));
            }
        });

        initData();
    }

    /***
     * 获取接口数据
     */
    private void initData() {
        // Both requests run at once and may reply in either order; each reply reaches
        // showRegistMatchSuccess, showMatchs or failed on its own.
        if (appData.getUserToken() != null) {
            mPresenter.getRegistMatch();
        }
        HyMatchPlaceQuery hyMatchPlaceQuery = new HyMatchPlaceQuery();//请求参数
        hyMatchPlaceQuery.setCurrent(page);
        mPresenter.getMatchs(hyMatchPlaceQuery);
    }

    @Override
    public EventContract.Presenter initPresenter() {
        return new EventPresnter(mActivity);
    }

    @Override
    public void failed(String error) {
        // Only an empty message gets the default network text; a null message passes through
        // unchanged.
        error = "".equals(error) ? "网络异常，请检查网络" : error;
        super.failed(error);
        // Views are nulled on unbind, so a late reply must stop here.
        if (smartRefreshLayout == null) return;
        if (page == 1) {
            // The first load is not a refresh gesture, so finishRefresh is called only while the
            // layout is actually refreshing.
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing)
                smartRefreshLayout.finishRefresh();
        } else {
            // Example: load-more moves page from 3 to 4 and both requests fail. The first failure
            // sets page back to 3 and clears the flag, and the second only finishes the load-more,
            // so page is not stepped back twice.
            if (loadingMore) {
                loadingMore = false;
                page = page - 1;
            }
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showWeatherSuccess(HyLives hyLives) {
        weatherTv.setText(hyLives.getWeather());
        temperatureTv.setText(hyLives.getTemperature() + "℃");
        // Caches the latest weather and temperature in preferences as well as showing them.
        dPreference.set("weather", hyLives.getWeather());
        dPreference.set("temperature", hyLives.getTemperature());
    }

    @Override
    public void showMatchs(List<HyMatchPlace> matchPlaceList) {
        if (matchPlaceList == null) return;
        if (page == 1) {//下拉刷新
            // The type row is filled only while it is empty and only when the dictionary is
            // available, so later refreshes keep the first set.
            if (list_type == null || list_type.size() == 0) {
                if (appData.getSysDicts("XMLX") != null) {
                    list_type.clear();
                    list_type.addAll(appData.getSysDicts("XMLX"));
                    mEventTypeAdapter.notifyDataSetChanged();
                }
            }
            eventNews.clear();
            eventNews.addAll(matchPlaceList);
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing)
                smartRefreshLayout.finishRefresh();
        } else {
            // A successful page clears the flag, so a later failure of the registered-match
            // request leaves page alone.
            loadingMore = false;
            eventNews.addAll(matchPlaceList);
            // A late load-more reply can arrive after unbinding, when the refresh layout is null.
            if (smartRefreshLayout != null)
                smartRefreshLayout.finishLoadMore();
        }
        // Notified after either branch because eventNews is the adapter's data.
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRegistMatchSuccess(HyRegistMatch hyRegistMatch) {
        // A null reply shows the empty header. One with an empty ssid also refreshes the greeting.
        // Otherwise the card is filled and shown.
        if (hyRegistMatch != null) {
            if (TextUtils.isEmpty(hyRegistMatch.getSsid())) {
                helloTv.setText(TimeUtils.getDateSx());
                emptyHead.setVisibility(View.VISIBLE);
                headView.setVisibility(View.GONE);
            } else {
                headView.setVisibility(View.VISIBLE);
                emptyHead.setVisibility(View.GONE);
                tvTitle.setText(hyRegistMatch.getSsmc());
                // Reads as the event_time label, then the start and end times joined by " - ".
                tvTime.setText(ResUtils.getString(R.string.event_time) + hyRegistMatch.getBskssj() + " - " + hyRegistMatch.getBsjssj());
                tvLength.setText(hyRegistMatch.getXmmc());
                tvNum.setText(hyRegistMatch.getBmrs() + ResUtils.getString(R.string.event_num));
                // Optional fields are set only when non-empty, so the previous text or image stays
                // when the value is missing.
                if (!TextUtils.isEmpty(hyRegistMatch.getBsksts()))
                    startTimeTv.setText(hyRegistMatch.getBsksts() + ResUtils.getString(R.string.event_startTime));
                if (!TextUtils.isEmpty(hyRegistMatch.getXctp()))
                    GlideUtils.setImageView(mActivity, hyRegistMatch.getXctp(), matchImg);
                // The listener captures this reply, so the card opens the detail screen for the
                // most recent registered match, with "detail" as the second argument.
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startParentFragment(PlaceEventDetailFragment.newInstance(hyRegistMatch.getSsid(), "detail"));
                    }
                });
            }
        } else {
            emptyHead.setVisibility(View.VISIBLE);
            headView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.event_fragment;
    }

    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false);
    }

    @OnClick(R.id.searctHotEvent)
    public void searctHotEventClick() {
        startParentFragment(EventSearchFragment.getInstance());
    }
}
