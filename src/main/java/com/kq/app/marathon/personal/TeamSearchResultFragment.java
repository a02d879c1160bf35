/*
 * Searches teams by name and lists the matches page by page, showing an empty view when the first
 * page has none, and opens a team's member screen on tap. The fragment is created with a search
 * string that seeds the edit field and the title. After that, every query reads the field's
 * current text, so Enter, pull-to-refresh and load-more all search for what is typed there. The
 * shared page counter decides whether a response replaces or appends rows, and failed rolls it
 * back. Pressing Enter also records the text in the "teamhistory" preference string.
 */
package com.kq.app.marathon.personal;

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
import com.kq.app.marathon.adapter.PersonalTeamAdapter;
import com.kq.app.marathon.entity.HyTeam;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamSearchResultFragment extends PersonalBusiness implements PersonalContract.View {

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
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * This value only fills the edit field and the title at start; all later searches read the
     * edit field instead.
     */
    private String searchStr;

    private PersonalTeamAdapter mResultAdapter;
    private List<HyTeam> mListData = new ArrayList<>();
    private int page = 1;

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public static TeamSearchResultFragment getInstance(String searchStr) {
        TeamSearchResultFragment fragment = new TeamSearchResultFragment();
        fragment.setSearchStr(searchStr);
        return fragment;
    }

    @Override
    public PersonalPresnter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.event_search_resultlist;
    }

    @Override
    protected void onInitData() {
        emptyTv.setText("无数据");
        searchTextEdt.setText(getSearchStr());
        // The title is the search text placed between two resource strings.
        titleTv.setText(ResUtils.getString(R.string.event_searchTips1) + searchStr + ResUtils.getString(R.string.event_searchTips2));
        // The adapter must exist before any response arrives, because showTeamListSuccess calls it
        // without a null check; so the list is set up before initData sends the first query.
        initRecyclerView();
        initEditClick();
        initData();
    }

    private void initRecyclerView() {
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mResultAdapter = new PersonalTeamAdapter(mActivity, mListData);
        resultRecyclerView.setAdapter(mResultAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });
        mResultAdapter.setOnItemClickListener(new PersonalTeamAdapter.OnItemClick() {
            @Override
            public void OnItem(HyTeam team) {
                startParentFragment(TeamMemberFragment.getInstance(team));
            }
        });
    }

    private void initEditClick() {
        searchTextEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The check is limited to ACTION_DOWN, so one Enter press starts only one search
                // rather than one for the key-down and another for the key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String searchStr = searchTextEdt.getText().toString().trim();
                    if (TextUtils.isEmpty(searchStr)) {
                        T.showShort(mActivity, "搜索内容不能为空");
                    } else {
                        // 缓存更新
                        String oldTeamHistory = dPreference.get("teamhistory", "");
                        // The history is one string of entries each ending in "&"; a new entry is
                        // appended only when it is not yet one of them.
                        if (!StringUtils.isHistoryEntry(oldTeamHistory, searchStr)) {
                            // For example, a history of "a&" and the text "b" becomes "a&b&".
                            StringBuffer sb = new StringBuffer(oldTeamHistory).append(searchStr + "&");
                            dPreference.set("teamhistory", sb.toString());
                        }
                        titleTv.setText(ResUtils.getString(R.string.event_searchTips1) + searchStr + ResUtils.getString(R.string.event_searchTips2));
                        // A new search starts again from the first page.
                        page = 1;
                        initData();
                    }
                }
                // Returning false leaves every key event, Enter included, to the field's normal
                // handling.
                return false;
            }
        });
    }

    private void initData() {
        // The text is read again on every request, so a refresh after the user edits the field
        // uses the new text even if Enter was never pressed.
        String searchStr = searchTextEdt.getText().toString().trim();

        PersonalQuery query = new PersonalQuery();
        // The page counter is sent as the query's current page.
        query.setCurrent(page);
        query.setTdmc(searchStr);
        mPresenter.getTeamListById(query);
    }

    @Override
    public void showTeamListSuccess(List<HyTeam> events) {
        if (page == 1) {
            mListData.clear();
            // A null or empty first page hides the list behind the empty view; any rows are shown
            // again only when a later first page has results.
            if (events == null || events.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                mListData.addAll(events);
            }
            // The first load and an Enter search also reach this branch without a pull gesture, so
            // finishRefresh is called only while a refresh is really running.
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            if (events != null && events.size() > 0) {
                mListData.addAll(events);
            } else {
                // An empty later page keeps the rows already shown and only shows a toast.
                T.showShort(mActivity, "没有更多数据");
            }
            smartRefreshLayout.finishLoadMore();
        }

        mResultAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onTitleBarInitialized() {
        // super runs first and the bar is hidden afterwards, so the base setup cannot show it
        // again after this call.
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @OnClick({R.id.cancelTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                // Cancel closes this screen.
                this.finish();
                break;
        }
    }

    @Override
    public void failed(String failedReason) {
        if ("".equals(failedReason)) {
            failedReason = "网络异常，请检查网络";
        }
        T.showShort(mActivity, failedReason);
        super.failed(failedReason);
        // A failed first page only ends a running refresh. A failed later page undoes the
        // load-more increment, for example from 3 back to 2, and ends load-more. The null checks
        // cover failures that arrive after the view binding has cleared the layout.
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

}
