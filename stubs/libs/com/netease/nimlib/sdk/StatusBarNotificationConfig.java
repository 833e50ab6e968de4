// Stand-in for the NetEase IM SDK's StatusBarNotificationConfig (com.netease.nimlib.sdk), written from the app's
// calls: how the notification for an incoming message looks and which Activity it opens.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {

    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public String notificationSound;
}
