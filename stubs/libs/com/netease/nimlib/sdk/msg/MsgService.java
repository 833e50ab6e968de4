// Stand-in for the NetEase IM SDK's MsgService (com.netease.nimlib.sdk.msg), written from the app's calls.
// queryMessages and clearUnreadCount serve the stand-in's own chat screen.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /** Sends from the logged-in account; nothing is sent while no account is logged in. */
    void sendMessage(IMMessage message, boolean resend);

    AbortableFuture<List<RecentContact>> queryRecentContacts();

    /** The logged-in account's messages with this account, oldest first. */
    List<IMMessage> queryMessages(String account);

    void clearUnreadCount(String account);
}
