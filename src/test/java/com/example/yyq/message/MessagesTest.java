package com.example.yyq.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.RongYun.GroupChatAct;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.FriendsInformationAct;
import com.example.yyq.ui.friends.FriendsMessageAct;
import com.example.yyq.ui.friends.OtherMsgAct;
import com.example.yyq.ui.friends.group.GroupChatDetailsAct;
import com.example.yyq.ui.message.ChatAct;
import com.example.yyq.ui.mine.MyQrCodeActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


import stubserver.Store;

/** Messages and chat (C1–C3) through the real screens, two users where a message goes from one to the other. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest extends AppTest {

    @After
    public void logOut() {
        if (APP.isLogin()) APP.exit();
    }

    /** C1: each conversation with its title, last message and unread count; a tap opens it; the tab total follows. */
    @Test
    public void c1_listShowsConversationsAndOpensOne() throws Exception {
        Store.User b = fresh("乙"), a = fresh("甲");
        befriend(a, b);
        im(b, "send", "type", "private", "targetId", a.id, "text", "晚上好");
        MainActivity main = open(MainActivity.class, new Intent());
        View list = messages(main);
        TextView badge = badge(main);
        until(() -> "乙|晚上好|1".equals(texts(row(list, "乙"))) && "1".equals(badge.getText().toString()));
        assertEquals(a.id, APP.RongyunId);

        tapRow(row(list, "乙"));
        Intent open = started(main);
        assertEquals(ChatAct.class.getName(), main.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ChatAct chat = open(ChatAct.class, open);
        assertEquals("乙", text(chat, R.id.title));
        until(() -> "乙|晚上好".equals(texts(row(chat.getWindow().getDecorView(), "晚上好"))));
        until(() -> badge.getVisibility() == View.GONE && "乙|晚上好".equals(texts(row(list, "乙"))));
    }

    /** C1: the name providers answer only the ids they were made for: a stranger's conversation and that of a group
     * one was removed from show the server's title, not one's own, a friend's or another group's name. */
    @Test
    public void c1_conversationsNoOneCachedShowTheirOwnTitles() throws Exception {
        Store.User s = fresh("丁"), o = fresh("群主"), a = fresh("甲");
        befriend(o, a);
        String[] gids = new String[2];
        for (int i = 0; i < 2; i++) {
            gids[i] = data(o, "api/chatGroup/addChatGroup", "groupName", "楼友群" + i, "intro", "简介", "joinWay", "1",
                    "communityId", "", "scope", "1", "members", a.id).getAsJsonObject().get("id").getAsString();
        }
        im(o, "send", "type", "group", "targetId", gids[1], "text", "散了");
        data(o, "api/chatGroup/deleteGroupMember", "groupId", gids[1], "members", a.id);
        im(s, "send", "type", "private", "targetId", a.id, "text", "在吗");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.friends);
        click(main, R.id.msg);
        until(() -> "丁|在吗|1".equals(texts(row(messages(main), "在吗"))) && (gids[1] + "|散了|1").equals(texts(row(messages(main), "散了"))));
    }

    /** C2: A writes to B from B's card; B sees it unread in the list, opens and answers; B's own avatar opens
     * his own card (no action button); B's "…" and A's avatar open A's profile. */
    @Test
    public void c2_twoUsersExchangeMessages() throws Exception {
        Store.User b = fresh("乙"), a = fresh("甲");
        befriend(a, b);
        MainActivity main = open(MainActivity.class, new Intent());
        Activity card = open(FriendsInformationAct.class, new Intent().putExtra("name", "乙").putExtra("friId", b.id).putExtra("friend", "1"));
        tap(card.findViewById(R.id.add_button));
        ChatAct chat = open(ChatAct.class, started(card));
        say(chat, "你好");
        until(() -> "乙|你好".equals(texts(row(messages(main), "乙"))));

        APP.exit();
        signIn(b);
        MainActivity main2 = open(MainActivity.class, new Intent());
        TextView badge = badge(main2);
        until(() -> "甲|你好|1".equals(texts(row(messages(main2), "甲"))) && "1".equals(badge.getText().toString()));
        tapRow(row(messages(main2), "甲"));
        ChatAct chat2 = open(ChatAct.class, started(main2));
        say(chat2, "收到");
        until(() -> badge.getVisibility() == View.GONE);
        assertTrue(im(a, "conversations").toString().contains("\"lastText\":\"收到\",\"lastFrom\":\"" + b.id));

        tap(((ViewGroup) row(chat2.getWindow().getDecorView(), "收到")).getChildAt(0));
        Activity own = open(FriendsInformationAct.class, next(chat2, FriendsInformationAct.class));
        assertEquals(b.id + " 0 " + View.GONE, own.getIntent().getStringExtra("friId") + " " + own.getIntent().getStringExtra("friend")
                + " " + own.findViewById(R.id.add_button).getVisibility());
        tap(((ViewGroup) row(chat2.getWindow().getDecorView(), "你好")).getChildAt(0));
        assertEquals(a.id, next(chat2, FriendsMessageAct.class).getStringExtra("friendId"));
        tap(chat2.findViewById(R.id.img));
        assertEquals(a.id, next(chat2, FriendsMessageAct.class).getStringExtra("friendId"));
        assertTrue(chat2.isFinishing());
    }

    /** C2 in a group: a friend's avatar opens FriendsMessageAct, a stranger's the card, "…" the group; GroupChatAct shows it too. */
    @Test
    public void c2_groupChatAvatarsAndDetails() throws Exception {
        Store.User c = fresh("丙"), o = fresh("群主"), a = fresh("甲");
        befriend(o, a);
        befriend(o, c);
        String gid = data(o, "api/chatGroup/addChatGroup", "groupName", "楼友群", "intro", "简介", "joinWay", "1",
                "communityId", "", "scope", "1", "members", a.id + "," + c.id).getAsJsonObject().get("id").getAsString();
        im(c, "send", "type", "group", "targetId", gid, "text", "大家好");
        MainActivity main = open(MainActivity.class, new Intent());
        until(() -> texts(row(messages(main), "大家好")).matches("楼友群.*\\|大家好\\|1"));
        tapRow(row(messages(main), "大家好"));
        Intent conv = started(main);
        ChatAct chat = open(ChatAct.class, conv);
        say(chat, "我来了");
        im(o, "send", "type", "group", "targetId", gid, "text", "欢迎");
        View v = chat.getWindow().getDecorView();
        until(() -> "丙|大家好".equals(texts(row(v, "大家好"))) && "群主|欢迎".equals(texts(row(v, "欢迎"))));

        tap(((ViewGroup) row(v, "大家好")).getChildAt(0));
        Intent card = next(chat, FriendsInformationAct.class);
        assertEquals(c.id + " 丙 0", card.getStringExtra("friId") + " " + card.getStringExtra("name") + " " + card.getStringExtra("friend"));
        tap(((ViewGroup) row(v, "欢迎")).getChildAt(0));
        assertEquals(o.id, next(chat, FriendsMessageAct.class).getStringExtra("friendId"));
        tap(chat.findViewById(R.id.img));
        Intent details = next(chat, GroupChatDetailsAct.class);
        assertEquals(gid, details.getStringExtra("groupId"));

        open(GroupChatDetailsAct.class, details);
        Activity group = open(GroupChatAct.class, conv);
        until(() -> row(group.getWindow().getDecorView(), "欢迎") != null);
    }

    /** C3: B shows his QR code; A scans it from the Messages tab (allowing the camera first) and gets B's card. */
    @Test
    public void c3_scanUserQrCodeOpensCard() throws Exception {
        Store.User b = fresh("乙");
        String picture = png(open(MyQrCodeActivity.class, new Intent()).findViewById(R.id.friedns_qr_code));
        fresh("甲");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(messages(main).findViewById(R.id.img));
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        scan(main, picture);
        Activity card = open(FriendsInformationAct.class, next(main, FriendsInformationAct.class));
        assertEquals(b.id, card.getIntent().getStringExtra("friId"));
        assertEquals("乙 添加到通讯录", texts(card.findViewById(R.id.name)) + " " + texts(card.findViewById(R.id.add_button)));
    }

    /** Unread counts rise with each message and clear when the chat opens; a muted conversation keeps its count but leaves the tab total. */
    @Test
    public void unreadCountsRiseAndClearAndMutedLeavesTheTotal() throws Exception {
        Store.User b = fresh("乙"), c = fresh("丙"), a = fresh("甲");
        befriend(a, b);
        befriend(a, c);
        MainActivity main = open(MainActivity.class, new Intent());
        TextView badge = badge(main);
        im(b, "send", "type", "private", "targetId", a.id, "text", "一");
        im(c, "send", "type", "private", "targetId", a.id, "text", "二");
        im(b, "send", "type", "private", "targetId", a.id, "text", "三");
        until(() -> "乙|三|2".equals(texts(row(messages(main), "乙"))) && "丙|二|1".equals(texts(row(messages(main), "丙")))
                && "3".equals(badge.getText().toString()));

        tapRow(row(messages(main), "乙"));
        ActivityController<ChatAct> chat = Robolectric.buildActivity(ChatAct.class, started(main)).setup();
        until(() -> "1".equals(badge.getText().toString()) && "乙|三".equals(texts(row(messages(main), "乙"))));
        until(() -> {
            tap(chat.get().findViewById(R.id.img));
            return chat.get().isFinishing();
        });
        chat.pause().stop().destroy();
        Activity friend = open(FriendsMessageAct.class, next(chat.get(), FriendsMessageAct.class));
        tap(friend.findViewById(R.id.img));
        Activity settings = open(OtherMsgAct.class, next(friend, OtherMsgAct.class));
        tap(settings.findViewById(R.id.slide));
        until(() -> "设置成功".equals(toast()));
        im(b, "send", "type", "private", "targetId", a.id, "text", "四");
        until(() -> "乙|四|1".equals(texts(row(messages(main), "乙"))));
        assertEquals("1", badge.getText().toString());

        tapRow(row(messages(main), "丙"));
        open(ChatAct.class, started(main));
        until(() -> badge.getVisibility() == View.GONE && "丙|二".equals(texts(row(messages(main), "丙"))));
        assertEquals("乙|四|1", texts(row(messages(main), "乙")));
    }

    /** A new user, the app signed in as him (the last one signed out). */
    static Store.User fresh(String nick) {
        if (APP.isLogin()) APP.exit();
        return signIn(user(nick));
    }

    /** A request of the IM stand-in as u (what another phone's IM client sends). */
    static JsonElement im(Store.User u, String route, String... kv) throws Exception {
        String[] all = new String[kv.length + 2];
        all[0] = "token";
        all[1] = u.ryToken;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return reply(null, "im/" + route, all).get("data");
    }

    /** Taps a list row as a finger does: the list hands the tap to its item listener. */
    static void tapRow(View row) {
        ListView list = (ListView) row.getParent();
        idle(1100);
        quiet();
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a row, joined by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) s.append(s.length() == 0 ? "" : "|").append(t);
        }
        return s.toString();
    }

    /** The Messages tab's view: the conversation list. */
    static View messages(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The total unread count on the Messages tab. */
    static TextView badge(MainActivity main) {
        return main.findViewById(R.id.msg).findViewById(R.id.unread_number);
    }
}
