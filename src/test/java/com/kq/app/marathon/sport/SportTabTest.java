/*
 * Checks the Sport tab of the main screen: totals loaded from the server, or dashes and a login
 * prompt when signed out; distance and time goals, including the limits on custom values; the
 * 3-2-1 countdown and the unfinished record it creates; online-event runs; and reopening an
 * unfinished run. Goals are chosen by tapping labels and pager tabs, and custom values go through
 * input, which returns the resulting toast.
 */
package com.kq.app.marathon.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.main.MainActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Sport tab: the user's totals, the goals, the start through the countdown, event runs and resuming. */
public class SportTabTest extends RunTest {

    @Test
    public void totalsComeFromTheServer_dashesAndALoginPromptWhenLoggedOut() throws Exception {
        MainActivity main = launchMain();
        tapTab(main, "运动", SportFragment.class);
        assertShows(main, "-", "总里程(公里)", "-", "总用时", "-", "千卡", "-", "今日里程");
        tapText(screen(main), "开始");
        assertEquals("请先登录", toast());

        JsonObject token = signedIn("13800000021", "abc123");
        // The record is dated today, so 5.2 km fills both the total and today's distance, and
        // ydscm 1800 s becomes 00:30:00.
        post("/page/grzx/addydjl", "{\"kssj\":\"" + LocalDate.now() + " 07:00:00\",\"ydrq\":\"" + LocalDate.now()
                + "\",\"lcs\":5.2,\"ydscm\":1800,\"rl\":\"323\",\"pjps\":\"5′46″\"}", token);
        post("/page/grzx/addpzkp", "{\"xm\":\"李跑跑\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}", token);
        main = launchMain();
        tapTab(main, "运动", SportFragment.class);
        assertShows(main, "5.20", "总里程(公里)", "00:30:00", "总用时", "323.00", "千卡", "5.20", "今日里程");
        screenshot(main, "sport_tab");
    }

