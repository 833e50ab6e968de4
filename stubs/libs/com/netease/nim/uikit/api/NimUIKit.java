// Stand-in for the NetEase IM UI kit's NimUIKit (com.netease.nim.uikit.api), written from the app's calls.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.session.P2PChatActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimUIKit {

    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();

    /** The stand-in kit keeps no state of its own beyond the account, so there is nothing to set up. */
    public static void init(Context context) {
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    /**
     * Opens the chat screen for account "partner#teacherID#questionID#userID#workState#userType". The anchor (a
     * message to scroll to) is not used: the screen always shows the whole chat.
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        Intent intent = new Intent(context, P2PChatActivity.class).putExtra(P2PChatActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
