/*
 * Shows a paged, pull-to-refresh list of online-event orders and lets the user open, pay for,
 * cancel or delete each one. onInitData wires the list, the refresh and load-more listeners and
 * the item callback. Each of these ends in initData, which asks the presenter for the page held in
 * page; the reply comes back through showOnlineEventsSuccess or failed. Payment runs getPaySDK,
 * showPaySDK, an Alipay PayTask on a worker thread, handler, getPriceState and finally
 * showPriceState. Cancel and delete run a confirm dialog, updateOnlineOrder and
 * showUpdateOrderSusses, which reopens the same dialog in its result form.
 */
package com.kq.app.marathon.personal;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.kq.app.marathon.adapter.OnLineEventsAdapter;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.home.OnlineEventDetailFragment;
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

public class OnlineEventsFragment extends PersonalBusiness implements PersonalContract.View {

    /**
     * Message.what tag that lets handleMessage pick out the payment result posted from the worker
     * thread.
     */
    private static final int SDK_PAY_FLAG = 2048;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OnLineEventsAdapter adapter;
    /**
     * Page number sent in every query, starting at 1; the reply handlers read it again, so page 1
     * replaces the list and higher pages append to it.
     */
    private int page = 1;
    /**
     * Order number from the last showPaySDK call; after a successful payment it is passed to
     * getPriceState.
     */
    private String ddbh;
    private String ddid;

    /**
     * The same list instance is handed to the adapter and is only cleared, filled or trimmed in
     * place, so the adapter always sees current rows.
     */
    private List<HyOrderPayment> mListData = new ArrayList<>();

    /**
     * Adapter position of the last clicked row, -1 until a click; the local cancel and delete
     * updates in showDialog index mListData with it.
     */
    private int mPosition = -1;
    public static OnlineEventsFragment getInstance() {
        OnlineEventsFragment fragment = new OnlineEventsFragment();
        return fragment;
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }


    /**
     * Resets to the first page on every show, so the list is rebuilt rather than appended to.
     */
    @Override
    public void onShow() {

        page = 1;
        initData();
    }

    /**
     * The adapter is created before its click listener is set, and the first initData runs last,
     * so replies find the adapter and refresh layout ready.
     */
    @Override
    protected void onInitData() {
        emptyTv.setText( ResUtils.getString(R.string.order_empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OnLineEventsAdapter(getContext(), mListData);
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
                // The page is bumped before the request; a failed load-more steps it back in failed().
                page++;
                initData();
            }
        });

