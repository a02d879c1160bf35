package com.kq.app.common.util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The bridge an event page's JavaScript calls (added to XWebView as "JSAndroidFacade"): the page
 * calls {@code JSAndroidFacade.call(sender, args)}, and the callback runs on the UI thread.
 */
public class JSFacade {

    public interface Callback {
        void onCall(String sender, String args);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Callback mCallback;

    public JSFacade(Callback callback) {
        mCallback = callback;
    }

    /**
     * Without this annotation the method is not visible to the page's JavaScript.
     */
    @JavascriptInterface
    public void call(String sender, String args) {
        // Bridge methods run on a WebView background thread, so the callback is posted to the main
        // looper before it can touch views.
        mHandler.post(() -> mCallback.onCall(sender, args));
    }
}
