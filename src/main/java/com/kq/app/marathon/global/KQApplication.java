package com.kq.app.marathon.global;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.widget.Toast;

import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

import java.io.File;

/**
 * The application: sets up the libraries and holds what the screens share.
 */
public class KQApplication extends Application {
    /** True in an app-store build, which leaves updates to the store (no self-update check). */
    public static boolean isStore = false;

    private static final long EXIT_INTERVAL_MILLIS = 2000;

    private static KQApplication instance;

    private final AppData appData = new AppData();
    private long lastExitPressMillis = -EXIT_INTERVAL_MILLIS;

    public static KQApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XUI.init(this);
        XUtil.init(this);
    }

    public AppData getAppData() {
        return appData;
    }

    /** The app's own folder for files (saved images); the start-up wipes it on the first run. */
    public String getAppDir() {
        File base = getExternalFilesDir(null);
        return new File(base != null ? base : getFilesDir(), "marathon").getAbsolutePath();
    }

    /** Back on the main screen: the first press asks for a second one, a second within 2 s leaves the app. */
    public void toExit(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastExitPressMillis < EXIT_INTERVAL_MILLIS) {
            activity.finish();
        } else {
            lastExitPressMillis = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
