/*
 * Shows paged news search results for a term passed in as an argument, and lets the user search
 * again from an edit box. Pull-to-refresh, load-more and the enter key all end in search(), which
 * builds a query from the current edit text and the shared page counter and hands it to the
 * presenter. The presenter answers through showNewsListData or failed. Both read the same page
 * counter to decide between replacing the list and appending to it, and to close the matching
 * refresh or load-more animation. The adapter holds the same list object that those callbacks
 * change in place.
 */
package com.kq.app.marathon.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.NewsSearchResultAdapter;
import com.kq.app.marathon.entity.HyNews;
import com.kq.app.marathon.entity.query.HyNewsQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchResultFragment extends NewsBusiness implements NewsContract.View {

    /**
     * The term is stored under "bt", and onInitData reads it back, so the fragment must be built
     * here.
     */
    public static NewsSearchResultFragment getInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("bt", str);
        NewsSearchResultFragment newsSearchResultFragment = new NewsSearchResultFragment();
        newsSearchResultFragment.setArguments(bundle);
        return newsSearchResultFragment;
    }

    @BindView(R.id.searchTextEdt)
    EditText searchTextEdt;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.resultRecyclerView)
    RecyclerView resultRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;

    private String searchStr;
    private NewsSearchResultAdapter mResultAdapter;
    private List<HyNews> newsResultDatas = new ArrayList<>();

    /**
     * One-based page number; 1 means the next result replaces the list, and anything higher
     * appends to it.
     */
    private int page = 1;

    @Override
    public NewsPresnter initPresenter() {
        return new NewsPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        // getArguments() is dereferenced directly, so an instance made without getInstance would
        // throw here.
        searchStr = getArguments().getString("bt");
        searchTextEdt.setText(searchStr);
        titleTv.setText(ResUtils.getString(R.string.event_searchTips1) + searchStr + ResUtils.getString(R.string.event_searchTips2));

        // The adapter receives newsResultDatas itself, which is why later clear and addAll calls
        // followed by notifyDataSetChanged update the screen.
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mResultAdapter = new NewsSearchResultAdapter(mActivity, newsResultDatas);
        resultRecyclerView.setAdapter(mResultAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                search();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; failed() steps it back if the load-more fails.
                page++;
                search();
            }
        });
        mResultAdapter.setOnItemClickListener(new NewsSearchResultAdapter.OnItemClick() {
            @Override
            public void OnItem(HyNews entity, int position) {
                startParentFragment(NewsDetailsFragment.getInstance(entity.getXwid()));
            }
        });
        // autoRefresh starts the refresh animation and fires the refresh listener, which sets page
        // to 1 and runs the first search.
        smartRefreshLayout.autoRefresh();
        initEditClick();
    }

    /**
     * This reruns the query with whatever page is current and does not reset it.
     */
    @Override
    public void onRefresh(Bundle bundle) {
        search();
    }

    private void initEditClick() {
        searchTextEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // This local hides the field of the same name, so the field keeps the term the
                    // fragment was opened with.
                    String searchStr = searchTextEdt.getText().toString().trim();
                    if (TextUtils.isEmpty(searchStr)) {
                        T.showShort(mActivity, "搜索内容不能为空");
                    } else {
                        String history = dPreference.get("newshistory", "");
                        // The history is one "&"-separated string; a term is appended only when
                        // it is not yet an entry, e.g. "a&" plus "b" gives "a&b&".
                        if (!StringUtils.isHistoryEntry(history, searchStr)) {
                            StringBuffer sb = new StringBuffer(history)
                                    .append(searchStr + "&");
                            dPreference.set("newshistory", sb.toString());
                        }
                        titleTv.setText(ResUtils.getString(R.string.event_searchTips1) + searchStr + ResUtils.getString(R.string.event_searchTips2));
                        // A new term restarts from the first page so its results replace the old
                        // list.
                        page = 1;
                        search();
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit box still handles
                // enter itself.
                return false;
            }
        });
    }

    private void search() {
        // The text is read fresh on every call, so a later load-more uses whatever is typed now,
        // even if enter was never pressed.
        String input = searchTextEdt.getText().toString().trim();
        HyNewsQuery hyNewsQuery = new HyNewsQuery();
        hyNewsQuery.setCurrent(page);
        hyNewsQuery.setSsxt("1");
        hyNewsQuery.setBt(input);
        mPresenter.getNewsList(hyNewsQuery);
    }

    @Override
    public void showNewsListData(List<HyNews> newsList) {
        // A null result is treated as an empty page, which makes the later null checks redundant.
        if (newsList == null) newsList = new ArrayList<>();
        // On page 1 the list is cleared first; an empty answer hides the refresh layout and shows
        // the empty view instead.
        if (page == 1) {
            newsResultDatas.clear();
            if (newsList == null || newsList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                newsResultDatas.addAll(newsList);
            }
            // finishRefresh runs only while the layout is refreshing, which it is not after an
            // enter-key search.
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            // On a later page, an empty answer only shows a "no more content" toast and keeps the
            // existing items.
            if (newsList == null || newsList.size() == 0) {
                T.showShort(mActivity, "没有更多内容");
            } else {
                newsResultDatas.addAll(newsList);
            }
            smartRefreshLayout.finishLoadMore();
        }
        mResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String err) {
        // An empty error message is replaced with a generic network-error text before the toast.
        if ("".equals(err)) {
            err = "网络异常，请检查网络";
        }
        T.showShort(mActivity, err);
        super.failed(err);
        // A failed first page only ends the refresh. A failed later page undoes the earlier
        // increment, so after page 3 fails, page is 2 and the next load-more asks for 3 again.
        if (page == 1) {
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            page--;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // The inherited title bar is hidden after the base class sets it up.
        setTitleBarVisibility(false);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.news_search_resultlist;
    }

    @OnClick(R.id.cancelTv)
    public void onViewClick(View view) {
        // The id check keeps the handler correct if more views are bound to it later.
        if (view.getId() == R.id.cancelTv) {
            finish();
        }
    }
}
