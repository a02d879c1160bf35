/*
 * Stand-in for XQRCode's com.xuexiang.xqrcode.XQRCode (a QR-code scanner on the camera, not
 * rebuilt). startScan asks, for a result, for an activity that answers ACTION_SCAN; nothing in
 * this app does, so without a scanner app nothing happens. A scanner that answers returns
 * RESULT_OK with the int extra "result_type" (1 = read) and the String extra "result_data" (the
 * text read).
 */
package com.xuexiang.xqrcode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public class XQRCode {
    private static final String ACTION_SCAN = "com.xuexiang.xqrcode.SCAN";

    public static void startScan(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(ACTION_SCAN), requestCode);
        } catch (ActivityNotFoundException e) {
            // no scanner here: the scan does not start
        }
    }
}
