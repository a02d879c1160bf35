/*
 * Shows one registration order fetched by order id and lets the user pay for it or let it time
 * out. onInitData reads ddid, type and from, getData asks the presenter for the details, and
 * showOrderDetailsSuccess fills the views and picks the status text from the payment state. For an
 * unpaid order it also starts a countdown through handler and runnable that cancels the order at
 * zero. The pay button requests an Alipay order string, aliPayOnline runs it on a worker thread,
 * and payHandler then either queries the payment state or reloads. A type of "online" changes the
 * query category, the cancel call, the pay channel and the back target.
 */
package com.kq.app.marathon.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.util.TimeUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.OrderDetailsAdapter;
import com.kq.app.marathon.entity.HyOrderDetails;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.kq.app.marathon.personal.PersonalBusiness;
import com.kq.app.marathon.personal.PersonalContract;
import com.kq.app.marathon.personal.PersonalPresnter;
import com.kq.app.marathon.personal.SignUpFragment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SignDetailFragment extends PersonalBusiness implements PersonalContract.View{
    @BindView(R.id.stateImg)
    ImageView stateImg;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.eventsIme)
    ImageView eventsIme;
    @BindView(R.id.lengthTv)
    TextView lengthTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;
    @BindView(R.id.redPayRv)
    XUIAlphaButton redPayRv;
    @BindView(R.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R.id.orderStateTv)
    TextView orderStateTv;
    @BindView(R.id.orderPayTv)
    TextView orderPayTv;
    @BindView(R.id.orderTimeTv)
    TextView orderTimeTv;
    @BindView(R.id.detailLl)
    View detailLl;

    /**
     * Order id from the "ddid" argument; used for the details query, the cancellation and the pay
     * request.
     */
    private String ddId;
    /**
     * Order number passed to showPaySDK and used by payHandler to query the payment state after a
     * successful payment.
     */
    private String ddbh;
    /**
     * "online" selects the online-event paths everywhere and any other value takes the place path;
     * onBack only pops for "online" or "place".
     */
    private String type;
    /**
     * Source screen tag; onBack uses it to choose which screen to pop back to, and the place
     * detail page receives it too.
     */
    private String from;
    /**
     * Seconds left to pay. It is set only in showOrderDetailsSuccess before the countdown is first
     * posted, so the unboxing comparison in runnable does not see null.
     */
    private Long remainTime;
    /**
     * Order part of the last loaded details; null when the response has no order data.
     */
    private HyOrderDetails orderDetails;
    /**
     * Set only by the four-argument factory, directly on the instance rather than in the
     * arguments. When true, back and the detail header close the screen instead of opening or
     * popping to another one.
     */
    private boolean isBack;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Runs the countdown on the thread that creates the fragment. It is set to null on destroy or
     * after a successful payment, so the countdown stops reposting.
     */
    private Handler handler = new Handler();

    /**
     * One countdown tick: decrement remainTime, show it, and repost in 1000 ms. With remainTime 2
     * the ticks show 1 and then 0; the next tick finds 0, sends the cancel request with status "0"
     * and stops without reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (remainTime == 0) {
                PersonalQuery personal = new PersonalQuery();
                personal.setDdid(ddId);
                personal.setStatus("0");
                // Online orders are cancelled through the online update call and all others
                // through the place one; both report back to showUpdateOrderSusses.
                if ("online".equals(type)) {
                    mPresenter.updateOnlineOrder(personal,"cancel");
                }else{
                    mPresenter.updatePlaceOrder(personal,"cancel");
                }
                return;
            } else {
                remainTime = remainTime - 1;

            }
            String time = TimeUtils.getTime(remainTime);
            // These null checks let a tick that was already queued when the view or handler was
            // cleared finish without a crash; with handler null it is not reposted.
            if (stateTv!=null)
                stateTv.setText("剩余支付时间" + time + "，超时将取消");
            if (handler != null)
                handler.postDelayed(this, 1000);
        }
    };

    /**
     * Only a result of "200" marks the order cancelled and hides the pay button; any other result
     * code is shown as a toast.
     */
    @Override
    public void showUpdateOrderSusses(String result, String msg) {
        if ("200".equals(result)) {
            stateTv.setText("已取消");
            stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_cancel));
            redPayRv.setVisibility(View.GONE);
        } else {
            T.showShort(mActivity, result);
        }

    }

    /**
     * Stores all three values in the arguments for onInitData to read; isBack stays false.
     */
    public static SignDetailFragment newInstance(String ddid ,String type, String from) {
        Bundle args = new Bundle();
        SignDetailFragment fragment = new SignDetailFragment();
        args.putString("ddid", ddid);
        args.putString("type",type);
        args.putString("from",from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like the other factory, from is stored in the arguments, so onInitData reads it back with
     * args.getString("from").
     */
    public static SignDetailFragment newInstance(String ddid ,String type, boolean isBack, String from) {
        Bundle args = new Bundle();
        SignDetailFragment fragment = new SignDetailFragment();
        args.putString("ddid", ddid);
        args.putString("type",type);
        fragment.isBack = isBack;
        fragment.from = from;
        args.putString("from",from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        titleBar.setTitle(getActivity().getResources().getString(R.string.p_event));
        setSubmitBtnVisibility(false);
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    /**
     * Arguments are required here because getArguments() returning null would throw; both
     * factories set them.
     */
    @Override
    protected void onInitData() {
        Bundle args = getArguments();
        ddId = args.getString("ddid");
        type = args.getString("type");
        from = args.getString("from");
        getData();
    }

    /**
     * Does nothing when ddId is empty. Category "1" is the online query and hides the address; "0"
     * is the place query and shows it.
     */
    private void getData() {
        if (!TextUtils.isEmpty(ddId)) {
            PersonalQuery personal = new PersonalQuery();
            if ("online".equals(type)) {
                personal.setSslb("1");
                addressTv.setVisibility(View.GONE);
            } else {
                personal.setSslb("0");
                addressTv.setVisibility(View.VISIBLE);
            }
            personal.setDdid(ddId);
            mPresenter.getOrderDetailsById(personal);
        }
    }

    /**
     * Rebuilds the whole page from a details response. It runs on the first load and again
     * whenever getData reloads, so the listeners and the countdown are reset each time.
     */
    @Override
    public void showOrderDetailsSuccess(HyOrderPayment onlineEvents) {
        hideProgress();
        if (onlineEvents != null) {
            titleTv.setText(onlineEvents.getSsmc());
            lengthTv.setText(onlineEvents.getXmmc() + "    " + onlineEvents.getXmlc() + "km");
            dateTv.setText(onlineEvents.getBssj() + "  开跑");
            addressTv.setText(onlineEvents.getShi());
            numTv.setText("×" + onlineEvents.getBmrs());
            GlideUtils.setImageView(mActivity, onlineEvents.getXctp(), eventsIme);
            // orderDetails is replaced on every load, including with null when the response has no
            // order data.
            orderDetails = onlineEvents.getDddata();
            if (onlineEvents.getDddata() != null) {
                orderNumTv.setText(ResUtils.getString(R.string.p_order_num) + orderDetails.getDdbh());
                orderStateTv.setText(ResUtils.getString(R.string.p_order_state));
                orderPayTv.setText(ResUtils.getString(R.string.p_pay_state) + orderDetails.getZfztzdz());
                orderTimeTv.setText(ResUtils.getString(R.string.p_pay_time) + orderDetails.getDdsj());
                priceTv.setText("￥" + orderDetails.getJfje());
                totalPriceTv.setText("合计￥" + orderDetails.getDdje());
                // zfy is parsed with Double.valueOf, so it must be numeric text; null or
                // non-numeric text throws here.
                onlineEvents.setTotleCount(Double.valueOf(orderDetails.getZfy()));
            }
            // The participant list is only rebuilt when it is non-empty; an empty or null list
            // leaves any earlier adapter in place.
            if (onlineEvents.getBmrydata() != null && onlineEvents.getBmrydata().size() > 0) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                OrderDetailsAdapter adapter = new OrderDetailsAdapter(mActivity, onlineEvents.getBmrydata(),type);
                mRecyclerView.setAdapter(adapter);
            }

            // orderDetails is null when getDddata() is null. The state switch is then skipped.
            if (orderDetails != null)
            switch (orderDetails.getZfzt()) {
                // Payment states "0" to "5" each set the image and text. Any other value leaves
                // the status views unchanged, and a null state throws in the string switch.
                case "0":   //未支付
                    stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_need_pay));
                    stateTv.setText(orderDetails.getZfztzdz());
                    redPayRv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderDetails.getDdsj())) {
                        // The deadline comes from TimeUtils.timePastTenSecond applied to the order
                        // time and is parsed with hutool's "yyyy-MM-dd HH:mm:ss" pattern.
                        String deadTime = TimeUtils.timePastTenSecond(orderDetails.getDdsj());
                        DateTime dt1 = new DateTime(deadTime, DatePattern.NORM_DATETIME_FORMAT);
                        DateTime dt2 = DateUtil.date(Calendar.getInstance());
                        // The countdown starts only when belongCalendar(now, deadline) returns
                        // false.
                        if (!TimeUtils.belongCalendar(dt2, dt1)) {//在规定时间内
                            // remainTime is the number of whole seconds between the deadline and
                            // now.
                            remainTime = dt1.between(dt2).between(DateUnit.SECOND);
                            // Removing any pending tick first keeps a reload from running two
                            // countdowns at once. postDelayed takes milliseconds, so the first
                            // tick waits remainTime ms.
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, remainTime);
                        }
                    }
                    break;
                case "1":
                    redPayRv.setVisibility(View.GONE);
                    stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_cancel));
                    stateTv.setText(orderDetails.getZfztzdz());
                    break;
                case "2"://成功
                    redPayRv.setVisibility(View.GONE);
                    if ("online".equals(type)) {
                        stateTv.setText("报名成功");
                        stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_success));
                    } else {
                        // A paid place order shows success unless isbmcg is "0", in which case it
                        // shows only as paid; a paid online order always shows success.
                        if (!"0".equals(orderDetails.getIsbmcg())) {
                            stateTv.setText("报名成功");
                            stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_success));
                        } else {
                            stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_ok));
                            stateTv.setText("已支付");
                        }
                    }
                    break;
                case "3":
                    redPayRv.setVisibility(View.GONE);
                    stateTv.setText(orderDetails.getZfztzdz());
                    stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_refund));
                    break;
                case "4":
                    redPayRv.setVisibility(View.GONE);
                    stateTv.setText(orderDetails.getZfztzdz());
                    stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_refund_success));
                    break;
                case "5":
                    redPayRv.setVisibility(View.GONE);
                    stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_sel));
                    stateTv.setText(orderDetails.getZfztzdz());
                    break;
            }

            // Pay channel "1" is for online orders and "0" for place orders, the same codes
            // getData uses for the query category.
            redPayRv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ("online".equals(type)) {
                        mPresenter.getPaySDK(ddId, "1");
                    } else {
                        mPresenter.getPaySDK(ddId, "0");
                    }

                }
            });

            detailLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When opened with isBack the header just closes this screen. Otherwise it
                    // opens the event detail for the order's event id, passing "order" as the
                    // online source or forwarding from for place events.
                    if (isBack) {
                        finish();
                        return;
                    }
                    if ("online".equals(type))
                        startParentFragment(OnlineEventDetailFragment.newInstance(onlineEvents.getSsid(), "order"));
                    else
                        startParentFragment(PlaceEventDetailFragment.newInstance(onlineEvents.getSsid(),from));

                }
            });
        }

    }


    /**
     * Keeps the order number so payHandler can query the payment state once Alipay reports back.
     */
    @Override
    public void showPaySDK(String sdkOrder, String ddbh, String payType) {
        this.ddbh = ddbh;
        aliPayOnline(sdkOrder);
    }

    /**
     * PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread; the result
     * map goes back to payHandler as a message tagged 2048.
     */
    public void aliPayOnline(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 2048;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with no looper argument, so it handles messages on the thread that creates the
     * fragment; messages without tag 2048 are ignored.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2048) {
                HashMap map = (HashMap) msg.obj;
                // Only resultStatus "9000" counts as paid: the countdown is stopped by nulling
                // handler and runnable, then the payment state is queried by order number. Any
                // other status reloads the details, which restarts the countdown for an order that
                // is still unpaid.
                Object sign = map.get("resultStatus");
                if ("9000".equals(sign)) {
                    runnable = null;
                    handler = null;
                    stateTv.setText("已支付");
                    mPresenter.getPriceState(ddbh);
                } else {
                    getData();
                }

            }
        }
    };

    @Override
    public void showPriceState(JsonObject jsonObject) {
        // Waits two seconds before reading the result; the tick callback is empty. The response
        // must contain a boolean "status", and only true opens the dialog.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (jsonObject.get("status").getAsBoolean()) {
                    showDialog("hhh");
                }
            }
        }.start();
    }


    @Override
    public void failed(String msg) {
        // An empty message is replaced by a network-error text before it reaches the toast and the
        // base handling.
        if ("".equals(msg)) {
            msg = "网络异常，请检查网络";
        }
        hideProgress();
        T.showShort(mActivity,msg);
        super.failed(msg);
    }

    @Override
    protected boolean onBack() {

        // With isBack the screen simply closes. Otherwise type must be non-null. For example, a
        // place order opened from "hotSearch" pops back to HotScreenFragment, and a type other
        // than "online" or "place" pops nothing.
        if (isBack) {
            finish();
            return false;
        }

        if (type.equals("online")) {
            if ("onlineList".equals(from)) {
                popTo(OnlineEventFragment.class, false);
            } else {
                popTo(OnlineEventDetailFragment.class, false);
            }

        } else if (type.equals("place")) {

            //pop到指定的帧
            if ("placeSearch".equals(from)) {
                popTo(PlaceScreenFragment.class, false);
            } else if ("hotSearch".equals(from)) {
                popTo(HotScreenFragment.class, false);
            } else if ("orderDetails".equals(from)) {
                popTo(SignUpFragment.class, false);
            } else {
                popTo(PlaceEventDetailFragment.class, false);
            }
        }

        return false;
    }


    /**
     * An empty msg hides the button and shows the waiting image; any other msg shows the button
     * and the smile image.
     */
    private void showDialog(String msg) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).
                setView(view).create();
        dialog.setInverseBackgroundForced(false);

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView contentTv = (TextView) view.findViewById(R.id.message);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView sendTv = (TextView) view.findViewById(R.id.showOrderTv);
        if (TextUtils.isEmpty(msg)) {
            sendTv.setVisibility(View.GONE);
            Glide.with(mActivity).
                    load(R.drawable.sign_wait).into(image);
        } else {
            sendTv.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(R.drawable.smile).
                    into(image);
            contentTv.setText("支付成功");
        }

        // Title and content are set after the branch, so the content text always ends as
        // R.string.messagesuccess.
        title.setText(ResUtils.getString(R.string.messageTips));
        contentTv.setText(ResUtils.getString(R.string.messagesuccess));
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button reloads the order so the page shows the new state, then closes the
                // dialog.
                getData();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Width is three quarters of the screen, dividing first: a 1080-pixel screen gives 1080 /
        // 4 * 3 = 810.
        window.setLayout(ScreenUtils.getScreenWidth(mActivity) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Nulling runnable and handler stops the countdown from reposting after the view is gone.
     */
    @Override
    public void onDestroyView() {
        runnable = null;
        handler = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_place_event_detail;
    }
}
