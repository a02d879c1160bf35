/*
 * Drives a venue event's detail screen end to end through the Robolectric harness of AppTest. The
 * first test signs in and opens the event from the home hot list. It checks the rendered price,
 * the deadline and the loaded web page, tries sharing, then walks the sign-up sheet to the
 * personal and then the team form. The second test checks the sheet's refusals, for a logged-out
 * user and for an event stored without projects. Both rely on open() to scroll a hot-list row into
 * view and wait until the detail fragment is on top showing the event name.
 */
package com.kq.app.marathon.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.home.SignPersonalFragment;
import com.kq.app.marathon.home.SignTeamFragment;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.TestData;

/** A venue event's detail: its page, price and deadline, sharing, and the sign-up sheet. */
public class PlaceEventDetailFragmentTest extends AppTest {

    @Test
    public void detailShowsPagePriceDeadline_sharesAndSignsUpPersonalOrTeamByProject() throws Exception {
        signedIn("13800000031", "abc123");
        MainActivity main = launchMain();
        View screen = open(main, 0, "北京国际马拉松");
        find(screen, "￥ 150 /人 起");
        find(screen, "距离报名结束仅剩 20 天");
        // The web view must have loaded the page the test server serves for event cd01, so the
        // expected URL is built from the server's port.
        assertEquals("https://127.0.0.1:" + server.port() + "/h5/ss/cd01",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        screenshot(main, "place_detail");
        // The share control is found by position: the third child of the screen's first child
        // holds the action buttons, and its last child is tapped; the toast then reports that the
        // sharing client is not installed.
        ViewGroup actions = (ViewGroup) ((ViewGroup) ((ViewGroup) screen).getChildAt(0)).getChildAt(2);
        tap(actions.getChildAt(actions.getChildCount() - 1));
        assertEquals("未安装WEIXIN客户端", toast());

        tapText(screen, "立即报名");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RadioButton team = sheet.findViewById(R.id.teamRb);
        // Waiting for the 160 price means the sheet's projects have loaded; at that point the
        // personal option is checked and the team option is visible.
        waitForText(sheet, "￥ 160 /人 ");
        assertTrue(onScreen(team) && ((RadioButton) sheet.findViewById(R.id.personalRb)).isChecked());
        // Picking the half marathon project changes the price to 150 and hides the team option, so
        // this project only offers personal sign-up.
        tapText(sheet, "半程马拉松\n21.0975km");
        find(sheet, "￥ 150 /人 ");
        assertFalse(team.isShown());
        tapText(sheet, "立即报名");
        waitForText(waitForTop(main, SignPersonalFragment.class).getView(), "半程马拉松");
        main.onBackPressed();

        // Back from the personal form lands on the detail again, so the sheet is reopened and its
        // dialog looked up anew.
        tapText(waitForTop(main, PlaceEventDetailFragment.class).getView(), "立即报名");
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(sheet, "全程马拉松\n42.195km");
        tap(sheet.findViewById(R.id.teamRb));
        tapText(sheet, "立即报名");
        waitForText(waitForTop(main, SignTeamFragment.class).getView(), "全程马拉松");
    }

    @Test
    public void signUpSheetSendsTheLoggedOutToLogIn_andAsksForAProject() throws Exception {
        // Event cd02 is stored without projects before the activity launches.
        TestData.withoutProjects(server, "cd02");
        MainActivity main = launchMain();
        tapText(open(main, 0, "北京国际马拉松"), "立即报名");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即报名");
        // Logged out, confirming the sheet leads to the login screen.
        waitForTop(main, LoginFrag.class);

        signedIn("13800000032", "abc123");
        main = launchMain();
        tapText(open(main, 1, "上海城市半程马拉松"), "立即报名");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即报名");
        // Signed in, confirming with no project chosen only raises a toast and leaves the detail
        // on top.
        assertEquals("请选择赛事项目", toast());
        assertTrue(main.getTopFragment() instanceof PlaceEventDetailFragment);
    }

    /** Opens the venue event's detail from the hot events of the home page. */
    private View open(MainActivity main, int row, String name) {
        ViewGroup hot = main.findViewById(R.id.hotListRv);
        // Polls until the requested row has been laid out.
        View item = waitFor("the hot events", () -> hot.getChildAt(row));
        // Scrolls the whole row into view so the tap lands on it; idle() lets the scroll settle
        // before tapping.
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        idle();
        tapText(item, name);
        View screen = waitForTop(main, PlaceEventDetailFragment.class).getView();
        waitForText(screen, name);
        return screen;
    }
}
