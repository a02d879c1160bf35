/*
 * Shows an order's title and amount, lets the user pick a payment channel, and on pay asks the
 * presenter to create the online sign-up order with that channel. The presenter answers through
 * signOnlineSuccess or showFailed. On success the Alipay SDK runs on a background thread and posts
 * its result map to a main-thread Handler. The Handler opens the waiting page when the status is
 * "9000" and the sign-up detail page otherwise. The order state comes from the arguments, type
 * carries the chosen channel, and signDone carries the created order from signOnlineSuccess to the
 * Handler.
 */
package com.kq.app.marathon.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.SignDone;
import com.kq.app.marathon.entity.query.SignQuery;
import com.kq.app.marathon.home.HomeBusiness;
import com.kq.app.marathon.home.HomeContract;
import com.kq.app.marathon.home.HomePresnter;
import com.kq.app.marathon.home.SignDetailFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.HashMap;
import java.util.Map;

public class OnlineOrderPaymentFragment extends HomeBusiness implements HomeContract.View {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.aliRb)
    CheckBox aliRb;
    @BindView(R.id.wechatrb)
    CheckBox wechatrb;
    @BindView(R.id.redPayRv)
    XUIAlphaButton redPayRv;
    /**
     * Amount taken from the arguments and shown by plain string concatenation of a double, so 50
     * shows as "￥ 50.0".
     */
    double totle;
    String zbfmc;
    String from;

    private SignQuery signMsg;
    /**
     * Channel code: "3" is the default and matches aliRb, and "1" is set by the other checkbox. It
     * is copied into the query only when the pay button is pressed.
     */
    private String type = "3";
    /**
     * Set before the payment thread starts, so the Handler can read its order id and number when
     * the result arrives.
     */
    SignDone signDone;
    public  void setOnlineEvents(SignQuery onlineEvents){
        signMsg = onlineEvents;
    }

    /**
     * The state goes into the arguments (the order as JSON), so a fragment that the system
     * recreates gets it back in onArgumentsInitialized.
     */
    public static OnlineOrderPaymentFragment getInstance(SignQuery signInfo,double totle,String zbfmc,String from) {
        OnlineOrderPaymentFragment fragment = new OnlineOrderPaymentFragment();
        Bundle args = new Bundle();
        // SignQuery cannot go into a Bundle directly, so it is stored as a JSON string and parsed
        // back with GsonUtils.
        args.putString("signInfo", new Gson().toJson(signInfo));
        args.putDouble("totle", totle);
        args.putString("zbfmc", zbfmc);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onArgumentsInitialized(Bundle args) {
        setOnlineEvents(GsonUtils.fromJsonString(args.getString("signInfo"), SignQuery.class));
        totle = args.getDouble("totle");
        zbfmc = args.getString("zbfmc");
        from = args.getString("from");
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.titleBarBackground));
        titleBar.setTitle(getActivity().getResources().getString(R.string.p_pay));
        setSubmitBtnVisibility(false);

    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_order_payment;
    }
    @Override
    protected void onInitData() {
        // The same amount is also put into the pay button label, which the checkbox clicks rewrite
        // with the channel name.
        priceTv.setText("￥ "+totle);
        redPayRv.setText("支付宝支付"+" ¥"+totle);
        titleTv.setText(zbfmc);
    }

    @Override
    public void signOnlineSuccess(SignDone signDone) {
        this.signDone = signDone;
        // The order string returned by the server is passed unchanged to payV2.
        final String orderInfo = signDone.getEwmmcC26();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the payment UI finishes, which is why it runs on its own
                // thread. The second argument is the SDK's show-loading flag.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // Tag that handleMessage switches on. Any other value is ignored apart from hiding
                // the progress view.
                msg.what = 2048;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showFailed(String message) {
        // An empty message is replaced by the network-error text before the base class shows it.
        super.showFailed("".equals(message)?"网络异常，请检查网络":message);
        hideProgress();
    }

    @OnClick({R.id.aliRb,R.id.wechatrb, R.id.redPayRv})
    @SingleClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.aliRb:
                type = "3";
                redPayRv.setText("支付宝支付"+" ¥"+totle);
                // The two checkboxes are kept exclusive by hand: checking one clears the other.
                wechatrb.setChecked(false);
                break;
            case R.id.wechatrb:
                type = "1";
                redPayRv.setText("微信支付"+" ¥"+totle);
                aliRb.setChecked(false);
                break;
            case R.id.redPayRv:
                // Channel "1" stops here with a toast, and no order request is sent.
                if (type.equals("1")){
                    T.showShort(mActivity,"暂不支持微信支付");
                    return;
                }
                // The chosen channel is written into the query just before the request, so the
                // last checkbox clicked decides it.
                signMsg.setZfqdA12(type);
               mPresenter.getOnlineSign(signMsg);
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2048:

                    @SuppressWarnings("unchecked")
                    Map<String,String> map = (HashMap<String, String>) msg.obj;
                    // Only a "9000" resultStatus leads to the waiting page. Any other value,
                    // including a missing key, goes to the detail page for the same order.
                    if("9000".equals(map.get("resultStatus"))){
                        //成功页面
                        startParentFragment(PaymentWaitFragment.getInstance("online",signDone.getDdid(),signDone.getDdbh(),from));
                    }else  {
                        //未完成页面跳转
                        startParentFragment(SignDetailFragment.newInstance(signDone.getDdid(),"online",from));
                    }
                    break;
                default:
                    break;
            }
            // Runs after every message, so the progress view is hidden whichever page was opened.
            hideProgress();
        };
    };
}
