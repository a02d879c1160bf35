package com.kq.app.common.mvp;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {
    /**
     * MVP screens show the message as a long toast.
     */
    void showFailed(String message);

    void showProgress();

    void hideProgress();
}
