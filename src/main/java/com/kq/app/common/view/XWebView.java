package com.kq.app.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView for event detail pages: JavaScript (for the pages' JS bridge, see
 * com.kq.app.common.util.JSFacade) and DOM storage on, pages open inside the view.
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        // The event pages' JS bridge needs JavaScript.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // These honour the page's viewport meta and start zoomed out to the page's full width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a plain WebViewClient, links load in this view rather than in a browser.
        setWebViewClient(new WebViewClient());
    }
}
