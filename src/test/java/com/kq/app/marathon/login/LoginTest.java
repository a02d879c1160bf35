/*
 * Tests the login flows reached from the Personal tab through openLogin, with AppTest's server
 * holding accounts, SMS codes and passwords. registered creates an account on the server and then
 * clears the stored token, so a test starts logged out with a known password. type and top act on
 * the view of whichever fragment is on top, so they must follow the waitForTop that brought that
 * screen up. Successful flows check what persists: the token, the account in app data and the
 * runner card. Refusals must leave no token and keep LoginFrag on top.
 */
package com.kq.app.marathon.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.main.MainFrag;
import com.kq.app.marathon.personal.PersonalFragment;
import com.kq.app.marathon.register.RegisterDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logging in from the Personal tab: password, SMS code, registering, resetting the password. */
public class LoginTest extends AppTest {
    /**
     * Every test uses this one phone. The display name awaited after login ends in its last four
     * digits.
     */
    private static final String PHONE = "13800000021";
    private MainActivity main;

    @Test
    public void passwordLoginKeepsTheTokenAndTheCardAndThePersonalTabShowsTheUser() throws Exception {
        registered(true);
        main = openLogin();
        type(R.id.etUsername, PHONE);
        type(R.id.etPassword, "abc123");
        screenshot(main, "login-form");
        tap(top().findViewById(R.id.btnUserLogin));
        waitForTop(main, MainFrag.class);
        waitForText(screen(), "跑者0021");
        assertTrue(TokenUtils.hasToken());
        assertEquals(PHONE, app.getAppData().getUserToken().getAccount());
        assertEquals("王晓明", app.getAppData().getRunnerCard().getXm());
        screenshot(main, "login-done");
    }

