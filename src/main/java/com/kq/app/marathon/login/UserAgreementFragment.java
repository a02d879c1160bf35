/*
 * Shows a screen titled with the user-agreement heading, reusing the base fragment's title bar
 * with its submit button hidden; its content comes only from the login_user_agreement layout and
 * it loads no data.
 */
package com.kq.app.marathon.login;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.marathon.R;

/**
 * 用户协议
 */
public class UserAgreementFragment extends CommonFragment {

    public static UserAgreementFragment newInstance() {
        return new UserAgreementFragment();
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        titleBar.setTitle("用户协议");
        setSubmitBtnVisibility(false);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.login_user_agreement;
    }
}
