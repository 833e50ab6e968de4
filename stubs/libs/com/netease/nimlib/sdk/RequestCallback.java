// Stand-in for the NetEase IM SDK's RequestCallback (com.netease.nimlib.sdk), written from the app's calls.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    /** code: 302 = wrong account or token (the code the app's login callbacks read first). */
    void onFailed(int code);

    void onException(Throwable exception);
}
