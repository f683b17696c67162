// Stand-in for RongCloud IMKit 2.x: RongIM as this app calls it. A client of the stand-in server's
// im/* routes (OkHttp + Gson, base URL from the "yyq.host" property); while connected it polls the
// unread counts every 1.5 s on a background thread and answers every callback on the main looper.
// It shows the names and avatars given to refresh*Cache and asks a provider only for ids it lacks.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, android.view.View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, android.view.View view, Message message);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    /** Posted on the event bus when the server's data for this user changed: open views reload. */
    public static final Object MESSAGES_CHANGED = new Object();

    private static final RongIM INSTANCE = new RongIM();
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final ScheduledExecutorService IO = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rong-im");
        t.setDaemon(true);
        return t;
    });

    private static volatile String token;
    private static ScheduledFuture<?> poller;
    // The rest is touched on the main looper only.
    private static long version = -1;
    private static final Map<String, Integer> unread = new HashMap<>();
    private static final List<Watch> watches = new ArrayList<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    private static UserInfoProvider userProvider;
    private static GroupInfoProvider groupProvider;
    private static GroupUserInfoProvider groupUserProvider;
    private static boolean cacheUsers, cacheGroups, cacheGroupUsers;
    private static ConversationBehaviorListener behaviorListener;

    private static class Watch {
        final IUnReadMessageObserver observer;
        final Conversation.ConversationType[] types;
        int last = -1;

        Watch(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
            this.observer = observer;
            this.types = types;
        }
    }

    /** Nothing to set up: the stand-in keeps no app key and no local database. */
    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Sends the token to the server, which answers with the user's id; then starts polling. */
    public static void connect(String imToken, RongIMClient.ConnectCallback callback) {
        IO.execute(() -> {
            try {
                String userId = call(imToken, "connect").getAsString();
                token = imToken;
                if (poller == null) poller = IO.scheduleWithFixedDelay(RongIM::poll, 0, 1500, TimeUnit.MILLISECONDS);
                main(() -> callback.onSuccess(userId));
            } catch (ServerError e) {
                main(callback::onTokenIncorrect);
            } catch (Exception e) {
                main(() -> callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE));
            }
        });
    }

    public void logout() {
        token = null;
        IO.execute(() -> {
            if (poller != null) poller.cancel(false);
            poller = null;
        });
        version = -1;
        unread.clear();
        watches.clear();
        users.clear();
        groups.clear();
        groupUsers.clear();
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userProvider = provider;
        cacheUsers = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupProvider = provider;
        cacheGroups = isCacheGroupInfo;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        groupUserProvider = provider;
        cacheGroupUsers = isCacheGroupUserInfo;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    /** Kept for the caller; the stand-in's conversation view has no @-member picker that would ask it. */
    public void setGroupMembersProvider(IGroupMembersProvider provider) {
    }

    public void refreshUserInfoCache(UserInfo info) {
        users.put(info.getUserId(), info);
        RongContext.getInstance().getEventBus().post(info);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
        RongContext.getInstance().getEventBus().post(group);
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
        RongContext.getInstance().getEventBus().post(info);
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        Watch w = new Watch(observer, types);
        watches.add(w);
        if (version >= 0) main(() -> deliver(w));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        watches.removeIf(w -> w.observer == observer);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        request("unreadCount", JsonElement::getAsInt, callback, "type", type.getName(), "targetId", targetId);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
        request("remove", d -> null, null, "type", type.getName(), "targetId", targetId);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        request("notify", d -> Conversation.ConversationNotificationStatus.setValue(d.getAsInt()), callback,
                "type", type.getName(), "targetId", targetId);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        request("notify", d -> Conversation.ConversationNotificationStatus.setValue(d.getAsInt()), callback,
                "type", type.getName(), "targetId", targetId, "status", String.valueOf(status.getValue()));
    }

    /** Opens the conversation: an implicit VIEW intent for rong://<package>/conversation/<type>?targetId=&title=. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder b = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(type.getName().toLowerCase(Locale.ROOT)).appendQueryParameter("targetId", targetId);
        if (title != null) b.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, b.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    // ---- used by the stand-in's own fragments ----

    public ConversationBehaviorListener behaviorListener() {
        return behaviorListener;
    }

    /** The user's info: what refreshUserInfoCache gave, else what the provider gives for this id, else null. */
    public UserInfo findUserInfo(String userId) {
        UserInfo u = users.get(userId);
        if (u == null && userProvider != null) {
            u = userProvider.getUserInfo(userId);
            if (u != null && cacheUsers) users.put(u.getUserId(), u);
            if (u != null && !userId.equals(u.getUserId())) u = null;
        }
        return u;
    }

    public Group findGroup(String groupId) {
        Group g = groups.get(groupId);
        if (g == null && groupProvider != null) {
            g = groupProvider.getGroupInfo(groupId);
            if (g != null && cacheGroups) groups.put(g.getId(), g);
            if (g != null && !groupId.equals(g.getId())) g = null;
        }
        return g;
    }

    public GroupUserInfo findGroupUserInfo(String groupId, String userId) {
        GroupUserInfo g = groupUsers.get(groupId + "/" + userId);
        if (g == null && groupUserProvider != null) {
            g = groupUserProvider.getGroupUserInfo(groupId, userId);
            if (g != null && cacheGroupUsers) groupUsers.put(g.getGroupId() + "/" + g.getUserId(), g);
            if (g != null && !(groupId.equals(g.getGroupId()) && userId.equals(g.getUserId()))) g = null;
        }
        return g;
    }

    /** Posts to im/<route> with the IM token on the background thread; the callback runs on the main looper. */
    public static <T> void request(String route, Function<JsonElement, T> read, RongIMClient.ResultCallback<T> callback, String... params) {
        String t = token;
        IO.execute(() -> {
            try {
                T value = read.apply(call(t, route, params));
                if (callback != null) main(() -> callback.onSuccess(value));
            } catch (Exception e) {
                RongIMClient.ErrorCode code = e instanceof ServerError ? RongIMClient.ErrorCode.UNKNOWN
                        : RongIMClient.ErrorCode.RC_NET_UNAVAILABLE;
                if (callback != null) main(() -> callback.onError(code));
            }
        });
    }

    public static Gson gson() {
        return GSON;
    }

    private static class ServerError extends IOException {
        ServerError(String text) {
            super(text);
        }
    }

    private static JsonElement call(String imToken, String route, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        if (imToken != null) form.add("token", imToken);
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) form.add(params[i], params[i + 1]);
        }
        String host = System.getProperty("yyq.host", "http://api.app.example/");
        Request request = new Request.Builder().url(host + (host.endsWith("/") ? "" : "/") + "im/" + route)
                .post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject body = GSON.fromJson(response.body().string(), JsonObject.class);
            if (body.get("code").getAsInt() != 0) throw new ServerError(String.valueOf(body.get("data")));
            return body.get("data");
        }
    }

    private static void poll() {
        String t = token;
        if (t == null) return;
        try {
            JsonObject counts = call(t, "unread").getAsJsonObject();
            main(() -> {
                if (!t.equals(token)) return;
                unread.clear();
                for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
                    if (!e.getKey().equals("version")) unread.put(e.getKey(), e.getValue().getAsInt());
                }
                for (Watch w : new ArrayList<>(watches)) deliver(w);
                long v = counts.get("version").getAsLong();
                if (v != version) {
                    version = v;
                    RongContext.getInstance().getEventBus().post(MESSAGES_CHANGED);
                }
            });
        } catch (Exception ignored) {
            // The next poll tries again.
        }
    }

    private static void deliver(Watch w) {
        int n = 0;
        for (Conversation.ConversationType type : w.types) {
            Integer c = unread.get(type.getName());
            if (c != null) n += c;
        }
        if (n != w.last) {
            w.last = n;
            w.observer.onCountChanged(n);
        }
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
