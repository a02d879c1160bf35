/*
 * Shows running medals as a two-column grid with pull-to-refresh and load-more paging. Every load
 * goes through initData, which sends a medal-list request for the current page to the presenter.
 * The reply arrives in showMedalListSuccess or failed. Both read the same page field to decide
 * whether to replace or append, and which spinner to finish. The list given to the adapter is the
 * same object that the replies edit.
 */
package com.kq.app.marathon.personal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.MedalAdapter;
import com.kq.app.marathon.entity.HyMedal;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 奖牌运动item Fragment
 *
 */
public class MedalSportFragment extends PersonalBusiness implements PersonalContract.View{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MedalAdapter mAdapter;
    private String title;
    /**
     * One-based page number, shared by both listeners, initData and both reply handlers.
     */
    private int page=1;
    private LinkedList<HyMedal> mListData=new LinkedList<>();

    public static MedalSportFragment getInstance(String title) {
        Bundle b = new Bundle();
        b.putString("title", title);
        MedalSportFragment fragment = new MedalSportFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        title = getArguments().getString("title");
        GridLayoutManager layoutManager=new GridLayoutManager(mActivity,2,RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter=new MedalAdapter(mActivity,mListData);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from the first page, so the reply replaces the list instead of
                // appending to it.
                page=1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and is stepped back if that request
                // fails.
                page++;
                initData();
            }
        });
        initData();
    }
    private void initData(){
        PersonalQuery query=new PersonalQuery();
        // The query type is fixed to "0" here, unlike MedalTabFragment, which derives it from its
        // title.
        query.setXzlx("0");
        if(!TextUtils.isEmpty(query.getXzlx())){
            query.setCurrent(page);
            mPresenter.getMedalList(query);
        }
    }
    @Override
    public void showMedalListSuccess(List<HyMedal> list) {
        // If the views have already been unbound, the reply is dropped entirely and the list stays
        // unchanged.
        if(refreshLayout==null){
            return;
        }
        // Page 1 replaces the contents and ends the refresh spinner; any later page appends and
        // ends the load-more spinner.
        if(page==1){
            mListData.clear();
            mListData.addAll(list);
            refreshLayout.finishRefresh();
        }else{
            mListData.addAll(list);
            refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void failed(String error_msg) {
        // An empty message is swapped for a default network-error text before it is shown.
        if("".equals(error_msg)){
            error_msg="网络异常，请检查网络";
        }
        T.showShort(mActivity, error_msg);
        super.failed(error_msg);
        if(refreshLayout!=null){
            if(page==1){
                refreshLayout.finishRefresh();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
        // For example, a failed request for page 3 moves page back to 2, so the next load-more
        // asks for 3 again; page 1 is never lowered.
        if(page>1){
            page--;
        }
    }
    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // The page sits inside MedalFragment's pager, which already shows a title bar, so this
        // page's own title bar is hidden.
        setTitleBarVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_medal_tab;
    }
}
