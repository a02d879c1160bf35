/*
 * Shows paged search results for events, marked deprecated, with the starting term taken from the
 * "bt" argument. Pull-to-refresh sets page to 1 and load-more increments it. Both call search,
 * which reads the current text box and asks the presenter for that page. Results come back through
 * showMatchs, which replaces the list for page 1 and appends for later pages. Failures come back
 * through failed, which ends the spinner and steps page back. Pressing Enter with new text saves
 * it to the "eventhistory" preference and searches again from page 1.
 */
package com.kq.app.marathon.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.EventSearchResultAdapter;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageRecyclerView;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageTextView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EventSearchResultFragment extends EventBusiness implements EventContract.View {
    @BindView(R.id.searchTextEdt)
    EditText searchTextEdt;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.titleTv)
    LinkageTextView titleTv;
    @BindView(R.id.resultRecyclerView)
    LinkageRecyclerView resultRecyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private List<HyMatchPlace> mResultLists=new ArrayList<>();
    private EventSearchResultAdapter resultAdapter;
    private String searchStr;
    /**
     * Page number last requested. It stays 0 until the first refresh sets it to 1.
     */
    private int page;

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public static EventSearchResultFragment getInstance(String searchStr){
        Bundle bundle=new Bundle();
        // The term is stored under "bt"; onInitData reads it back from the same key.
        bundle.putString("bt",searchStr);
        EventSearchResultFragment fragment=new EventSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public EventContract.Presenter initPresenter() {
        return new EventPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        searchStr = getArguments().getString("bt");
        searchTextEdt.setText(searchStr);
        // The heading is built once from the starting term and two string resources.
        titleTv.setText(ResUtils.getString(R.string.event_searchTips1)+searchStr+ResUtils.getString(R.string.event_searchTips2));
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        resultAdapter = new EventSearchResultAdapter(mActivity,mResultLists);
        resultRecyclerView.setAdapter(resultAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                search();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                search();
            }
        });
        resultAdapter.setOnItemClickListener(new EventSearchResultAdapter.OnItemClick() {
            @Override
            public void OnItem(HyMatchPlace hyMatchPlace, int position) {
                // Opens the detail screen with the tapped place's ssid and an empty second
                // argument.
                startParentFragment(PlaceEventDetailFragment.newInstance(hyMatchPlace.getSsid(),""));
            }
        });
        // autoRefresh fires the refresh listener above, so the first page load goes through the
        // same page=1 path as a pull.
        smartRefreshLayout.autoRefresh();
        initEditClick();
    }
    private void initEditClick(){
        searchTextEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String titleName=searchTextEdt.getText().toString().trim();
                    if(TextUtils.isEmpty(titleName)){
                        T.showShort(mActivity, "搜索内容不能为空");
                    }
                    else {
                        String searchHistory=dPreference.get("eventhistory", "");
                        // Appends the term to the stored history string only when
                        // StringUtils.isHistoryEntry reports it is not already there, matching the
                        // search screen.
                        if (!StringUtils.isHistoryEntry(searchHistory, titleName)) {
                            StringBuffer sbtemp = new StringBuffer(searchHistory).append(titleName + "&");
                            dPreference.set("eventhistory", sbtemp.toString());
                        }
                        page=1;
                        search();
                    }
                }
                return false;
            }
        });
    }
    private void search(){
        // The query uses the text box, not the searchStr field, so edits made after opening take
        // effect.
        String searchStr = searchTextEdt.getText().toString().trim();
        HyMatchPlaceQuery hyMatchPlaceQuery=new HyMatchPlaceQuery();
        hyMatchPlaceQuery.setSsmc(searchStr);
        hyMatchPlaceQuery.setCurrent(page);
        mPresenter.getMatchs(hyMatchPlaceQuery);
    }

    @Override
    public void failed(String msg) {
        // An empty message is replaced with a network-error text before it is shown.
        if("".equals(msg)) {
            msg = "网络异常，请检查网络";
        }
        T.showShort(mActivity,msg);
        super.failed(msg);
        // A failed first page only ends the refresh spinner when a refresh is running. A failed
        // later page steps page back, so a retry requests the same page: failing on page 3 sets
        // page to 2, and the next load-more asks for 3 again.
        if(page==1){
            if(smartRefreshLayout != null && smartRefreshLayout.getState()== RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
        }else {
            page--;
            if(smartRefreshLayout != null){
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showMatchs(List<HyMatchPlace> matchPlaces) {
        if(page==1){
            mResultLists.clear();
            // A null or empty first page shows the empty view and hides the refresh layout.
            if(matchPlaces==null || matchPlaces.size()==0){
                emptyView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                mResultLists.addAll(matchPlaces);
            }
            if(smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
        }else {
            // An empty later page shows a "no more" toast and keeps the rows already listed.
            if(matchPlaces==null || matchPlaces.size()==0){
                T.showShort(mActivity,"没有更多内容");
            }else {
                mResultLists.addAll(matchPlaces);
            }
            // Load-more is always closed here, so the footer spinner stops whether or not rows
            // were added.
            smartRefreshLayout.finishLoadMore();
        }
        // One redraw covers every branch, since the list was changed in place.
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.event_search_resultlist;
    }

    @OnClick({R.id.cancelTv})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.cancelTv:
                finish();
                break;
            default:
                break;
        }
    }
}
