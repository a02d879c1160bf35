/*
 * Turns each contract request into a MatchPlaceLoader call whose callback forwards the outcome to
 * the view that getView returns when the reply arrives. Successful page replies are unwrapped to
 * their records for showMatchs, while the sign list keeps the whole page. Weather shows only the
 * first live entry. Every failure is reported through failed with the throwable's message.
 */
package com.kq.app.marathon.event;

import android.content.Context;

import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyRegistMatch;
import com.kq.app.marathon.entity.HySignPerson;
import com.kq.app.marathon.entity.HyWeather;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.entity.query.HySignPersonQuery;
import com.kq.app.marathon.loader.MatchPlaceLoader;

import java.util.List;

public class EventPresnter extends BasePresenterImpl<EventContract.View> implements EventContract.Presenter {


    /**
     * One loader per presenter, built from the context given at construction.
     */
    private final MatchPlaceLoader matchPlaceLoader;

    public EventPresnter(Context context) {
        this.matchPlaceLoader = new MatchPlaceLoader(context);
    }

    @Override
    public void getMatchs(HyMatchPlaceQuery hyMatchPlaceQuery) {
        this.matchPlaceLoader.getMatchs(hyMatchPlaceQuery, new OnCallbackListener<Pageable<HyMatchPlace>>() {
            @Override
            public void onSucceed(Pageable<HyMatchPlace> result) {
                // Only the records go to the view; paging metadata is dropped and the fragment
                // tracks the page number itself.
                List<HyMatchPlace> data = result.getRecords();
                getView().showMatchs(data);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().failed(throwable.getMessage());
            }
        });
    }

    @Override
    public void getPlaceMatchDetails(String ssid) {
        this.matchPlaceLoader.getMatchBySsid(ssid, new OnCallbackListener<HyMatchPlace>() {
            @Override
            public void onSucceed(HyMatchPlace result) {
                // A null detail reply is dropped, and the view hears nothing.
                if (result != null) getView().showPlaceMatchsDetails(result);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().failed(throwable.getMessage());
            }
        });
    }

    @Override
    public void getWeatherData(int adcode) {
        this.matchPlaceLoader.getWeatherData(adcode, new OnCallbackListener<HyWeather>() {
            @Override
            public void onSucceed(HyWeather result) {
                // An empty lives list, or a null first entry, is reported through failed with a
                // fixed message instead of showing weather.
                if (result.getLives().size() > 0 && result.getLives().get(0) != null) {
                    getView().showWeatherSuccess(result.getLives().get(0));
                } else {
                    getView().failed("调用天气服务失败");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().failed(throwable.getMessage());
            }
        });
    }


    @Override
    public void getMyPlaceMatch(HyMatchPlaceQuery hyMatchPlaceQuery) {
        this.matchPlaceLoader.getMyPlaceMatch(hyMatchPlaceQuery, new OnCallbackListener<Pageable<HyMatchPlace>>() {
            @Override
            public void onSucceed(Pageable<HyMatchPlace> result) {
                // Lands in the same showMatchs as getMatchs, so the view cannot tell the two
                // apart.
                getView().showMatchs(result.getRecords());
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().failed(throwable.getMessage());
            }
        });
    }

    @Override
    public void getRegistMatch() {
        this.matchPlaceLoader.getRegistMatch(new OnCallbackListener<HyRegistMatch>() {
            @Override
            public void onSucceed(HyRegistMatch result) {

                // A null result is passed on; the fragment shows its empty header for it.
                getView().showRegistMatchSuccess(result);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // If the view's failed throws, that exception's message is reported through failed
                // once more; a second throw escapes this callback.
                try {
                    getView().failed(throwable.getMessage());
                } catch (Exception e) {
                    getView().failed(e.getMessage());
                }

            }
        });
    }

    @Override
    public void getSignList(HySignPersonQuery query) {
        this.matchPlaceLoader.getSignList(query, new OnCallbackListener<Pageable<HySignPerson>>() {
            @Override
            public void onSucceed(Pageable<HySignPerson> result) {
                // Unlike getMatchs, this passes the whole page object to the view.
                getView().showSignList(result);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().failed(throwable.getMessage());
            }
        });
    }
}
