/*
 * A screen for entering sign-up details for an online event: it sets its title from a string
 * resource, hides the submit button and inflates home_sign_online. Its data load and sign-button
 * handler have empty bodies.
 */
package com.kq.app.marathon.home;

import butterknife.OnClick;

import com.kq.app.marathon.R;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;

/**
 * 填写报名资料(在线赛事)
 *
 */
public class SignOnlineFragment extends HomeBusiness implements HomeContract.View{

    public static SignOnlineFragment newInstance() {
        return new SignOnlineFragment();
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        titleBar.setTitle(ResUtils.getString(R.string.input_sign_message));
        setSubmitBtnVisibility(false);

    }

    @Override
    protected void onInitData() {
    }

    @SingleClick
    @OnClick({R.id.signBtn})
    public void onViewClick(){
    }


    @Override
    protected int getLayoutID() {
        return R.layout.home_sign_online;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
