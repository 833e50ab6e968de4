// Stand-in for the NetEase IM UI kit's NimUIKitImpl (com.netease.nim.uikit.impl), written from the app's calls:
// it holds the account the kit's screens act for.
package com.netease.nim.uikit.impl;

public class NimUIKitImpl {

    private static String account;

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
