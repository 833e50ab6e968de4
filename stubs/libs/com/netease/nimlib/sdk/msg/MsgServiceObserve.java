// Stand-in for the NetEase IM SDK's MsgServiceObserve (com.netease.nimlib.sdk.msg), written from the app's calls.
// register false removes the observer again.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {

    /** Told of the messages that reach the logged-in account. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Told of the recent contacts of the logged-in account that a message has changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
