/*
 * Defines the contract between the home screen and its presenter. The presenter takes query
 * objects or string ids and starts requests. Results come back through the View callbacks as
 * pages, single records, lists or raw JSON objects. HomeFragment plays the View and issues the
 * hot-event, new-event and banner requests.
 */
package com.kq.app.marathon.home;

import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;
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
import com.kq.app.marathon.entity.query.PriceQuery;
import com.kq.app.marathon.entity.query.SignQuery;

import java.util.List;

public interface HomeContract {

    /**
     * Paged results arrive wrapped in Pageable, while price state and sign state arrive as
     * JsonObject, so this interface does not fix their shape.
     */
    interface View extends BaseView {
        //获取线下赛事
        void showHotEvents(Pageable<HyMatchHot> list);
        //获取线上赛事
        void showNewEvents(Pageable<HyMatchOnline> list);
        //报名成功
        void signPlaceSuccess(SignDone result);
        //线上报名成功
        void signOnlineSuccess(SignDone result);
        //线上详情
        void showOnLineEventDetails(HyMatchOnline result);
        //线下详情
        void showPlaceMatchsDetails(HyMatchPlace result);
        //banner数据
        void showBanners(List<HyLbt> banners);
        //陪跑卡
        void showRunCards(Pageable<HyRunnerCard> list);
        //价格状态
        void showPriceState(JsonObject result);
        //报名状态
        void showSignState(JsonObject result);
        //线下赛事
        void showPlaceEvents(Pageable<HyMatchPlace> list);
        //组别价格标准
        void showPriceStandard(List<PriceStandard> priceStandards);

    }

    /**
     * Three methods take no argument, getSignState needs both xmid and pzid, and the place and
     * online sign-up methods take the same SignQuery type.
     */
    interface Presenter extends BasePresenter<View> {
        //线上赛事
        void getOnLineEvents();
        //线上赛事
        void getNewEvents(HyMatchOnlineQuery query);
        //线下热门赛事
        void getHotEvents(HyMatchPlaceQuery query);
        //线上赛事详情
        void getMatchOnLineDetails(String uuid);
        //线下赛事详情
        void getPlaceMatchDetails(String uuid);
        //获取banners
        void getBanners();
        //获取陪跑卡
        void getRunCard();
        //获取价格标准
        void getPriceStandard(PriceQuery query);
        //获取价格状态
        void getPriceState(String pzid);
        //获取报名状态
        void getSignState(String xmid,String pzid);
        //线下报名
        void getPlaceSign(SignQuery query);
        //线上报名
        void getOnlineSign(SignQuery query);
        //获取线下赛事
        void getPlaceEvents(HyMatchPlaceQuery query);
    }

}
