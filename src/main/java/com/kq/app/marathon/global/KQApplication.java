package com.kq.app.marathon.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.db.YdbsDao;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.db.YdpsDao;
import com.kq.app.marathon.db.YdzbDao;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.HyYdzb;
import com.kq.app.marathon.loader.SportLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

import java.io.File;
import java.util.List;

/**
 * The application: sets up the libraries and holds what the screens share.
 */
public class KQApplication extends Application {
    /** True in an app-store build, which leaves updates to the store (no self-update check). */
    public static boolean isStore = false;

    /**
     * A second press within this many milliseconds exits.
     */
    private static final long EXIT_INTERVAL_MILLIS = 2000;

    private static KQApplication instance;

    private final AppData appData = new AppData();
    /**
     * This starts one interval back, so even right after boot, when elapsedRealtime is small, the
     * first press only shows the toast.
     */
    private long lastExitPressMillis = -EXIT_INTERVAL_MILLIS;

    public static KQApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        XUI.init(this);
        XUtil.init(this);
        // The lists' SmartRefreshLayouts refresh and load more only with a header and a footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Uploads the logged-in user's finished runs that are not uploaded yet (sfwc 1, sfsc 0) with
     * their points, paces and steps, and marks each one uploaded (sfsc 1) once the server took it.
     */
    public void uploadSportRecord(Context context) {
        // Without a login nothing uploads. The records stay sfsc 0 for a later call.
        if (!appData.hasUserToken()) {
            return;
        }
        YdjlDao ydjlDao = new YdjlDao(context);
        // Only the current user's finished, unsent records are queried.
        for (HyYdjl ydjl : ydjlDao.query("userId = ? and sfwc = 1 and sfsc = 0", appData.getUserToken().getUser_id())) {
            String ydjlId = String.valueOf(ydjl.id);
            // Rows are ordered by id, so paces, steps and points go in the order they were saved.
            ydjl.ydpsList = new YdpsDao(context).query("ydjlId = ? order by id", ydjlId);
            ydjl.ydbpbfList = new YdbsDao(context).query("ydjlId = ? order by id", ydjlId);
            List<HyYdzb> points = new YdzbDao(context).query("ydjlId = ? order by id", ydjlId);
            // There is one request per record, each sent without waiting for the previous one.
            // Callbacks may arrive in any order.
            new SportLoader(context).uploadSportRecord(ydjl, points, new OnCallbackListener<JsonObject>() {
                @Override
                public void onSucceed(JsonObject result) {
                    // Saved as sfsc 1, the record drops out of the query on later calls, so it is
                    // not uploaded twice.
                    ydjl.sfsc = 1;
                    ydjlDao.save(ydjl);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // stays sfsc 0: the next call tries again
                }
            });
        }
    }

    public AppData getAppData() {
        return appData;
    }

    /** The app's own folder for files (saved images); the start-up wipes it on the first run. */
    public String getAppDir() {
        File base = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable. The app's internal
        // folder is used then.
        return new File(base != null ? base : getFilesDir(), "marathon").getAbsolutePath();
    }

    /** Back on the main screen: the first press asks for a second one, a second within 2 s leaves the app. */
    public void toExit(Activity activity) {
        // elapsedRealtime keeps counting regardless of changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        if (now - lastExitPressMillis < EXIT_INTERVAL_MILLIS) {
            activity.finish();
        } else {
            lastExitPressMillis = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
