/*
 * Contract between the news screens and their presenter: the presenter takes a query and answers
 * through the view's list, details, failed or success callbacks.
 */
package com.kq.app.marathon.news;

import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;
import com.kq.app.marathon.entity.HyNews;
import com.kq.app.marathon.entity.query.HyNewsQuery;

import java.util.List;

/**
 * 新闻公告列表与详情的契约
 */

public interface NewsContract {

    interface View extends BaseView {
        void showNewsListData(List<HyNews> newslist);

        void showNewsDetails(HyNews hyNews);

        void failed(String result);

        void success(int requestCode);
    }

    interface Presenter extends BasePresenter<View> {
        void getNewsList(HyNewsQuery newsQuery);

        /**
         * Detail lookups carry the news id inside the query rather than as a separate argument.
         */
        void getNewsDetailsById(HyNewsQuery newsQuery);
    }
}
