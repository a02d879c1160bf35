/*
 * Shows one team's header (its name text, a time text and a member count) and a list of its
 * members, and opens a member's runner card when one is tapped. A HyTeam must be set through
 * getInstance before onInitData runs, because both the query and the header read it. onInitData
 * prepares the title bar and list, then asks the presenter for the team's members. The callbacks
 * showTeamMemberListSuccess and failed share the page counter to decide whether to replace or
 * append rows and which refresh animation to end.
 */
package com.kq.app.marathon.personal;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.TeamMemberAdapter;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.HyTeam;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberFragment extends PersonalBusiness implements PersonalContract.View {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.timeId)
    TextView timeId;
    @BindView(R.id.memberNumTv)
    TextView memberNumTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lsl_container)
    NestedScrollView lslContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TeamMemberAdapter mAdapter;
    /**
     * The adapter is built over this list, so it is only cleared and refilled in place, never
     * reassigned; a new list object would no longer be the one the adapter shows.
     */
    private List<HyRunnerCard> mListData = new ArrayList<>();
    /**
     * The value 1 means the next response replaces the rows, and a larger value means it is
     * appended; the refresh and load-more listeners set it before each request.
     */
    private int page = 1;
    private HyTeam hyTeam;

    @Override
    public PersonalPresnter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_team_member;
    }

    public HyTeam getHyTeam() {
        return hyTeam;
    }

    public void setHyTeam(HyTeam hyTeam) {
        this.hyTeam = hyTeam;
    }

    public static TeamMemberFragment getInstance(HyTeam team) {
        TeamMemberFragment fragment = new TeamMemberFragment();
        fragment.setHyTeam(team);
        return fragment;
    }

    @Override
    protected void onInitData() {
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.p_gray));
        titleBar.setTitle(ResUtils.getString(R.string.p_team));
        setSubmitBtnVisibility(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // initData dereferences getHyTeam() before setData does, so a fragment created without a
        // team fails at this call.
        initData();
        setData(getHyTeam());
    }

    private void setData(HyTeam hyTeam) {
        titleTv.setText(hyTeam.getTdmc());
        timeId.setText(hyTeam.getTdcjsj());
        // The count is joined with the suffix 人, so a value of 12 shows as 12人.
        memberNumTv.setText(hyTeam.getTdrs() + "人");
    }

    private void initData() {
        PersonalQuery query = new PersonalQuery();
        query.setTdid(getHyTeam().getTdid());
        // The query carries the team id and a size of 50.
        query.setSize(50);
        mPresenter.getTeamMemberListById(query);
    }

    @Override
    public void showTeamMemberListSuccess(List<HyRunnerCard> list) {
        // The adapter and all listeners are created only on the first successful response; later
        // responses reuse them and only change the rows.
        if (mAdapter == null) {
            mAdapter = new TeamMemberAdapter(mActivity, mListData);
            mRecyclerView.setAdapter(mAdapter);
            // Load-more is turned off, so on this screen only pull-to-refresh can start a new
            // request.
            refreshLayout.setEnableLoadMore(false);
            mAdapter.setOnItemClickListener(new TeamMemberAdapter.OnItemClick() {
                @Override
                public void OnItem(HyRunnerCard card, int pos) {
                    startParentFragment(MemberRunnerCardFragment.getInstance(card.getPzid(), card));
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    initData();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page++;
                    initData();
                }
            });
        }
        // On page 1 the old rows are dropped before the new ones are added and the refresh
        // animation ends; otherwise the rows are appended and the load-more animation ends.
        if (page == 1) {
            mListData.clear();
            mListData.addAll(list);
            refreshLayout.finishRefresh();
        } else {
            mListData.addAll(list);
            refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String failedReason) {
        // An empty reason is replaced with a network-error message, so the toast is never blank.
        if ("".equals(failedReason)) {
            failedReason = "网络异常，请检查网络";
        }
        T.showShort(mActivity, failedReason);
        super.failed(failedReason);
        // The view binding sets refreshLayout to null on unbind, so a failure that arrives after
        // that stops here instead of touching a cleared view.
        if (refreshLayout == null) {
            return;
        }
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // This undoes the page++ from the load-more listener, so a retry asks for the same
            // page again; for example, a failed load of page 3 sets the counter back to 2.
            page--;
        }
    }
}
