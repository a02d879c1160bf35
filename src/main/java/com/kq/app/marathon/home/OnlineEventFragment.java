/*
 * Lists online events in pages, with pull-to-refresh and load-more. The adapter shows ongoing
 * events (status 0), paged by page; after the user taps the finished-events entry, it also shows
 * finished events (status 1), paged by finshPage and appended below. initData sends the query,
 * showNewEvents merges the result, and showFailed ends the refresh or undoes the page step.
 */
package com.kq.app.marathon.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.HomeOnlineEventAdapter;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyMatchOnlineQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineEventFragment extends HomeBusiness implements HomeContract.View {

    public static OnlineEventFragment newInstance() {
        return new OnlineEventFragment();
    }

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private List<HyMatchOnline> list = new ArrayList<>();
    HomeOnlineEventAdapter adapter;

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setSubmitBtnVisibility(false);
        setTitle(ResUtils.getString(R.string.personal_xscs));
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_online_event_fragment;
    }

    /**
     * Page of ongoing events; starts at 1 and grows only through load-more.
     */
    private int page = 1;

    /**
     * Page of finished events, kept apart from page so the two lists are paged independently.
     */
    private int finshPage = 1;

    /**
     * Which list load-more extends: 0 for ongoing, 1 for finished; set to 1 by the adapter's
     * finished entry and back to 0 on refresh.
     */
    private int status = 0;


    @Override
    protected void onInitData() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets both counters and returns to ongoing events, so the result
                // replaces the list in showNewEvents.
                page = 1;
                finshPage = 1;
                status = 0;
                initData(status);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request and lowered in showFailed if loading
                // fails, e.g. a failed page 3 sets it back to 2.
                if (status == 1) {//已完结
                    finshPage += 1;
                } else if (status == 0) {
                    page += 1;
                }
                initData(status);
            }
        });
        initData(status);
    }


    /**
     * The parameter shadows the field, and every caller passes the field; a status other than 0 or
     * 1 leaves current unset.
     */
    private void initData(final int status) {
        HyMatchOnlineQuery query = new HyMatchOnlineQuery();
        if (status == 0) {
            query.setCurrent(page);
        } else {
            if (status == 1) {
                query.setCurrent(finshPage);
            }
        }
        query.setStatus(status + "");
        mPresenter.getNewEvents(query);
    }

    @Override
    public void showFailed(String msg) {
        super.showFailed("".equals(msg) ? "网络异常，请检查网络" : msg);
        // After a failed load-more, the page step is undone, so the next attempt asks for the same
        // page.
        if (null != smartRefreshLayout && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        } else if (null != smartRefreshLayout && smartRefreshLayout.getState() == RefreshState.Loading) {
            if (status == 1) {
                finshPage -= 1;
            } else if (status == 0) {
                page -= 1;
            }
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showNewEvents(Pageable<HyMatchOnline> pageable) {
        // The adapter and empty view are created on the first result, and later results reuse
        // them.
        if (null == adapter) {
            View view = findViewById(R.id.empty_view);
            recyclerView.setEmptyView(view);
            adapter = new HomeOnlineEventAdapter(mActivity, list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new HomeOnlineEventAdapter.OnItemClick() {
                @Override
                public void OnItem(HyMatchOnline entity, int pos) {
                    startParentFragment(OnlineEventDetailFragment.newInstance(entity.getSsid(), "onlineList"));
                }

                @Override
                public void OnYwjcClick() {
                    // Switches load-more to finished events and requests finshPage, which is 1
                    // until more finished pages are loaded.
                    status = 1;
                    initData(status);
                }
            });
        }
        // Only the ongoing page decides between replace and append. Finished pages, even page 1,
        // are always appended after the ongoing ones.
        if (status == 0 && page == 1) {
            list.clear();
            list.addAll(pageable.getRecords());
            if (null != smartRefreshLayout && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            list.addAll(pageable.getRecords());
            smartRefreshLayout.finishLoadMore();
        }
        // An empty ongoing page reveals the finished-events entry, passing the current list size.
        if (pageable.getRecords().size() == 0) {
            if (status == 0) {
                adapter.setYwjcVisible(true, list.size());
            }
        }

        adapter.notifyDataSetChanged();
    }
}
