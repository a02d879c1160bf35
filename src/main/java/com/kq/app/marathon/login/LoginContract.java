/*
 * Declares the login screen's presenter and view as a pair. The presenter takes password,
 * verification-code and WeChat logins, requests codes and looks up the runner card. The view
 * receives a token, the verification-code reply, the runner card, or a WeChat token that still
 * needs registration.
 */
package com.kq.app.marathon.login;

import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.UserToken;
import com.kq.app.marathon.entity.query.RunCardQuery;

public interface LoginContract {
    interface Presenter extends BasePresenter<View> {
        void login(String username, String password);

        void getVerifyCode(String phone);
        void getResetVerifyCode(String phone);
        /**
         * verifyCodeKey is the id returned with the earlier getVerifyCode reply, sent back
         * together with the code the user typed.
         */
        void loginByVerifyCode(String phone, String verifyCodeKey, String verifyCode);
        void loginByWeChat(String wxCode,String wxState);
        void getRunnerCardById(RunCardQuery runCardQuery);
    }

    interface View extends BaseView {
        void loginSuccess(UserToken token);
        void showVerifyCode(JsonObject jsonObject);
        void showRunnerCardById(HyRunnerCard hyRunnerCard);
        /**
         * Called instead of loginSuccess when a WeChat login has no linked account yet; the token
         * carries the oauth id for registration.
         */
        void toWeChatRegister(UserToken token);
    }
}
