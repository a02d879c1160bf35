/*
 * Keeps a bottom bar in step with an AppBarLayout inside a CoordinatorLayout by shifting the bar
 * down exactly as far as the app bar has scrolled off the top.
 */
package com.kq.app.marathon.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        int totalScrollRange = dependency.getTop();
        int finalYPosition  = Math.abs(totalScrollRange);
        // An app bar top of -120 gives a translation of 120 pixels down, and returning true
        // reports that the child moved.
        child.setTranslationY(finalYPosition);
        return true;
    }

}
