/*
 * Shows a waiting page after a payment and asks the presenter for the payment state of the order
 * number. When the state arrives, a three-second timer runs, and a true status then swaps the
 * animation and text for the success image and message. A button opens the sign-up detail for the
 * order. Back navigation pops to a screen chosen from sslb and from. getInstance sets the fields
 * directly rather than through arguments, so they exist only on the instance it creates.
 */
package com.kq.app.marathon.personal;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.kq.app.marathon.R;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.kq.app.marathon.home.HomeBusiness;
import com.kq.app.marathon.home.HomeContract;
import com.kq.app.marathon.home.HomePresnter;
import com.kq.app.marathon.home.HotScreenFragment;
import com.kq.app.marathon.home.OnlineEventDetailFragment;
import com.kq.app.marathon.home.OnlineEventFragment;
import com.kq.app.marathon.home.PlaceScreenFragment;
import com.kq.app.marathon.home.SignDetailFragment;

import net.frakbot.jumpingbeans.JumpingBeans;

public class PaymentWaitFragment extends HomeBusiness implements HomeContract.View {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.message)
    TextView message;
    private JumpingBeans jumpingBeans;

    /**
     * Value is "online" or "place" from the callers. It picks the back target and is passed on to
     * the detail page.
     */
    String sslb;
    String ddid;
    String ddbh;
    private String from;

    public static PaymentWaitFragment getInstance(String sslb,String ddid,String ddbh,String from) {
        PaymentWaitFragment fragment = new PaymentWaitFragment();
        fragment.sslb = sslb;
        fragment.ddid = ddid;
        fragment.ddbh = ddbh;
        fragment.from = from;
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_payment_success;
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        titleBar.setTitle("报名结果");
        setSubmitBtnVisibility(false);
        // Opens the sign-up detail for this order with the same sslb and from values.
        findViewById(R.id.showOrderTv).setOnClickListener(v-> start(SignDetailFragment.newInstance(ddid,sslb,from)));
        // The reply arrives in showPriceState. If it fails, showFailed runs and the page stays in
        // its waiting state.
        mPresenter.getPriceState(ddbh);
        message.setText("订单处理中...");
        Glide.with(mActivity).load(R.drawable.sign_wait).into(image);
        // The jumping range is taken from the text set just above, so it covers the whole message
        // plus the appended dots.
        jumpingBeans = JumpingBeans.with(message)
                .appendJumpingDots()
                .makeTextJump(0, message.getText().length())
                .setIsWave(true)
                .setLoopDuration(1200)
                .setAnimatedDutyCycle(1f)
                .build();
    }

    @Override
    public void showPriceState(JsonObject jsonObject) {
      // Runs 3000 ms with 1000 ms ticks. onTick is empty, so the reply takes effect only about
      // three seconds after it arrives.
      new  CountDownTimer(3000,1000){
          @Override
          public void onTick(long l) {

          }

          @Override
          public void onFinish() {
              // Only a true status changes the page. On false, the waiting text and animation keep
              // running and no further query is made.
              if (jsonObject.get("status").getAsBoolean()) {
                  Glide.with(mActivity).load(R.drawable.smile).into(image);
                  jumpingBeans.stopJumping();
                  message.setText("支付成功");
              }
          }
      }.start();
    }

    @Override
    public void showFailed(String message) {
        // An empty message is replaced by the network-error text.
        super.showFailed("".equals(message) ? "网络异常，请检查网络" : message);
    }

    @Override
    protected boolean onBack() {

        // Online orders go back to the event list when opened from it, and otherwise to the online
        // event detail.
        if (sslb.equals("online")){
            if ("onlineList".equals(from)){
                popTo(OnlineEventFragment.class,false);
            }else {
                popTo(OnlineEventDetailFragment.class, false);
            }
        }else if (sslb.equals("place")){
            if ("placeSearch".equals(from)){
                popTo(PlaceScreenFragment.class, false);
            }else if ("hotSearch".equals(from)){
                popTo(HotScreenFragment.class, false);
            }else if ("orderDetails".equals(from)){
                popTo(SignUpFragment.class,false);
            }else {
                popTo(PlaceEventDetailFragment.class, false);
            }
        }
        return false;
    }
}
