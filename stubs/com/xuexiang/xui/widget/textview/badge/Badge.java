/*
 * Stand-in for XUI's Badge (com.xuexiang.xui, not served by any registry): the settings of a
 * number badge drawn over a target view.
 */
package com.xuexiang.xui.widget.textview.badge;

public interface Badge {

    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** @param number 0 hides the badge */
    Badge setBadgeNumber(int number);
}
