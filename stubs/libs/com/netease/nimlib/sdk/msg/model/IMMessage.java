// Stand-in for the NetEase IM SDK's IMMessage (com.netease.nimlib.sdk.msg.model), written from the app's calls.
// Serializable, because the notification hands a list of them to the app's notificationEntrance Activity.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

public class IMMessage implements Serializable {

    private final String sessionId;
    private final String fromAccount;
    private final String content;
    private final long time;
    private Map<String, Object> remoteExtension;

    /** sessionId: the other side of the chat, as the holder of this copy sees it. */
    public IMMessage(String sessionId, String fromAccount, String content, Map<String, Object> remoteExtension,
                     long time) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.content = content;
        this.remoteExtension = remoteExtension;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /** No nickname is kept for an account, so the nick is the account itself. */
    public String getFromNick() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
