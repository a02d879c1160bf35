/*
 * Adds a presenter and a shared loading dialog to CommonFragment. The presenter is created in
 * onCreate after the base class has handled the arguments, and is attached there, so it exists
 * before the view is built and the view hooks run. showProgress and hideProgress work through one
 * LoadingDialog made on first use; getLoadingDialog is public so callers can change its message
 * while it shows.
 */
package com.kq.app.common.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.kq.app.common.base.CommonFragment;

/**
 * A CommonFragment with a presenter: initPresenter() creates it and the screen attaches itself.
 */
public abstract class MVPFragment<P extends BasePresenter> extends CommonFragment implements BaseView {
    protected P mPresenter;
    private LoadingDialog loadingDialog;

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so onArgumentsInitialized has already seen the arguments; a
        // null presenter is allowed and skips attaching.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void showFailed(String message) {
        showLong(message);
    }

    @Override
    public void showProgress() {
        getLoadingDialog().show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The dialog that showProgress shows. */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            // Built on mActivity, which CommonFragment sets in onAttach, so this must not run
            // before the fragment is attached.
            loadingDialog = new LoadingDialog(mActivity);
            loadingDialog.setMessage("加载中...");
        }
        return loadingDialog;
    }

    public static class LoadingDialog extends ProgressDialog {
        public LoadingDialog(Context context) {
            super(context);
        }

        public void updateMessage(String message) {
            setMessage(message);
        }
    }
}
