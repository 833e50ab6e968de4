package com.cynolia.httpclient;

import okhttp3.Headers;

/**
 * Result of a request, delivered on the main thread: first the response headers, then either the
 * parsed reply (success true) or the server's code and message (success false). A request that
 * gets no answer ends in onNetworkAnomaly.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(Object succeedObj);

    public abstract void onNetworkAnomaly(String errorMsg);

    public abstract void onFailure(String failedCode, String failedMsg);

    public abstract void onGetHeadersSuccess(Headers headers);
}
