/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.entity.UpdateError (an update server, not rebuilt):
 * why an update check ended without an update.
 */
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {
    public UpdateError(String message) {
        super(message);
    }
}