        adapter.setOnItemClickListener(new OnLineEventsAdapter.OnItemClick() {
            @Override
            public void OnItem(HyOrderPayment order, int position, String type) {
                // The position is saved before dispatching because the result dialog, shown later,
                // edits the row at mPosition.
                mPosition = position;
                setAdapterClick(order, type);
            }
        });
        initData();
    }

    /**
     * Dispatches on the adapter's type string. "item" opens the event detail by ssid, "desc" opens
     * the order detail marked "online", and "pay" asks the presenter for a pay string. "del" opens
     * the delete question. Any other value, null included, opens the cancel question.
     */
    @SingleClick
    private void setAdapterClick(HyOrderPayment order, String type) {
        if ("item".equals(type)){
            startParentFragment(OnlineEventDetailFragment.newInstance(order.getSsid(), ""));
        }else if ("desc".equals(type)){
            startParentFragment(EventPlaceDetailFragment.newInstance(order.getDdid(), "online"));
        }else if ("pay".equals(type)){
            mPresenter.getPaySDK(order.getDdid(), "1");
        }else if("del".equals(type)){
            showDialog(order.getDdid(), "del", "");
        }else {
            showDialog(order.getDdid(), "cancel", "");
        }
    }

    /**
     * A new query is built on each call with the current page and sslb "1". Whatever page holds
     * when the reply arrives decides whether rows are replaced or appended.
     */
    private void initData() {
        PersonalQuery searchData = new PersonalQuery();
        searchData.setCurrent(page);
        searchData.setSslb("1");
        mPresenter.getOnlineEventsList(searchData);
    }

    @Override
    public void showPaySDK(String zfsdk, String ddbh, String out_trade_no) {
        if (!TextUtils.isEmpty(zfsdk)){
            signOnlinePay(zfsdk);
            this.ddbh = ddbh;
        }
    }

    @Override
    public void showUpdateOrderSusses(String code, String type) {
        if ("200".equals(code)){
            showDialog("", type, type);
        }else {
            T.showShort(mActivity, code);

        }
    }

    @Override
    public void showOnlineEventsSuccess(List<HyOrderPayment> data) {
        if (page == 1){
            mListData.clear();
            if (data != null && data.size() > 0){
                mListData.addAll(data);
            }
            // The state check is needed because page 1 also loads from onShow and onInitData,
            // where no refresh gesture is running.
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
        }else {
            if (data != null && data.size() > 0){
                mListData.addAll(data);
            }else {
                T.showShort(mActivity, "没有更多数据");
            }
            smartRefreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPriceState(JsonObject data) {
        CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (data.get("status").getAsBoolean()) {
                    showSuccessDialog("success");
                }
            }
        }.start();
    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on its own thread. The result map then
     * goes to handler, which reads it on the thread that owns the handler.
     */
    public void signOnlinePay(final String zfsdk){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(zfsdk,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Made with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String resultInfo = payResult.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // A "9000" status asks the server for the order state of ddbh. Any other
                        // status reloads the current page through initData.
                        mPresenter.getPriceState(ddbh);
                    } else {
                        initData();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void failed(String msg) {
        hideProgress();
        if ("".equals(msg)){
            msg = "网络异常，请检查网络";
        }
        T.showShort(mActivity, msg);
        if (page == 1){
            if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
        }else {
            if (smartRefreshLayout != null){
                if (smartRefreshLayout.getState() == RefreshState.Loading){
                    page--;
                }
                smartRefreshLayout.finishLoadMore();
            }
        }

        super.failed(msg);
    }
    /**
     * An empty result hides the view-order link and shows the waiting image; any other result
     * shows the link and the smile image. Title and message are set after the branch, so they
     * always end as messageTips and messagesuccess. The link reloads the list and closes the
     * dialog.
     */
    private void showSuccessDialog(String result) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(dialogView)
                .create();
        dialog.setInverseBackgroundForced(false);
        TextView title =  dialogView.findViewById(R.id.title);
        TextView message =  dialogView.findViewById(R.id.message);
        ImageView image =  dialogView.findViewById(R.id.image);
        TextView showOrderTv =  dialogView.findViewById(R.id.showOrderTv);
        if (TextUtils.isEmpty(result)){
            showOrderTv.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.sign_wait).into(image);

        }else {
            showOrderTv.setVisibility(View.VISIBLE);

            Glide.with(mActivity).load(R.drawable.smile).into(image);
            message.setText("支付成功");
        }
        title.setText(ResUtils.getString(R.string.messageTips));
        message.setText(ResUtils.getString(R.string.messagesuccess));
        showOrderTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initData();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setLayout((ScreenUtils.getScreenWidth(mActivity) / 4) * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    @SingleClick
    private void showDialog(String ddid, String type, String result) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(dialogView)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        TextView title = dialogView.findViewById(R.id.titleTv);
        TextView negtive = dialogView.findViewById(R.id.negtive);

        TextView positive = dialogView.findViewById(R.id.positive);
        if ("cancel".equals(type)){
            if (!TextUtils.isEmpty(result)){
                title.setText("您的订单取消成功");
                negtive.setVisibility(View.GONE);

            }else {
                title.setText("是否取消订单？");
                negtive.setVisibility(View.VISIBLE);
            }
        }else {
            if (!TextUtils.isEmpty(result)){
                title.setText("您的订单删除成功");
                negtive.setVisibility(View.GONE);

            }else {
                title.setText("是否删除订单？");
                negtive.setVisibility(View.VISIBLE);
            }
        }
        negtive.setText(ResUtils.getString(R.string.cancel));
        positive.setText( ResUtils.getString(R.string.submit));

        negtive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ddid)){
                    PersonalQuery updateQuery = new PersonalQuery();
                    updateQuery.setDdid(ddid);
                    if ("cancel".equals(type)){
                        updateQuery.setStatus("0");
                        mPresenter.updateOnlineOrder(updateQuery, type);
                    }else {
                        updateQuery.setStatus("1");
                        mPresenter.updateOnlineOrder(updateQuery, type);
                    }
                }else {
                    if ("cancel".equals(type)) {
                        // A cancelled order stays in the list: its row is marked with zfzt "1" and
                        // the cancelled label, and only that item is redrawn.
                        mListData.get(mPosition).setZfzt("1");
                        mListData.get(mPosition).setZfztzdz("已取消");
                        adapter.notifyItemChanged(mPosition);
                    }else {
                        // mPosition equal to the list size would be out of range for remove, so
                        // that case removes index 0 instead.
                        if (mListData.size() == mPosition){
                            mListData.remove(0);
                            adapter.notifyDataSetChanged();
                        }else {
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
        // The width is three quarters of the screen, taken from a quarter times three: a 1080 px
        // wide screen gives 270 * 3 = 810 px. The height wraps the content.
        dialog.getWindow().setLayout((ScreenUtils.getScreenWidth(mActivity) / 4) * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.personal_online_events;
    }

    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility( false);

    }
}
