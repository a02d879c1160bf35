/*
 * Checks the done screen for two kinds of run. The first is a run finished on the run screen and
 * read from its local record. The second is a past run posted to the server and opened from the
 * personal tab's mileage list. Each is compared through its on-screen texts, the chart entries
 * read by points and the route polyline. The finished run also checks its route markers and both
 * share targets.
 */
package com.kq.app.marathon.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.kq.app.marathon.R;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.personal.PersonalFragment;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The done screen: a run just finished, and a past run from the server. */
public class SportDoneActivityTest extends RunTest {

    @Test
    public void finishedRunShowsItsFiguresSplitsChartsAndRoute_sharedOrSaved() throws Exception {
        SportActivity sport = start(sportTab("13800000041"), "开始");
        // 129 segments of 20 m are 2580 m, shown as 2.58: two whole kilometres plus a remainder
        // under one.
        run(130, 20, 3);
        holdStop(sport);
        SportDoneActivity done = follow(SportDoneActivity.class).get();
        HyYdjl run = new YdjlDao(app).query("sfwc = 1").get(0);
        List<String> shown = texts(screen(done));
        // ydsc and pjps are taken from the stored record rather than written out.
        for (String text : new String[]{"李跑跑", LocalDate.now().toString(), "2.58", run.ydsc, "387", "160", run.pjps,
                "0′50″快", "慢0′51″", "1", "00:00:51", "0′51″", "2", "00:01:41", "0′50″", "不足1公里"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The chart begins at the origin, then has one entry per whole kilometre.
        assertEquals("[0.0,0.0, 1.0,177.0, 2.0,180.0]", points(done.bpChart));
        assertEquals("[0.0,0.0, 1.0,6.78, 2.0,6.67]", points(done.bfChart));
        assertEquals(130, done.mapView.getMap().getPolylines().get(0).getPoints().size());
        List<String> markers = new ArrayList<>();
        for (Marker marker : done.mapView.getMap().getMapScreenMarkers()) {
            markers.add(marker.getTitle());
        }
        // One node marker per whole kilometre sits between the start and end markers.
        assertEquals(List.of("起点", "节点", "节点", "终点"), markers);
        screenshot(done, "sport_done");

        tapText(screen(done), "分享");
        Rect titleBar = new Rect(), overlay = new Rect();
        ((View) done.findViewById(R.id.backTv).getParent()).getGlobalVisibleRect(titleBar);
        done.shapeLl.getGlobalVisibleRect(overlay);
        assertFalse("the share overlay leaves the title bar free", Rect.intersects(titleBar, overlay));
        tap(done.shapeWeChat);
        assertEquals("未安装WEIXIN客户端", toast());
        tap(done.shapeGalleryCircle);
        // The toast carries the saved file's path after its fixed prefix; the file must be
        // non-empty.
        assertTrue(toast(), toast().startsWith("图片保存至 "));
        assertTrue(new File(toast().substring("图片保存至 ".length())).length() > 0);
        screenshot(done, "sport_share");
    }

    @Test
    public void pastRunComesBackFromTheServerWithItsTrackSplitsAndSteps() throws Exception {
        // The zb string holds three points separated by semicolons, which later become the three
        // polyline points.
        JsonObject token = signedIn("13800000042", "abc123");
        post("/page/grzx/addydjl", "{\"kssj\":\"2025-05-01 07:00:00\",\"ydrq\":\"2025-05-01\",\"lcs\":1.5,\"ydscm\":600,"
                + "\"ydsc\":\"00:10:00\",\"ydbs\":1500,\"rl\":\"93\",\"pjps\":\"6′40″\",\"zkps\":\"6′20″\",\"zmps\":\"6′40″\","
                + "\"zb\":[{\"zbc\":\"116.4,39.9,;116.4,39.909,1;116.4,39.9135,;\"}],"
                + "\"ydpsList\":[{\"ps\":\"6′20″\",\"gl\":1,\"ljys\":\"00:06:20\"},{\"ps\":\"3′40″\",\"gl\":0,\"ljys\":\"00:10:00\"}],"
                + "\"ydbpbfList\":[{\"pbsj\":\"5\",\"bs\":\"750\",\"jl\":\"1.0\"},{\"pbsj\":\"10\",\"bs\":\"750\",\"jl\":\"1.0\"}]}", token);
        // A fresh main screen is launched so that it loads the record just posted.
        MainActivity main = launchMain();
        tapTab(main, "我的", PersonalFragment.class);
        tapText(screen(main), "累计里程(公里)");
        // The list fills asynchronously, so the test waits for the 1.5km entry before tapping it.
        tapText(waitForText(screen(main), "1.5km"), "1.5km");
        SportDoneActivity done = follow(SportDoneActivity.class).get();
        List<String> shown = texts(screen(done));
        for (String text : new String[]{"2025-05-01", "07:00:00", "1.5", "00:10:00", "1500", "93", "6′40″",
                "6′20″快", "1", "00:06:20", "不足1公里", "3′40″"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // After the origin, each ydbpbfList item becomes one entry with pbsj as x and bs as y.
        assertEquals("[0.0,0.0, 5.0,750.0, 10.0,750.0]", points(done.bpChart));
        assertEquals(3, done.mapView.getMap().getPolylines().get(0).getPoints().size());
        screenshot(done, "sport_past_run");
    }

    /** The chart stand-in's entries as "x,y" pairs. */
    private static String points(LineChart chart) {
        List<String> points = new ArrayList<>();
        // The private entries field of the first dataset is read by reflection, and each entry
        // becomes "x,y". List.toString joins them as "[a,b, c,d]".
        List<Entry> entries = ReflectionHelpers.getField(chart.getData().getDataSets().get(0), "entries");
        for (Entry entry : entries) {
            points.add(ReflectionHelpers.getField(entry, "x") + "," + ReflectionHelpers.getField(entry, "y"));
        }
        return points.toString();
    }
}
