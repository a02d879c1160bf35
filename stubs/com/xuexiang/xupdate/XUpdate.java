/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.XUpdate (an update server, not rebuilt): the update
 * check is built as called, but there is no update server here, so update() fetches nothing and
 * tells the failure listener, when one is set, that there is no new version: afterwards, on the
 * main thread, as the real check ends after its request (a listener set right after update() hears it).
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private OnUpdateFailureListener onUpdateFailureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public void setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.onUpdateFailureListener = listener;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private int promptTopResId;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder promptTopResId(int promptTopResId) {
            this.promptTopResId = promptTopResId;
            return this;
        }

        public void update() {
            new Handler(Looper.getMainLooper()).post(() -> {
                OnUpdateFailureListener listener = INSTANCE.onUpdateFailureListener;
                if (listener != null) {
                    listener.onFailure(new UpdateError("没有新版本"));
                }
            });
        }
    }
}
