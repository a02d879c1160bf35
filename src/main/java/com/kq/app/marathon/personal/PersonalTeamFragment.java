/*
 * Shows the user's teams as a paged list with pull-to-refresh and load-more, opens a search screen
 * from the title-bar icon, and opens a member list when a team is tapped. The page field links the
 * listeners, initData and the presenter callbacks: the listeners change it before each request,
 * showTeamListSuccess reads it to choose between replacing and appending, and failed() reads it to
 * stop the right spinner. Rows are kept in mListData, which the adapter holds, so the list is
 * changed in place and then notifyDataSetChanged is called.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.PersonalTeamAdapter;
import com.kq.app.marathon.entity.HyTeam;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PersonalTeamFragment extends PersonalBusiness implements PersonalContract.View {


    @BindView(R.id.mRecyclerView)
    KQRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PersonalTeamAdapter mAdapter;
    /**
     * Given to the adapter in initView and never reassigned, so edits to it appear once
     * notifyDataSetChanged runs.
     */
    private List<HyTeam> mListData = new ArrayList<>();

    @BindView(R.id.emptyTv)
    TextView emptyTv;

    @BindView(R.id.empty_view)
    View emptyView;




    public static PersonalTeamFragment getInstance() {
        PersonalTeamFragment workFragment = new PersonalTeamFragment();
        return workFragment;
    }



    @Override
    public PersonalPresnter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_team;
    }


    /**
     * One-based page sent as current in the query; the value 1 means a refresh that replaces the
     * whole list.
     */
    private int page = 1;

    @Override
    protected void onInitData() {
        titleBar.setTitle(ResUtils.getString(R.string.p_team));
        emptyTv.setText(ResUtils.getString(R.string.p_team_empty));
        // The inherited submit button is hidden because this screen only lists teams.
        setSubmitBtnVisibility(false);
        TitleBar.ImageAction activityConstact = new TitleBar.ImageAction(R.mipmap.m_search) {
            @Override
            public void performAction(View view) {

                startParentFragment(PersonalTeamSearchFragment.getInstance());
            }
        };
        titleBar.addAction(activityConstact);
        initView();

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new PersonalTeamAdapter(mActivity, mListData);
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 before the request makes showTeamListSuccess clear the list
                // rather than append to it.
                page = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // The page is raised before the request, and a failed load lowers it again, so
                // the next load-more retries that page.
                page++;
                initData();
            }
        });

        mAdapter.setOnItemClickListener(new PersonalTeamAdapter.OnItemClick() {
            @Override
            public void OnItem(HyTeam hyTeam) {

                startParentFragment(TeamMemberFragment.getInstance(hyTeam));
            }
        });

        // First load with page still at 1, run once the adapter and listeners are in place.
        initData();
    }

    private void initData() {
        PersonalQuery personalQuery=new PersonalQuery();
        // PersonalPresnter passes the query on to the loader, so this page number decides which
        // slice of teams comes back.
        personalQuery.setCurrent(page);
        mPresenter.getTeamListById(personalQuery);
    }

    @Override
    public void showTeamListSuccess(List<HyTeam> records) {
        // unbind() in the view binding sets refreshLayout to null, so an answer arriving after the
        // view is gone stops here.
        if (null == refreshLayout) {
            return;
        }

        // For example, page 1 with 3 records replaces the list with those 3. Page 2 with 5 records
        // appends them, making 8. Page 2 with no records leaves the list alone and shows a toast.
        if (page == 1) {

            mListData.clear();
            if (records != null && records.size() > 0) {
                mListData.addAll(records);
            }

            refreshLayout.finishRefresh();
        } else {
            if (records != null && records.size() > 0) {
                mListData.addAll(records);
            } else {
                T.showShort(mActivity, "没有更多数据");
            }
            refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void failed(String msg) {
        // An empty message is replaced by a fixed network-error text, which is then both toasted
        // and passed to super.failed.
        if ("".equals(msg)) {
            msg = "网络异常，请检查网络";
        }
        T.showShort(mActivity, msg);
        super.failed(msg);
        if (null == refreshLayout) {
            return;
        }
        // Stops whichever spinner the current request started, as judged by the page value.
        if (page == 1) {

            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }
}
