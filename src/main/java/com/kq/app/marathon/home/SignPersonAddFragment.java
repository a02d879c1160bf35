/*
 * A deprecated screen for adding group sign-up participants: it creates a HomePresnter, sets the
 * title from a string resource and inflates home_sign_personal_add. Nothing is loaded on init.
 */
package com.kq.app.marathon.home;

import com.kq.app.marathon.R;
import com.xuexiang.xui.utils.ResUtils;

/**
 * 添加报名人员信息(集体)
 */
@Deprecated
public class SignPersonAddFragment extends HomeBusiness implements HomeContract.View{

    public static SignPersonAddFragment newInstance() {
        return new SignPersonAddFragment();
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    /**
     * Unlike the other sign screens, this one only sets the title and leaves the submit button's
     * visibility to the base class.
     */
    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitle(ResUtils.getString(R.string.add_personal));
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_sign_personal_add;
    }

}
