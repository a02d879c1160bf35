/*
 * Stand-in for XUI's picker listener (com.xuexiang.xui, not served by any registry): called with
 * the chosen option's index; returning false closes the picker.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
