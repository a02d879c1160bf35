/*
 * Lists the user's successfully signed-up online events in a paged list with pull-to-refresh and
 * load-more. page drives both the request and the handling of the reply. Refresh resets it to 1,
 * load-more increments it, and initData sends a query for the current page. The presenter answers
 * with showOnlineEventsSuccess or failed, which replace the list on page 1, append to it on later
 * pages, and close the matching refresh or load-more state. Tapping an item whose tag is "item"
 * opens that event's detail page.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignUpSuccessEventsAdapter;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.home.OnlineEventDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineSuccessFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;

    private SignUpSuccessEventsAdapter adapter;
    /**
     * The adapter was given this same list object, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<HyOrderPayment> mListData = new ArrayList<>();
    /**
     * One-based page number sent with each request, and the only state that tells the reply
     * handlers whether to replace or append.
     */
    private int page = 1;

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_online_events;
    }

    @Override
    protected void onInitData() {
        emptyTv.setText(ResUtils.getString(R.string.event_empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SignUpSuccessEventsAdapter(getContext(), mListData, "online");
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear the list instead of appending to it.
                page = 1;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request is sent. A failed load steps it
                // back in failed(), so the next pull asks for that page again.
                page++;
                initData();
            }
        });

        adapter.setOnItemClickListener(new SignUpSuccessEventsAdapter.OnItemClick() {
            @Override
            public void OnItem(HyOrderPayment hyOrderPayment, int position, String tag) {
                if("item".equals(tag)){
                    // Only the "item" tag navigates. Any other tag from the adapter is ignored.
                    startParentFragment(OnlineEventDetailFragment.newInstance(hyOrderPayment.getSsid(),"success"));
                }
            }
        });

        // First load with page 1, sent before any refresh gesture.
        initData();

    }

    private void initData() {
        PersonalQuery parmas = new PersonalQuery();
        parmas.setCurrent(page);
        // Sslb is fixed at "1" for this list, and only the page number varies between requests.
        parmas.setSslb("1");
        mPresenter.getSignUpSuccessEventsList(parmas);
    }

    public static OnlineSuccessFragment getInstance() {
        OnlineSuccessFragment fragment = new OnlineSuccessFragment();
        return fragment;
    }

    @Override
    public void showOnlineEventsSuccess(List<HyOrderPayment> listData) {
        // Page 1 replaces the content: the list is cleared first, so a null or empty reply leaves
        // it empty.
        if(page == 1){
            mListData.clear();
            if(listData != null && listData.size() > 0){
                mListData.addAll(listData);
            }
            // finishRefresh is called only while a refresh gesture is running, because the first
            // load from onInitData is not one.
            if(smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
        }else {
            if(listData != null && listData.size() > 0){
                mListData.addAll(listData);
            }else{
               // An empty later page only shows a toast and keeps page as it is. For example, if
               // page 3 comes back empty, the next pull asks for page 4.
               T.showShort(mActivity, "没有更多数据");
            }
            smartRefreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String message) {
        hideProgress();
        // An empty message becomes the network-error text, and that text is also what the base
        // class receives.
        if ("".equals(message)) {
            message = "网络异常，请检查网络";
        }
        T.showShort(mActivity, message);
        if(page == 1){
            if(smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
        }else {
            // For example, a failed load of page 3 steps back to 2.
            page--;
            if(smartRefreshLayout != null ){
                smartRefreshLayout.finishLoadMore();
            }
        }
        super.failed(message);
    }

    @Override
    protected void onTitleBarInitialized() {
        // The title bar is hidden for this list.
        setTitleBarVisibility(false);
    }

}
