// Stand-in for the NetEase IM SDK's AbortableFuture (com.netease.nimlib.sdk), written from the app's calls: the
// outcome of a finished request, handed to the callback on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class AbortableFuture<T> {

    private final T result;
    private final int failCode;

    AbortableFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    public void setCallback(final RequestCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failCode == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(failCode);
                }
            }
        });
    }
}
