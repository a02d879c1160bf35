/*
 * Pairs a View with a Presenter for the event screens: presenter methods start requests and the
 * replies come back through View methods. getMatchs and getMyPlaceMatch reply into showMatchs;
 * getPlaceMatchDetails, getWeatherData, getRegistMatch and getSignList reply into their matching
 * show methods; every failure goes into failed.
 */
package com.kq.app.marathon.event;

import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;
import com.kq.app.marathon.entity.HyLives;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyRegistMatch;
import com.kq.app.marathon.entity.HySignPerson;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.entity.query.HySignPersonQuery;

import java.util.List;

public interface EventContract {

    interface View extends BaseView {

        void showMatchs(List<HyMatchPlace> matchPlaceList);

        void failed(String error);

        void showPlaceMatchsDetails(HyMatchPlace matchPlaceList);

        void showWeatherSuccess(HyLives hyLives);

        void success(int code);


        void showSignList(Pageable<HySignPerson> pageable);


        void showRegistMatchSuccess(HyRegistMatch hyRegistMatch);


    }

    interface Presenter extends BasePresenter<View> {

        void getMatchs(HyMatchPlaceQuery hyMatchPlaceQuery);

        void getPlaceMatchDetails(String ssid);

        /**
         * The fragment passes its stored addressCode preference, parsed to an int.
         */
        void getWeatherData(int adcode);

        void getMyPlaceMatch(HyMatchPlaceQuery hyMatchPlaceQuery);

        void getRegistMatch();

        void getSignList(HySignPersonQuery query);


    }

}