    @Test
    public void smsCodeLoginCountsDownAndLogsInWithTheCodeTheServerSent() throws Exception {
        registered(true);
        main = openLogin();
        tapText(top(), "验证码登录");
        type(R.id.etPhoneNumber, PHONE);
        TextView getCode = top().findViewById(R.id.btnGetVerifyCode);
        tap(getCode);
        // Checked straight after the tap, before the toast is awaited: the button is disabled and
        // shows 60s.
        assertFalse("the button counts down", getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        waitFor("the code is sent", () -> "验证码已发送，请注意查收".equals(toast()));
        // The code typed is the one the test server last issued for this phone.
        type(R.id.etVerifyCode, server.lastSmsCode(PHONE));
        screenshot(main, "login-sms");
        tap(top().findViewById(R.id.btnPhoneLogin));
        waitForTop(main, MainFrag.class);
        waitForText(screen(), "跑者0021");
        assertEquals(PHONE, TokenUtils.getTokenUserName());
    }

    @Test
    public void refusedLoginsShowWhyAndKeepNoToken() {
        registered(false);
        main = openLogin();
        type(R.id.etUsername, PHONE);
        tap(top().findViewById(R.id.btnUserLogin));
        // An empty password is refused with a toast that is read without waiting.
        assertEquals("请输入密码", toast());
        type(R.id.etPassword, "wrong1");
        tap(top().findViewById(R.id.btnUserLogin));
        waitFor("the server's answer", () -> "用户名或密码错误".equals(toast()));

        tapText(top(), "验证码登录");
        type(R.id.etPhoneNumber, PHONE);
        tap(top().findViewById(R.id.btnGetVerifyCode));
        waitFor("the code is sent", () -> "验证码已发送，请注意查收".equals(toast()));
        // Types a code that is sure to differ from the issued one: ones if the issued code is all
        // zeros, zeros otherwise.
        type(R.id.etVerifyCode, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        tap(top().findViewById(R.id.btnPhoneLogin));
        waitFor("the server's answer", () -> "验证码错误".equals(toast()));
        // The code button is enabled again after a refused code login, even though its countdown
        // had started.
        assertTrue("a refusal gives the code button back", top().findViewById(R.id.btnGetVerifyCode).isEnabled());
        assertTrue(main.getTopFragment() instanceof LoginFrag);
        assertFalse(TokenUtils.hasToken());
    }

    @Test
    public void registerCreatesTheAccountAndLogsIn() throws Exception {
        main = openLogin();
        tapText(top(), "注册账号");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RegisterDialog);
        // register fills and submits the dialog. The dialog must close and the app must log the
        // new account in.
        register(dialog, PHONE, "abc123");
        waitForTop(main, MainFrag.class);
        assertFalse(dialog.isShowing());
        assertEquals("abc123", server.user(PHONE).password);
        assertEquals(PHONE, app.getAppData().getUserToken().getAccount());
        assertTrue(TokenUtils.hasToken());
        waitForText(screen(), "青禾运动");
        screenshot(main, "register-done");
    }

    @Test
    public void resetPasswordWithAnSmsCodeThenTheNewPasswordLogsIn() throws Exception {
        registered(true);
        main = openLogin();
        tapText(top(), "忘记密码");
        waitForTop(main, ResetPasswordFrag.class);
        type(R.id.etUsername, PHONE);
        tap(top().findViewById(R.id.btnGetVerifyCode));
        waitFor("the code is sent", () -> "验证码已发送，请注意查收".equals(toast()));
        type(R.id.etVerifyCode, server.lastSmsCode(PHONE));
        type(R.id.etPassword, "new456");
        type(R.id.etPasswordRe, "new456");
        screenshot(main, "reset-password");
        tap(top().findViewById(R.id.btnSubmit));
        // A successful reset returns to LoginFrag with a toast, and the server now holds the new
        // password.
        waitForTop(main, LoginFrag.class);
        assertEquals("修改成功，请使用新密码登录", toast());
        assertEquals("new456", server.user(PHONE).password);

        // The login fields are filled again on the LoginFrag that is back on top.
        type(R.id.etUsername, PHONE);
        type(R.id.etPassword, "new456");
        tap(top().findViewById(R.id.btnUserLogin));
        waitForTop(main, MainFrag.class);
        assertTrue(TokenUtils.hasToken());
    }

    @Test
    public void registeredPhoneAndUnequalNewPasswordsAreRefused() {
        // An account without a card is enough here: the phone only has to exist for the register
        // check, and the reset must leave its password unchanged.
        registered(false);
        main = openLogin();
        tapText(top(), "注册账号");
        // The phone is set on the dialog's own field, because type looks only in the top
        // fragment's view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etPhoneNumber)).setText(PHONE);
        tap(dialog.findViewById(R.id.btnGetVerifyCode));
        waitFor("the server's answer", () -> "该手机号已注册".equals(toast()));
        dialog.dismiss();

        tapText(top(), "忘记密码");
        waitForTop(main, ResetPasswordFrag.class);
        type(R.id.etUsername, PHONE);
        // No code is requested. The unequal passwords are caught on the form as a field error
        // before the server password can change.
        type(R.id.etVerifyCode, "123456");
        type(R.id.etPassword, "new456");
        type(R.id.etPasswordRe, "new457");
        tap(top().findViewById(R.id.btnSubmit));
        assertEquals("两次密码输入不一致", ((MaterialEditText) top().findViewById(R.id.etPasswordRe)).getError().toString());
        assertEquals("abc123", server.user(PHONE).password);
    }

    /** An account made on the server earlier (with its runner card when asked), not logged in here. */
    private void registered(boolean withCard) {
        if (withCard) {
            post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}", signedIn(PHONE, "abc123"));
        } else {
            signedIn(PHONE, "abc123");
        }
        // signedIn leaves a token stored, so it is cleared here; the account stays on the server.
        TokenUtils.clearToken();
    }

    private View screen() {
        return main.getWindow().getDecorView();
    }

    private View top() {
        // getTopFragment's result is cast to Fragment to reach its view.
        return ((Fragment) main.getTopFragment()).getView();
    }

    /**
     * Sets the text of a field in the top fragment's view, found by its id.
     */
    private void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }
}
