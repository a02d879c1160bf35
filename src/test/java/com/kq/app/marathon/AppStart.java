package com.kq.app.marathon;

import com.kq.app.marathon.main.MainActivity;

import java.io.File;

import org.junit.Test;

/**
 * The start command (README): the server stand-in, the app started from SplashActivity to the main
 * screen, which is printed (activity, top screen, texts) and drawn to target/screenshots/start.png.
 * Run by name only: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = launchMain();
        // There is no single condition showing the first page's requests are done, so this waits 2
        // s of real time; waitFor keeps the looper running meanwhile.
        long settle = System.currentTimeMillis() + 2000;
        waitFor("the first page's requests are answered", () -> System.currentTimeMillis() > settle);
        File png = screenshot(main, "start");
        System.out.println("activity: " + main.getClass().getName());
        System.out.println("top fragment: " + main.getTopFragment().getClass().getName());
        System.out.println("texts: " + texts(main.getWindow().getDecorView()));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
