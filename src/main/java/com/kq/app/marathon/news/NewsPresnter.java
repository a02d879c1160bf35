/*
 * Presenter for the news screens: each request goes to NewsLoader with a callback that passes the
 * result or the error message back to the attached view. The list call hands on only the records
 * of the returned page; the detail call hands on the item as received.
 */
package com.kq.app.marathon.news;

import android.content.Context;

import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.entity.HyNews;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyNewsQuery;
import com.kq.app.marathon.loader.NewsLoader;

import java.util.List;

/**
 * 新闻公告列表与详情的presenter
 */

public class NewsPresnter extends BasePresenterImpl<NewsContract.View> implements NewsContract.Presenter {
    private final NewsLoader newsLoader;
    private final Context mContext;

    public NewsPresnter(Context context) {
        this.mContext = context;
        // The loader is built from the same context and kept for all requests of this presenter.
        this.newsLoader = new NewsLoader(context);
    }


    @Override
    public void getNewsList(HyNewsQuery newsQuery) {
        newsLoader.getNewsList(newsQuery,new OnCallbackListener<Pageable<HyNews>>(){
            @Override
            public void onSucceed(Pageable<HyNews> result) {
                // Paging data other than the records is dropped; the list view tracks the page
                // number itself.
                List<HyNews> records = result.getRecords();
                getView().showNewsListData(records);
            }
            @Override
            public void onFailed(Throwable result) {
                // Only the exception message reaches the view; the views replace an empty message
                // with a network-error text.
                getView().failed(result.getMessage());
            }
        });
    }

    @Override
    public void getNewsDetailsById(HyNewsQuery newsQuery) {

        newsLoader.getMewsDetails(newsQuery,new OnCallbackListener<HyNews>(){
            @Override
            public void onSucceed(HyNews result) {
                getView().showNewsDetails(result);
            }
            @Override
            public void onFailed(Throwable result) {
                getView().failed(result.getMessage());
            }
        });
    }
}
