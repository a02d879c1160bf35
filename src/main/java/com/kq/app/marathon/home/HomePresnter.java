/*
 * Bridges the home screen's view and five data loaders. Each public method hands a query or
 * identifier to one loader along with an anonymous callback, and the callback routes the outcome
 * back to the view. On success the result goes to a view method specific to that request, and each
 * onFailed passes the throwable's message to the shared showFailed method. The loaders are built
 * once in the constructor from the same Context and are reused for all requests. Callbacks look up
 * the view through getView() only when they fire, so whichever view is attached at response time
 * receives the result.
 */
package com.kq.app.marathon.home;

import android.content.Context;

import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.entity.HyLbt;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.PriceStandard;
import com.kq.app.marathon.entity.SignDone;
import com.kq.app.marathon.entity.query.HyMatchOnlineQuery;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.entity.query.HyNewsQuery;
import com.kq.app.marathon.entity.query.PriceQuery;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.entity.query.SignQuery;
import com.kq.app.marathon.loader.MatchOnlineLoader;
import com.kq.app.marathon.loader.MatchPlaceLoader;
import com.kq.app.marathon.loader.NewsLoader;
import com.kq.app.marathon.loader.PaymentLoader;
import com.kq.app.marathon.loader.PersonalLoader;

import java.util.List;

/**
 * Callbacks reach the HomeContract.View through getView(), which is inherited from
 * BasePresenterImpl rather than stored here.
 */
