/*
 * Screen for changing the password, with a new-password field, a confirmation field and a confirm
 * button, backed by the presenter from initPresenter. onUpdatePassword runs its checks in order,
 * stops at the first that fails, and sends the new password to the presenter only when both
 * entries are equal. The presenter's outcome comes back through onUpdatePasswordSuccess or
 * showFailed.
 */
package com.kq.app.marathon.personal;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.util.KeyboardUtils;
import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class UpdatePassWordFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.etPassword)
    MaterialEditText etPassword;
    @BindView(R.id.etPasswordRe)
    MaterialEditText etPasswordRe;

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    public static UpdatePassWordFragment newInstance() {

        return new UpdatePassWordFragment();
    }

    @OnClick({R.id.sureBtn})
    public void onUpdatePassword(View view) {
        // Both fields' own validate() must pass; && skips validating the confirmation field when
        // the first fails.
        if (etPassword.validate() && etPasswordRe.validate()) {
            if (TextUtils.isEmpty(etPassword.getEditValue())) {
                T.showShort(mActivity, ResUtils.getString(R.string.setting_newPwhint));
                return;
            }
            if (TextUtils.isEmpty(etPasswordRe.getEditValue())) {
                T.showShort(mActivity, ResUtils.getString(R.string.setting_confirmNewPwhint));
                return;
            }
            // Only the first entry is checked against StringUtils.isPassWord, but the error is
            // shown on the confirmation field.
            if (!StringUtils.isPassWord(etPassword.getEditValue())) {
                etPasswordRe.setError(ResUtils.getString(R.string.set_password));
                return;
            }
            // A mismatch, e.g. "abc123" against "abc124", marks the confirmation field; the
            // equality check after it then fails too, so no request is sent.
            if (!etPassword.getEditValue().equals(etPasswordRe.getEditValue())) {
                etPasswordRe.setError("两次密码输入不一致");
            }
            if (etPassword.getEditValue().equals(etPasswordRe.getEditValue())) {
                mPresenter.updatePassword(etPassword.getEditValue());
            }
        }
    }

    @Override
    protected void onTitleBarInitialized() {
        titleBar.setTitle(getActivity().getResources().getString(R.string.setting_updatepw));
        setSubmitBtnVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_update_password;
    }


    @Override
    public void showFailed(String failMsg) {
        // An empty message becomes a generic network-error text; it is shown with showLong and
        // then handed to the base class.
        if ("".equals(failMsg))
            failMsg = "网络异常，请检查网络";
        showLong(failMsg);
        super.showFailed(failMsg);
    }

    @Override
    public void onUpdatePasswordSuccess(ResponseEntity responseEntity) {
        KeyboardUtils.hideSoftInput(mActivity);
        // Code 200 counts as success; any other code shows the server's message. The keyboard is
        // hidden in both cases.
        if (responseEntity.getCode() == 200) {
            showLong("修改成功");
        } else {
            showLong(responseEntity.getMsg());
        }
    }
}
