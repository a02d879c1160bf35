/*
 * Shows a paged list of HySignPerson records for the ssid passed in the arguments. onInitData and
 * pull-to-refresh query page 1, and load-more queries currentPage, all through the presenter's
 * getSignList. Results come back in showSignList or showFailed. Both check the refresh layout's
 * current state to decide whether to replace or append, and which spinner to finish.
 */
package com.kq.app.marathon.event;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.kq.app.common.base.ILazyInitFragment;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HySignPerson;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HySignPersonQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class PlaceEventSignListFragment extends EventBusiness implements EventContract.View, ILazyInitFragment {

  @BindView(R.id.recyclerView)
  KQRecyclerView recyclerView;
  @BindView(R.id.signListRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;

  PlaceEventSignListAdapter adapter;
  List<HySignPerson> list;
  private String ssid;
  /**
   * Next page for load-more. Page 1 comes from the first load or a refresh, so this starts at 2
   * and is reset to 2 on every successful refresh.
   */
  private int currentPage = 2;

  @Override
  protected void onArgumentsInitialized(@NonNull Bundle args) {
    this.ssid = args.getString("ssid");
  }

  @Override
  protected void onTitleBarInitialized() {
    super.onTitleBarInitialized();
    setSubmitBtnVisibility(false);
    setTitle(ResUtils.getString(R.string.sign_list));
  }

  @Override
  protected void onBindView(View actView) {
    LinearLayoutManager layoutmanager = new LinearLayoutManager(mActivity);
    layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutmanager);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        queryData(1);
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        queryData(currentPage);
      }
    });
  }

  @Override
  protected void onInitData() {
    queryData(1);
  }

  /**
   * Builds a fresh query on each call, carrying only the page number and ssid.
   */
  private void queryData(int current) {
    HySignPersonQuery query = new HySignPersonQuery();
    query.setCurrent(current);
    query.setSsid(ssid);
    this.mPresenter.getSignList(query);
  }

  @Override
  public void showFailed(String msg) {
    if ("".equals(msg)) {
      msg = "网络异常，请检查网络";
    }
    super.showFailed(msg);
    // A pending refresh or load-more is finished on failure.
    if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
      smartRefreshLayout.finishRefresh();
    } else if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
      smartRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void showSignList(Pageable<HySignPerson> data) {
    // The first response creates the list, the empty view and the adapter. The state checks below
    // still run, so a first response that arrives during a refresh clears and refills the list
    // instead of doubling it.
    if (adapter == null) {
      list = Lists.newArrayList();
      list.addAll(data.getRecords());
      View emptyView = findViewById(R.id.empty_view);
      recyclerView.setEmptyView(emptyView);
      adapter = new PlaceEventSignListAdapter(mActivity, list);
      recyclerView.setAdapter(adapter);
    }
    if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
      list.clear();
      list.addAll(data.getRecords());
      currentPage = 2;
      smartRefreshLayout.finishRefresh();
      adapter.notifyDataSetChanged();
    } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
      // An empty page neither appends nor advances currentPage. If page 2 returns 10 records,
      // currentPage becomes 3; if page 3 is then empty, the next load-more asks for page 3 again.
      // Load-more is finished either way.
      if (data.getRecords().size() > 0) {
        list.addAll(data.getRecords());
        currentPage++;
        adapter.notifyDataSetChanged();
      }
      smartRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public EventContract.Presenter initPresenter() {
    return new EventPresnter(mActivity);
  }

  @Override
  protected int getLayoutID() {
    return R.layout.place_event_sign_list;
  }

  /**
   * Stores the id under "ssid", the key that onArgumentsInitialized reads back.
   */
  public static PlaceEventSignListFragment newInstance(String id) {
    Bundle args = new Bundle();
    args.putString("ssid", id);
    PlaceEventSignListFragment fragment = new PlaceEventSignListFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
