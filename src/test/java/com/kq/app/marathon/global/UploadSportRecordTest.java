package com.kq.app.marathon.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.personal.PersonalFragment;
import com.kq.app.marathon.sport.RunTest;
import com.kq.app.marathon.sport.SportDoneActivity;
import com.kq.app.marathon.sport.SportFragment;

import java.util.List;

import org.junit.Test;

/** Finished runs not sent yet go to the server with their points when the Personal tab shows and when the app starts. */
public class UploadSportRecordTest extends RunTest {

    @Test
    public void finishedRunsAreSentWhenThePersonalTabShowsAndAtTheNextStart() throws Exception {
        MainActivity main = sportTab("13800000051");
        finishRun(main);
        tapTab(main, "我的", PersonalFragment.class);
        // Returns the held runs only once exactly one exists, so waitFor keeps polling until then.
        List<JsonObject> runs = waitFor("the run is sent", () -> server.held("runs", "13800000051").size() == 1
                ? server.held("runs", "13800000051") : null);
        assertEquals(0.3, runs.get(0).get("lcs").getAsDouble(), 0);
        String points = runs.get(0).getAsJsonArray("ydjlzbList").get(0).getAsJsonObject().get("zbc").getAsString();
        // zbc holds one ';'-separated entry per point, and run(61, ...) records 61 of them.
        assertEquals(61, points.split(";").length);
        assertTrue(points, points.startsWith("116.4,39.9"));
        assertEquals(1, runs.get(0).getAsJsonArray("ydbpbfDTOList").size());

        tapTab(main, "运动", SportFragment.class);
        finishRun(main);
        // A new launch of the app, while the old activity stays in place; start-up sends the run
        // not yet uploaded.
        MainActivity next = launchMain();
        waitFor("the second run is sent at the start", () -> server.held("runs", "13800000051").size() == 2);
        // sfsc marks a row as sent, so both rows must carry it.
        waitFor("both are marked sent", () -> new YdjlDao(app).query("sfsc = 1").size() == 2);
        tapTab(next, "我的", PersonalFragment.class);
        // This label leads to the record list, where the two 0.3km entries are then counted.
        tapText(screen(next), "累计里程(公里)");
        waitFor("the server lists both", () -> texts(screen(next)).stream().filter("0.3km"::equals).count() == 2);
        screenshot(next, "sport_records");
    }

    /**
     * Starts a run, records points, stops it with a long press and follows to SportDoneActivity.
     * It then ends the run screen's lifecycle so the next run starts fresh.
     */
    private void finishRun(MainActivity main) {
        start(main, "开始");
        run(61, 5, 2);
        holdStop(runScreen.get());
        follow(SportDoneActivity.class);
        runScreen.pause().stop().destroy();
    }
}
