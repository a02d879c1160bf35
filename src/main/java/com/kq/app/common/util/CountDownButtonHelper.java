package com.kq.app.common.util;

import android.widget.TextView;

/**
 * Counts down on a "send code" button: after start() the button is disabled and shows the
 * seconds left; at the end, or on cancel(), it gets its text back and is enabled again.
 */
public class CountDownButtonHelper extends com.xuexiang.xui.utils.CountDownButtonHelper {

    /**
     * seconds is how long the button stays disabled after start().
     */
    public CountDownButtonHelper(TextView button, int seconds) {
        super(button, seconds);
    }
}
