package com.kq.app.common.mvp;

/**
 * A screen's presenter; the screen attaches itself when it creates the presenter.
 */
public interface BasePresenter<V extends BaseView> {
    /**
     * Called right after initPresenter, before the screen's views are built.
     */
    void attachView(V view);
}
