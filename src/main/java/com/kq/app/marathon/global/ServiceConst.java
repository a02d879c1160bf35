package com.kq.app.marathon.global;

import android.content.Context;
import android.text.TextUtils;

import com.kq.app.common.util.DPreference;

/**
 * The server's address, from the settings "ip" (host, possibly with a leading path) and "port".
 */
public class ServiceConst {

    /** "https://" + ip + (":" + port when set) + path. */
    public static String getUrl(Context context, String path) {
        DPreference preference = new DPreference(context);
        String port = preference.get("port", "");
        return "https://" + preference.get("ip", "") + (TextUtils.isEmpty(port) ? "" : ":" + port) + path;
    }
}
