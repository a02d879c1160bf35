/*
 * Drives a started run screen with location fixes and checks what it shows and stores: distance,
 * time, pace, calories, kilometre splits and track points in the local database; the pause, lock,
 * settings and map-layer controls; the stop at a reached goal; the question asked before ending a
 * run too short to save; and step counting. Each test signs in with its own phone number and opens
 * the run through the inherited helpers. start returns the run screen and run feeds it fixes.
 * Going by the assertions, the first two arguments of run are the number of one-second fixes and
 * the metres between them. tap, holdStop and follow act on the screens that open.
 */
package com.kq.app.marathon.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.kq.app.marathon.R;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.db.YdpsDao;
import com.kq.app.marathon.db.YdzbDao;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.HyYdps;
import com.kq.app.marathon.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The run screen: tracking, its controls and settings, the goal stop, finishing, and steps. */
public class SportActivityTest extends RunTest {

    @Test
    public void fixesBecomeFilteredTrackPointsGivingDistancePaceCaloriesAndKilometreSplits() throws Exception {
        SportActivity sport = start(sportTab("13800000031"), "开始");
        // Traced from the asserted 47 points and 1150 m: the 46 fixes 25 m apart give 46 points
        // and 1125 m, the 80 m jump is dropped, and the step back of 55 m lands 25 m past the last
        // point and adds it. The three still fixes and the 1 m move add nothing.
        run(46, 25, 3);
        run(1, 80, 3);
        run(1, -55, 3);
        run(3, 0, 3);
        run(1, 1, 3);
        assertEquals("按里程自由跑", sport.tvSportType.getText().toString());
        assertEquals("1.15", sport.tvSportNow.getText().toString());
        // 52 fixes span 51 seconds, since the first fix starts the clock at zero.
        assertEquals("00:00:51", sport.allTimeTv.getText().toString());
        // 51 s over 1.15 km is about 44.3 s per km, shown as 0′44″.
        assertEquals("0′44″", sport.psTv.getText().toString());
        assertEquals("71", sport.kllTv.getText().toString());

        // The record is written while the run is still open (sfwc = 0), and its lcs holds metres
        // here: 1150 for the 1.15 km shown.
        HyYdjl record = new YdjlDao(app).query("sfwc = 0").get(0);
        assertEquals(1150, record.lcs, 0.5);
        assertEquals(51, record.ydscm);
        assertEquals("drift over 50 m and moves under 1.5 m make no point", 47,
                new YdzbDao(app).query("ydjlId = ?", String.valueOf(record.id)).size());
        List<HyYdps> splits = new YdpsDao(app).query("ydjlId = ?", String.valueOf(record.id));
        assertEquals(1, splits.size());
        assertEquals(1, splits.get(0).getGl());
        assertEquals("0′41″", splits.get(0).getPs());
        // The map polyline carries the same 47 points as the stored track.
        assertEquals(47, sport.mapView.getMap().getPolylines().get(0).getPoints().size());
        screenshot(sport, "sport_run");
    }

