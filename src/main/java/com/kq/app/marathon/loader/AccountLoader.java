/*
 * Wraps the account endpoints as POSTs through CommonLoader.postAjaxResponse, building each URL
 * from a path with ServiceConst.getUrl. The calls that return a session go through postForToken,
 * which turns the reply's data into a UserToken. sendVerifyCode hands back the data object itself.
 * The other calls pass the raw ResponseEntity to their callback.
 */
package com.kq.app.marathon.loader;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.entity.UserToken;
import com.kq.app.marathon.global.ServiceConst;

import java.util.Map;

/**
 * The account calls: registering, the ways of logging in, SMS codes, the token's refresh,
 * passwords, WeChat binding and the web login by QR code.
 */
public class AccountLoader extends CommonLoader {

    public AccountLoader(Context context) {
        super(context);
    }

    /** Registers with a code of type "zc"; with an oauth id the WeChat user is bound to the account. */
    public void register(String phone, String verifyCodeKey, String verifyCode, String password, String oauthId,
                         OnCallbackListener<UserToken> callbackListener) {
        // params returns a mutable HashMap, so oauth_id can be added afterwards.
        Map<String, Object> params = params("phone", phone, "verifyCodeKey", verifyCodeKey, "verifyCode", verifyCode,
                "password", password);
        // Without an oauth id, the body has no oauth_id key at all rather than a null value.
        if (oauthId != null) {
            params.put("oauth_id", oauthId);
        }
        postForToken("/auth/register", params, callbackListener);
    }

    public void login(String username, String password, OnCallbackListener<UserToken> callbackListener) {
        postForToken("/auth/login", params("username", username, "password", password), callbackListener);
    }

    public void loginByVerifyCode(String phone, String verifyCodeKey, String verifyCode,
                                  OnCallbackListener<UserToken> callbackListener) {
        postForToken("/auth/loginByVerifyCode",
                params("phone", phone, "verifyCodeKey", verifyCodeKey, "verifyCode", verifyCode), callbackListener);
    }

    /** An unbound WeChat user gets a token with role_name "guest" and its oauth_id. */
    public void loginByWeChat(String wxCode, String wxState, OnCallbackListener<UserToken> callbackListener) {
        postForToken("/auth/loginByWeChat", params("code", wxCode, "state", wxState), callbackListener);
    }

    /** Sends an SMS code of the type ("dlqr" login, "zhmm" password reset, "zc" register); data holds its "id". */
    public void sendVerifyCode(String phone, String type, OnCallbackListener<JsonObject> callbackListener) {
        // Unlike postForToken, this call unwraps the reply inline into a JsonObject.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/auth/sendVerifyCode"), params("phone", phone, "type", type),
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity responseEntity) {
                        try {
                            // A null or non-object data throws and reaches onFailed. The caller's
                            // own onSucceed also runs inside this try, so an exception it throws
                            // is reported to its onFailed as well.
                            callbackListener.onSucceed(responseEntity.getData().getAsJsonObject());
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        callbackListener.onFailed(throwable);
                    }
                });
    }

    /** A new session from the kept refresh token; the flag is sent along. */
    public void refreshToken(String flag, OnCallbackListener<UserToken> callbackListener) {
        // The two overloads differ only in the flag key. The refresh token comes from what
        // TokenUtils has kept.
        postForToken("/auth/refreshToken", params("refresh_token", TokenUtils.getRefreshToken(), "flag", flag),
                callbackListener);
    }

    public void refreshToken(OnCallbackListener<UserToken> callbackListener) {
        postForToken("/auth/refreshToken", params("refresh_token", TokenUtils.getRefreshToken()), callbackListener);
    }

    public void resetPassword(String username, String verifyCodeKey, String verifyCode, String password,
                              OnCallbackListener<ResponseEntity> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, "/auth/resetPassword"), params("username", username,
                "verifyCodeKey", verifyCodeKey, "verifyCode", verifyCode, "password", password), callbackListener);
    }

    public void updatePassword(String password, OnCallbackListener<ResponseEntity> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, "/auth/updatePassword"), params("password", password),
                callbackListener);
    }

    public void bindWeChat(String wxCode, String wxState, OnCallbackListener<ResponseEntity> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, "/auth/bindWeChat"), params("code", wxCode, "state", wxState),
                callbackListener);
    }

    /** Tells the server that this user scanned the web login's QR code. */
    public void loginScanQRCode(String uuid, OnCallbackListener<ResponseEntity> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, "/auth/scanQRCode"), params("uuid", uuid), callbackListener);
    }

    /** Confirms the scanned web login for this user. */
    public void loginByQRCode(String uuid, OnCallbackListener<ResponseEntity> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, "/auth/loginByQRCode"), params("uuid", uuid), callbackListener);
    }

    /**
     * Shared by every call that yields a UserToken: the HTTP failure passes straight through, and
     * a successful reply is converted first.
     */
    private void postForToken(String path, Map<String, Object> params, OnCallbackListener<UserToken> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, path), params, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity responseEntity) {
                UserToken token;
                try {
                    token = GsonUtils.from(responseEntity.getData(), UserToken.class);
                } catch (Exception e) {
                    // A conversion failure goes to onFailed, and the return keeps onSucceed from
                    // also running.
                    callbackListener.onFailed(e);
                    return;
                }
                // Kept outside the try, so an exception in the caller's handler is not turned into
                // a failure callback.
                callbackListener.onSucceed(token);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callbackListener.onFailed(throwable);
            }
        });
    }

    /** The request body from key, value pairs. */
    private static Map<String, Object> params(String... keysAndValues) {
        // Keys sit at even indexes and values at odd ones: ("phone", "p", "type", "zc") gives
        // {phone=p, type=zc}. A later duplicate key overwrites the earlier one.
        Map<String, Object> params = Maps.newHashMap();
        // An odd argument count makes keysAndValues[i + 1] throw ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
