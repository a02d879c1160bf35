/*
 * Shared fragment base for the news screens, joining the MVP fragment with the news view contract.
 * Every member here is an empty, zero or null default; the detail, list and search fragments
 * override the ones they use.
 */
package com.kq.app.marathon.news;

import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.marathon.entity.HyNews;

import java.util.List;

/**
 * 新闻 基类
 */

public class NewsBusiness extends MVPFragment<NewsContract.Presenter> implements NewsContract.View {

    @Override
    protected int getLayoutID() {
       return 0;
    }

    @Override
    public NewsContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void showNewsListData(List<HyNews> newslist) {

    }

    @Override
    public void showNewsDetails(HyNews hyNews) {

    }


    @Override
    public void success(int requestCode) {

    }

    @Override
    public void failed(String result) {

    }


}
