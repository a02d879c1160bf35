/*
 * Checks the settings screens for signed-in users, each test with its own phone number. The first
 * test writes a 20 000-byte file into the cache dir and checks the size shown and the clearing. It
 * then opens 关于我们, opens and closes both sheets through their title bar's back button, and runs
 * the update check. Another test hides the update row for the store build. The password tests use
 * UpdatePassWordFragment and then log in through /auth/login with the password that should now be
 * valid. password() fills the form and picks the field with an error.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.kq.app.common.view.Titlebar;
import com.kq.app.marathon.R;
import com.kq.app.marathon.global.KQApplication;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xupdate.XUpdate;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the cache, about (agreement, privacy, update check), changing the password (logging out: LogOutTest). */
public class SettingTest extends MineTest {

    @Test
    public void cacheIsSizedAndCleared_aboutShowsTheSheetsAndChecksForUpdates() throws Exception {
        signedIn("13800000031", "abc123");
        File cached = new File(app.getCacheDir(), "picture.jpg");
        // The file gives the cache a known size: the size shown must start with 20, and after
        // clearing the file is gone and the size reads 0 B.
        Files.write(cached.toPath(), new byte[20_000]);
        openMine();
        openRow(R.id.settingLl, SettingFragment.class);
        TextView cacheSize = screen().findViewById(R.id.cacheTv);
        assertTrue(cacheSize.getText().toString(), cacheSize.getText().toString().startsWith("20"));
        screenshot(main, "settings");
        tapText(root(), "清除缓存");
        assertFalse(cached.exists());
        assertEquals("0 B", cacheSize.getText().toString());

        tapText(root(), "关于我们");
        waitForTop(main, AboutFragment.class);
        for (String sheet : new String[]{"用户协议", "隐私政策"}) {
            tapText(root(), sheet);
            // Each sheet opens as a dialog whose title bar shows the sheet's name, and that bar's
            // back button must close it.
            Dialog shown = ShadowDialog.getLatestDialog();
            Titlebar bar = shown.findViewById(R.id.titleBar);
            find(bar, sheet);
            screenshot(shown.getWindow().getDecorView(), "about-" + sheet);
            tap(navigation(bar));
            assertFalse(shown.isShowing());
        }
        tapText(root(), "检查更新");
        // The check counts as over once a toast ending in 没有新版本 appears.
        waitFor("the update check ends", () -> toast() != null && toast().endsWith("没有新版本"));
        screenshot(main, "about");
    }

    @After
    public void forgetTheUpdateListener() {
        XUpdate.get().setOnUpdateFailureListener(null);
    }

    @Test
    public void storeBuildHasNoUpdateCheck() {
        // isStore is static, so it is reset in finally for the tests that follow.
        KQApplication.isStore = true;
        try {
            signedIn("13800000032", "abc123");
            openMine();
            openRow(R.id.settingLl, SettingFragment.class);
            tapText(root(), "关于我们");
            waitForTop(main, AboutFragment.class);
            // jcgxLl, the update check's row, is hidden in the store build.
            assertFalse(screen().findViewById(R.id.jcgxLl).isShown());
        } finally {
            KQApplication.isStore = false;
        }
    }

    @Test
    public void newPasswordIsSavedAndLogsIn() throws Exception {
        signedIn("13800000033", "abc123");
        openMine();
        openRow(R.id.settingLl, SettingFragment.class);
        tapText(root(), "修改密码");
        waitForTop(main, UpdatePassWordFragment.class);
        password("newpw789", "newpw789");
        waitForToast("修改成功");
        screenshot(main, "password");
        // The new password is then used to log in on the server directly.
        post("/auth/login", "{\"username\":\"13800000033\",\"password\":\"newpw789\"}", null);
    }

    @Test
    public void passwordChecks_emptyInvalidOrDifferentSendNothing() {
        signedIn("13800000034", "abc123");
        openMine();
        openRow(R.id.settingLl, SettingFragment.class);
        tapText(root(), "修改密码");
        waitForTop(main, UpdatePassWordFragment.class);
        String rule = app.getString(R.string.set_password);
        // An empty password and a three-character one both show the set_password rule, and
        // different entries show the mismatch message, each on whichever field has the error.
        assertEquals(rule, password("", "").getError().toString());
        assertEquals(rule, password("ab1", "ab1").getError().toString());
        assertEquals("两次密码输入不一致", password("newpw789", "newpw780").getError().toString());
        // Logging in with the old password afterwards checks that none of the refused attempts
        // changed it.
        post("/auth/login", "{\"username\":\"13800000034\",\"password\":\"abc123\"}", null);
    }

    /** Types both fields and taps 确定; returns the field that shows an error. */
    private MaterialEditText password(String password, String again) {
        MaterialEditText first = screen().findViewById(R.id.etPassword), second = screen().findViewById(R.id.etPasswordRe);
        first.setText(password);
        second.setText(again);
        tapText(root(), "确定");
        // The first field is returned if it has an error; otherwise the second field is returned,
        // whose error may still be null.
        return first.getError() != null ? first : second;
    }

    private static View navigation(Titlebar bar) {
        // The back control is taken as the title bar's first ImageButton child; if there is none,
        // an AssertionError is thrown.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no back button");
    }
}
