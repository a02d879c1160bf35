/*
 * Binds the login fragment's views and click handlers with ButterKnife. The constructor looks up
 * each view by id in the inflated layout. It copies the text inputs, the two login panels, the
 * WeChat button and the code button onto the fragment's fields. It sets debounced click listeners
 * that call the fragment's handler methods. Each clicked view is also kept here, whether or not
 * the fragment gets a field for it. unbind must run once, after which it clears those fields and
 * detaches every listener.
 */
package com.kq.app.marathon.login;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class LoginFrag_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; it becomes null after unbind, which is how a
     * second unbind call is detected.
     */
    private LoginFrag target;

    /**
     * Each of these keeps a clicked view so unbind can remove its listener, including buttons that
     * are never copied onto the fragment.
     */
    private View weChatLoginBtnView;
    private View btnGetVerifyCodeView;
    private View btnUserLoginView;
    private View btnPhoneLoginView;
    private View btnUserToRegisterView;
    private View btnPhoneToRegisterView;
    private View btnToPhoneLoginView;
    private View btnToPasswordLoginView;
    private View btnUserForgetPasswordView;
    private View btnPhoneForgetPasswordView;

    public LoginFrag_ViewBinding(final LoginFrag target, View view) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the
        // layout lacks the id or the view has another type, so a layout change that drops an id
        // fails at bind time instead of later.
        target.etUsername = Utils.findRequiredViewAsType(view, R.id.etUsername, "field 'etUsername'", MaterialEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(view, R.id.etPassword, "field 'etPassword'", MaterialEditText.class);
        // The view is looked up once, then cast for the field and reused for the listener; the
        // description names both uses so a lookup error points at either.
        View weChatLoginBtn = Utils.findRequiredView(view, R.id.weChatLoginBtn, "field 'weChatLoginBtn' and method 'wxLogin'");
        target.weChatLoginBtn = Utils.castView(weChatLoginBtn, R.id.weChatLoginBtn, "field 'weChatLoginBtn'", ImageButton.class);
        this.weChatLoginBtnView = weChatLoginBtn;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a double tap calls wxLogin once.
        weChatLoginBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wxLogin();
            }
        });
        target.phoneLoginView = Utils.findRequiredView(view, R.id.phoneLoginView, "field 'phoneLoginView'");
        target.passwordLoginView = Utils.findRequiredView(view, R.id.passwordLoginView, "field 'passwordLoginView'");
        View btnGetVerifyCode = Utils.findRequiredView(view, R.id.btnGetVerifyCode, "field 'btnGetVerifyCode' and method 'sendPhoneCode'");
        target.btnGetVerifyCode = Utils.castView(btnGetVerifyCode, R.id.btnGetVerifyCode, "field 'btnGetVerifyCode'", RoundButton.class);
        this.btnGetVerifyCodeView = btnGetVerifyCode;
        btnGetVerifyCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPhoneCode();
            }
        });
        target.etPhoneNumber = Utils.findRequiredViewAsType(view, R.id.etPhoneNumber, "field 'etPhoneNumber'", MaterialEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(view, R.id.etVerifyCode, "field 'etVerifyCode'", MaterialEditText.class);

        // From here on the buttons are bound for clicks only; the fragment gets no field for them,
        // so their references live only in this class.
        View btnUserLogin = Utils.findRequiredView(view, R.id.btnUserLogin, "method 'login'");
        this.btnUserLoginView = btnUserLogin;
        btnUserLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });

        View btnPhoneLogin = Utils.findRequiredView(view, R.id.btnPhoneLogin, "method 'loginByPhone'");
        this.btnPhoneLoginView = btnPhoneLogin;
        btnPhoneLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginByPhone();
            }
        });

        View btnUserToRegister = Utils.findRequiredView(view, R.id.btnUserToRegister, "method 'toRegister'");
        this.btnUserToRegisterView = btnUserToRegister;
        btnUserToRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRegister();
            }
        });

        // This and the other register button both call toRegister, so a change to that method
        // affects both login panels.
        View btnPhoneToRegister = Utils.findRequiredView(view, R.id.btnPhoneToRegister, "method 'toRegister'");
        this.btnPhoneToRegisterView = btnPhoneToRegister;
        btnPhoneToRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRegister();
            }
        });

        View btnToPhoneLogin = Utils.findRequiredView(view, R.id.btnToPhoneLogin, "method 'toPhoneLogin'");
        this.btnToPhoneLoginView = btnToPhoneLogin;
        btnToPhoneLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPhoneLogin();
            }
        });

        View btnToPasswordLogin = Utils.findRequiredView(view, R.id.btnToPasswordLogin, "method 'toPasswordLogin'");
        this.btnToPasswordLoginView = btnToPasswordLogin;
        btnToPasswordLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPasswordLogin();
            }
        });

        View btnUserForgetPassword = Utils.findRequiredView(view, R.id.btnUserForgetPassword, "method 'toFindPassWord'");
        this.btnUserForgetPasswordView = btnUserForgetPassword;
        btnUserForgetPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFindPassWord();
            }
        });

        // This and the other forget-password button share toFindPassWord, as the two register
        // buttons share toRegister.
        View btnPhoneForgetPassword = Utils.findRequiredView(view, R.id.btnPhoneForgetPassword, "method 'toFindPassWord'");
        this.btnPhoneForgetPasswordView = btnPhoneForgetPassword;
        btnPhoneForgetPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFindPassWord();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw, while
        // the local still lets the fields below be cleared.
        LoginFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which drops its references to the old
        // view hierarchy.
        target.etUsername = null;
        target.etPassword = null;
        target.weChatLoginBtn = null;
        target.phoneLoginView = null;
        target.passwordLoginView = null;
        target.btnGetVerifyCode = null;
        target.etPhoneNumber = null;
        target.etVerifyCode = null;

        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture target and would otherwise keep the fragment reachable from the views.
        weChatLoginBtnView.setOnClickListener(null);
        weChatLoginBtnView = null;
        btnGetVerifyCodeView.setOnClickListener(null);
        btnGetVerifyCodeView = null;
        btnUserLoginView.setOnClickListener(null);
        btnUserLoginView = null;
        btnPhoneLoginView.setOnClickListener(null);
        btnPhoneLoginView = null;
        btnUserToRegisterView.setOnClickListener(null);
        btnUserToRegisterView = null;
        btnPhoneToRegisterView.setOnClickListener(null);
        btnPhoneToRegisterView = null;
        btnToPhoneLoginView.setOnClickListener(null);
        btnToPhoneLoginView = null;
        btnToPasswordLoginView.setOnClickListener(null);
        btnToPasswordLoginView = null;
        btnUserForgetPasswordView.setOnClickListener(null);
        btnUserForgetPasswordView = null;
        btnPhoneForgetPasswordView.setOnClickListener(null);
        btnPhoneForgetPasswordView = null;
    }
}
