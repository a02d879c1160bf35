/*
 * Uploads a run record together with its stored track points through SportLoader. The upload's
 * result goes to the view's showUploadState; a failure's message goes to showFailed.
 */
package com.kq.app.marathon.sport;

import android.content.Context;

import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.db.YdzbDao;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.loader.SportLoader;

/**
 * Uploads a run record with its track points and hands the reply to the sport screen.
 */
public class SportPresnter extends BasePresenterImpl<SportContract.View> implements SportContract.Presenter {

    private final SportLoader sportLoader;
    private final YdzbDao ydzbDao;

    public SportPresnter(Context context) {
        sportLoader = new SportLoader(context);
        ydzbDao = new YdzbDao(context);
    }

    @Override
    public void uploadSportRecord(HyYdjl hyYdjl) {
        // The points are read synchronously before the upload starts. They are the rows whose
        // ydjlId is the record's id, in id order. For record 12 the query binds "12".
        sportLoader.uploadSportRecord(hyYdjl, ydzbDao.query("ydjlId = ? order by id", String.valueOf(hyYdjl.id)),
                new OnCallbackListener<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject result) {
                        getView().showUploadState(result);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        getView().showFailed(e.getMessage());
                    }
                });
    }
}
