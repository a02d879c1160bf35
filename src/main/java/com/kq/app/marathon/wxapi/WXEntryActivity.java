/*
 * The activity WeChat opens after a request. It hands the intent to the WeChat SDK and closes at
 * once, with no UI. A successful authorisation is stored by TokenUtils.setWeChatLogin as the JSON
 * of a WXBaseRespEntity holding the response's code and state.
 */
package com.kq.app.marathon.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.entity.WXBaseRespEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's entry: keeps a granted authorisation for TokenUtils, where MainActivity.onResume
 * finds it for the login or binding screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish comes right after handleIntent, so the activity only stays around while the
        // response is handled.
        WXAPIFactory.createWXAPI(this, WeChatUtil.APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only successful SendAuth responses are stored. A cancelled or denied authorisation, and
        // any other response type, is dropped without a message.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXBaseRespEntity entity = new WXBaseRespEntity();
            entity.setCode(((SendAuth.Resp) resp).code);
            entity.setState(((SendAuth.Resp) resp).state);
            TokenUtils.setWeChatLogin(new Gson().toJson(entity));
        }
    }
}
