/*
 * Form for signing one runner up for a chosen event project, leading on to payment. onInitData
 * shows the event, and when a project is set it asks the presenter for a price; showPriceStandard
 * stores the first price and shows the total. Tapping selectPerView opens SignPersonSelectFragment
 * in single mode. Its result comes back through onRefresh, which fills the form from the returned
 * card or clears it. The pay button builds a SignQuery from the event, project and card, then
 * opens PlaceOrderPaymentFragment with the price and the from value.
 */
package com.kq.app.marathon.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyMatchProject;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.PriceStandard;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.query.PriceQuery;
import com.kq.app.marathon.entity.query.SignQuery;
import com.kq.app.marathon.personal.PlaceOrderPaymentFragment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

/**
 * 填写报名信息
 */
public class SignPersonalFragment extends HomeBusiness implements HomeContract.View {


    @BindView(R.id.eventNameTv) TextView eventNameTv;
    @BindView(R.id.eventTimeTv) TextView eventTimeTv;
    @BindView(R.id.eventAddressTv) TextView eventAddressTv;
    @BindView(R.id.eventTypeTv) TextView eventTypeTv;
    @BindView(R.id.eventLengthTv) TextView eventLengthTv; //赛事长度
    @BindView(R.id.nameEt) EditText nameEt;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.gjEdt) EditText gjEdt;
    /**
     * These EditTexts show dictionary labels or card text written in onRefresh, not the raw codes.
     */
    @BindView(R.id.zjlxTv) EditText zjlxTv;
    @BindView(R.id.zjhEdt) EditText zjhEdt;
    @BindView(R.id.csrqTv) EditText csrqTv;
    @BindView(R.id.phoneEdt) EditText phoneEdt;
    @BindView(R.id.emailEdt) EditText emailEdt;
    @BindView(R.id.cityTv) EditText cityTv;
    @BindView(R.id.cityDetilsEdt) EditText cityDetilsEdt;
    @BindView(R.id.jjNameEdt) EditText jjNameEdt;
    @BindView(R.id.jjPhoneEdt) EditText jjPhoneEdt;
    @BindView(R.id.fzccTv) EditText fzccTv;
    @BindView(R.id.xxTv) EditText xxTv;
    @BindView(R.id.payBtn) Button payBtn;
    @BindView(R.id.btnMan)
    RadioButton btnMan;
    @BindView(R.id.btnWoman) RadioButton btnWoman;
    @BindView(R.id.selectPerView)
    View selectPerView;
    @BindView(R.id.hjTv)
    TextView hjTv;


    /**
     * Event and project are set only by newInstance; onPayClick stops with a message if either is
     * null.
     */
    HyMatchPlace mHyMatchPlace;
    HyMatchProject selectedProject;

    /**
     * Set from the returned Bundle in onRefresh; null means no runner is chosen, which onPayClick
     * checks first.
     */
    private HyRunnerCard runnerCard;

    @BindView(R.id.gxTv) TextView gxTv;


    /**
     * Stays 0.0 until showPriceStandard parses a price, and onPayClick sends whatever value is
     * here at the time of the tap.
     */
    private double price;

    //检索人员 来源
    private String from;
    @BindView(R.id.zsImg)
    ImageView zsImg;
    @BindView(R.id.csImg)
    ImageView csImg;

    @BindView(R.id.addHealthyRl)
    RelativeLayout addHealthyRl;
    @BindView(R.id.addCsRl)
    RelativeLayout addCsRl;

    /**
     * Rebuilt on every pay tap from the current event, project and card.
     */
    private SignQuery signMsg;


    public SignPersonalFragment() {
    }

    public static SignPersonalFragment newInstance(HyMatchPlace mHyMatchPlace, HyMatchProject selectedProject, String from) {
        SignPersonalFragment fragment = new SignPersonalFragment();
        fragment.mHyMatchPlace = mHyMatchPlace;
        fragment.selectedProject = selectedProject;
        fragment.from = from;
        return fragment;
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }


    @Override
    protected void onInitData() {

        if (mHyMatchPlace != null) {
            eventNameTv.setText(mHyMatchPlace.getSsmc()); //赛事名称
            eventTimeTv.setText(mHyMatchPlace.getBskssj()); //赛事时间
            eventAddressTv.setText(mHyMatchPlace.getBsddzdz()); //赛事地址
            // The project's labels and the price query are only made when a project was chosen.
            if (null != selectedProject) {
                eventTypeTv.setText(selectedProject.getXmlxzdz()); //项目分类
                eventLengthTv.setText(selectedProject.getXmlc() + " km"); //项目长度

                PriceQuery query = new PriceQuery();
                query.setSsid(mHyMatchPlace.getSsid());
                query.setXmid(selectedProject.getXmid());
                // Uses the same bmlx value "0" as the SignQuery built in onPayClick.
                query.setBmlx("0");
                mPresenter.getPriceStandard(query);
            }

            eventNameTv.setText(mHyMatchPlace.getSsmc());

        }

        selectPerView.setOnClickListener(v -> {
            // Passes the current runnerCard so the list opens with it preselected; when none is
            // chosen yet, null is passed.
            startParentFragment(SignPersonSelectFragment.newInstance(SignPersonSelectFragment.SINGLE, runnerCard));
        });

    }


    @Override
    protected int getLayoutID() {
        return R.layout.home_sign_personal;
    }


    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        titleBar.setTitle(ResUtils.getString(R.string.input_sign_message));
        // The title bar's submit button is hidden, so the pay button is this screen's only action.
        setSubmitBtnVisibility(false);
    }



    @Override
    public void onRefresh(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("card")) {
                runnerCard = bundle.getParcelable("card");
                //赋值显示
                nameEt.setText(runnerCard.getXm());
                // Here gender "0" checks btnMan and any other value checks btnWoman.
                if (runnerCard.getXb().equals("0")) {
                    radioGroup.check(R.id.btnMan);
                } else {
                    radioGroup.check(R.id.btnWoman);
                }
                gjEdt.setText(runnerCard.getGj());
                // A code missing from the dictionary shows an empty label.
                SysDict zjlx = appData.getSysDict("ZJLX", runnerCard.getZjlx());
                zjlxTv.setText(zjlx == null ? "" : zjlx.getZdz());
                zjhEdt.setText(runnerCard.getZjhm());
                csrqTv.setText(runnerCard.getCsrq());
                phoneEdt.setText(runnerCard.getSjh());
                emailEdt.setText(runnerCard.getYx());
                cityTv.setText(runnerCard.getXjdzmc());
                cityDetilsEdt.setText(runnerCard.getXxdz());
                jjNameEdt.setText(runnerCard.getJjlxr());
                jjPhoneEdt.setText(runnerCard.getJjlxrdh());
                SysDict fzcc = appData.getSysDict("FZCC", runnerCard.getFzcc());
                fzccTv.setText(fzcc == null ? "" : fzcc.getZdz());
                SysDict xx = appData.getSysDict("XX", runnerCard.getXx());
                xxTv.setText(xx == null ? "" : xx.getZdz());

                // "0".equals is also safe when getGx is null; any value other than "0", null
                // included, shows 亲友.
                if ("0".equals(runnerCard.getGx())) {
                    gxTv.setText("本人");
                } else {
                    gxTv.setText("亲友");
                }
                // An image is loaded only when the card has a path for it; otherwise the image
                // view keeps what it showed before.
                if (!TextUtils.isEmpty(runnerCard.getTjzm())) {
                    GlideUtils.setImageView(mActivity, runnerCard.getTjzm(), zsImg);
                }
                if (!TextUtils.isEmpty(runnerCard.getCszm())) {
                    GlideUtils.setImageView(mActivity, runnerCard.getCszm(), csImg);
                }


            } else {
                //清空
                nameEt.setText("");
                // Clearing empties each text field, resets both images to the placeholder and sets
                // runnerCard to null, so onPayClick then asks the user to choose a runner.
                gjEdt.setText("");
                zjlxTv.setText("");
                zjhEdt.setText("");
                csrqTv.setText("");
                phoneEdt.setText("");
                emailEdt.setText("");
                cityTv.setText("");
                cityDetilsEdt.setText("");
                jjNameEdt.setText("");
                jjPhoneEdt.setText("");
                fzccTv.setText("");
                xxTv.setText("");
                gxTv.setText("");
                zsImg.setImageDrawable(ResUtils.getDrawable(R.drawable.load_img));
                csImg.setImageDrawable(ResUtils.getDrawable(R.drawable.load_img));
                runnerCard = null;
            }
        }
    }

    /**
     * Disables each direct child, so a group that holds btnMan and btnWoman stops taking taps
     * while the group itself stays enabled.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * SingleClick guards against quick repeated taps opening the payment screen twice.
     */
    @SingleClick
    @OnClick(R.id.payBtn)
    public void onPayClick() {
        // The runner is checked before the event data, so with both missing only the choose-runner
        // message shows.
        if (runnerCard == null) {
            T.showShort(mActivity, "请先选择参赛人员");
            return;
        }
        if (mHyMatchPlace == null || selectedProject == null) {
            T.showShort(mActivity, "报名信息有误");
            return;
        }



        signMsg = new SignQuery();
        signMsg.setSsid(mHyMatchPlace.getSsid());
        signMsg.setXmid(selectedProject.getXmid());
        signMsg.setBmlx("0");
        signMsg.setPzid(runnerCard.getPzid());


        try {
            Double aDouble = new Double(price);

            // The primitive price, the event name and from are passed on unchanged to the payment
            // screen.
            startParentFragment(PlaceOrderPaymentFragment.getInstance(signMsg, price, mHyMatchPlace.getSsmc(), from));
        } catch (NumberFormatException e) {
            T.showShort(mActivity, "价格异常");
        }

    }

    @Override
    public void showPriceStandard(List<PriceStandard> priceStandards) {
        try {
            // A null or empty list leaves price at its earlier value, 0.0 at first, and leaves the
            // label unchanged.
            if (null != priceStandards && priceStandards.size() > 0) {
                // Only the first entry is used; for example, a jgbz of 120 gives a price of 120.0
                // and the label "￥ 120.0".
                price = Double.valueOf(priceStandards.get(0).getJgbz());
                hjTv.setText("￥ " + price);
            }
        } catch (Exception e) {
            ;
        }
    }
}
