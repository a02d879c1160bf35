/*
 * Stand-in for NoHttp's com.yanzhenjie.nohttp.rest.Response (NoHttp is not served): the outcome of a
 * request, its body or the exception that ended it.
 */
package com.yanzhenjie.nohttp.rest;

public interface Response<T> {
    /** The body, or null when the request failed. */
    T get();

    /** The exception that ended the request, or null when a reply came. */
    Exception getException();
}
