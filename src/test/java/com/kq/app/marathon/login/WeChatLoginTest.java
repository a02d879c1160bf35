/*
 * Tests WeChat login and binding without a WeChat client. authorised feeds a SendAuth answer into
 * a WXEntryActivity that Robolectric builds, then pauses and resumes MainActivity so the screen on
 * top picks up the kept answer. On the login screen, a code already bound on the server logs its
 * user in. An unbound code opens the register dialog and is bound once the user registers. On the
 * personal data screen, the answer binds WeChat to the logged-in user. The server records openid
 * as wx_ followed by the code.
 */
package com.kq.app.marathon.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.main.MainFrag;
import com.kq.app.marathon.personal.PersonalFragment;
import com.kq.app.marathon.personal.PersonalDataFragment;
import com.kq.app.marathon.register.RegisterDialog;
import com.kq.app.marathon.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** WeChat: the answer the entry activity keeps reaches the login screen or the personal data screen on resume. */
public class WeChatLoginTest extends AppTest {
    private static final String PHONE = "13800000041";
    private MainActivity main;

    @Test
    public void withoutWeChatTheButtonSaysSo_aBoundWeChatUserLogsIn() throws Exception {
        // Code wx1 is bound to this account on the server first, then the token is cleared so the
        // app starts logged out.
        post("/auth/bindWeChat", "{\"code\":\"wx1\",\"state\":\"s\"}", signedIn(PHONE, "abc123"));
        TokenUtils.clearToken();
        main = openLogin();
        tap(main.findViewById(R.id.weChatLoginBtn));
        // With no client present the button only shows a toast; the test then delivers the answer
        // itself.
        assertEquals("您还未安装微信客户端", toast());

        authorised("wx1");
        waitForTop(main, MainFrag.class);
        waitForText(screen(), "青禾运动");
        assertEquals(PHONE, app.getAppData().getUserToken().getAccount());
        assertTrue(TokenUtils.hasToken());
        // The kept answer is gone once a login has used it.
        assertTrue("the answer is used once", !TokenUtils.hasWeChatLogin());
        screenshot(main, "wechat-login");
    }

    @Test
    public void aWeChatUserBoundToNoAccountRegistersAndIsBound() {
        main = openLogin();
        authorised("wx2");
        Dialog dialog = waitFor("the register dialog", () -> ShadowDialog.getLatestDialog() instanceof RegisterDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        register(dialog, PHONE, "abc123");
        waitForTop(main, MainFrag.class);
        assertEquals("wx_wx2", server.user(PHONE).openid);
        assertTrue(TokenUtils.hasToken());
    }

    @Test
    public void theAnswerOnThePersonalDataScreenBindsWeChatToTheUser() throws Exception {
        signedIn(PHONE, "abc123");
        main = launchMain();
        tapTab(main, "我的", PersonalFragment.class);
        waitForText(screen(), "青禾运动");
        tapText(screen(), "青禾运动");
        waitForTop(main, PersonalDataFragment.class);
        waitForText(screen(), "未绑定");
        authorised("wx3");
        waitForText(screen(), "已绑定");
        assertEquals("wx_wx3", server.user(PHONE).openid);
        screenshot(main, "wechat-bind");
    }

    /** WeChat grants the login: its entry activity keeps the answer, then the app comes back to the front. */
    private void authorised(String code) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = code;
        answer.state = "marathon_wx_login";
        // Only onResp runs on the built entry activity; it is never set up or shown.
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(answer);
        // Pausing and resuming MainActivity brings it back to the front, which is when the top
        // screen handles the kept answer.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
    }

    private View screen() {
        return main.getWindow().getDecorView();
    }
}
