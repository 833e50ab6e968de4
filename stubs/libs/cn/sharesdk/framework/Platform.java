// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), written from the app's calls. No real account is
// reached: authorising signs in the platform user named by the System properties sharesdk.userId,
// sharesdk.userName and sharesdk.userIcon (defaults "<platform>-user", "<platform> user" and ""), and the outcome
// of showUser or a share goes to the listener's onComplete.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** No platform client app is installed on this machine. */
    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    /** Single sign-on needs the client app, which is never there, so either way the stand-in signs in itself. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in if needed and reports the user; account (whose user to show) null means the signed-in one. */
    public void showUser(String account) {
        if (!isAuthValid()) {
            db.userId = System.getProperty("sharesdk.userId", name + "-user");
            db.userName = System.getProperty("sharesdk.userName", name + " user");
            db.userIcon = System.getProperty("sharesdk.userIcon", "");
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", db.userId);
        user.put("nickname", db.userName);
        user.put("icon", db.userIcon);
        complete(ACTION_USER_INFOR, user);
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }

    public void share(HashMap<String, Object> params) {
        complete(ACTION_SHARE, params);
    }

    private void complete(int action, HashMap<String, Object> result) {
        if (listener != null) {
            listener.onComplete(this, action, result);
        }
    }
}
