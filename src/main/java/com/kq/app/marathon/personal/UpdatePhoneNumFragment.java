/*
 * Screen for entering a new phone number and a verification code. onInitData sets the title and
 * hints and builds a countdown helper on the code button; the shared click handler starts that
 * countdown once a number is entered, and the next button opens the password screen through
 * startParentFragment. onDestroyView cancels the countdown, which assumes onInitData has already
 * created it.
 */
package com.kq.app.marathon.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.ButtonView;

public class UpdatePhoneNumFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.verCodeEdt)
    EditText verCodeEdt;
    @BindView(R.id.verCodrBv)
    ButtonView verCodrBv;
    @BindView(R.id.nextBtn)
    XUIAlphaTextView nextBtn;

    private CountDownButtonHelper mCountDownHelper;

    public static UpdatePhoneNumFragment getInstance() {
        return new UpdatePhoneNumFragment();
    }


    @Override
    protected void onInitData() {
        titleBar.setTitle(getString(R.string.p_update_phonenum));
        setSubmitBtnVisibility(false);
        phoneEdt.setHint(ResUtils.getString(R.string.p_new_phone));
        verCodeEdt.setHint(ResUtils.getString(R.string.p_update_phone));
        // The helper drives the countdown shown on verCodrBv, starting from 60, and is started in
        // setOnViewClick.
        mCountDownHelper = new CountDownButtonHelper(verCodrBv, 60);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_send_yzcode;
    }


    @SingleClick
    @OnClick({R.id.verCodrBv, R.id.nextBtn})
    public void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.verCodrBv:
                // Only emptiness is checked: an empty number shows a toast and returns before the
                // countdown starts.
                if (TextUtils.isEmpty(phoneEdt.getText().toString())) {
                    T.showShort(mActivity, "请输入新手机号");
                    return;
                }
                mCountDownHelper.start();
                break;
            case R.id.nextBtn:
                startParentFragment(UpdatePassWordFragment.newInstance());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the base class tears down the view that the helper updates.
        mCountDownHelper.cancel();
        super.onDestroyView();
    }

    @Override
    public void success(int resultCode) {

    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return null;
    }
}
