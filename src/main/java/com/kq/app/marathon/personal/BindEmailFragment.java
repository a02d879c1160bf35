/*
 * Screen for changing the bound email address: a code button starts a 60-second countdown once the
 * address field is non-empty. The countdown helper is created in onInitData and cancelled in
 * onDestroyView, so those two must run in that order. Presenter callbacks are left empty.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.button.ButtonView;

public class BindEmailFragment extends PersonalBusiness
        implements PersonalContract.View {

    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.verCodeEdt)
    EditText verCodeEdt;
    @BindView(R.id.verCodrBv)
    ButtonView verCodrBv;
    @BindView(R.id.sureBtn)
    XUIAlphaButton sureBtn;
    private CountDownButtonHelper mCountDownHelper;

    public static BindEmailFragment getInstance() {
        return new BindEmailFragment();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_bind_email;
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(getString(R.string.p_update_email));
        setSubmitBtnVisibility(false);
        // The helper counts down 60 seconds on verCodrBv itself.
        mCountDownHelper = new CountDownButtonHelper(verCodrBv, 60);
    }

    @SingleClick
    @OnClick({R.id.verCodrBv, R.id.sureBtn})
    public void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.verCodrBv:
                // Whitespace-only input counts as empty; the toast asks for an email address and
                // the countdown does not start.
                if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                    T.showShort(mActivity, "请输入邮箱");
                    return;
                }
                mCountDownHelper.start();
                break;
        }
    }


    @Override
    public PersonalContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public void success(int mActionCode) {

    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before the view is destroyed, so its timer stops updating a
        // button that is going away.
        mCountDownHelper.cancel();
        super.onDestroyView();
    }
}
