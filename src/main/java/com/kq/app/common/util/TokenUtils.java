/*
 * Stores and reads login data as string entries in DPreference: the token type, the access and
 * refresh tokens, a remembered user name and a saved WeChat login JSON. Each call opens a new
 * DPreference on the application instance. Clearing writes empty strings rather than removing
 * entries, and every getter returns "" for an absent entry, so the has-checks treat empty and
 * absent alike.
 */
package com.kq.app.common.util;

import android.text.TextUtils;

import com.kq.app.marathon.global.KQApplication;

/**
 * Keeps the login token, the remembered user name and the WeChat login answer in the preferences.
 */
public class TokenUtils {
    private static final String TOKEN_TYPE = "token_type";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String TOKEN_USER = "token_user";
    private static final String WECHAT_LOGIN = "wechat_login";

    private static DPreference preference() {
        return new DPreference(KQApplication.getInstance());
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    /**
     * The three values are written as separate entries, one after another, each under its own key.
     */
    public static void setToken(String tokenType, String accessToken, String refreshToken) {
        DPreference preference = preference();
        preference.set(TOKEN_TYPE, tokenType);
        preference.set(ACCESS_TOKEN, accessToken);
        preference.set(REFRESH_TOKEN, refreshToken);
    }

    public static String getTokenType() {
        return preference().get(TOKEN_TYPE, "");
    }

    public static String getAccessToken() {
        return preference().get(ACCESS_TOKEN, "");
    }

    public static String getRefreshToken() {
        return preference().get(REFRESH_TOKEN, "");
    }

    public static void clearToken() {
        // Clears by storing empty strings under all three keys; hasToken() then returns false
        // because the access token is empty.
        setToken("", "", "");
    }

    public static void setTokenUser(String userName) {
        preference().set(TOKEN_USER, userName);
    }

    public static String getTokenUserName() {
        return preference().get(TOKEN_USER, "");
    }

    public static void clearTokenUser() {
        setTokenUser("");
    }

    /** Kept by the WeChat entry activity: the JSON of the authorization answer. */
    public static void setWeChatLogin(String json) {
        preference().set(WECHAT_LOGIN, json);
    }

    public static boolean hasWeChatLogin() {
        // A cleared answer is stored as "", which this check treats the same as never having had
        // one.
        return !TextUtils.isEmpty(getWeChatLogin());
    }

    public static String getWeChatLogin() {
        return preference().get(WECHAT_LOGIN, "");
    }

    public static void cleanWeChatLogin() {
        setWeChatLogin("");
    }
}
