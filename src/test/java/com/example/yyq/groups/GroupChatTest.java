/*
 * Drives the group-chat screens end to end with several users. Tests create groups through group,
 * sign in with login, open and tap the real activities, then check server state through info,
 * members, data and fail. The join way passed to group decides what a join does:
 * joiningFollowsTheJoinWay shows way 1 adds the user at once, way 2 files an application and way 3
 * refuses. Group names come from uniq, so one test's groups do not answer another test's search.
 * row finds a list row by the text it shows anywhere in the window.
 */
package com.example.yyq.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.yyq.AppTest;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.group.AddGroupPersonsAct;
import com.example.yyq.ui.friends.group.AddGroupWayAct;
import com.example.yyq.ui.friends.group.AppkyAddGroupAct;
import com.example.yyq.ui.friends.group.ChangeGroupMsgAct;
import com.example.yyq.ui.friends.group.FindGroupChatAct;
import com.example.yyq.ui.friends.group.GroupChatDetailsAct;
import com.example.yyq.ui.friends.group.GroupChatListAct;
import com.example.yyq.ui.friends.group.GroupMemberAct;
import com.example.yyq.ui.friends.group.GroupPassOrNotAct;
import com.example.yyq.ui.friends.group.JoinApplyActivity;
import com.example.yyq.ui.friends.group.JoinGroupChatAct;
import com.example.yyq.ui.friends.group.MakeOverGroupAct;
import com.example.yyq.ui.friends.group.UnMyGroupDetailsAct;
import com.example.yyq.ui.message.ChatAct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import stubserver.Store;

