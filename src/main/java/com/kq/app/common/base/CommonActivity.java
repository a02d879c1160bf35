/*
 * Builds every subclass screen in code: a vertical LinearLayout holding a TitleBar, with the
 * subclass layout inflated below it. The bar's left click goes back and its text action calls
 * onSubmit. ButterKnife binds only after setContentView, and the three hooks then run in a fixed
 * order, so annotated fields are ready in onTitleBarInitialized, onBindView and onInitData.
 * titleBar is kept for the setters that later change its title and visibility.
 */
package com.kq.app.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kq.app.common.util.DPreference;
import com.kq.app.marathon.global.AppData;
import com.kq.app.marathon.global.KQApplication;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the activities: a title bar (back, title, submit) above the layout getLayoutID(), the
 * views bound by ButterKnife, then onTitleBarInitialized, onBindView and onInitData.
 */
public abstract class CommonActivity extends SupportActivity {
    protected DPreference dPreference;
    protected KQApplication application;
    protected AppData appData;
    protected TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (KQApplication) getApplication();
        appData = application.getAppData();
        dPreference = new DPreference(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.setLeftClickListener(v -> onBackPressed());
        // Every screen gets this action; onSubmit is empty by default, so a tap does nothing
        // unless the subclass overrides it.
        titleBar.addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                onSubmit();
            }
        });
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A layout id of 0 leaves the screen as the title bar alone; otherwise inflate with root
        // attaches the content as root's next child, below the bar.
        if (getLayoutID() != 0) {
            getLayoutInflater().inflate(getLayoutID(), root);
        }
        setContentView(root);
        // Must follow setContentView, because ButterKnife looks the views up in the activity's
        // content.
        ButterKnife.bind(this);
        onTitleBarInitialized();
        onBindView();
        onInitData();
    }

    protected abstract int getLayoutID();

    protected void onTitleBarInitialized() {
    }

    protected void onBindView() {
    }

    protected void onInitData() {
    }

    /** The title bar's submit action. */
    protected void onSubmit() {
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    protected void setTitleBarVisibility(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** fitStatusBar false lets the content draw under a translucent status bar. */
    protected void setTitleBarVisibility(boolean visible, boolean fitStatusBar) {
        setTitleBarVisibility(visible);
        // The bar's parent is the root LinearLayout built in onCreate, so the flag applies to the
        // whole screen; requestApplyInsets makes the change take effect now.
        View root = (View) titleBar.getParent();
        root.setFitsSystemWindows(fitStatusBar);
        root.requestApplyInsets();
    }

    public void showShortMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
