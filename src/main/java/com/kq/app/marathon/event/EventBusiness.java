/*
 * Supplies empty bodies for each callback that EventContract.View itself lists, a zero layout id
 * and a null presenter, so a subclass such as EventFragment overrides only what it uses and
 * inherits no-ops for the rest.
 */
package com.kq.app.marathon.event;

import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.marathon.entity.HyLives;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyRegistMatch;
import com.kq.app.marathon.entity.HySignPerson;
import com.kq.app.marathon.entity.Pageable;

import java.util.List;

public class EventBusiness extends MVPFragment<EventContract.Presenter> implements EventContract.View {

    @Override
    public void showMatchs(List<HyMatchPlace> matchPlaceList) {

    }

    @Override
    public void showPlaceMatchsDetails(HyMatchPlace matchPlaceList) {

    }

    @Override
    public void showWeatherSuccess(HyLives lives) {

    }

    @Override
    public void success(int code) {

    }

    @Override
    public void showSignList(Pageable<HySignPerson> pageable) {

    }

    @Override
    public void showRegistMatchSuccess(HyRegistMatch hyRegistMatch) {

    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public EventContract.Presenter initPresenter() {
        // EventFragment replaces this with a real EventPresnter; a subclass that keeps this
        // version gets no presenter.
        return null;
    }


    @Override
    public void failed(String error) {

    }
}
