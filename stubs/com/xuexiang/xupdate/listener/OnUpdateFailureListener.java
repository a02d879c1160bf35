/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.listener.OnUpdateFailureListener (an update server,
 * not rebuilt): told when an update check ends without an update.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
