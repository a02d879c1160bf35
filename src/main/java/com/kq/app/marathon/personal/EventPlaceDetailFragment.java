/*
 * Shows one event order and lets the user pay for it. onInitData reads the order id and type from
 * the arguments, and getData asks the presenter for the order. showOrderDetailsSuccess fills the
 * views and, for an unpaid order, starts a countdown through handler and runnable that asks the
 * presenter to cancel the order when remainTime reaches zero. The pay button requests a payment
 * string; showPaySDK runs the Alipay PayTask on a worker thread, and payHandler receives the
 * result. A success result triggers getPriceState, whose reply, two seconds later, refreshes the
 * order and shows a success dialog. A type of "online" selects the online variants (sslb and pay
 * channel "1"); any other type uses "0".
 */
package com.kq.app.marathon.personal;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.kq.app.common.util.TimeUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.OrderDetailsAdapter;
import com.kq.app.marathon.entity.HyOrderDetails;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.kq.app.marathon.home.OnlineEventDetailFragment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 查看线下订单
 */
public class EventPlaceDetailFragment extends PersonalBusiness implements PersonalContract.View {
  @BindView(R.id.eventsIme)
  ImageView eventsIme;
  @BindView(R.id.titleTv)
  TextView titleTv;
  @BindView(R.id.lengthTv)
  TextView lengthTv;
  @BindView(R.id.dateTv)
  TextView dateTv;
  @BindView(R.id.addressTv)
  TextView addressTv;
  @BindView(R.id.numTv)
  TextView numTv;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.orderNumTv)
  TextView orderNumTv;
  @BindView(R.id.orderStateTv)
  TextView orderStateTv;
  @BindView(R.id.orderPayTv)
  TextView orderPayTv;
  @BindView(R.id.orderTimeTv)
  TextView orderTimeTv;
  @BindView(R.id.priceTv)
  TextView priceTv;
  @BindView(R.id.totalPriceTv)
  TextView totalPriceTv;

  @BindView(R.id.redPayRv)
  XUIAlphaButton redPayRv;
  @BindView(R.id.stateImg)
  ImageView stateImg;
  @BindView(R.id.stateTv)
  TextView stateTv;
  @BindView(R.id.detailLl)
  LinearLayout detailLl;

  /**
   * Order id from the arguments, used for the detail query, cancellation and payment; when empty,
   * getData requests nothing.
   */
  private String ddId;
  /**
   * Order number that arrives with the payment string; it is later passed to getPriceState.
   */
  private String ddbh;
  private String type; //线上online   线下 default
  /**
   * Last non-null dddata received; it stays set when a later response lacks dddata.
   */
  private HyOrderDetails orderDetails; //订单详情


  /**
   * Any type other than "online", including null, is handled as an offline order everywhere in
   * this class.
   */
  public static EventPlaceDetailFragment newInstance(String ddid, String type) {
    Bundle bundle = new Bundle();
    EventPlaceDetailFragment eventPlaceFragment = new EventPlaceDetailFragment();
    bundle.putString("ddid",ddid);
    bundle.putString("type",type);
    eventPlaceFragment.setArguments(bundle);
    return eventPlaceFragment;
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
   * getArguments is dereferenced directly, so the fragment must be created through newInstance or
   * be given arguments some other way.
   */
  @Override
  protected void onInitData() {
    Bundle bundle = getArguments();
    ddId = bundle.getString("ddid");
    type = bundle.getString("type");
    getData();
  }

  private void getData() {
    if (!TextUtils.isEmpty(ddId)) {
      PersonalQuery enterNumber = new PersonalQuery();
      if ("online".equals(type)) {
        enterNumber.setSslb("1");
        addressTv.setVisibility(View.GONE);
      } else {
        enterNumber.setSslb("0");
        addressTv.setVisibility(View.VISIBLE);
      }
      enterNumber.setDdid(ddId);
      mPresenter.getOrderDetailsById(enterNumber);
    }
  }


  /**
   * Seconds left to pay; the runnable decrements it by one per run.
   */
  private Long remainTime;
  /**
   * Posts the countdown; it is set to null after a successful payment and in onDestroyView, which
   * stops the runnable from posting itself again.
   */
  private Handler handler = new Handler();
  /**
   * Each run either sends the cancel request or decrements, relabels and reposts after 1000 ms.
   * Example: starting at 3, runs show 2, 1 and 0, and the fourth run sends the cancel request and
   * does not repost.
   */
  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      if (remainTime == 0) {
        PersonalQuery cancelQuery = new PersonalQuery();
        cancelQuery.setDdid(ddId);
        cancelQuery.setStatus("0");
        if ("online".equals(type)) {
          mPresenter.updateOnlineOrder(cancelQuery, "cancel");
        } else {
          mPresenter.updatePlaceOrder(cancelQuery, "cancel");
        }

      } else {
        remainTime = remainTime - 1;
        String timeStr = TimeUtils.getTime(remainTime);
        // The view is checked because a pending run can fire after the views have been cleared.
        if (stateTv!=null){
          stateTv.setText("剩余支付时间" + timeStr + "，超时将取消");
        }
        if (handler != null) {
          handler.postDelayed(this, 1000);
        }
      }
    }
  };

  /**
   * Only status "200" switches the views to cancelled; any other status is shown raw as a short
   * toast.
   */
  @Override
  public void showUpdateOrderSusses(String status, String msg) {
    if ("200".equals(status)) {
      stateTv.setText("已取消");
      stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_cancel));
      redPayRv.setVisibility(View.GONE);
    } else {
      com.kq.app.common.util.T.showShort(mActivity, status);
    }
  }

  @Override
  public void showPriceState(JsonObject jsonObject) {
    // onTick does nothing; the two-second timer only delays onFinish. The JSON must carry a
    // boolean status member, and when it is false nothing further happens.
    CountDownTimer countDownTimer = new CountDownTimer(2 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        if (jsonObject.get("status").getAsBoolean()) {//支付成功后更改
          hideProgress();
          Bundle bundle=new Bundle();
          bundle.putString("type",type);
          // The type is passed back so that the previous screen can refresh its list.
          invalidateBackRefresh(bundle);
          getData();// 支付完成后刷新状态
          showSuccessDialog();
        }
      }
    };
    countDownTimer.start();
  }

  /**
   * 显示订单详情
   */
  @Override
  public void showOrderDetailsSuccess(HyOrderPayment orderPaymentEntity) {
    // Progress is hidden before the null check, so it also stops on an empty response.
    hideProgress();
    if (orderPaymentEntity != null) {
      titleTv.setText(orderPaymentEntity.getSsmc());
      // For example, xmmc "Full" and xmlc "42.195" give "Full    42.195km".
      lengthTv.setText(orderPaymentEntity.getXmmc() + "    " + orderPaymentEntity.getXmlc() + "km");
      dateTv.setText(orderPaymentEntity.getBssj() + "  开跑");
      addressTv.setText(orderPaymentEntity.getShi());
      numTv.setText("×" + orderPaymentEntity.getBmrs());

      GlideUtils.setImageView(mActivity, orderPaymentEntity.getXctp(), eventsIme);
      if (orderPaymentEntity.getDddata() != null) {
        orderDetails = orderPaymentEntity.getDddata();
        orderNumTv.setText(ResUtils.getString(R.string.p_order_num) + orderDetails.getDdbh());
        orderStateTv.setText(ResUtils.getString(R.string.p_order_state));
        orderPayTv.setText(ResUtils.getString(R.string.p_pay_state) + orderDetails.getZfztzdz());
        orderTimeTv.setText(ResUtils.getString(R.string.p_pay_time) + orderDetails.getDdsj());
        priceTv.setText("￥" + orderDetails.getJfje());
        totalPriceTv.setText("合计￥" + orderDetails.getDdje());
        // zfy is parsed with Double.valueOf, which throws NumberFormatException for a non-numeric
        // string.
        orderPaymentEntity.setTotleCount(Double.valueOf(orderDetails.getZfy()));
      }
      // The list is replaced only when there is at least one registrant; otherwise the previous
      // adapter stays.
      if (orderPaymentEntity.getBmrydata() != null && orderPaymentEntity.getBmrydata().size() > 0) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(mActivity, orderPaymentEntity.getBmrydata(), type);
        mRecyclerView.setAdapter(orderDetailsAdapter);
      }

      // Uses orderDetails from this or an earlier response; if none has arrived the state views
      // are left as they are.
      if (orderDetails != null) switch (orderDetails.getZfzt()) {
        case "0": //待支付
          stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_need_pay));
          stateTv.setText(orderDetails.getZfztzdz());
          redPayRv.setVisibility(View.VISIBLE);
          // 判断时间差/截止时间
          if (!TextUtils.isEmpty(orderDetails.getDdsj())) {
            // The deadline is derived from the order time by TimeUtils.timePastTenSecond and
            // parsed as yyyy-MM-dd HH:mm:ss. The countdown starts only when belongCalendar returns
            // false for now and the deadline.
            String delayedTime = TimeUtils.timePastTenSecond(orderDetails.getDdsj());
            DateTime endTime = new DateTime(delayedTime, DatePattern.NORM_DATETIME_FORMAT);
            DateTime nowTime = DateUtil.date(Calendar.getInstance());
            if (!TimeUtils.belongCalendar(nowTime, endTime)) {
              // The same number serves as the seconds counter and as the first postDelayed delay
              // in milliseconds; for example, 600 seconds gives a first run after 0.6 s.
              remainTime = endTime.between(nowTime).between(DateUnit.SECOND);
              // Earlier posts are removed first, so a repeated response does not run two
              // countdowns at once.
              handler.removeCallbacks(runnable);
              handler.postDelayed(runnable, remainTime);
            }
          }
          break;
        case "1": // 已取消
          redPayRv.setVisibility(View.GONE);
          stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_cancel));
          stateTv.setText(orderDetails.getZfztzdz());
          break;
        // Online orders always show success. Offline orders show success unless isbmcg is "0", in
        // which case they show the waiting-for-draw text.
        case "2":
          redPayRv.setVisibility(View.GONE);
          if ("online".equals(type)) {
            stateTv.setText("报名成功");
            stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_success));

          } else {
            if (!"0".equals(orderDetails.getIsbmcg())) {
              stateTv.setText("报名成功");
              stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_success));
            } else {
              stateImg.setImageDrawable(ResUtils.getDrawable(R.drawable.order_ok));
              stateTv.setText("您已支付成功，等待抽签结果");
            }
          }
          break;
        // States "3", "4" and "5" take their label from zfztzdz and differ only by icon. Any zfzt
        // value not listed leaves the state views unchanged.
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
      // The listener is set again on every response; only the pay channel differs by type.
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

      // Opens the event page for ssid with an origin tag, "order" or "orderDetails", depending on
      // type.
      detailLl.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if ("online".equals(type)) {
            startParentFragment(OnlineEventDetailFragment.newInstance(orderPaymentEntity.getSsid(), "order"));// 跳转到详情

          } else {
            startParentFragment(PlaceEventDetailFragment.newInstance(orderPaymentEntity.getSsid(), "orderDetails"));
          }
        }
      });
    }
  }


  @Override
  public void showPaySDK(String orderInfo, String ddbh, String payMode) {
    this.ddbh = ddbh;
    aliPayOnline(orderInfo);
  }

  /**
   * alipay版本支付单
   *
   * @param orderInfo orderInfo=支付前返回的值
   */
  public void aliPayOnline(final String orderInfo) {
    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and returns its result
    // map to payHandler as message 2048.
    Runnable payRunnable=new Runnable() {

      @Override
      public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(mActivity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 2048;
        msg.obj = result;
        payHandler.sendMessage(msg);
      }
    };
    //必须异步调用
    Thread payThread=new Thread(payRunnable);
    payThread.start();
  }

  /**
   * payHandler is created when the fragment is constructed, so it handles pay results on that
   * thread rather than on the worker thread.
   */
  Handler payHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      switch(msg.what){
        case 2048:
          @SuppressWarnings("unchecked")
          HashMap<String, String> map = (HashMap<String, String>) msg.obj;
          String resultStatus = map.get("resultStatus");
          // After resultStatus "9000", nulling handler means the already-posted countdown run
          // finds it null and does not repost. Any other status refetches the order so the views
          // show its current state.
          if (TextUtils.equals(resultStatus, "9000")) {
            runnable = null ;
            handler = null ;
            stateTv.setText("已支付");
            mPresenter.getPriceState(ddbh);
          } else {
            getData();
          }
          break;
      }
    }
  };


  /**
   * Inflates dialog_custom, takes the title and message from string resources and can be closed
   * only through showOrderTv.
   */
  private void showSuccessDialog() {
    LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
    View view = layoutInflater.inflate(R.layout.dialog_custom, null, false);
    AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
        .setView(view)
        .create();
    alertDialog.setInverseBackgroundForced(false);
    TextView title = view.findViewById(R.id.title);
    TextView message = view.findViewById(R.id.message);
    ImageView image = view.findViewById(R.id.image);
    TextView showOrderTv=view.findViewById(R.id.showOrderTv);
    showOrderTv.setVisibility(View.VISIBLE);
    Glide.with(mActivity).load(R.drawable.smile).into(image);
    message.setText("支付成功");
    title.setText(ResUtils.getString(R.string.messageTips));
    message.setText(ResUtils.getString(R.string.messagesuccess));
    showOrderTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertDialog.dismiss();
      }
    });
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
    // The width is three quarters of the screen, divided first: 1080 / 4 * 3 = 810 px.
    alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mActivity) / 4 * 3, WindowManager.LayoutParams.WRAP_CONTENT);
  }



  @Override
  public void failed(String errorDescribe) {
    // An empty message is replaced by the network-error text before the toast and the superclass
    // call.
    if ("".equals(errorDescribe)) {
      errorDescribe = "网络异常，请检查网络";
    }
    hideProgress();
    com.kq.app.common.util.T.showShort(mActivity, errorDescribe);
    super.failed(errorDescribe);
  }


  @Override
  protected boolean onBack() {


    return super.onBack();
  }

  @Override
  public void onDestroyView() {
    // Clearing both fields stops a pending countdown from posting again after the views are
    // destroyed.
    runnable = null ;
    handler = null ;
    super.onDestroyView();
  }

  @Override
  protected int getLayoutID() {
    return R.layout.personal_place_event_detail;
  }

}
