/*
 * Callback that takes a typed response on success, or a Throwable on failure.
 */
package com.solrivia.api;

public interface OnResponseListener<T> {

    void onResponse(T response);

    void onFailure(Throwable error);

}
