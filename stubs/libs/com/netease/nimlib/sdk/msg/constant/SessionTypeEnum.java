// Stand-in for the NetEase IM SDK's SessionTypeEnum (com.netease.nimlib.sdk.msg.constant): the app chats one to one.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
