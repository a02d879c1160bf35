/*
 * Shows online-event medals as a two-column paged grid with pull-to-refresh and load-more. It
 * works like MedalSportFragment: initData sends a request for the current page, and
 * showMedalListSuccess and failed use the shared page field to replace or append and to end the
 * right spinner. The difference is the query type, which is taken from the title argument.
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
 * 奖牌页item Fragment
 *
 */
public class MedalTabFragment extends PersonalBusiness implements PersonalContract.View{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MedalAdapter mAdapter;
    private String title;
    private int page=1;
    /**
     * The adapter holds this same list, so edits made here appear after notifyDataSetChanged.
     */
    private LinkedList<HyMedal> mListData=new LinkedList<>();

    public static MedalTabFragment getInstance(String title) {
        Bundle b = new Bundle();
        b.putString("title", title);
        MedalTabFragment fragment = new MedalTabFragment();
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
        // Two columns, scrolling vertically, in normal order.
        GridLayoutManager layoutManager=new GridLayoutManager(mActivity,2,RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter=new MedalAdapter(mActivity,mListData);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 so that the reply replaces the list.
                page=1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the page before sending the request; failed steps it back if
                // the request fails.
                page++;
                initData();
            }
        });
        initData();
    }
    private void initData(){
        PersonalQuery query=new PersonalQuery();
        // Only the medal_online title selects type "1", and that is the title MedalFragment
        // passes. Any other title leaves the type unset, and unless PersonalQuery supplies a
        // default, the check below then sends no request.
        if(getString(R.string.medal_online).equals(title)){
            query.setXzlx("1");
        }
        if(!TextUtils.isEmpty(query.getXzlx())){
            query.setCurrent(page);
            mPresenter.getMedalList(query);
        }
    }
    @Override
    public void showMedalListSuccess(List<HyMedal> list) {
        // Page 1 replaces the list; later pages append to it.
        if(page==1){
            mListData.clear();
            mListData.addAll(list);
            // Guarded because the reply may come after the views are unbound; the load-more branch
            // has the same guard.
            if(refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
        }else{
            mListData.addAll(list);
            if(refreshLayout!=null){
                refreshLayout.finishLoadMore();
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void failed(String error_msg) {
        // An empty message becomes a default network-error text.
        if("".equals(error_msg)){
            error_msg="网络异常，请检查网络";
        }
        T.showShort(mActivity, error_msg);
        super.failed(error_msg);
        if(refreshLayout==null){
            return;
        }
        if(page==1){
            refreshLayout.finishRefresh();
        }else{
            // Only pages above 1 reach this branch, so page never drops below 1. For example, a
            // failed page 2 returns to 1, and the next load-more retries page 2.
            page--;
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_medal_tab;
    }
}
