/*
 * Stand-in for XUI's ZoomInEnter (com.xuexiang.xui, not served by any registry): the animation
 * a banner plays on the indicator of the page just selected; it grows from 60% to full size.
 */
package com.xuexiang.xui.widget.banner.anim.select;

import android.view.View;

public class ZoomInEnter {

    public void play(View indicator) {
        indicator.setScaleX(0.6f);
        indicator.setScaleY(0.6f);
        indicator.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
