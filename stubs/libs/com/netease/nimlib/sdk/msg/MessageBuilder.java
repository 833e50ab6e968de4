// Stand-in for the NetEase IM SDK's MessageBuilder (com.netease.nimlib.sdk.msg), written from the app's calls. The
// sender is filled in when the message is sent; an image message carries its file's path as its text.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, null, text, null, 0);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        return new IMMessage(sessionId, null, "[图片] " + file.getPath(), null, 0);
    }
}
