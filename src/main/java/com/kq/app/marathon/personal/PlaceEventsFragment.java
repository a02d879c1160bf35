/*
 * Paged list of the user's place orders, with pull to refresh, load-more, and per-row actions for
 * detail, pay, cancel and delete. initData sends a PersonalQuery built from page and sslb "0" to
 * the presenter. showOnlineEventsSuccess replaces the rows on page 1 and appends later pages,
 * while failed rolls back a load-more increment. Paying runs PayTask on a worker thread, posts its
 * result to handler, and then requests the order state for ddbh; showPriceState reports that state
 * after a two-second timer. Cancel and delete confirm through showDialog, whose done form later
 * edits the row at mPosition.
 */
package com.kq.app.marathon.personal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.PlaceEventsAdapter;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaceEventsFragment extends PersonalBusiness implements PersonalContract.View {
    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * One-based page number: reset to 1 by onShow, refresh and an unsuccessful payment, and raised
     * by load-more.
     */
    private int page = 1;

    private PlaceEventsAdapter adapter;

    /**
     * Row index last reported by the adapter click, read by the done form of showDialog; it is -1
     * until a row is clicked.
     */
    private int mPosition = -1;

    private List<HyOrderPayment> mListData = new ArrayList<>();

    /**
     * ddbh is set in showPaySDK and read later in handler for the order-state query.
     */
    private String ddbh, ddid;


    public static PlaceEventsFragment getInstance() {
        return new PlaceEventsFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    public void onShow() {
        //显示到用户面前
        page = 1;
        initData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_online_events;
    }

    @Override
    protected void onInitData() {

        emptyTv.setText(ResUtils.getString(R.string.order_empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlaceEventsAdapter(getActivity(), mListData);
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
                page++;
                initData();
            }
        });
        adapter.setOnItemClickListener(new PlaceEventsAdapter.OnItemClick() {
            @Override
            public void OnItem(HyOrderPayment data, int pos, String type) {
                mPosition = pos;
                setAdapterClick(data, type);
            }
        });
        initData();
    }

    /**
     * Dispatches on the adapter's type string. "item" and "desc" open detail screens, "pay" asks
     * for payment data, and "del" opens the delete dialog. Any other type opens the cancel dialog.
     */
    @SingleClick
    private void setAdapterClick(HyOrderPayment data, String type) {
        if ("item".equals(type)) {
            startParentFragment(PlaceEventDetailFragment.newInstance(data.getSsid(), "orderDetails"));
        } else if ("desc".equals(type)) {
            startParentFragment(EventPlaceDetailFragment.newInstance(data.getDdid(), "place"));
        } else if ("pay".equals(type)) {
            // The presenter's reply comes back through showPaySDK.
            mPresenter.getPaySDK(data.getDdid(), "0");
        } else if ("del".equals(type)) {
            showDialog(data.getDdid(), "del", "");
        } else {
            showDialog(data.getDdid(), "cancel", "");
        }
    }


    /**
     * An empty payment string starts nothing and leaves ddbh unchanged.
     */
    @Override
    public void showPaySDK(String str, String ddbh, String fkfs) {
        if (!TextUtils.isEmpty(str)) {
            signOnlinePay(str);
            this.ddbh = ddbh;
        }
    }

    private void initData() {
        PersonalQuery personalQuery = new PersonalQuery();
        personalQuery.setCurrent(page);
        personalQuery.setSslb("0");
        mPresenter.getOnlineEventsList(personalQuery);
    }

    @Override
    public void showOnlineEventsSuccess(List<HyOrderPayment> dataList) {
        // Page 1 clears the rows first, so a null or empty reply leaves the list empty and the
        // empty view shows.
        if (page == 1) {
            mListData.clear();
            if (dataList != null && dataList.size() > 0) {
                mListData.addAll(dataList);
            }
            if (smartRefreshLayout != null) {
                // finishRefresh is called only during a pull, because page 1 is also loaded from
                // onShow and onInitData without one.
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                mListData.addAll(dataList);
            } else {
                T.showShort(mActivity, "没有更多数据");
            }
            smartRefreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only "200" opens the done form of the dialog, passing the status as both type and message.
     * Any other string is shown as a toast.
     */
    @Override
    public void showUpdateOrderSusses(String str, String status) {
        if ("200".equals(str)) {
            showDialog("", status, status);
        } else {
            T.showShort(mActivity, str);
        }
    }

    /**
     * payV2 blocks until payment ends, so it runs on a new thread, and its result map is posted to
     * handler with what 2048.
     */
    public void signOnlinePay(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 2048;
                msg.obj = result;
                handler.sendMessage(msg);
                return;
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * fragment, so handleMessage runs there and not on the pay thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2048:
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String resultStatus = payResult.get("resultStatus");
                    // Only a resultStatus of "9000" leads to the order-state query; any other
                    // value reloads the first page.
                    if (TextUtils.equals("9000", resultStatus)) {
                        mPresenter.getPriceState(ddbh);
                    } else {
                        page = 1;
                        initData();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showPriceState(JsonObject jsonObject) {
        // Waits 2000 ms, ticking every 1000 ms with nothing done per tick. It then shows the
        // success dialog only if "status" is true, and does nothing otherwise.
        CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (jsonObject.get("status").getAsBoolean()) {
                    showSuccessDialog("success");
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * An empty type hides the show-order button; any other type shows it. That button reloads the
     * current page and closes the dialog.
     */
    private void showSuccessDialog(String type) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom, null, false);
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(view).create();
        dialog.setInverseBackgroundForced(false);
        TextView titleTv = view.findViewById(R.id.title);
        TextView messageTv = view.findViewById(R.id.message);
        ImageView imageView = view.findViewById(R.id.image);
        TextView showOrderTv = view.findViewById(R.id.showOrderTv);
        if (TextUtils.isEmpty(type)) {
            showOrderTv.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.sign_wait).into(imageView);
        } else {
            showOrderTv.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(R.drawable.smile).into(imageView);
            messageTv.setText("支付成功");
        }
        titleTv.setText(ResUtils.getString(R.string.messageTips));
        messageTv.setText(ResUtils.getString(R.string.messagesuccess));
        showOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // After show, the window is sized to three quarters of the screen width, dividing first:
        // 1080 px gives 270 × 3 = 810 px.
        dialog.getWindow().setLayout((ScreenUtils.getScreenWidth(mActivity) / 4) * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With a non-empty order id this is the confirm form, which sends updatePlaceOrder with status
     * "0" for cancel and "1" otherwise. With an empty id and a non-empty msg it is the done form,
     * which hides the negative button. The cancel argument picks the wording.
     */
    private void showDialog(String ddbhStr, String cancel, String msg) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(view).create();
        dialog.setInverseBackgroundForced(false);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView negtiveTv = view.findViewById(R.id.negtive);
        TextView positiveTv = view.findViewById(R.id.positive);
        if ("cancel".equals(cancel)) {
            if (!TextUtils.isEmpty(msg)) {
                titleTv.setText("您的订单取消成功");
                negtiveTv.setVisibility(View.GONE);
            } else {
                titleTv.setText("是否取消订单？");
                negtiveTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(msg)) {
                titleTv.setText("您的订单删除成功");
                negtiveTv.setVisibility(View.GONE);
            } else {
                titleTv.setText("是否删除订单？");
                negtiveTv.setVisibility(View.VISIBLE);
            }
        }
        negtiveTv.setText(ResUtils.getString(R.string.cancel));
        positiveTv.setText(ResUtils.getString(R.string.submit));

        negtiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ddbhStr)) {
                    PersonalQuery personalQuery = new PersonalQuery();
                    personalQuery.setDdid(ddbhStr);
                    if ("cancel".equals(cancel)) {
                        personalQuery.setStatus("0");
                        mPresenter.updatePlaceOrder(personalQuery, cancel);
                    } else {
                        personalQuery.setStatus("1");
                        mPresenter.updatePlaceOrder(personalQuery, cancel);

                    }
                } else {
                    // In the done form, the local row at mPosition is updated without a reload:
                    // cancel marks it with zfzt "1" and its display text, and delete removes a
                    // row.
                    if ("cancel".equals(cancel)) {
                        mListData.get(mPosition).setZfzt("1");
                        mListData.get(mPosition).setZfztzdz("已取消");
                        adapter.notifyItemChanged(mPosition);
                    } else {
                        if (mListData.size() == mPosition) {
                            mListData.remove(0);
                            adapter.notifyDataSetChanged();
                        } else {
                            mListData.remove(mPosition);
                            adapter.notifyItemRemoved(mPosition);
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        dialog.getWindow().setLayout((ScreenUtils.getScreenWidth(mActivity) / 4) * 3, ViewGroup.LayoutParams.WRAP_CONTENT);


    }


    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false);
    }

    /**
     * An empty message is replaced with a network notice before the toast.
     */
    @Override
    public void failed(String result) {
        hideProgress();
        if ("".equals(result)) {
            result = "网络异常，请检查网络";
        }
        T.showShort(mActivity, result);
        if (page == 1) {
            if (smartRefreshLayout != null) {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        } else {
            if (smartRefreshLayout != null) {
                // page is lowered only while a load-more is running, so the next load-more asks
                // for the same page again: page 3 fails, falls back to 2, and the retry requests
                // 3.
                if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
            }
        }
        // The parent's failure handling runs after the local list state is settled.
        super.failed(result);
    }
}
