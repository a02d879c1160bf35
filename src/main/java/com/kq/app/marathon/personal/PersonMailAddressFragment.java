/*
 * Shows the sign-up mailing step: it prefills the runner's name and phone, shows the package price
 * and the days left, loads the default mailing address, and on the pay button writes that address
 * into the sign-up query and opens the payment screen. The values set by getInstance stay fixed
 * for the screen's life. mHyAddress is the only changing state, and it is set either by the
 * presenter's showDefaultAddress callback or by onRefresh from a bundle carrying "hyAddress".
 * Payment opens only once the disclaimer box is checked and mHyAddress is non-null.
 */
package com.kq.app.marathon.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyAddress;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.query.SignQuery;
import com.kq.app.marathon.home.SignAddressSelectFragment;
import com.kq.app.marathon.login.DisclaimerFragment;
import com.xuexiang.xaop.annotation.SingleClick;

public class PersonMailAddressFragment extends PersonalBusiness implements PersonalContract.View {
    @BindView(R.id.inputNameEdt)
    EditText inputNameEdt;

    @BindView(R.id.inputPhoneEdt)
    EditText inputPhoneEdt;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.phoneTv)
    TextView phoneTv;

    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.mzxyCb)
    CheckBox mzxyCb;

    @BindView(R.id.exemptionTv)
    TextView exemptionTv;

    @BindView(R.id.priceTv)
    TextView priceTv;

    @BindView(R.id.dayTv)
    TextView dayTv;
    @BindView(R.id.addressRl)
    RelativeLayout addressRl;
    /**
     * Sign-up query handed to the payment screen; the pay click writes the mailing address into it
     * with setYjdz just before handing it over.
     */
    private SignQuery signMsg;
    /**
     * Shown after a "￥ " prefix and later parsed with Double.valueOf, so it must be numeric text:
     * "99.00" becomes 99.0 for the payment screen.
     */
    private String tcfy;
    private String jzts;
    /**
     * zbfmc and from are not read here; they are only forwarded unchanged to
     * OnlineOrderPaymentFragment.
     */
    private String zbfmc;
    private String from;

    private HyAddress mHyAddress;
    /**
     * Values are assigned straight to the new instance's fields, not placed in fragment arguments.
     */
    public static PersonMailAddressFragment getInstance(SignQuery signMsg,String tcfy,String jzts,String zbfmc,String from) {
        PersonMailAddressFragment fragment = new PersonMailAddressFragment();
        fragment.signMsg = signMsg;
        fragment.tcfy = tcfy;
        fragment.jzts = jzts;
        fragment.zbfmc = zbfmc;
        fragment.from = from;
        return fragment;
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        // The reply comes back through showDefaultAddress, which with onRefresh are the only
        // places that set mHyAddress.
        mPresenter.getDefaultAddress();
        titleBar.setTitle("报名信息");
        setSubmitBtnVisibility(false);
        // Prefills the editable name and phone from the stored runner card; with no card both
        // fields stay as the layout defines them.
        HyRunnerCard appHyRunnerCard = appData.getRunnerCard();
        if(appHyRunnerCard!=null){
            inputNameEdt.setText(appHyRunnerCard.getXm());
            inputPhoneEdt.setText(appHyRunnerCard.getSjh());
        }

        priceTv.setText("￥ "+tcfy);
        dayTv.setText("距离报名结束仅剩 "+jzts+" 天");
    }

    @SingleClick
    @OnClick({R.id.exemptionTv, R.id.zfBtn,R.id.addressRl})
    public void setViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.addressRl:
                start(SignAddressSelectFragment.newInstance(mHyAddress));
                break;
            case R.id.exemptionTv:
                start(DisclaimerFragment.newInstance());
                break;
            case R.id.zfBtn:
                try {
                    // The checks run in this order, so with the box unchecked and no address the
                    // user sees only the agreement message.
                    if (!mzxyCb.isChecked()) {
                        T.showShort(mActivity, "请同意免责协议");
                        return;
                    }
                    if(mHyAddress==null){
                        T.showShort(mActivity, "请先添加邮寄地址");
                        return;
                    }
                    // Builds name, space, phone, newline, region, space, detail: shrxm "A", sjh
                    // "1", szqy "R", xxdz "D" give "A 1\nR D".
                    signMsg.setYjdz(mHyAddress.getShrxm()+" "
                            +mHyAddress.getSjh()+"\n"
                            +mHyAddress.getSzqy()+" "+mHyAddress.getXxdz());
                    // Double.valueOf throws on non-numeric tcfy, and the catch below then ends the
                    // click with no message and no navigation.
                    start(OnlineOrderPaymentFragment.getInstance(signMsg,Double.valueOf(tcfy),zbfmc,from));
                    break;
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void showDefaultAddress(HyAddress mHyAddress) {
        // An address lacking region or detail text is ignored, leaving any earlier mHyAddress and
        // the address views as they were.
        if(TextUtils.isEmpty(mHyAddress.getSzqy())||TextUtils.isEmpty(mHyAddress.getXxdz()))
            return;
        this.mHyAddress = mHyAddress;
        setData();
    }

    @Override
    public void failed(String msg) {
        // Only an exactly empty message is replaced; the text is shown here with showShort and
        // then again by super.failed with showLong.
        if ("".equals(msg)) {
            msg = "网络异常，请检查网络";
        }
        T.showShort(mActivity, msg);
        super.failed(msg);
    }

    @Override
    public void onRefresh(Bundle bundle) {
        // The "agree" key wins when both keys are present, so such a bundle updates the checkbox
        // and leaves the address untouched.
        if (bundle != null && bundle.containsKey("agree")) {
            mzxyCb.setChecked(bundle.getBoolean("agree"));
        }else if(bundle != null && bundle.containsKey("hyAddress")){
            if (bundle != null && bundle.get("hyAddress") != null) {
                mHyAddress = (HyAddress) bundle.get("hyAddress");
                setData();
            }
        }
    }

    /**
     * Needs mHyAddress non-null; both callers set it just before. Region and detail are joined
     * without a space here, unlike the space used in the mailing string built on pay.
     */
    private void setData(){
        nameTv.setVisibility(View.VISIBLE);
        phoneTv.setVisibility(View.VISIBLE);
        nameTv.setText(mHyAddress.getShrxm());
        phoneTv.setText(mHyAddress.getSjh());
        addressTv.setText(mHyAddress.getSzqy()+mHyAddress.getXxdz());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.event_online_mailaddress;
    }
}
