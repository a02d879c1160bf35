/*
 * Supplies every home-screen view callback as a method that does nothing, plus a zero layout id
 * and a null presenter, so a concrete screen can extend it and override only the callbacks it
 * uses. HomeFragment overrides the layout, the initial data, the presenter, and the hot-event,
 * new-event and banner callbacks. The detail, sign-up, run-card, price and place-event callbacks
 * it inherits from here stay without effect.
 */
package com.kq.app.marathon.home;

import com.google.gson.JsonObject;
import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.marathon.entity.HyLbt;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.PriceStandard;
import com.kq.app.marathon.entity.SignDone;

import java.util.List;

public class HomeBusiness extends MVPFragment<HomeContract.Presenter> implements HomeContract.View{

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return null;
    }

    /**
     * Because these bodies are empty, a result delivered here is dropped unless a subclass
     * overrides the matching method.
     */
    @Override
    public void showNewEvents(Pageable<HyMatchOnline> list) {

    }

    @Override
    public void signPlaceSuccess(SignDone result) {

    }

    @Override
    public void signOnlineSuccess(SignDone result) {

    }

    @Override
    public void showHotEvents(Pageable<HyMatchHot> list) {

    }

    @Override
    public void showOnLineEventDetails(HyMatchOnline result) {

    }

    @Override
    public void showPlaceMatchsDetails(HyMatchPlace result) {

    }

    @Override
    public void showBanners(List<HyLbt> banners) {

    }

    @Override
    public void showRunCards(Pageable<HyRunnerCard> list) {

    }

    @Override
    public void showPriceState(JsonObject result) {

    }

    @Override
    public void showSignState(JsonObject result) {

    }

    @Override
    public void showPlaceEvents(Pageable<HyMatchPlace> list) {

    }

    @Override
    public void showPriceStandard(List<PriceStandard> priceStandards) {

    }
}
