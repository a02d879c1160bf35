/*
 * Connects HotEventDetailFragment's toolbar, appbarLayout and signBtn fields to views in its
 * inflated layout, and clears them again on unbind.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kq.app.marathon.R;

public class HotEventDetailFragment_ViewBinding implements Unbinder {
    private HotEventDetailFragment target;

    /**
     * Each lookup searches source by id and throws when the view is absent or of another type, so
     * a layout missing any of the three ids cannot bind.
     */
    public HotEventDetailFragment_ViewBinding(HotEventDetailFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar_layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.signBtn = Utils.findRequiredViewAsType(source, R.id.signBtn, "field 'signBtn'", Button.class);

    }

    @Override
    public void unbind() {
        HotEventDetailFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.appbarLayout = null;
        target.signBtn = null;

    }
}
