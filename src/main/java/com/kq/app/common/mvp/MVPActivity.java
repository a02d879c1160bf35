/*
 * Adds a presenter and a lazily created progress dialog to CommonActivity. The presenter is
 * created and attached before super.onCreate, so it already exists when the base class runs
 * onTitleBarInitialized, onBindView and onInitData.
 */
package com.kq.app.common.mvp;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.kq.app.common.base.CommonActivity;

/**
 * A CommonActivity with a presenter: initPresenter() creates it and the activity attaches itself
 * before its views are bound.
 */
public abstract class MVPActivity<P extends BasePresenter> extends CommonActivity implements BaseView {
    protected P mPresenter;
    private ProgressDialog progressDialog;

    public abstract BasePresenter initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An unchecked cast of the factory's result to P; a null presenter is allowed and simply
        // skips attaching.
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFailed(String message) {
        showLongMessage(message);
    }

    @Override
    public void showProgress() {
        // Created on first use and reused afterwards, so repeated showProgress calls show the same
        // dialog instead of stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // hideProgress can run before any showProgress, when there is no dialog to dismiss yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
