package com.kq.app.common.mvp;

/**
 * Keeps the attached screen for the presenter's callbacks.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Null until attachView has run.
     */
    public V getView() {
        return view;
    }
}
