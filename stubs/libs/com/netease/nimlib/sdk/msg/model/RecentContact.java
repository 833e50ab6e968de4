// Stand-in for the NetEase IM SDK's RecentContact (com.netease.nimlib.sdk.msg.model), written from the app's
// calls: one chat partner of the logged-in account, with the last message and the count of unread ones.
package com.netease.nimlib.sdk.msg.model;

public class RecentContact {

    private final String contactId;
    private final IMMessage last;
    private final int unreadCount;

    public RecentContact(String contactId, IMMessage last, int unreadCount) {
        this.contactId = contactId;
        this.last = last;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromNick() {
        return last.getFromNick();
    }

    public String getContent() {
        return last.getContent();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