    @Test
    public void pauseResumeLockSettingsMapTypeAndBack() throws Exception {
        SportActivity sport = start(sportTab("13800000032"), "开始");
        // Five fixes 10 m apart cover 40 m in 4 s before the pause.
        run(5, 10, 2);
        tap(sport.btnSportPause);
        List<String> shown = texts(screen(sport));
        assertTrue(shown + ": each label only with its own button", shown.containsAll(List.of("继续", "长按结束")) && !shown.contains("暂停"));
        screenshot(sport, "sport_paused");
        // The position moves another 50 m while paused, but neither time nor distance grows.
        run(5, 10, 2);
        assertEquals("paused: no time, no distance", "00:00:04", sport.allTimeTv.getText().toString());
        assertEquals("0.04", sport.tvSportNow.getText().toString());
        tap(sport.btnSportResume);
        // The resumed position is 55 m past the last track point (the 50 m moved while paused plus
        // 5 m), so this fix is dropped.
        run(1, 5, 2);
        assertEquals("the fix a second after the pause is over 50 m away", "0.04", sport.tvSportNow.getText().toString());
        run(1, 5, 2);
        assertEquals("00:00:06", sport.allTimeTv.getText().toString());
        // 40 m plus the 60 m to this fix gives 0.10 km. The clock holds the 4 s before the pause
        // plus the 2 s after it.
        assertEquals("60 m in two seconds: the track grows again", "0.10", sport.tvSportNow.getText().toString());

        // Locking hides the bottom controls, and only the swipe across lockView brings them back.
        tapText(screen(sport), "锁屏");
        assertFalse(onScreen(sport.bottomLayout));
        screenshot(sport, "sport_locked");
        swipe(sport.lockView);
        assertTrue(onScreen(sport.btnSportPause));

        tap(sport.btnSportSetting);
        tap(sheet().findViewById(R.id.yybbSb));
        // The switch writes false under the key yybb in the default shared preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("yybb", true));
        tap(sheet().findViewById(R.id.closeBtn));
        assertFalse(sheet().isShowing());
        tap(sport.btnMapLayer);
        // The map-layer sheet sets the map type directly on the screen's AMap.
        tapText(sheet().getWindow().getDecorView(), "卫星地图");
        assertEquals(AMap.MAP_TYPE_SATELLITE, sport.mapView.getMap().getMapType());

        tapText(screen(sport), "地图");
        // Map mode hides the figures panel until 返回运动数据 is tapped.
        assertFalse(onScreen(sport.sportInfoRoot));
        for (String label : List.of("图层", "定位")) {
            TextView text = find(screen(sport), label);
            // The button colour is read from the ColorDrawable background of the first child of
            // the label's parent, so this cast holds only while that view has a plain colour
            // background.
            int button = ((ColorDrawable) ((ViewGroup) text.getParent()).getChildAt(0).getBackground()).getColor();
            assertNotEquals(label + " readable on its button", button, text.getCurrentTextColor());
        }
        screenshot(sport, "sport_map");
        tapText(screen(sport), "返回运动数据");
        assertTrue(onScreen(sport.sportInfoRoot));
        // Back during a run only shows a toast; the screen stays open.
        sport.onBackPressed();
        assertEquals("请先结束运动", toast());
        assertFalse(sport.isFinishing());
    }

