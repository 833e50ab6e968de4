// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), written from the app's calls: the signed-in platform
// user, empty (null) until the platform is authorised.
package cn.sharesdk.framework;

public class PlatformDb {

    String userId;
    String userName;
    String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
