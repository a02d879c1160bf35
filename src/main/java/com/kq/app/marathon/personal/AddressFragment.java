/*
 * Shows the user's paged address list with pull-to-refresh and load-more, and lets each row be
 * deleted, edited or made the default. Requests go through the presenter, which answers through
 * showAddressSusses, showUpdateAddressSusses or failed. The fields page and mPosition carry state
 * between a request and its answer: page tells an answer whether to replace or append, and
 * mPosition tells it which row was acted on. The add button is hidden once ten or more addresses
 * are held.
 */
package com.kq.app.marathon.personal;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.AddressAdapter;
import com.kq.app.marathon.entity.HyAddress;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.ArrayList;
import java.util.List;

public class AddressFragment extends PersonalBusiness implements
        PersonalContract.View {

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.addBtn)
    XUIAlphaButton addBtn;

    private AddressAdapter adapter;
    /**
     * Mutated in place and never reassigned; it is passed to the adapter at setup, and every
     * change is followed by an adapter notify call.
     */
    private List<HyAddress> mListDatas = new ArrayList<>();
    /**
     * One-based page number: reset to 1 by refresh and onShow, raised by load-more, and stepped
     * back only when a load-more fails.
     */
    private int page = 1;
    /**
     * Row of the pending delete or default change, or -1 when none; showUpdateAddressSusses reads
     * it and then resets it.
     */
    private int mPosition = -1;
    private boolean isFirstIn = true;

    public static AddressFragment newInstance() {
        return new AddressFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag, because onInitData already issues the first
        // request. Later resumes reload the current page without resetting it.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            initData();
        }
    }

    /** Back from adding or editing an address (the screen above popped): the list is read again. */
    @Override
    public void onShow() {
        page = 1;
        initData();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(this.mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_address;
    }

    @Override
    protected void onInitData() {
        emptyTv.setText(ResUtils.getString(R.string.address_empty));
        titleBar.setTitle(ResUtils.getString(R.string.address_gl));
        setSubmitBtnVisibility(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(getActivity(), mListDatas);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                initData();
            }
        });
        adapter.setOnItemClickListener(new AddressAdapter.OnItemClick() {
            @Override
            public void OnItem(int position, String mAction) {
                setAdapterClick(position, mAction);
            }
        });
        initData();
    }

    /**
     * Each list request carries only the page number; the answer arrives in showAddressSusses or
     * failed.
     */
    private void initData() {
        PersonalQuery query = new PersonalQuery();
        query.setCurrent(page);
        mPresenter.getAddressList(query);
    }

    @SingleClick
    private void setAdapterClick(int position, String mAction) {
        // The row is remembered here because the presenter's answer reports only an id and an
        // action, not the position.
        mPosition = position;
        if ("del".equals(mAction)) {
            showSimpleTipDialog(mListDatas.get(position).getDzid());
        } else if ("edit".equals(mAction)) {
            startParentFragment(UpdateAddressFragment.getInstance(mListDatas.get(position)));
        } else {
            // Any action other than "del" or "edit" makes this row the default: its fields are
            // copied into a query with the default flag forced to 1, and editAddress is sent.
            HyAddress hyAddress = mListDatas.get(position);
            PersonalQuery query = new PersonalQuery();
            query.setDzid(hyAddress.getDzid());
            query.setSfmrdz(hyAddress.getSfmrdz());
            query.setShrxm(hyAddress.getShrxm());
            query.setSjh(hyAddress.getSjh());
            query.setXxdz(hyAddress.getXxdz());
            query.setYzbm(hyAddress.getYzbm());
            query.setSzqy(hyAddress.getSzqy());
            query.setSfmrdz(1);
            mPresenter.editAddress(query);
        }
    }

    @Override
    public void failed(String msg) {
        // An empty message is replaced by a network-error notice before it is shown.
        if ("".equals(msg)) {
            msg = "网络异常，请检查网络";
        }
        T.showShort(mActivity, msg);
        super.failed(msg);
        // Whatever request failed, an active refresh (page 1) or load-more (later pages) indicator
        // is ended. For example, if loading page 2 fails, page goes back to 1, so the next
        // load-more asks for page 2 again.
        if (page == 1) {
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            if (smartRefreshLayout != null) {
                // Only a failed load-more steps the page back, not a failed edit or delete.
                if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @SingleClick
    private void showSimpleTipDialog(final String dzid) {
        View positiveView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(positiveView)
                .create();
        dialog.setInverseBackgroundForced(false);
        TextView titleTv = positiveView.findViewById(R.id.titleTv);
        TextView negativeBtn = positiveView.findViewById(R.id.negtive);
        TextView positiveBtn = positiveView.findViewById(R.id.positive);
        titleTv.setText("您确定要删除地址吗？");
        negativeBtn.setText(ResUtils.getString(R.string.cancel));
        positiveBtn.setText(ResUtils.getString(R.string.submit));
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is sent only on confirm; the row leaves the list only when
                // showUpdateAddressSusses reports success.
                PersonalQuery query = new PersonalQuery();
                query.setDzid(dzid);
                mPresenter.delAddress(query);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Width is set after show() so the window exists; integer division first, e.g. a
        // 1080-pixel screen gives 1080 / 5 * 4 = 864.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mActivity) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showAddressSusses(List<HyAddress> list) {
        // Page 1 replaces the list and later pages append to it, so answers must arrive for the
        // page currently held in page.
        if (page == 1) {
            mListDatas.clear();
            mListDatas.addAll(list);
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            mListDatas.addAll(list);
            smartRefreshLayout.finishLoadMore();
        }
        // Ten or more held addresses hide the add button; nine or fewer show it, e.g. 10 hides it
        // and 9 shows it again.
        if (mListDatas.size() >= 10) {
            addBtn.setVisibility(View.GONE);
        } else {
            addBtn.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUpdateAddressSusses(String mGetID, String mAction) {
        if ("del".equals(mAction)) {
            if (mListDatas.size() == mPosition) {
                mListDatas.remove(0);
                adapter.notifyDataSetChanged();
            } else {
                mListDatas.remove(mPosition);
                adapter.notifyItemRemoved(mPosition);
            }
            if (mListDatas.size() >= 10) {
                addBtn.setVisibility(View.GONE);
            } else {
                addBtn.setVisibility(View.VISIBLE);
            }
        } else {
            List<HyAddress> list = new ArrayList<>();
            list.addAll(mListDatas);
            for (int i = 0; i < list.size(); i++) {
                if (i == mPosition) {
                    list.get(i).setSfmrdz(1);
                } else {
                    list.get(i).setSfmrdz(0);
                }
            }
            mListDatas.clear();
            mListDatas.addAll(list);
            if (mListDatas.size() >= 10) {
                addBtn.setVisibility(View.GONE);
            } else {
                addBtn.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        mPosition = -1;
    }

    /**
     * Adding opens a separate screen; the list reloads through onShow when that screen closes.
     */
    @OnClick({R.id.addBtn})
    public void onViewClick(View view) {
        if (view.getId() == R.id.addBtn) {
            startParentFragment(AddAddressFragment.getInstance());
        }
    }
}