public class HomePresnter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Serves getHotEvents, getPlaceEvents and getPlaceMatchDetails.
     */
    private final MatchPlaceLoader loader;
    /**
     * Used by both getNewEvents and getOnLineEvents, which differ in the loader call and in who
     * builds the query.
     */
    private final MatchOnlineLoader matchOnlineLoader;
    private final PersonalLoader personalLoader;
    private final NewsLoader newsLoader;
    /**
     * Handles both sign-up calls, the price standard, the price state and the sign state requests.
     */
    private final PaymentLoader paymentLoader;

    /**
     * Each loader receives the same Context, and nothing else is stored, so the presenter keeps no
     * per-request state between calls.
     */
    public HomePresnter(Context context) {
        loader = new MatchPlaceLoader(context);
        matchOnlineLoader = new MatchOnlineLoader(context);
        personalLoader = new PersonalLoader(context);
        newsLoader = new NewsLoader(context);
        paymentLoader = new PaymentLoader(context);
    }

    @Override
    public void getHotEvents(HyMatchPlaceQuery query) {
        // The result page goes to showHotEvents unchanged, and the caller's query alone decides
        // what is fetched.
        loader.getHotMaths(query, new OnCallbackListener<Pageable<HyMatchHot>>() {
            @Override
            public void onSucceed(Pageable<HyMatchHot> hyMatchHotPageable) {
                getView().showHotEvents(hyMatchHotPageable);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getNewEvents(HyMatchOnlineQuery query) {

        matchOnlineLoader.getMatchs(query, new OnCallbackListener<Pageable<HyMatchOnline>>() {
            @Override
            public void onSucceed(Pageable<HyMatchOnline> hyMatchHotPageable) {
                getView().showNewEvents(hyMatchHotPageable);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getOnLineEvents() {
        // Unlike getNewEvents, this method builds its own query and sets only the size, to 50, so
        // callers cannot pass filters. Results reuse showNewEvents, so the view cannot tell which
        // of the two requests a page came from.
        HyMatchOnlineQuery query = new HyMatchOnlineQuery();
        query.setSize(50);
        matchOnlineLoader.getOnLineMatchs(query, new OnCallbackListener<Pageable<HyMatchOnline>>() {
            @Override
            public void onSucceed(Pageable<HyMatchOnline> hyMatchHotPageable) {
                getView().showNewEvents(hyMatchHotPageable);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    /**
     * 查询按照时间 距离的赛事
     *
     * @param query
     */
    @Override
    public void getPlaceEvents(HyMatchPlaceQuery query) {
        // Uses the loader's getMatchs rather than getHotMaths and delivers to showPlaceEvents.
        loader.getMatchs(query, new OnCallbackListener<Pageable<HyMatchPlace>>() {
            @Override
            public void onSucceed(Pageable<HyMatchPlace> hyMatchHotPageable) {
                getView().showPlaceEvents(hyMatchHotPageable);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getRunCard() {
        // Only the size, 30, is set on this query; no other field is set here.
        RunCardQuery query = new RunCardQuery();
        query.setSize(30);
        personalLoader.getRunnerCardList(query, new OnCallbackListener<Pageable<HyRunnerCard>>() {
            @Override
            public void onSucceed(Pageable<HyRunnerCard> result) {
                getView().showRunCards(result);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getMatchOnLineDetails(String matchOnlineId) {
        // The single online-match lookup by id goes through personalLoader, not matchOnlineLoader.
        personalLoader.getMatchOnLineDetails(matchOnlineId, new OnCallbackListener<HyMatchOnline>() {
            @Override
            public void onSucceed(HyMatchOnline result) {
                getView().showOnLineEventDetails(result);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getBanners() {

        // A fresh HyNewsQuery is sent without any of its setters called here.
        HyNewsQuery query = new HyNewsQuery();

        newsLoader.getBanners(query, new OnCallbackListener<List<HyLbt>>() {

            @Override
            public void onSucceed(List<HyLbt> result) {
                getView().showBanners(result);
            }

            @Override
            public void onFailed(Throwable t) {
                // If showFailed itself throws an Exception, the catch calls showFailed a second
                // time with that exception's message. An exception from the second call propagates
                // out of onFailed.
                try {
                    getView().showFailed(t.getMessage());
                } catch (Exception e) {
                    getView().showFailed(e.getMessage());
                }

            }
        });
    }

    @Override
    public void getPlaceSign(SignQuery query) {
        // Place and online sign-ups share the SignQuery type but use separate loader calls and
        // separate success methods, signPlaceSuccess and signOnlineSuccess.
        paymentLoader.getPlaceMatchSign(query, new OnCallbackListener<SignDone>() {
            @Override
            public void onSucceed(SignDone result) {
                getView().signPlaceSuccess(result);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });

    }

    @Override
    public void getOnlineSign(SignQuery query) {
        paymentLoader.getOnlineMatchSign(query, new OnCallbackListener<SignDone>() {
            @Override
            public void onSucceed(SignDone result) {
                getView().signOnlineSuccess(result);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });

    }

    /**
     * 价格标准接口
     *
     * @param query
     */
    @Override
    public void getPriceStandard(PriceQuery query) {
        paymentLoader.getPriceStandard(query, new OnCallbackListener<Pageable<PriceStandard>>() {
            @Override
            public void onSucceed(Pageable<PriceStandard> result) {
                // Only the records list of the page reaches the view; the rest of the Pageable is
                // not passed on.
                getView().showPriceStandard(result.getRecords());
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getPriceState(String matchID) {
        // The raw JsonObject from the loader is handed over unparsed, so the view must read its
        // keys itself.
        paymentLoader.getPriceState(matchID, new OnCallbackListener<JsonObject>() {
            @Override
            public void onSucceed(JsonObject result) {
                getView().showPriceState(result);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getSignState(String matchID, String eventCode) {
        // Both matchID and eventCode are forwarded as given, and the response is again a raw
        // JsonObject.
        paymentLoader.getSignState(matchID, eventCode, new OnCallbackListener<JsonObject>() {
            @Override
            public void onSucceed(JsonObject result) {
                getView().showSignState(result);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }

    @Override
    public void getPlaceMatchDetails(String matchId) {
        loader.getMatchBySsid(matchId, new OnCallbackListener<HyMatchPlace>() {
            @Override
            public void onSucceed(HyMatchPlace result) {
                // A null result ends the call with no view call at all: neither the details method
                // nor showFailed runs, so the view gets no signal in that case.
                if (null != result) {
                    getView().showPlaceMatchsDetails(result);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                getView().showFailed(t.getMessage());
            }
        });
    }
}
