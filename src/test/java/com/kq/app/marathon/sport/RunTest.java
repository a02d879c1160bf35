package com.kq.app.marathon.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * A run as a runner makes it: the device has GPS and a step counter, the app binds its real
 * services, the countdown's sounds play; the runner moves north and steps while the clock runs.
 */
public abstract class RunTest extends AppTest {
    /** Metres per degree of latitude on AMapUtils' sphere. */
    private static final double METRES_PER_DEGREE = 6371008.8 * Math.PI / 180;

    protected ActivityController<SportActivity> runScreen;
    protected Sensor stepCounter;
    /**
     * Runs start at 39.9, 116.4 and move north only. The position carries across run() calls
     * within a test.
     */
    private double latitude = 39.9;
    /**
     * A step counter reports a running total, so starting at 5000 shows that the app counts from
     * the run's own first reading.
     */
    private int steps = 5000;

    @Before
    public void devices() {
        // This property must be set before any activity launches. It is cleared after each test so
        // other tests do not inherit it.
        System.setProperty("robolectric.bindRealServices", "true");
        // Every sound reports an 800 ms length and no preparation delay, so the countdown's sounds
        // can prepare and complete.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(stepCounter);
    }

    @After
    public void noDevices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** A user with a runner card, signed in, the app started and the Sport tab tapped. */
    protected MainActivity sportTab(String phone) {
        return sportTab(phone, true);
    }

    protected MainActivity sportTab(String phone, boolean runnerCard) {
        JsonObject token = signedIn(phone, "abc123");
        if (runnerCard) {
            post("/page/grzx/addpzkp", "{\"xm\":\"李跑跑\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}", token);
        }
        MainActivity main = launchMain();
        tapTab(main, "运动", SportFragment.class);
        return main;
    }

    /** Taps a tab of a page's own pager, which scrolls as the screen draws: the screen is drawn until it settles. */
    protected void tapPagerTab(Activity activity, String tab) {
        tapText(screen(activity), tab);
        // A pager scrolls as it draws. Twenty draw-and-idle rounds on a bitmap the size of the
        // window let it settle.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen(activity).getWidth(), screen(activity).getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            screen(activity).draw(canvas);
            idle();
        }
    }

    /** Taps the start button, lets the countdown run out and returns the run screen it opens. */
    protected SportActivity start(MainActivity main, String button) {
        tapText(screen(main), button);
        follow(CountdownActivity.class);
        // Four seconds of main-looper time let the countdown run out before SportActivity is
        // looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        runScreen = follow(SportActivity.class);
        return runScreen.get();
    }

    /** The activity that the app started last, created as the system creates it. */
    protected <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each follow consumes one start.
        // A later null means nothing else was started.
        Intent next = waitFor(type.getSimpleName() + " starts", () -> shadowOf(app).getNextStartedActivity());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Each second a GPS fix the metres further north and the steps more on the step counter. */
    protected void run(int seconds, double metres, int stepsPerSecond) {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < seconds; i++) {
            // One degree is about 111,195 m, so a 25 m step adds about 0.000225° of latitude.
            latitude += metres / METRES_PER_DEGREE;
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(116.4);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            steps += stepsPerSecond;
            // The value is the new running total, not the increment.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(stepCounter).setValues(new float[]{steps}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            // Idling one second after each fix advances SystemClock, so the next fix and step
            // event are a second later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Holds the stop button until the slide has covered the screen, then lets it go. */
    protected void holdStop(SportActivity sport) {
        touch(sport.btnSportStop, MotionEvent.ACTION_DOWN);
        // The slide must cover the screen within the 1.6 s held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        touch(sport.btnSportStop, MotionEvent.ACTION_UP);
        idle();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
