/*
 * Stand-in for Umeng share's com.umeng.socialize.ShareAction (a share service, not rebuilt): the
 * share is built as called, but no platform's app is here, so share() (to the set platform) and
 * open() (the share board, to the first platform it lists) tell the listener onStart and then
 * onError with that reason.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private Object media;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        shareTo(platform);
    }

    public void open() {
        shareTo(displayList.length > 0 ? displayList[0] : platform);
    }

    private void shareTo(SHARE_MEDIA to) {
        if (listener != null) {
            listener.onStart(to);
            listener.onError(to, new IllegalStateException("未安装" + to + "客户端"));
        }
    }
}
