/*
 * Lets the user pick a sign-up address and pass it back. Each load sends a presenter request with
 * page size 20, and showAddressSusses rebuilds the list and adapter with runnerCard preselected.
 * The bottom button hands the adapter's selection back in a Bundle under "hyAddress" and closes
 * the screen. The title-bar action opens an add-address screen and a row tap opens an edit screen;
 * loading again on resume and on show picks up their changes.
 */
package com.kq.app.marathon.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignAddressSelectAdapter;
import com.kq.app.marathon.entity.HyAddress;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.personal.AddAddressFragment;
import com.kq.app.marathon.personal.PersonalBusiness;
import com.kq.app.marathon.personal.PersonalContract;
import com.kq.app.marathon.personal.PersonalPresnter;
import com.kq.app.marathon.personal.UpdateAddressFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择报名地址
 */
public class SignAddressSelectFragment extends PersonalBusiness implements PersonalContract.View {
    SignAddressSelectAdapter adapter;

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.submitRv)
    XUIAlphaButton submitRv;
    @BindView(R.id.totleAddressTv)
    TextView totleAddressTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;
    private List<HyAddress> mListDate = new ArrayList<>();
    /**
     * Address preselected in the adapter each time the list is rebuilt.
     */
    HyAddress runnerCard;

    public static SignAddressSelectFragment newInstance(HyAddress runnerCard) {
        SignAddressSelectFragment fragment = new SignAddressSelectFragment();
        fragment.runnerCard = runnerCard;
        return fragment;
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        // Load-more is off: each load is one request, and pull-to-refresh runs it again.
        smartRefreshLayout.setEnableLoadMore(false);
        emptyTv.setText(ResUtils.getString(R.string.address_empty));

        smartRefreshLayout.setOnRefreshListener((r) -> {
            initData();
        });
        submitRv.setOnClickListener((v) -> {
            // An empty list and a missing selection get separate toasts; only a non-null selection
            // is passed back and the screen closed.
            if (mListDate.size() == 0) {
                T.showShort(mActivity, "请先去新增地址");
            } else {
                Bundle bundle = new Bundle();
                HyAddress selected = adapter.getSelect();
                if (selected == null) {
                    T.showShort(mActivity, ResUtils.getString(R.string.p_bm_address));
                } else {
                    bundle.putParcelable("hyAddress", selected);
                    // The bundle is handed to invalidateBackRefresh before finish() closes this
                    // screen.
                    invalidateBackRefresh(bundle);

                    finish();
                }
            }
        });
    }

    /**
     * Loads on resume and reloads when shown again, so addresses added or edited on the screens
     * started from here appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();

    }

    @Override
    public void onShow() {
        initData();
    }

    private void initData() {
        // A fresh query is built on each call, with page size 20 and nothing else set.
        PersonalQuery personalQuery = new PersonalQuery();
        personalQuery.setSize(20);
        mPresenter.getAddressList(personalQuery);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.home_sign_select_person;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();

        setTitle(ResUtils.getString(R.string.select_address));
        setSubmitText(R.string.add);
    }

    /**
     * The title-bar submit action, labelled add, opens the add-address screen instead of
     * submitting.
     */
    @Override
    protected void onSubmit() {
        super.onSubmit();
        startParentFragment(AddAddressFragment.getInstance());
    }

    @Override
    public void showFailed(String msg) {
        // An empty message becomes a network-error text; the message then goes both to
        // super.showFailed and to a short toast.
        if (msg.equals(""))
            msg = "网络异常，请检查网络";
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {//是否在刷新
            smartRefreshLayout.finishRefresh();
        }
        super.showFailed(msg);
        T.showShort(mActivity, msg);

    }

    @Override
    public void showAddressSusses(List<HyAddress> listDate) {
        // Each response replaces the list and builds a new adapter with runnerCard applied again,
        // so a choice made in the old adapter does not carry over.
        this.mListDate = listDate;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(emptyView);
        adapter = new SignAddressSelectAdapter(getActivity(), mListDate);
        adapter.setSelected(runnerCard);
        recyclerView.setAdapter(adapter);
        // A row tap opens the edit screen for that address; choosing an address is left to the
        // adapter.
        adapter.setOnItemClickListener((address, position) -> {
            startParentFragment(UpdateAddressFragment.getInstance(address));

        });
        // For example, three addresses show "总共3个".
        totleAddressTv.setText("总共" + mListDate.size() + "个");
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {//是否在刷新
            smartRefreshLayout.finishRefresh();

        }
    }


}
