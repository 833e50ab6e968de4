// Stand-in for the NetEase IM SDK's Observer (com.netease.nimlib.sdk), written from the app's calls.
package com.netease.nimlib.sdk;

public interface Observer<T> {

    void onEvent(T t);
}
