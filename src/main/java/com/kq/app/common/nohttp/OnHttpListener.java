package com.kq.app.common.nohttp;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * The raw outcome of a request: onSucceed when a reply came, onFailed with its exception otherwise.
 */
public interface OnHttpListener<T> {
    void onSucceed(Response<T> response);

    /**
     * Here get() is null and getException() holds the cause.
     */
    void onFailed(Response<T> response);
}
