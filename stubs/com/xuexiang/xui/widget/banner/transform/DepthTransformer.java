/*
 * Stand-in for XUI's DepthTransformer (com.xuexiang.xui, not served by any registry): a
 * ViewPager page transformer; the page leaving to the right fades out and shrinks into the
 * background while the next one slides over it.
 */
package com.xuexiang.xui.widget.banner.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0 || position >= 1) {
            page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