    @Test
    public void reachedGoalStopsTheRunWhenAutoStopIsOn() throws Exception {
        MainActivity main = sportTab("13800000033");
        // The 1公里 preset makes the run's goal 1 km.
        tapText(screen(main), "1公里");
        SportActivity sport = start(main, "开始");
        tap(sport.btnSportSetting);
        // The first tap turns automatic stopping off, so it is on when the run starts.
        tap(sheet().findViewById(R.id.zdtzSb));
        // 69 segments of 15 m are 1035 m, which is 103.5% of the 1 km goal.
        run(70, 15, 3);
        assertEquals("auto-stop off: the run goes on past its goal", "103.5%", sport.wcTv.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(sheet().findViewById(R.id.zdtzSb));
        // With the switch on again, the next fix past the goal ends the run and opens the done
        // screen.
        run(1, 15, 3);
        assertTrue(sport.isFinishing());
        SportDoneActivity done = follow(SportDoneActivity.class).get();
        assertEquals(1.0, new YdjlDao(app).query("sfwc = 1").get(0).lcs, 0);
        find(screen(done), "1.0");
        screenshot(done, "sport_goal_done");
    }

    @Test
    public void longPressFinishes_aTooShortRunAsksFirstAndGoesOnWhenContinued() throws Exception {
        SportActivity sport = start(sportTab("13800000034", false), "开始");
        // 30 fixes 5 m apart are 145 m in 29 s, too little to save, so the long press asks first.
        run(30, 5, 2);
        holdStop(sport);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("本次运动时间或距离过短，无法保存记录，确定结束吗?", dialog.getTitleView().getText().toString());
        // The negative button keeps the run going.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        run(30, 5, 2);
        assertFalse(dialog.isShowing());
        // 60 fixes 5 m apart are 295 m, shown as 0.29.
        assertEquals("the run went on", "0.29", sport.tvSportNow.getText().toString());

        // The second long press finishes the run with no question answered, and the finished
        // record (sfwc = 1) holds its lcs in kilometres.
        holdStop(sport);
        assertTrue(sport.isFinishing());
        HyYdjl record = new YdjlDao(app).query("sfwc = 1").get(0);
        assertEquals(0.29, record.lcs, 0);
        SportDoneActivity done = follow(SportDoneActivity.class).get();
        find(screen(done), "0.29");
        screenshot(done, "sport_finished");
    }

    @Test
    public void aTooShortRunAtItsTimeGoalGoesOnWhenContinued() throws Exception {
        MainActivity main = sportTab("13800000037");
        tapPagerTab(main, "按时间");
        tapText(screen(main), "自定义");
        MaterialDialog goal = (MaterialDialog) ShadowDialog.getLatestDialog();
        goal.getInputEditText().setText("1");
        goal.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling lets the dialog close and the goal label update before 1min is looked up.
        idle();
        find(screen(main), "1min");
        SportActivity sport = start(main, "开始");
        // 62 fixes span 61 s, past the 1-minute goal, but 1.6 m apart they make too short a
        // distance, so reaching the goal asks the same question as a long press.
        run(62, 1.6, 2);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("本次运动时间或距离过短，无法保存记录，确定结束吗?", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        run(10, 1.6, 2);
        assertFalse(dialog.isShowing());
        // In a time run tvSportNow shows elapsed time instead of kilometres.
        assertEquals("the run went on past its goal", "00:01:09", sport.tvSportNow.getText().toString());
    }

    @Test
    public void endingATooShortRunDeletesIt() throws Exception {
        SportActivity sport = start(sportTab("13800000035"), "开始");
        // 70 fixes 1 m apart cover only 69 m.
        run(70, 1, 2);
        holdStop(sport);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(sport.isFinishing());
        // Driving the controller through to destroy lets the screen's end-of-life work run before
        // the tables are checked. Both the record and its track points are gone.
        runScreen.pause().stop().destroy();
        assertTrue(new YdjlDao(app).query("1 = 1").isEmpty());
        assertTrue(new YdzbDao(app).query("1 = 1").isEmpty());
    }

    @Test
    public void stepsCountFromTheRunsStart_aDeviceWithoutStepSensorIsTold() throws Exception {
        MainActivity main = sportTab("13800000036");
        SportActivity sport = start(main, "开始");
        run(10, 3, 2);
        assertEquals("18", sport.bsTv.getText().toString());
        tap(sport.btnSportPause);
        run(5, 0, 2);
        tap(sport.btnSportResume);
        run(5, 3, 2);
        // The paused fixes have zero movement, and only the five resumed fixes take the count from
        // 18 to 28.
        assertEquals("steps while paused do not count", "28", sport.bsTv.getText().toString());
        screenshot(sport, "sport_steps");
        // The screen is closed so that the next start builds a fresh one.
        runScreen.pause().stop().destroy();

        // stepCounter is the step sensor that the inherited setup registers; without it, starting
        // a run only shows a toast.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).removeSensor(stepCounter);
        tapText(screen(main), "开始");
        follow(SportActivity.class);
        assertEquals("此设备不支持步数统计", toast());
    }

    /**
     * This is the most recently shown dialog, which right after tapping the settings or map-layer
     * button is that sheet. Repeated calls return the same sheet until another dialog appears.
     */
    private static Dialog sheet() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The swipe runs left to right along the vertical centre, from x = 1 to the view's full width,
     * over 100 ms. Idling then runs whatever the gesture posts.
     */
    private void swipe(View view) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
        idle();
    }
}
