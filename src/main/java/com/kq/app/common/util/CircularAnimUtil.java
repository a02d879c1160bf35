package com.kq.app.common.util;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Starts an activity with a circular reveal: a disc of the given colour grows from the tapped
 * view over the screen, then the activity fades in.
 */
public final class CircularAnimUtil {

    private static final long DURATION_MS = 400;

    private CircularAnimUtil() {
    }

    public static void startActivity(Activity activity, Intent intent, View triggerView, int colorRes) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View cover = new View(activity);
        cover.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        // The cover spans the whole decor, so the growing disc hides the old screen.
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] location = new int[2];
        // Window coordinates match the decor's. The trigger view must be laid out, or its size is
        // 0.
        triggerView.getLocationInWindow(location);
        int cx = location[0] + triggerView.getWidth() / 2;
        int cy = location[1] + triggerView.getHeight() / 2;
        // The radius reaches the farthest corner. Example: a 1080×1920 decor with centre (200,300)
        // gives hypot(880,1620) ≈ 1844.
        float radius = (float) Math.hypot(Math.max(cx, decor.getWidth() - cx), Math.max(cy, decor.getHeight() - cy));
        Animator reveal = ViewAnimationUtils.createCircularReveal(cover, cx, cy, 0, radius);
        reveal.setDuration(DURATION_MS);
        // The reveal is drawn by the render thread; the activity starts when its time is up, counted
        // on the main thread.
        cover.postDelayed(() -> {
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // The cover stays one more duration, until the new activity has faded in.
            cover.postDelayed(() -> decor.removeView(cover), DURATION_MS);
        }, DURATION_MS);
        reveal.start();
    }
}
