/*
 * A single WeChat API client, created on the first getInstance call and registered with APP_ID.
 * requestWeChatLogin checks that WeChat is installed, then sends an authorisation request.
 */
package com.kq.app.marathon.wxapi;

import android.content.Context;

import com.kq.app.common.util.T;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat for an authorisation; WeChat answers to WXEntryActivity.
 */
public class WeChatUtil {

    static final String APP_ID = "YOUR_WX_APP_ID";
    private static WeChatUtil instance;
    private final Context context;
    private final IWXAPI api;

    private WeChatUtil(Context context) {
        // The application context is kept, so the singleton does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Only the first caller's context is used. Later contexts are ignored.
     */
    public static synchronized WeChatUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatUtil(context);
        }
        return instance;
    }

    public void requestWeChatLogin() {
        // Without the WeChat app no request is sent. A toast says the WeChat client is not
        // installed.
        if (!api.isWXAppInstalled()) {
            T.showShort(context, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile. The state is returned in the
        // response and is saved with the code in WXEntryActivity.
        req.scope = "snsapi_userinfo";
        req.state = "marathon_wx_login";
        api.sendReq(req);
    }
}
