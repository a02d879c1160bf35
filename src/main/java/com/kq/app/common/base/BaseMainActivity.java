/*
 * Runs the start-up screen's sequence. onCreate wires the shared app objects, shows the subclass
 * layout, stamps the time and checks the fixed permission list. If every permission is already
 * granted it proceeds at once; otherwise it asks only for the missing ones and proceeds when the
 * answer to its own request code arrives. proceed posts onPermissionSuccess on a main-thread
 * handler after whatever part of the splash duration is left, and onDestroy clears that handler so
 * the callback cannot reach a destroyed screen.
 */
package com.kq.app.common.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kq.app.common.util.DPreference;
import com.kq.app.marathon.global.AppData;
import com.kq.app.marathon.global.KQApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the start-up screen: shows getLayoutID(), asks the permissions the app needs, then calls
 * onPermissionSuccess() once they are answered and the layout has shown for getSplashDurationMillis().
 */
public abstract class BaseMainActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches, so answers to any other permission
     * request do not trigger proceed.
     */
    private static final int PERMISSION_REQUEST = 1;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    protected DPreference dPreference;
    protected KQApplication application;
    protected AppData appData;
    /**
     * Taken from SystemClock.uptimeMillis rather than the wall clock, so a change of the device
     * clock cannot stretch or cut the splash.
     */
    private long shownAtMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (KQApplication) getApplication();
        appData = application.getAppData();
        dPreference = new DPreference(this);
        setContentView(getLayoutID());
        // Stamped after setContentView, so the time the layout has shown counts from here,
        // including any time spent in the permission dialog.
        shownAtMillis = SystemClock.uptimeMillis();

        // Only permissions not yet granted are asked; for example, with both location permissions
        // granted, the camera and the two storage permissions make three entries.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proceed();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    /** Whatever the answers, the app starts: a feature that lacks its permission fails on its own. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            proceed();
        }
    }

    private void proceed() {
        // Subtracts the time already shown from the required duration. With a duration of 2000 and
        // 500 ms gone, left is 1500. If the permission dialog took 3000 ms, left is -1000, and
        // Math.max turns that into a delay of 0.
        long left = getSplashDurationMillis() - (SystemClock.uptimeMillis() - shownAtMillis);
        handler.postDelayed(this::onPermissionSuccess, Math.max(0, left));
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including a posted
        // onPermissionSuccess that has not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract int getLayoutID();

    protected abstract void onPermissionSuccess();

    /** The least time the layout shows before onPermissionSuccess. */
    protected long getSplashDurationMillis() {
        // With the default of 0, onPermissionSuccess is posted with no delay as soon as the
        // permissions are settled.
        return 0;
    }

    public void showLongMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
