/*
 * Shows an order's total and event name, lets the user pick one of two pay options, and submits
 * the order through the presenter. The order, total, name and source tag arrive as getInstance
 * arguments and are read back in onArgumentsInitialized before onInitData fills the views. When
 * signPlaceSuccess receives the placed order, its order string goes to the Alipay PayTask on a
 * background thread. The result returns to the fragment's thread through the handler, which opens
 * either the payment-wait screen or the sign detail screen.
 */
package com.kq.app.marathon.personal;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.common.util.ScreenUtils;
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

import java.util.HashMap;
import java.util.Map;

public class PlaceOrderPaymentFragment extends HomeBusiness implements HomeContract.View {

    @BindView(R.id.titleTv)
    TextView  titleTv;

    @BindView(R.id.priceTv)
    TextView priceTv;

    @BindView(R.id.timeTv)
    TextView timeTv;

    @BindView(R.id.aliRb)
    CheckBox aliRb;

    @BindView(R.id.wechatrb)
    CheckBox wechatrb;

    @BindView(R.id.redPayRv)
    TextView redPayRv;

    /**
     * 支付方式
     */
    private String type="3";
    /**
     * Set in signPlaceSuccess before the pay thread starts. The handler reads its order id and
     * number when the pay result arrives.
     */
    SignDone signDone;

   /**
    * Restored from the arguments. onViewClick writes the chosen pay type onto it and submits it,
    * so it must be set before the pay view is clicked.
    */
   private SignQuery signMsg;
    /**
     * Bundle.getDouble gives 0.0 when the key is absent, so a fragment built without getInstance
     * shows a zero total.
     */
    double totle;
    String zbfmc;
    /**
     * Passed unchanged to whichever screen the handler opens.
     */
    String from;

    public void setOnlineEvents(SignQuery signMsg) {
        this.signMsg = signMsg;
    }

    /**
     * The values go into the arguments (the order as JSON), so a fragment that the system
     * recreates from its saved state gets them back in onArgumentsInitialized.
     */
    public static  PlaceOrderPaymentFragment getInstance(SignQuery signMsg,double totle,String zbfmc,String from){
        PlaceOrderPaymentFragment hmomeQuery = new PlaceOrderPaymentFragment();
        Bundle args = new Bundle();
        args.putString("signMsg", new Gson().toJson(signMsg));
        args.putDouble("totle", totle);
        args.putString("zbfmc", zbfmc);
        args.putString("from", from);
        hmomeQuery.setArguments(args);
        return hmomeQuery;
    }

    @Override
    protected void onArgumentsInitialized(Bundle args) {
        setOnlineEvents(GsonUtils.fromJsonString(args.getString("signMsg"), SignQuery.class));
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
    protected void onInitData() {
        // The double is concatenated as is, so 100 shows as "￥ 100.0" and 99.5 as "￥ 99.5".
        priceTv.setText("￥ "+totle);
        // The pay view starts with the Alipay label, which matches the default type "3".
        redPayRv.setText("支付宝支付 ¥"+totle);
        titleTv.setText(zbfmc);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_order_payment;
    }

    /**
     * Clicks on the two options and the pay view arrive here through the generated binding.
     * Picking one option unchecks the other, so the label and type always follow the last option
     * tapped.
     */
    @SingleClick
    @OnClick({R.id.aliRb, R.id.wechatrb,R.id.redPayRv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.aliRb:
                type = "3";
                redPayRv.setText("支付宝支付 ¥"+totle);
                wechatrb.setChecked(false);
                break;
            case R.id.wechatrb:
                type = "1";
                redPayRv.setText("微信支付 ¥"+totle);
                aliRb.setChecked(false);
                break;
            case R.id.redPayRv:
                // Type "1" stops at a toast and sends nothing. Any other type is stored on the
                // order and the presenter is asked to place it.
                if(type.equals("1")){
                    T.showShort(mActivity,"暂不支持微信支付");
                } else{
                    signMsg.setZfqdA12(type);
                    mPresenter.getPlaceSign(signMsg);
                }
                break;
        }
    }
    /**
     * The no-argument Handler is tied to the looper of the thread that creates the fragment, so
     * handleMessage runs there and not on the pay thread.
     */
    Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 2048 is the tag set by the runnable in signPlaceSuccess. Any other message skips
                // the switch but still hides the progress.
                case 2048:
                    HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
                    // Only the exact status "9000" leads to the payment-wait screen. Any other
                    // value, including a missing one, opens the order's sign detail.
                    if ("9000".equals(result.get("resultStatus"))) {
                        startParentFragment(PaymentWaitFragment.getInstance("place",signDone.getDdid(),signDone.getDdbh(),from));
                    }else{
                        startParentFragment(SignDetailFragment.newInstance(signDone.getDdid(),"place",from));
                    }
                    break;
            }
            hideProgress();
        }
    };

    @Override
    public void signPlaceSuccess(SignDone result) {
        signDone = result;
        String orderInfo = result.getEwmmcC26();
        /**
         *  完整的符合支付宝参数规范的订单信息
         */
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs on its own thread. The true
                // flag asks the SDK to show its loading view.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 2048;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // Each successful placement starts a new thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showFailed(String result) {
        // Only an empty message is replaced with the network-error text. A null message is passed
        // on as is.
        result = "".equals(result) ? "网络异常，请检查网络" : result;
        super.showFailed(result);
        hideProgress();
    }


    /**
     * Builds a dialog from dialog_custom with its title and message taken from resources. Both the
     * order-text view and the close icon only dismiss it, and a touch outside does not close it.
     */
    private void showDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom, null, false);
        AlertDialog dialog = (new AlertDialog.Builder(mActivity)).setView(view).create();
        dialog.setInverseBackgroundForced(false);
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        TextView messageTv = (TextView) view.findViewById(R.id.message);
        TextView showOrderTv = (TextView) view.findViewById(R.id.showOrderTv);
        ImageView closeImg = (ImageView) view.findViewById(R.id.closeImg);
        titleTv.setText(ResUtils.getString(R.string.messageTips));
        messageTv.setText(ResUtils.getString(R.string.messagesuccess));
        showOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Width is three quarters of the screen, with integer division first: 1081 / 4 = 270, and
        // 270 * 3 = 810.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mActivity) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