    @Test
    public void goalsArePresetsOrACustomValueWithinItsLimits() throws Exception {
        MainActivity main = sportTab("13800000022");
        tapText(screen(main), "5公里");
        find(screen(main), "5km");
        tapText(screen(main), "自定义");
        // Each rejected value leaves the dialog open and explains itself in a toast: over the
        // maximum, zero, and empty.
        assertEquals("目标里程最大为500Km", input("500.5"));
        assertEquals("目标里程不能为0", input("0"));
        assertEquals("请输入跑步里程数(公里)", input(""));
        input("12.5");
        assertTrue("accepted input closes the dialog", !ShadowDialog.getLatestDialog().isShowing());
        find(screen(main), "12.5km");

        tapPagerTab(main, "按时间");
        tapText(screen(main), "自定义");
        assertEquals("目标时间最大为3000分钟", input("3001"));
        assertEquals("目标时间不能为0", input("0"));
        input("3000");
        find(screen(main), "3000min");
        tapText(screen(main), "自定义");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEUTRAL).performClick();
        idle();
        find(screen(main), "不限");
        screenshot(main, "sport_goal");
    }

    @Test
    public void startCountsDownThreeTwoOneGoAndOpensTheRunWithItsNewRecord() throws Exception {
        MainActivity main = sportTab("13800000023");
        tapPagerTab(main, "按时间");
        tapText(screen(main), "1小时");
        tapText(screen(main), "开始");
        CountdownActivity countdown = follow(CountdownActivity.class).get();
        screenshot(countdown, "sport_countdown");
        for (String shown : new String[]{"3", "2", "1", "GO"}) {
            assertEquals(shown, countdown.timeTv.getText().toString());
            // Each label stays for one second of main-looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(countdown.isFinishing());
        SportActivity sport = follow(SportActivity.class).get();
        assertEquals("按时间跑", sport.tvSportType.getText().toString());
        assertEquals("60min", sport.mbTv.getText().toString());
        List<HyYdjl> saved = new YdjlDao(app).query("sfwc = 0");
        assertEquals(1, saved.size());
        assertEquals(app.getAppData().getUserToken().getUser_id(), saved.get(0).userId);
        // A time run is stored with runType 1 and its goal in minutes, so 1小时 becomes "60".
        assertEquals(1, saved.get(0).runType);
        assertEquals("60", saved.get(0).ydmb);
    }

    @Test
    public void onlineEventRunCarriesTheChosenSignedUpEvent() throws Exception {
        JsonObject token = signedIn("13800000024", "abc123");
        post("/page/grzx/addpzkp", "{\"xm\":\"李跑跑\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}", token);
        // Sign-up needs the pzid of the card the server holds for this user.
        post("/page/xsss/signup", "{\"ssid\":\"xs01\",\"xmid\":\"xs01-1\",\"pzid\":\""
                + server.held("cards", "13800000024").get(0).get("pzid").getAsString() + "\"}", token);
        MainActivity main = launchMain();
        tapTab(main, "运动", SportFragment.class);
        tapPagerTab(main, "线上赛");
        find(screen(main), "春季线上跑");
        find(screen(main), "5公里");
        screenshot(main, "sport_online_events");
        tapText(screen(main), "开始跑步");
        assertEquals("请先选择赛事", toast());

        tapText(screen(main), "春季线上跑");
        SportActivity sport = start(main, "开始跑步");
        assertEquals("春季线上跑", sport.tvSportType.getText().toString());
        // 20 segments of 25 m are 500 m: 0.50 km, which is 10% of the 5 km event.
        run(21, 25, 3);
        assertEquals("0.50", sport.tvSportNow.getText().toString());
        assertEquals("10%", sport.wcTv.getText().toString());
        screenshot(sport, "sport_event_run");
        HyYdjl saved = new YdjlDao(app).query("sfwc = 0").get(0);
        assertEquals(3, saved.runType);
        assertEquals("xs01", saved.ssid);
        assertEquals("xs01-1", saved.xmid);
        assertEquals("5", saved.ydmb);
    }

    @Test
    public void unfinishedRunIsResumedByStartAndWhenTheSportTabOpens() throws Exception {
        MainActivity main = sportTab("13800000025");
        start(main, "开始");
        // 11 fixes 10 m apart are 100 m. Destroying the screen leaves the record unfinished.
        run(11, 10, 2);
        runScreen.pause().stop().destroy();

        // Start now opens the run screen directly, with no countdown.
        tapText(screen(main), "开始");
        runScreen = follow(SportActivity.class);
        SportActivity sport = runScreen.get();
        run(2, 10, 2);
        assertEquals("00:11", sport.sportMapTime.getText().toString());
        assertEquals("0.12", sport.sportMapYp.getText().toString());
        // The 11 stored points plus 2 new ones make 13, and 100 m plus 20 m shows as 0.12.
        assertEquals(13, sport.mapView.getMap().getPolylines().get(0).getPoints().size());
        runScreen.pause().stop().destroy();

        main = launchMain();
        tapTab(main, "运动", SportFragment.class);
        // Merely opening the Sport tab finds the unfinished run and reopens it with this toast.
        assertEquals("跑步继续", toast());
        sport = follow(SportActivity.class).get();
        run(1, 10, 2);
        assertEquals("00:11", sport.sportMapTime.getText().toString());
        assertEquals("0.13", sport.sportMapYp.getText().toString());
        screenshot(sport, "sport_resumed");
        // Both reopenings reused the one unfinished record instead of adding another.
        assertEquals(1, new YdjlDao(app).query("sfwc = 0").size());
    }

    /** Types into the shown input dialog, taps its confirm button and returns the toast then shown. */
    private String input(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling lets the click's validation run and its toast appear.
        idle();
        return toast();
    }

    private void assertShows(MainActivity main, String... texts) {
        List<String> shown = texts(screen(main));
        // indexOfSubList requires the texts to appear consecutively and in the given order.
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, List.of(texts)) >= 0);
    }
}
