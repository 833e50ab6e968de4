// Stand-in for the NetEase IM SDK's SDKOptions (com.netease.nimlib.sdk), written from the app's calls. The stand-in
// reads statusBarNotificationConfig and userInfoProvider; the other fields have no use without the real service.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
    public MixPushConfig mixPushConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public int thumbnailSize;
    public UserInfoProvider userInfoProvider;
}
