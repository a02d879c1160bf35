package com.kq.app.common.nohttp;

/**
 * The result of a loader call, handed on on the main thread.
 */
public interface OnCallbackListener<T> {
    void onSucceed(T result);

    /**
     * Gets the exception, or an Exception carrying the server's msg. Only one of the two methods
     * is called per request.
     */
    void onFailed(Throwable throwable);
}
