/*
 * Lists the user's successful sign-ups in pages, with pull-to-refresh and load-more. Each request
 * sends the current page and a fixed category "0" through the presenter. showOnlineEventsSuccess
 * replaces the list on page 1 and appends on later pages, and failed rolls the page counter back.
 * All these callbacks share the list, the adapter and the page counter. Tapping an item opens its
 * event detail.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignUpSuccessEventsAdapter;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceSuccessFragment extends PersonalBusiness implements PersonalContract.View {


    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * 页数
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so the list is cleared and filled in place and never
     * reassigned.
     */
    private List<HyOrderPayment> mListData = new ArrayList<>();
    private SignUpSuccessEventsAdapter adapter;


    public static PlaceSuccessFragment getInstance() {
        PlaceSuccessFragment sampleFragment = new PlaceSuccessFragment();
        return sampleFragment;
    }


    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }


    @Override
    protected void onInitData() {
        emptyTv.setText(ResUtils.getString(R.string.event_empty));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SignUpSuccessEventsAdapter(getActivity(), mListData,"place");
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is sent. On failure failed() steps it back, so
                // the next load more asks for the same page again.
                page++;
                initData();
            }
        });

        adapter.setOnItemClickListener(new SignUpSuccessEventsAdapter.OnItemClick() {
            @Override
            public void OnItem(HyOrderPayment hyOrderPayment, int postion, String type) {
                // Only clicks reported with type "item" open the detail screen. Other types are
                // ignored.
                if ("item".equals(type)) {
                    startParentFragment(PlaceEventDetailFragment.newInstance(hyOrderPayment.getSsid(),"success"));
                }
            }
        });
        // The first load also comes back as page 1, but without a refresh in progress.
        initData();
    }

    private void initData() {
        PersonalQuery query = new PersonalQuery();
        query.setCurrent(page);
        query.setSslb("0");
        mPresenter.getSignUpSuccessEventsList(query);
    }

    @Override
    public void showOnlineEventsSuccess(List<HyOrderPayment> result) {
        // A null or empty first page leaves the list empty, so the recycler shows emptyView.
        if (page == 1) {
            mListData.clear();
            if (result != null && result.size() > 0) {
                mListData.addAll(result);
            }
            // finishRefresh is called only during a pull, because the first load from onInitData
            // never started one.
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            if (result != null && result.size() > 0) {
                mListData.addAll(result);
            } else {
                // An empty later page shows the toast, but page stays raised, so the next
                // load-more asks for the page after it.
                T.showShort(mActivity, "没有更多数据");
            }
            smartRefreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onTitleBarInitialized() {
        // Hides the title bar for this list.
        setTitleBarVisibility(false);

    }

    @Override
    public void failed(String msg) {
        hideProgress();
        msg = "".equals(msg) ? "网络异常，请检查网络" : msg;
        T.showShort(mActivity, msg);
        if (page == 1) {
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            // For example, load-more raises page from 2 to 3. If it fails, page goes back to 2,
            // and the next load-more asks for 3 again.
            page--;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // The parent's failure handling runs last, with the message already replaced.
        super.failed(msg);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_online_events;
    }
}
