/*
 * A bound service whose clients get it through SportBinder. They set a Runnable, then start and
 * stop a one-second clock. While it runs, the Runnable is called on the main thread once a second.
 * onDestroy stops the clock.
 */
package com.kq.app.marathon.sport;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Bound service that drives the run clock: from startSport until stopSport (or until it is
 * destroyed) it runs the given tick once a second.
 */
public class SportService extends Service {

    private final SportBinder binder = new SportBinder();
    /**
     * The clock is posted to the main looper, so the runnable runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted before the runnable runs. If the runnable calls stopSport,
            // that pending tick is removed and the clock stops.
            handler.postDelayed(this, 1000);
            if (runnable != null) {
                runnable.run();
            }
        }
    };

    public class SportBinder extends Binder {
        public SportService getService() {
            return SportService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void startSport() {
        // Removing the tick first keeps a second startSport from adding a second loop. It restarts
        // the one-second wait instead.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void stopSport() {
        handler.removeCallbacks(tick);
    }

    @Override
    public void onDestroy() {
        stopSport();
        super.onDestroy();
    }
}
