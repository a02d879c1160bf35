package com.kq.app.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.kq.app.common.util.DPreference;
import com.kq.app.marathon.global.AppData;
import com.kq.app.marathon.global.KQApplication;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the screens: a title bar (back, title, submit) above the layout getLayoutID(), the views
 * bound by ButterKnife, then onTitleBarInitialized, onBindView and onInitData. A screen shown again
 * after the one above it is popped gets onShow, and first onRefresh when that one called
 * invalidateBackRefresh.
 */
public abstract class CommonFragment extends SupportFragment {
    protected Activity mActivity;
    protected KQApplication application;
    protected AppData appData;
    protected DPreference dPreference;
    protected TitleBar titleBar;
    private TextView submitView;
    private boolean initDataPending;
    private boolean backRefresh;
    private Bundle backRefreshBundle;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        application = (KQApplication) mActivity.getApplication();
        appData = application.getAppData();
        dPreference = new DPreference(mActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            onArgumentsInitialized(getArguments());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(mActivity);
        titleBar.setLeftClickListener(v -> {
            if (onBack()) {
                finish();
            }
        });
        submitView = (TextView) titleBar.addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                onSubmit();
            }
        });
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getLayoutID() != 0) {
            inflater.inflate(getLayoutID(), root);
        }
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onTitleBarInitialized();
        onBindView(view);
        if (this instanceof ILazyInitFragment) {
            initDataPending = true;
        } else {
            onInitData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (initDataPending && !isHidden()) {
            initDataPending = false;
            onInitData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (initDataPending && isResumed()) {
                initDataPending = false;
                onInitData();
            }
            if (backRefresh) {
                backRefresh = false;
                onRefresh(backRefreshBundle);
            }
            onShow();
        }
    }

    protected abstract int getLayoutID();

    protected void onArgumentsInitialized(Bundle args) {
    }

    protected void onTitleBarInitialized() {
    }

    protected void onBindView(View view) {
    }

    protected abstract void onInitData();

    /** The title bar's submit action. */
    protected void onSubmit() {
    }

    /** Back from the title bar or the device: true lets this screen be popped, false means it was handled. */
    protected boolean onBack() {
        return true;
    }

    @Override
    public boolean onBackPressedSupport() {
        return !onBack();
    }

    /** The screen is shown again: the one above it was popped. */
    public void onShow() {
    }

    /** Handed the bundle of invalidateBackRefresh by the screen above when it is popped. */
    public void onRefresh(Bundle bundle) {
    }

    /** The screen below gets onRefresh(null) when this one is popped. */
    public void invalidateBackRefresh() {
        invalidateBackRefresh(null);
    }

    /** The screen below gets onRefresh(bundle) when this one is popped. */
    public void invalidateBackRefresh(Bundle bundle) {
        ISupportFragment pre = getPreFragment();
        if (pre instanceof CommonFragment) {
            ((CommonFragment) pre).backRefresh = true;
            ((CommonFragment) pre).backRefreshBundle = bundle;
        }
    }

    /** Leaves this screen: pops it off the stack. */
    public void finish() {
        pop();
    }

    /** Opens a screen on the activity's stack, also from a page inside another screen (a tab page). */
    public void startParentFragment(ISupportFragment fragment) {
        ((SupportActivity) mActivity).start(fragment);
    }

    protected void setTitle(String title) {
        titleBar.setTitle(title);
    }

    protected void setTitle(int resId) {
        titleBar.setTitle(getString(resId));
    }

    protected void setTitleBarVisibility(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** fitStatusBar false lets the content draw under a translucent status bar. */
    protected void setTitleBarVisibility(boolean visible, boolean fitStatusBar) {
        setTitleBarVisibility(visible);
        View root = (View) titleBar.getParent();
        root.setFitsSystemWindows(fitStatusBar);
        root.requestApplyInsets();
    }

    protected <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    protected void setSubmitBtnVisibility(boolean visible) {
        submitView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setSubmitText(int resId) {
        submitView.setText(resId);
    }

    public void showShort(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void showLong(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
    }
}
