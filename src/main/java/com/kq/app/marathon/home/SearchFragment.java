/*
 * Search screen marked deprecated: it inflates home_search, hides the title bar and loads no data.
 */
package com.kq.app.marathon.home;

import com.kq.app.marathon.R;

/**
 * 搜索
 */
@Deprecated
public class SearchFragment extends HomeBusiness implements HomeContract.View {

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }


    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    /**
     * Empty, so the presenter created in initPresenter is never called from this screen.
     */
    @Override
    protected void onInitData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_search;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();

        setTitleBarVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
