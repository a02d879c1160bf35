/*
 * Wires the scan login fragment's confirm and cancel views to its login and cancelLogin methods
 * through debounced listeners. It copies no fields onto the fragment, and unbind detaches both
 * listeners.
 */
package com.kq.app.marathon.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class LoginScanFrag_ViewBinding implements Unbinder {
    private LoginScanFrag target;

    private View loginBtnView;
    private View cancelTvView;

    public LoginScanFrag_ViewBinding(final LoginScanFrag target, View view) {
        this.target = target;

        View loginBtn = Utils.findRequiredView(view, R.id.loginBtn, "method 'login'");
        this.loginBtnView = loginBtn;
        loginBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        View cancelTv = Utils.findRequiredView(view, R.id.cancelTv, "method 'cancelLogin'");
        this.cancelTvView = cancelTv;
        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // There are no fragment fields to clear, so target is nulled directly; a second unbind
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners releases the anonymous classes, which capture the fragment.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
