/*
 * Shows a user's sport totals, taken from the HyPersonal handed to getInstance, above a paged list
 * of sport records loaded through PersonalPresnter. Records arrive in showSportRecordList and are
 * kept raw in sortData. They are then copied into listData, the list given to the adapter, with a
 * header row put before each new month. Pull-to-refresh resets page to 1, load-more raises it, and
 * failed lowers it again only after a failed load-more. Tapping a record requests its detail,
 * which comes back in showRecordDetail and opens SportDoneActivity.
 */
package com.kq.app.marathon.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SportRecordAdapter;
import com.kq.app.marathon.entity.HyPersonal;
import com.kq.app.marathon.entity.HySportRecord;
import com.kq.app.marathon.entity.HyYdjlVO;
import com.kq.app.marathon.entity.query.HySportRecordQuery;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.sport.SportDoneActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 : 个人中心--运动记录
 */
public class SportRecordFragment extends PersonalBusiness implements PersonalContract.View {
    @BindView(R.id.mRecyclerView)
    LinkageRecyclerView mRecyclerView;
    @BindView(R.id.sportRl)
    LinearLayout sportRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lcTv)
    TextView lcTv;
    @BindView(R.id.longTimeTv)
    TextView longTimeTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.psTv)
    TextView psTv;
    @BindView(R.id.ydNumTv)
    TextView ydNumTv;
    @BindView(R.id.glTv)
    TextView glTv;

    /**
     * Built over listData, so the list is only changed in place and then notifyDataSetChanged is
     * called.
     */
    private SportRecordAdapter mAdapter;
    /**
     * Rows shown on screen: the records plus month header rows of type "1".
     */
    private List<HySportRecord> listData = new ArrayList<>();
    /**
     * Raw records of every page loaded so far, without headers.
     */
    private List<HySportRecord> sortData = new ArrayList<>();
    private HyPersonal personal;

    private int page = 1;


    public void setPersonal(HyPersonal personal) {
        this.personal = personal;
    }

    /**
     * personal may be null; setData then leaves every total as the layout sets it.
     */
    public static SportRecordFragment getInstance(HyPersonal personal) {
        SportRecordFragment sportRecordFragment = new SportRecordFragment();
        sportRecordFragment.setPersonal(personal);
        return sportRecordFragment;
    }


    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onTitleBarInitialized() {
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.personal_relult_head));
        setSubmitBtnVisibility(false);
        titleBar.setTitle("");
    }

    @Override
    protected void onInitData() {
        setData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));        // 创建数据适配器
        mAdapter = new SportRecordAdapter(getActivity(), listData);
        mRecyclerView.setAdapter(mAdapter);
        // With load-more switched off here, the onLoadMore listener below runs only if load-more
        // is enabled again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initDate();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and failed lowers it again if the request
                // fails.
                page++;
                initDate();
            }
        });
        initDate();

        mAdapter.setOnItemSelectedListener((HySportRecord, position) -> {
            HySportRecordQuery query = new HySportRecordQuery();
            query.setYdjlid(HySportRecord.getYdjlid());
            // Only the record's ydjlid is sent; the result arrives in showRecordDetail.
            mPresenter.getSportRecord(query);
        });
    }



    private void initDate() {
        // Without a user token nothing is requested, so neither showSportRecordList nor failed is
        // reached for this call.
        if (appData.hasUserToken()) {
            PersonalQuery query = new PersonalQuery();
            query.setSize(20);
            query.setCurrent(page);
            mPresenter.getSportRecordList(query);
        }

    }


    @Override
    public void failed(String error) {
        if ("".equals(error)) {
            error = "网络异常，请检查网络";
        }
        T.showShort(mActivity, error);
        super.failed(error);

        if (page == 1) {
            // On page 1 the refresh spinner is stopped only if a refresh is actually running.
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            if (smartRefreshLayout != null) {
                // Only a failed load-more steps the page back.
                if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    // Example: page is 1, load-more raises it to 2, and the request fails. Page
                    // goes back to 1, so the next load-more asks for page 2 again.
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    private void setData() {
        // Each total is written only when its checked field is non-empty. The pace label shows
        // "--" when getLjydcs is empty and getZkps otherwise.
        if (personal != null) {
            if (!TextUtils.isEmpty(personal.getLjgl()))
                lcTv.setText("" + personal.getLjgl());
            if (!TextUtils.isEmpty(personal.getZcjl()))
                longTimeTv.setText(personal.getZcsj());
            if (!TextUtils.isEmpty(personal.getPbsc()))
                timeTv.setText("" + personal.getPbsc());
            if (TextUtils.isEmpty(personal.getLjydcs())) {
                psTv.setText("--");
            } else {
                psTv.setText(personal.getZkps());
            }
            if (!TextUtils.isEmpty(personal.getLjydcs()))
                ydNumTv.setText(personal.getLjydcs());
            if (!TextUtils.isEmpty(personal.getZcjl()))
                glTv.setText(personal.getZcjl());
        }
    }

    @Override
    public void showSportRecordList(List<HySportRecord> listData) {
        // Page 1 replaces what is shown: listData is emptied and rebuilt from this response alone.
        if (page == 1) {
            this.listData.clear();

            if (listData != null && listData.size() > 0) {
                sortData.addAll(listData);
                initRefreshData(listData);
            }
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            // Later pages are appended to sortData, and header rows are then built over all of
            // sortData and added to listData.
            if (listData != null && listData.size() > 0) {
                sortData.addAll(listData);
                initRefreshData(sortData);
            } else {
                T.showLong(mActivity,"没有更多数据");
            }
            smartRefreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecordDetail(HyYdjlVO ydjlVO) {
        // The detail travels as a Parcelable under the key "ydjlVO", inside a Bundle stored under
        // the extra "bundle"; SportDoneActivity must read both keys.
        Intent intent=new Intent(mActivity, SportDoneActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable("ydjlVO",ydjlVO);
        intent.putExtra("bundle",bundle);
        startActivity(intent);
    }


    /**
     * @param hySportRecordList
     * @return 带月份标头的列表
     * @Description 对lsit重新封装标头
     */

    private List<HySportRecord> initRefreshData(List<HySportRecord> hySportRecordList) {
        // yue holds the month of the last header and starts empty, so a header is added whenever a
        // record's month differs from the one before it. Example: records with months 05, 05, 04
        // give header 05, record, record, header 04, record. Each header copies y, m, d and the
        // totals from the first record of its month.
        String yue = "";
        for (int i = 0; i < hySportRecordList.size(); i++) {
            if ( yue!= null && !yue.equals(hySportRecordList.get(i).getM())) {
                yue = hySportRecordList.get(i).getM();
                HySportRecord hySportRecord = new HySportRecord();
                hySportRecord.setType("1");
                hySportRecord.setY(hySportRecordList.get(i).getY());
                hySportRecord.setM(hySportRecordList.get(i).getM());
                hySportRecord.setD(hySportRecordList.get(i).getD());
                hySportRecord.setLjydcs(hySportRecordList.get(i).getLjydcs());
                hySportRecord.setLjsc(hySportRecordList.get(i).getLjsc());
                hySportRecord.setLjgl(hySportRecordList.get(i).getLjgl());
                listData.add(hySportRecord);
            }
            hySportRecordList.get(i).setD(hySportRecordList.get(i).getD());
            listData.add(hySportRecordList.get(i));
        }
        return listData;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_sport_history;
    }
}
