// Stand-in for the NetEase IM SDK's UserInfo (com.netease.nimlib.sdk.uinfo.model): the app only names the type.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
}
