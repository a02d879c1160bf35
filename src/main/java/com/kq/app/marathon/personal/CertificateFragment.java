/*
 * Lists the user's certificates in pages, grouped under year headers, with pull-to-refresh,
 * load-more, a tap that opens details and an add button. Each load builds a PersonalQuery for the
 * current page and sends it through the presenter, and the answer comes back in
 * showCertifivateList or failed. Page 1 replaces sortData and later pages append to it.
 * initRefreshData then rebuilds listData, the adapter's list, from the received items with header
 * items inserted. isRefresh is set before another screen opens, so onShow reloads from page 1 once
 * on return.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.CertificateAdapter;
import com.kq.app.marathon.entity.Certificate;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CertificateFragment extends PersonalBusiness implements PersonalContract.View{

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.picIv)
    ImageView picIv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;
    private CertificateAdapter adapter;
    /**
     * The adapter keeps this same list object, so it is cleared and refilled, never reassigned; it
     * holds the certificates plus the inserted year header items.
     */
    private List<Certificate> listData=new ArrayList<>();
    /**
     * The certificates received so far across pages, without headers.
     */
    private List<Certificate> sortData=new ArrayList<>();
    /**
     * Page to request. It goes up before load-more, is reset to 1 on refresh or return, and failed
     * lowers it after a later page fails.
     */
    private int page=1;
    /**
     * Set when details or the add screen is opened from here; onShow reloads once and clears it.
     */
    private boolean isRefresh=false;
    public static CertificateFragment newInstance(){
        return new CertificateFragment();
    }
    @Override
    public PersonalContract.Presenter initPresenter() {
       return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_certificate;
    }
    @Override
    protected void onInitData() {
        emptyTv.setText(ResUtils.getString(R.string.p_zs_empty));
        titleBar.setTitle(ResUtils.getString(R.string.p_data_zs));
        setSubmitBtnVisibility(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new CertificateAdapter(getActivity(),listData);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; failed lowers it again, so the next load-more
                // asks for the same page.
                page++;
                initData();
            }
        });
        adapter.setOnItemClickListener(new CertificateAdapter.OnItemClick() {
            @Override
            public void OnItem(Certificate certificate, int position) {
                isRefresh=true;
                startParentFragment(CertificateDetailsFragment.getInstance(certificate));
            }
        });
        initData();
    }
    @Override
    public void onShow() {
        // Reloads only after this fragment opened another screen, and always starts again from
        // page 1.
        if(isRefresh){
            page=1;
            initData();
            isRefresh=false;
        }
    }
    private void initData(){
        PersonalQuery query=new PersonalQuery();
        query.setCurrent(page);
        mPresenter.getCertifivateList(query);
    }
    @Override
    public void showCertifivateList(List<Certificate> list) {
        // A null list is treated as empty; an empty list passes through.
        if(list==null){list=new ArrayList<>();}
        // Page 1 builds headers from this page alone and starts sortData afresh, so later pages
        // append to this page only.
        if(page==1) {
            sortData.clear();
            if(list!=null&&list.size()>0){
                sortData.addAll(list);
                initRefreshData(list);
            }
            if (smartRefreshLayout!=null&&smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        }else{
            // A later page with items is appended and the whole grouped list is rebuilt from
            // sortData. An empty page only shows a long toast, leaving the list unchanged.
            if(list!=null&&list.size()>0){
                sortData.addAll(list);
                initRefreshData(sortData);
            }else{
                T.showLong(mActivity,"没有更多数据");

            }
            // Ends the load-more animation whether or not new items came.
            smartRefreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }
    // Inserts a year header item (type "1") before each run of certificates sharing the same year
    private void initRefreshData(List<Certificate>sortList ){
        // A header is added only when an item's year differs from the previous header's year, so
        // years that are not adjacent get separate headers: years 2021, 2020, 2021 produce three
        // headers.
        listData.clear();
        String jahgnyear="";
        for (int i = 0; i <sortList.size() ; i++) {
            // If an item's year is null, jahgnyear becomes null, and no header is added for any
            // later item.
            if(jahgnyear!=null&&! jahgnyear.equals(sortList.get(i).getNf())){
                jahgnyear=sortList.get(i).getNf();
                Certificate certificate=new Certificate();
                certificate.setType("1");
                certificate.setNf(sortList.get(i).getNf());
                listData.add(certificate);
            }
            listData.add(sortList.get(i));
        }
    }
    private void getSortLisData(List<Certificate> list){
        Collections.sort(list, new Comparator<Certificate>() {
            @Override
            public int compare(Certificate certificate, Certificate t1) {
                return certificate.getNf().compareTo(t1.getNf());
            }
        });
    }
    @Override
    public void failed(String message) {
        // An empty message is replaced with a fixed network error text before the toast and the
        // base handling.
        if("".equals(message)){
            message="网络异常，请检查网络";
        }
        T.showShort(mActivity,message);
        super.failed(message);
        // On page 1 only the refresh animation is ended. On a later page, page is also stepped
        // back so the next load-more retries it.
        if(page==1) {
            if (smartRefreshLayout!=null&&smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        }else{
            page--;
            if(smartRefreshLayout!=null){
                smartRefreshLayout.finishLoadMore();
            }
        }
    }
    @OnClick(R.id.addBtn)
    public void onViewOnClick(View view) {
        if(view.getId()==R.id.addBtn){
            // Makes onShow reload page 1 once the add screen returns.
            isRefresh=true;
            startParentFragment(AddCertificateFragment .getInstance());
        }
    }

}
