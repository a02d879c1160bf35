/*
 * Binds the reset password fragment's code button, four text inputs and submit button with
 * ButterKnife. The code button becomes a fragment field and also triggers sendPhoneCode. Submit
 * triggers only resetPassword. unbind clears the fields and detaches both listeners, and it may
 * run once.
 */
package com.kq.app.marathon.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class ResetPasswordFrag_ViewBinding implements Unbinder {
    private ResetPasswordFrag target;

    private View btnGetVerifyCodeView;
    private View btnSubmitView;

    public ResetPasswordFrag_ViewBinding(final ResetPasswordFrag target, View view) {
        this.target = target;

        // One lookup serves both the field and the click listener; a missing id or a view that is
        // not a RoundButton throws IllegalStateException naming the field.
        View btnGetVerifyCode = Utils.findRequiredView(view, R.id.btnGetVerifyCode, "field 'btnGetVerifyCode' and method 'sendPhoneCode'");
        target.btnGetVerifyCode = Utils.castView(btnGetVerifyCode, R.id.btnGetVerifyCode, "field 'btnGetVerifyCode'", RoundButton.class);
        this.btnGetVerifyCodeView = btnGetVerifyCode;
        // The debounced listener ignores further clicks until this one is handled, so a double tap
        // sends one code request.
        btnGetVerifyCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPhoneCode();
            }
        });
        target.etUsername = Utils.findRequiredViewAsType(view, R.id.etUsername, "field 'etUsername'", MaterialEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(view, R.id.etVerifyCode, "field 'etVerifyCode'", MaterialEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(view, R.id.etPassword, "field 'etPassword'", MaterialEditText.class);
        target.etPasswordRe = Utils.findRequiredViewAsType(view, R.id.etPasswordRe, "field 'etPasswordRe'", MaterialEditText.class);

        // The submit button is bound for clicks only and is never stored on the fragment.
        View btnSubmit = Utils.findRequiredView(view, R.id.btnSubmit, "method 'resetPassword'");
        this.btnSubmitView = btnSubmit;
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPassword();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be cleared after this.target is nulled; a
        // second call finds null and throws.
        ResetPasswordFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGetVerifyCode = null;
        target.etUsername = null;
        target.etVerifyCode = null;
        target.etPassword = null;
        target.etPasswordRe = null;

        // The listeners are removed because the anonymous classes capture the fragment.
        btnGetVerifyCodeView.setOnClickListener(null);
        btnGetVerifyCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