/** Group chats (jobs G1–G6) through the real screens, against the stand-in server, with several users. */
public class GroupChatTest extends AppTest {
    @Test
    public void g1MyGroupsOpenOneAndChat() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        // Join way 1, with 乙 as a member; group() befriends each member first.
        String name = uniq(), gid = group(a, name, "1", b);
        login(a);
        GroupChatListAct list = open(GroupChatListAct.class, new Intent());
        until(() -> row(list, name) != null);
        tap(row(list, name));
        Intent details = started(list);
        assertEquals(gid, details.getStringExtra("groupId"));
        GroupChatDetailsAct d = open(GroupChatDetailsAct.class, details);
        // The member count shows 2, and the IM group cache names the group with the count in
        // brackets.
        until(() -> text(d, R.id.group_number).equals("群成员2人")
                && (name + "(2)").equals(RongIM.getInstance().findGroup(gid).getName()));
        // The IM connection is made before the chat opens, so the message can be sent.
        connectIm(a);
        tap(d.findViewById(R.id.join));
        Intent chat = started(d);
        // The chat Intent carries the group id and the bracketed title as query parameters of its
        // data URI.
        assertEquals(gid, chat.getData().getQueryParameter("targetId"));
        assertEquals(name + "(2)", chat.getData().getQueryParameter("title"));
        ChatAct c = open(ChatAct.class, chat);
        say(c, "大家好");
        // Delivery is checked from 乙's side: the messages are read with 乙's IM token and no app
        // token.
        until(() -> reply(null, "im/messages", "token", b.ryToken, "type", "group", "targetId", gid).toString().contains("大家好"));
        RongIM.getInstance().logout();
    }

    @Test
    public void g2CreateGroupWithMembersAndAvatar() throws Exception {
        Store.User a = user("甲"), b = user("乙"), c = user("丙");
        befriend(a, b);
        befriend(a, c);
        login(a);
        GroupChatListAct list = open(GroupChatListAct.class, new Intent());
        tap(list.findViewById(R.id.into1));
        JoinGroupChatAct form = open(JoinGroupChatAct.class, started(list));
        assertEquals("创建群聊", text(form, R.id.title));
        String name = uniq();
        type(form, R.id.group_name, name);
        type(form, R.id.synopsis_edit, "楼里的邻居");
        tap(form.findViewById(R.id.add_linear));
        AddGroupPersonsAct pick = open(AddGroupPersonsAct.class, started(form));
        until(() -> row(pick, "乙") != null && row(pick, "丙") != null);
        tap(row(pick, "乙"));
        tap(row(pick, "丙"));
        // The second tap on 丙 unselects it, so only one person stays picked.
        tap(row(pick, "丙"));
        assertEquals("已选择\t1\t人", text(pick, R.id.number));
        tap(pick.findViewById(R.id.button));
        // Confirming leads back to a new form that still holds the typed name.
        JoinGroupChatAct back = open(JoinGroupChatAct.class, started(pick));
        assertEquals(name, text(back, R.id.group_name));
        pickPicture(back, R.id.group_head);
        tap(back.findViewById(R.id.button));
        until(() -> "创建成功!".equals(toast()));
        JsonObject g = data(b, "api/chatGroup/getMyChatGroups").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(name, g.get("groupName").getAsString());
        // The picked picture replaced the default avatar.
        assertNotEquals(Store.defaultAvatar(), g.get("headUrl").getAsString());
        // Members are the owner and 乙 only, owner first; 丙 was unselected.
        assertEquals(asList(a.id, b.id), members(a, g.get("id").getAsString()));
    }

    @Test
    public void g2ChatRoomBelongsToTheCommunityHall() throws Exception {
        Store.User a = user("甲");
        login(a);
        // scope 2 with a community id makes the form a chat-room form: its title changes and the
        // member picker is hidden.
        Intent in = new Intent(APP.getContext(), JoinGroupChatAct.class).putExtra("members", "").putExtra("scope", "2")
                .putExtra("communityId", "1").putExtra("edit1", "").putExtra("edit2", "").putExtra("numberId", "").putExtra("head", "");
        JoinGroupChatAct form = open(JoinGroupChatAct.class, in);
        assertEquals("创建聊天室", text(form, R.id.title));
        assertEquals(View.GONE, form.findViewById(R.id.add_linear).getVisibility());
        String name = uniq();
        type(form, R.id.group_name, name);
        type(form, R.id.synopsis_edit, "遛狗的邻居");
        tap(form.findViewById(R.id.button));
        until(() -> "创建成功!".equals(toast()));
        assertTrue(data(a, "api/chatGroup/getCommunityChatGroups", "communityId", "1", "isJoin", "1").toString().contains(name));
        // A chat room is not listed among the creator's own groups, but it is in the community's
        // joined list.
        assertEquals(0, data(a, "api/chatGroup/getMyChatGroups").getAsJsonArray().size());
        Store.User b = user("乙");
        // A new user sees the room in the community's not-yet-joined list.
        assertTrue(data(b, "api/chatGroup/getCommunityChatGroups", "communityId", "1", "isJoin", "0").toString().contains(name));
    }

    @Test
    public void g3FindGroupAndApplyWithReason() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        // Join way 2, with no members besides the owner.
        String name = uniq(), gid = group(a, name, "2");
        login(b);
        FindGroupChatAct find = search(name);
        tap(row(find, name));
        UnMyGroupDetailsAct d = open(UnMyGroupDetailsAct.class, started(find));
        until(() -> text(d, R.id.name).equals(name) && text(d, R.id.group_number).equals("群成员1人"));
        assertEquals("申请加入", text(d, R.id.join));
        tap(d.findViewById(R.id.join));
        // The apply screen starts only after an asynchronous step, so the test waits for the
        // started Intent.
        until(() -> shadowOf(d).peekNextStartedActivity() != null);
        AppkyAddGroupAct apply = open(AppkyAddGroupAct.class, started(d));
        type(apply, R.id.edit, "我住三栋");
        tap(apply.findViewById(R.id.button));
        until(apply::isFinishing);
        JsonObject app = data(a, "api/chatGroup/getGroupApplyList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(b.id, app.get("applicantId").getAsString());
        assertEquals("我住三栋", app.get("applyContent").getAsString());
        // The application raises the owner's unread count for message type 3.
        assertEquals("1", data(a, "api/friend/getUserMessageCount", "messageType", "3").getAsJsonObject().get("isUnreadMessage").getAsString());
        // Applying alone does not add 乙 to the group.
        assertFalse(members(a, gid).contains(b.id));
    }

    @Test
    public void joiningFollowsTheJoinWay() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        String free = uniq(), asked = uniq(), closed = uniq();
        // One group for each join way, all owned by 甲.
        String g1 = group(a, free, "1"), g2 = group(a, asked, "2"), g3 = group(a, closed, "3");
        login(b);
        for (String name : new String[]{free, asked, closed}) {
            FindGroupChatAct find = search(name);
            tap(row(find, name).findViewById(R.id.join));
            // A join either closes the search screen or shows the refusal toast for way 3.
            until(() -> find.isFinishing() || "该群不允许任何人加入".equals(toast()));
        }
        assertTrue(members(a, g1).contains(b.id));
        assertFalse(members(a, g2).contains(b.id));
        // Only the way-2 group recorded an application.
        assertEquals(1, data(a, "api/chatGroup/getGroupApplyList").getAsJsonArray().size());
        assertFalse(members(a, g3).contains(b.id));
        FindGroupChatAct again = search(free);
        // For a group 乙 already belongs to, the search row hides its join button.
        assertEquals(View.GONE, row(again, free).findViewById(R.id.join).getVisibility());
    }

    @Test
    public void g4MembersOwnerRemovesAndAdds() throws Exception {
        Store.User a = user("甲"), b = user("乙"), c = user("丙"), d = user("丁");
        // 乙 and 丙 are members; 丁 is only a friend, so 丁 can be added later.
        String gid = group(a, uniq(), "2", b, c);
        befriend(a, d);
        login(a);
        GroupChatDetailsAct details = open(GroupChatDetailsAct.class, new Intent().putExtra("groupId", gid).putExtra("room", 1));
        until(() -> text(details, R.id.group_number).equals("群成员3人"));
        tap(details.findViewById(R.id.into));
        GroupMemberAct members = open(GroupMemberAct.class, started(details));
        until(() -> text(members, R.id.button).equals("编辑") && row(members, "乙") != null);
        tap(members.findViewById(R.id.button));
        View delete = row(members, "乙").findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The owner's own row never shows a delete button.
        assertEquals(View.INVISIBLE, row(members, "甲").findViewById(R.id.delete).getVisibility());
        tap(delete);
        assertEquals("是否删除乙?", text(dialog(R.id.pop_con)));
        tapDialog(R.id.confirm);
        until(() -> "删除成功！".equals(toast()) && row(members, "乙") == null);
        assertEquals(asList(a.id, c.id), members(a, gid));
        ViewGroup grid = members.findViewById(R.id.recyclerview);
        // The last cell of the member grid is the add tile.
        tap(grid.getChildAt(grid.getChildCount() - 1));
        AddGroupPersonsAct pick = open(AddGroupPersonsAct.class, started(members));
        until(() -> row(pick, "丁") != null);
        // A current member cannot be ticked again.
        assertFalse(row(pick, "丙").findViewById(R.id.vHookCheckBox).isEnabled());
        tap(row(pick, "丁"));
        tap(row(pick, "乙"));
        tap(pick.findViewById(R.id.button));
        until(() -> "添加完成!".equals(toast()));
        // 乙, removed above, can be added back; the list ends with 丁 then 乙, the order they were
        // tapped.
        assertEquals(asList(a.id, c.id, d.id, b.id), members(a, gid));
    }

    @Test
    public void onlyTheOwnerRemovesMembers() throws Exception {
        Store.User a = user("甲"), b = user("乙"), c = user("丙");
        String gid = group(a, uniq(), "2", b, c);
        login(c);
        // 丙 is a member, not the owner, so the edit button is blank and the server refuses the
        // removal.
        GroupMemberAct members = open(GroupMemberAct.class, new Intent().putExtra("id", gid).putExtra("room", "1").putExtra("people", "0"));
        until(() -> row(members, "乙") != null);
        assertEquals("", text(members, R.id.button));
        tap(members.findViewById(R.id.button));
        tap(row(members, "乙").findViewById(R.id.delete));
        tapDialog(R.id.confirm);
        until(() -> "只有群主可以操作".equals(toast()));
        assertEquals(asList(a.id, b.id, c.id), members(a, gid));
    }

    @Test
    public void g5SettingsNameIntroNicknameMuteAvatarJoinWay() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        String gid = group(a, uniq(), "2", b);
        login(a);
        ChangeGroupMsgAct set;
        // The screen opens and the head is tapped while Store.LOCK is held. The wait that follows
        // shows the fields still fill in after such an early tap.
        synchronized (Store.LOCK) { // the group's info has not come yet
            set = settings(gid);
            set.findViewById(R.id.head).performClick();
        }
        until(() -> text(set, R.id.synopsis).equals("简介"));
        type(set, R.id.name, "新群名");
        type(set, R.id.synopsis, "新简介");
        type(set, R.id.nickName, "老甲");
        tap(set.findViewById(R.id.slide2));
        // The mute switch is saved as soon as it is tapped; the other fields wait for the save
        // button.
        until(() -> "1".equals(info(a, gid).get("muteNotification").getAsString()));
        tap(set.findViewById(R.id.button));
        until(() -> "新群名".equals(info(a, gid).get("groupName").getAsString()));
        JsonObject g = info(a, gid);
        assertEquals("老甲", g.get("aliasInGroup").getAsString());
        assertEquals("新简介", g.get("intro").getAsString());
        // The join way stays 2 because saving does not touch it.
        assertEquals("2", g.get("joinWay").getAsString());
        assertEquals("1", g.get("muteNotification").getAsString());

        ChangeGroupMsgAct again = settings(gid);
        until(() -> text(again, R.id.name).equals("新群名"));
        pickPicture(again, R.id.head);
        until(() -> !Store.defaultAvatar().equals(info(a, gid).get("headUrl").getAsString()));
        // linear opens the join-way screen; tapping the third choice saves way 3 at once, and the
        // other fields keep their values.
        tap(again.findViewById(R.id.linear));
        AddGroupWayAct way = open(AddGroupWayAct.class, started(again));
        assertEquals(View.VISIBLE, way.findViewById(R.id.choice2).getVisibility());
        tap(way.findViewById(R.id.linear_3));
        until(() -> "3".equals(info(a, gid).get("joinWay").getAsString()));
        assertEquals("新群名", info(a, gid).get("groupName").getAsString());
        assertEquals("新简介", info(a, gid).get("intro").getAsString());
    }

    @Test
    public void transferredGroupHasANewOwnerAndTheOldOneCanLeave() throws Exception {
        Store.User a = user("甲"), b = user("乙"), c = user("丙");
        String gid = group(a, uniq(), "2", b, c);
        login(a);
        ChangeGroupMsgAct set = settings(gid);
        until(() -> set.findViewById(R.id.linear2).getVisibility() == View.VISIBLE);
        // The owner cannot leave before handing the group over.
        assertEquals("请先转让群主再退出", clickExit(set));
        tap(set.findViewById(R.id.linear2));
        MakeOverGroupAct over = open(MakeOverGroupAct.class, started(set));
        until(() -> row(over, "丙") != null && row(over, "乙") != null);
        // The transfer list leaves out the current owner.
        assertTrue(row(over, "甲") == null);
        tap(row(over, "丙"));
        assertEquals("转让给丙后，你将失去群主身份！", text(dialog(R.id.pop_con)));
        tapDialog(R.id.confirm);
        until(() -> "转让成功！".equals(toast()));
        assertEquals(c.id, info(a, gid).get("ownerId").getAsString());
        // The old owner's update is now refused; fail returns the reply's data text.
        assertEquals("只有群主可以操作", fail(a, "chatGroup/updateChatGroupInfo", "id", gid, "groupName", "抢"));

        ChangeGroupMsgAct mine = settings(gid);
        // A non-owner's settings show the read-only names view in place of the editable name.
        until(() -> mine.findViewById(R.id.names).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.name).getVisibility());
        assertEquals("退群成功！", clickExit(mine));
        // 甲 is gone, and the new owner heads the member list.
        assertEquals(asList(c.id, b.id), members(c, gid));
        login(c);
        ChangeGroupMsgAct owner = settings(gid);
        // Signed in as 丙, the transfer entry is visible, so the new owner has the owner's
        // controls.
        until(() -> owner.findViewById(R.id.linear2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void g6JoinApplicationsAcceptInListOrRejectInDetails() throws Exception {
        Store.User a = user("甲"), b = user("乙"), c = user("丙");
        // 丙 has no sex set, and the list and detail screens must still show 丙's application.
        synchronized (Store.LOCK) {
            c.sex = null; // 丙 never set one
        }
        String gid = group(a, uniq(), "2");
        data(b, "api/chatGroup/sendGroupRequest", "groupId", gid, "applyContent", "乙想加入", "applySource", "1", "requestRemark", "");
        // The two applications use different applySource values.
        data(c, "api/chatGroup/sendGroupRequest", "groupId", gid, "applyContent", "丙想加入", "applySource", "4", "requestRemark", "");
        login(a);
        GroupChatListAct list = open(GroupChatListAct.class, new Intent());
        until(() -> list.findViewById(R.id.unread_number2).getVisibility() == View.VISIBLE);
        tap(list.findViewById(R.id.into2));
        // Opening the applications clears the badge back to INVISIBLE.
        until(() -> list.findViewById(R.id.unread_number2).getVisibility() == View.INVISIBLE);
        JoinApplyActivity apps = open(JoinApplyActivity.class, started(list));
        until(() -> row(apps, "乙") != null && row(apps, "丙") != null);
        tap(row(apps, "乙").findViewById(R.id.pass));
        until(() -> "已通过!".equals(toast()) && text(row(apps, "乙").findViewById(R.id.passed)).equals("已通过"));
        assertEquals(View.VISIBLE, row(apps, "丙").findViewById(R.id.pass).getVisibility());
        assertEquals(View.GONE, row(apps, "丙").findViewById(R.id.passed).getVisibility());
        tap(row(apps, "丙"));
        GroupPassOrNotAct one = open(GroupPassOrNotAct.class, started(apps));
        until(() -> text(one, R.id.name).equals("丙"));
        assertEquals("丙想加入", text(one, R.id.apply));
        tap(one.findViewById(R.id.nopass));
        until(() -> "已拒绝!".equals(toast()));
        // Only the accepted 乙 joined; the rejected 丙 did not.
        assertEquals(asList(a.id, b.id), members(a, gid));
        // Replying again to an application that was already answered is refused with 该申请已处理.
        assertEquals("该申请已处理", fail(a, "chatGroup/replyGroupApplyfor", "applyForId",
                data(a, "api/chatGroup/getGroupApplyList").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString(), "replyState", "1"));
    }

    // ---- helpers ----

    private static String uniq() {
        // 2176782336 is 36^6, so the remainder gives at most six base-36 digits after the 群
        // prefix.
        return "群" + Long.toString(System.nanoTime() % 2176782336L, 36);
    }

    /** Signs the app in as u, with the IM id the main screen sets. */
    private static void login(Store.User u) {
        APP.RongyunId = signIn(u).id;
    }

    /** A group made by the owner with the given join way and friends as members; its id. */
    private static String group(Store.User owner, String name, String way, Store.User... members) throws Exception {
        // Member ids are joined with a trailing comma, and an empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (Store.User m : members) {
            befriend(owner, m);
            ids.append(m.id).append(',');
        }
        return data(owner, "api/chatGroup/addChatGroup", "groupName", name, "intro", "简介", "joinWay", way,
                "communityId", "", "scope", "1", "members", ids.toString()).getAsJsonObject().get("id").getAsString();
    }

    private static JsonObject info(Store.User u, String gid) throws Exception {
        return data(u, "api/chatGroup/getChatGroupInfo", "id", gid).getAsJsonObject();
    }

    private static List<String> members(Store.User u, String gid) throws Exception {
        List<String> out = new ArrayList<>();
        // key is left empty and isShowGroupOwner is 1, so the list includes the owner; tests
        // compare it in the order the server returns.
        for (JsonElement m : data(u, "api/chatGroup/selectChatGroupMembers", "groupId", gid, "key", "", "isShowGroupOwner", "1").getAsJsonArray()) {
            out.add(m.getAsJsonObject().get("memberId").getAsString());
        }
        return out;
    }

    private static String fail(Store.User u, String path, String... kv) throws Exception {
        // Sent with the user's token; for a refused call the data field holds the error text that
        // tests assert on.
        return reply(u.token, "api/" + path, kv).get("data").getAsString();
    }

    private static FindGroupChatAct search(String name) throws Exception {
        FindGroupChatAct find = open(FindGroupChatAct.class, new Intent());
        type(find, R.id.edit, name);
        tap(find.findViewById(R.id.seach));
        // The search result arrives after the tap, so the helper waits until a row shows the name.
        until(() -> row(find, name) != null);
        return find;
    }

    private static ChangeGroupMsgAct settings(String gid) {
        // Opens settings as a scope-1 group with the extras the screen reads.
        return open(ChangeGroupMsgAct.class, new Intent().putExtra("groupId", gid).putExtra("type", "")
                .putExtra("scope", 1).putExtra("commId", "").putExtra("room", "1"));
    }

    private static String clickExit(ChangeGroupMsgAct set) throws Exception {
        // The toast shown before the tap is kept, so only a different toast counts as the exit
        // reply.
        String before = toast();
        tap(set.findViewById(R.id.exit));
        until(() -> toast() != null && !toast().equals(before));
        return toast();
    }

    /** Answers the screen's picture picker with a PNG file. */
    private static void pickPicture(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
        // The picker's started Intent is taken first, and then pickFile answers it with the PNG
        // from Store.files.
        started(a);
        pickFile(a, Store.files.get("avatar.png"));
    }

    /** The list row (a RecyclerView child) that shows the text, or null. */
    private static View row(Activity a, String text) {
        // Searches the whole window's view tree, not one list.
        return row(a.getWindow().getDecorView(), text);
    }
}
