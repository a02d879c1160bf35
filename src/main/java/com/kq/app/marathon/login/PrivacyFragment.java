/*
 * Shows a fixed layout under a set title with the submit button hidden; it has no presenter and
 * loads no data, so onInitData is empty.
 */
package com.kq.app.marathon.login;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.marathon.R;

public class PrivacyFragment extends CommonFragment {

    public static PrivacyFragment newInstance() {
        return new PrivacyFragment();
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        titleBar.setTitle("线上跑免责声明");
        setSubmitBtnVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.login_user_privacy;
    }

    @Override
    protected void onInitData() {

    }
}
