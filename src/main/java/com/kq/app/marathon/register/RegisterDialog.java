/*
 * Collects a phone number, an SMS code and a password, and sends them through AccountLoader.
 * initView has to run first: it inflates the layout and wires both buttons, and setPhoneNumber and
 * both handlers use the views it finds. Getting a code stores the server's key for that code in
 * verifyCodeKey, which register then sends with the typed code. When registration succeeds, the
 * dialog closes and the token goes to LoginFrag.loginSuccess.
 */
package com.kq.app.marathon.register;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.CountDownButtonHelper;
import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.UserToken;
import com.kq.app.marathon.loader.AccountLoader;
import com.kq.app.marathon.login.LoginFrag;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * Registers an account with a phone number, an SMS code and a password (bound to a WeChat
 * account when an oauth id is set), then logs the new user in as the login screen does.
 */
public class RegisterDialog extends Dialog {

    private final AccountLoader loader;
    private EditText etPhoneNumber;
    private EditText etVerifyCode;
    private EditText etPassword;
    private CountDownButtonHelper countDownHelper;
    /**
     * Taken from the "id" of the send-code reply. It stays null until a send succeeds, and a later
     * send replaces it.
     */
    private String verifyCodeKey;
    /**
     * Null unless setOauthId was called. It is passed to the loader as it stands.
     */
    private String oauthId;

    public RegisterDialog(Context context) {
        super(context);
        loader = new AccountLoader(context);
    }

    /**
     * The LoginFrag is captured by the register button's listener and receives the token on
     * success.
     */
    public void initView(LoginFrag loginFrag) {
        setContentView(R.layout.register_dialog);
        // a plain Dialog wraps its content: the code field (weight 1 beside its button) would get no width
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        etVerifyCode = findViewById(R.id.etVerifyCode);
        etPassword = findViewById(R.id.etPassword);
        RoundButton btnGetVerifyCode = findViewById(R.id.btnGetVerifyCode);
        // The helper is given the get-code button and 60, and is started when a code is requested.
        countDownHelper = new CountDownButtonHelper(btnGetVerifyCode, 60);
        btnGetVerifyCode.setOnClickListener(v -> sendVerifyCode());
        findViewById(R.id.btnRegister).setOnClickListener(v -> register(loginFrag));
    }

    /**
     * This depends on initView having run, because etPhoneNumber is only found there.
     */
    public void setPhoneNumber(String phoneNumber) {
        etPhoneNumber.setText(phoneNumber);
    }

    public void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    private void sendVerifyCode() {
        String phone = etPhoneNumber.getText().toString().trim();
        if (!StringUtils.isMobileNo(phone)) {
            showShort("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request goes out. On failure it is cancelled, so the
        // user can ask again right away.
        countDownHelper.start();
        loader.sendVerifyCode(phone, "zc", new OnCallbackListener<JsonObject>() {
            @Override
            public void onSucceed(JsonObject result) {
                // A reply without an "id" member makes result.get return null, and this line then
                // throws.
                verifyCodeKey = result.get("id").getAsString();
                showShort(getContext().getString(R.string.tip_verify_code_message));
            }

            @Override
            public void onFailed(Throwable e) {
                countDownHelper.cancel();
                showShort(e.getMessage());
            }
        });
    }

    /**
     * The checks run in order: phone format, then a non-empty code, then a non-empty password.
     * Only the first failing check shows its message, so nothing is sent until all three pass.
     */
    private void register(LoginFrag loginFrag) {
        String phone = etPhoneNumber.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        // The password is not trimmed, unlike the phone and the code.
        String password = etPassword.getText().toString();
        if (!StringUtils.isMobileNo(phone)) {
            showShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            showShort("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showShort("请输入密码");
        } else {
            loader.register(phone, verifyCodeKey, verifyCode, password, oauthId, new OnCallbackListener<UserToken>() {
                @Override
                public void onSucceed(UserToken token) {
                    // The dialog is dismissed before the fragment gets the token, so it is already
                    // closed when the login flow continues.
                    dismiss();
                    loginFrag.loginSuccess(token);
                }

                @Override
                public void onFailed(Throwable e) {
                    showShort(e.getMessage());
                }
            });
        }
    }

    private void showShort(String msg) {
        T.showShort(getContext(), msg);
    }
}
