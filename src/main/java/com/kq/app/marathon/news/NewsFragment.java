/*
 * Paged news list with pull-to-refresh and load-more. Both gestures set the page counter and call
 * initData, which sends a query for that page through the presenter; showNewsListData replaces the
 * list on page 1 and appends on later pages, while failed shows a toast and closes the running
 * refresh or load-more. The page field is the shared state that decides replace versus append, so
 * it must be set before each request. Tapping an item opens its details screen and the search icon
 * opens the search screen.
 */
package com.kq.app.marathon.news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.NewsAdapter;
import com.kq.app.marathon.entity.HyNews;
import com.kq.app.marathon.entity.query.HyNewsQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯的view
 */

public class NewsFragment extends NewsBusiness implements NewsContract.View {

    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * List instance given to the adapter; it is only changed in place, never reassigned.
     */
    private List<HyNews> listData = new ArrayList<>();
    private NewsAdapter newsAdapter;
    /**
     * 1-based page number of the last request; 1 means the reply replaces the list.
     */
    private int page = 1;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public NewsPresnter initPresenter() {
        return new NewsPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        emptyTv.setText("暂无新闻资讯");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        newsAdapter = new NewsAdapter(getActivity(), listData);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(newsAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, so the reply replaces the list.
                page = 1;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page counter goes up before the reply arrives; failed() steps it back if the
                // load-more fails.
                page++;
                initData();

            }
        });

        newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClick() {
            @Override
            public void OnItem(HyNews item, int position) {
                startParentFragment(NewsDetailsFragment.getInstance(item.getXwid()));
            }
        });

        initData();

    }


    /**
     * Each request asks for the current page with ssxt set to "1".
     */
    private void initData() {
        HyNewsQuery hyNewsQuery = new HyNewsQuery();
        hyNewsQuery.setCurrent(page);
        hyNewsQuery.setSsxt("1");
        mPresenter.getNewsList(hyNewsQuery);
    }

    @Override
    public void showNewsListData(List<HyNews> newslist) {

        try {
            // A null list is treated as empty; an empty list goes on and adds nothing.
            if (newslist == null) {
                newslist = new ArrayList<>();
            }
            // Example: after two load-mores raise page to 3, the reply is appended after pages 1
            // and 2; a refresh sets page back to 1 and the reply clears the old items first.
            if (page == 1) {
                listData.clear();
                listData.addAll(newslist);
                // The refresh is finished only while one is running, since the first load and
                // onRefresh(Bundle) also use page 1 without a pull gesture.
                if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing)
                    smartRefreshLayout.finishRefresh();
            } else {
                listData.addAll(newslist);
                smartRefreshLayout.finishLoadMore();
            }
            newsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("news",e.getMessage());
        }
    }

    @Override
    public void onRefresh(Bundle newBundle) {
        // Reloads from page 1, so the reply replaces the list as after a pull-to-refresh.
        page = 1;
        initData();

    }


    @Override
    protected int getLayoutID() {
        return R.layout.news_fragment;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // This screen hides the shared title bar.
        setTitleBarVisibility(false);
    }

    @Override
    public void failed(String result) {

        if ("".equals(result)) {
            result = "网络异常，请检查网络";
        }
        T.showShort(mActivity, result);
        super.failed(result);
        // Example: load-more raised page from 1 to 2 and failed, so page goes back to 1 and the
        // next load-more asks for page 2 again.
        if (page == 1) {
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing)
                smartRefreshLayout.finishRefresh();
        } else {
            page--;
            if (smartRefreshLayout != null)
                smartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.img_search)
    public void jumpSearch() {
        startParentFragment(NewsSearchFragment.newInstance());
    }

}
