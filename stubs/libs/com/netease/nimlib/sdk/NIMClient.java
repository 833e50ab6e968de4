// Stand-in for the NetEase IM SDK's NIMClient (com.netease.nimlib.sdk), written from the app's calls. It is an
// in-process IM: accounts log in with the LoginInfo given, the messages sent are kept per account and chat partner
// (in memory, from init on), unread counts and recent contacts follow from them, and the observers the app registers
// are told. A message to an account that is not logged in waits and is handed over when that account logs in, with
// a status-bar notification that opens the app's notificationEntrance Activity.
package com.netease.nimlib.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {

    private static Core core;

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        core = new Core(context.getApplicationContext(), options);
        if (info != null) {
            core.login(info);
        }
    }

    /**
     * Serves AuthService, MsgService and MsgServiceObserve from one in-process object, so logins,
     * messages and observers stay inside this app process, while the SDK's services work through
     * NetEase's servers; any other class fails the cast.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(core);
    }

    private static class Core implements AuthService, MsgService, MsgServiceObserve {

        private final Context context;
        private final SDKOptions options;
        private String account;
        /** account -> partner -> messages, oldest first */
        private final Map<String, Map<String, List<IMMessage>>> talks = new HashMap<>();
        private final Map<String, Map<String, Integer>> unread = new HashMap<>();
        /** messages for accounts that were not logged in when they came */
        private final Map<String, List<IMMessage>> waiting = new HashMap<>();
        private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
        private final List<Observer<List<RecentContact>>> contactObservers = new ArrayList<>();

        Core(Context context, SDKOptions options) {
            this.context = context;
            this.options = options;
        }

        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            // Only an empty account or token fails here, with 302; any non-empty token is
            // accepted, whereas the SDK checks the pair with its server.
            if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return new AbortableFuture<>(null, 302);
            }
            account = info.getAccount();
            // Messages sent to this account under an earlier login in this process are handed over
            // here, before the login callback runs, since that callback is only posted to the main
            // thread.
            List<IMMessage> arrived = waiting.remove(account);
            if (arrived != null) {
                deliver(arrived);
            }
            return new AbortableFuture<>(info, 0);
        }

        @Override
        public void sendMessage(IMMessage message, boolean resend) {
            if (account == null) {
                return;
            }
            String to = message.getSessionId();
            long now = System.currentTimeMillis();
            IMMessage sent = new IMMessage(to, account, message.getContent(), message.getRemoteExtension(), now);
            IMMessage got = new IMMessage(account, account, message.getContent(), message.getRemoteExtension(), now);
            talk(account, to).add(sent);
            talk(to, account).add(got);
            Map<String, Integer> counts = unreadOf(to);
            counts.put(account, counts.containsKey(account) ? counts.get(account) + 1 : 1);
            // The recipient gets the message only when it logs in later in this same process,
            // unlike the SDK, which delivers it through its server.
            if (!waiting.containsKey(to)) {
                waiting.put(to, new ArrayList<IMMessage>());
            }
            waiting.get(to).add(got);
            tellContacts(Collections.singletonList(recent(to)));
        }

        @Override
        public AbortableFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> list = new ArrayList<>();
            if (account != null && talks.containsKey(account)) {
                for (String partner : talks.get(account).keySet()) {
                    list.add(recent(partner));
                }
            }
            // newest conversation first
            Collections.sort(list, new Comparator<RecentContact>() {
                @Override
                public int compare(RecentContact a, RecentContact b) {
                    return Long.compare(last(b.getContactId()).getTime(), last(a.getContactId()).getTime());
                }
            });
            return new AbortableFuture<>(list, 0);
        }

        @Override
        public List<IMMessage> queryMessages(String partner) {
            return new ArrayList<>(existing(partner));
        }

        @Override
        public void clearUnreadCount(String partner) {
            if (account != null && unreadOf(account).remove(partner) != null && !existing(partner).isEmpty()) {
                tellContacts(Collections.singletonList(recent(partner)));
            }
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            if (register) {
                receiveObservers.add(observer);
            } else {
                receiveObservers.remove(observer);
            }
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            if (register) {
                contactObservers.add(observer);
            } else {
                contactObservers.remove(observer);
            }
        }

        /** The logged-in account's messages with the partner, without making an empty chat of them. */
        private List<IMMessage> existing(String partner) {
            Map<String, List<IMMessage>> byPartner = talks.get(account);
            List<IMMessage> list = byPartner == null ? null : byPartner.get(partner);
            return list == null ? new ArrayList<IMMessage>() : list;
        }

        private List<IMMessage> talk(String owner, String partner) {
            if (!talks.containsKey(owner)) {
                talks.put(owner, new LinkedHashMap<String, List<IMMessage>>());
            }
            Map<String, List<IMMessage>> byPartner = talks.get(owner);
            if (!byPartner.containsKey(partner)) {
                byPartner.put(partner, new ArrayList<IMMessage>());
            }
            return byPartner.get(partner);
        }

        private Map<String, Integer> unreadOf(String owner) {
            if (!unread.containsKey(owner)) {
                unread.put(owner, new HashMap<String, Integer>());
            }
            return unread.get(owner);
        }

        private IMMessage last(String partner) {
            List<IMMessage> list = existing(partner);
            return list.get(list.size() - 1);
        }

        private RecentContact recent(String partner) {
            Integer count = unreadOf(account).get(partner);
            return new RecentContact(partner, last(partner), count == null ? 0 : count);
        }

        private void tellContacts(List<RecentContact> changed) {
            for (Observer<List<RecentContact>> observer : new ArrayList<>(contactObservers)) {
                observer.onEvent(changed);
            }
        }

        /** Hands messages that reached the logged-in account to the observers and the status bar. */
        private void deliver(List<IMMessage> messages) {
            for (Observer<List<IMMessage>> observer : new ArrayList<>(receiveObservers)) {
                observer.onEvent(messages);
            }
            Map<String, RecentContact> changed = new LinkedHashMap<>();
            for (IMMessage message : messages) {
                changed.put(message.getSessionId(), recent(message.getSessionId()));
            }
            tellContacts(new ArrayList<>(changed.values()));
            notifyStatusBar(messages);
        }

        private void notifyStatusBar(List<IMMessage> messages) {
            StatusBarNotificationConfig config = options == null ? null : options.statusBarNotificationConfig;
            if (config == null || config.notificationEntrance == null) {
                return;
            }
            IMMessage newest = messages.get(messages.size() - 1);
            String from = newest.getFromAccount();
            String title = options.userInfoProvider == null ? null
                    : options.userInfoProvider.getDisplayNameForMessageNotifier(from, from, SessionTypeEnum.P2P);
            Intent intent = new Intent(context, config.notificationEntrance)
                    .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(messages))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel("nim", "IM",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "nim")
                    .setSmallIcon(config.notificationSmallIconId)
                    .setContentTitle(title == null ? from : title)
                    .setContentText(newest.getContent())
                    .setLights(config.ledARGB, config.ledOnMs, config.ledOffMs)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT));
            if (config.notificationSound != null) {
                builder.setSound(Uri.parse(config.notificationSound));
            }
            if (options.userInfoProvider != null) {
                builder.setLargeIcon(options.userInfoProvider.getAvatarForMessageNotifier(SessionTypeEnum.P2P, from));
            }
            manager.notify(from.hashCode(), builder.build());
        }
    }
}
