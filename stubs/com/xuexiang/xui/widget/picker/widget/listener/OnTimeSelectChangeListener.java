/*
 * Stand-in for XUI's picker listener (com.xuexiang.xui, not served by any registry): called each
 * time the date shown in the picker changes.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
