/*
 * Pairs a view that receives a JsonObject result through showUploadState with a presenter, typed
 * to that view, whose uploadSportRecord takes one HyYdjl.
 */
package com.kq.app.marathon.sport;

import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;
import com.kq.app.marathon.entity.HyYdjl;

public interface SportContract {

    interface View extends BaseView {

        void showUploadState(JsonObject result);

    }

    interface Presenter extends BasePresenter<View> {

        void uploadSportRecord(HyYdjl hyYdjl);

    }

}
