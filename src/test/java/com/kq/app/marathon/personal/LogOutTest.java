/*
 * Signs in a user who has a runner card, then opens settings from the Personal tab and confirms
 * logging out. It then checks that the stored token, runner card and user token are cleared and
 * that the tab shows its logged-out placeholders.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;

import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.main.MainFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings: token and runner card gone, the Personal tab logged out. */
public class LogOutTest extends AppTest {

    @Test
    public void confirmedExitClearsTheSessionAndThePersonalTabShowsLoggedOut() throws Exception {
        // The card is posted first so the logout has a runner card to clear.
        post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}",
                signedIn("13800000061", "abc123"));
        MainActivity main = launchMain();
        View screen = main.getWindow().getDecorView();
        tapTab(main, "我的", PersonalFragment.class);
        // Waits until the signed-in profile has loaded before the logout begins.
        waitForText(screen, "跑者0061");
        View settings = main.findViewById(R.id.settingLl);
        // The settings row may lie below the visible area, so it is scrolled into view and the
        // looper idled before its text is tapped.
        settings.requestRectangleOnScreen(new Rect(0, 0, settings.getWidth(), settings.getHeight()), true);
        idle();
        tapText(screen, "设置");
        waitForTop(main, SettingFragment.class);
        tap(main.findViewById(R.id.exitBtn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "您确定要退出登录吗？");
        // Tapping the positive button confirms the prompt found just above.
        tap(dialog.findViewById(R.id.positive));

        waitForTop(main, MainFrag.class);
        assertFalse(dialog.isShowing());
        // The token, the runner card and the user token must all be cleared, not only the token.
        assertFalse(TokenUtils.hasToken());
        assertNull(app.getAppData().getRunnerCard());
        assertNull(app.getAppData().getUserToken());
        waitForText(screen, "请登录");
        // The logged-out tab shows "--" placeholders where the user's values were.
        assertTrue(texts(screen).contains("--"));
        screenshot(main, "logged-out");
    }
}
