/*
 * Drives the friends screens end to end under Robolectric. Each test seeds users, friendships,
 * groups or requests through the friend API, signs one user in with as, and opens the real
 * activity. It then works the screen with taps and typing, and checks both the views and the
 * server's records. Tests that involve a request seed it as one user and answer it as the other.
 * The helpers at the end turn the friend-list and group-list replies into lookups by friend id or
 * group name, and profile builds the profile screen's Intent from one friend record. Every test
 * calls as before opening any screen, so APP.RongyunId belongs to the acting user.
 */
package com.example.yyq.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.AddFriendsAct;
import com.example.yyq.ui.friends.ApplyAddAct;
import com.example.yyq.ui.friends.FriendsFragment;
import com.example.yyq.ui.friends.FriendsMessageAct;
import com.example.yyq.ui.friends.NewFriendsAct;
import com.example.yyq.ui.friends.OtherMsgAct;
import com.example.yyq.ui.friends.group.MyGroupingAct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stubserver.FriendApi;
import stubserver.Store;

/** Friends F1–F6 through the screens, two users where a request goes from one to the other. */
public class FriendsTest extends AppTest {

    @Test
    public void f1_friendsAtoZWithIndexAndBadges() throws Exception {
        // Nine friends whose names mix Chinese, Latin and a digit test the sort and the index
        // letters; the assertion below needs 阿明 first and Bob second.
        Store.User me = user("我");
        for (String n : new String[]{"王五", "Bob", "1号", "赵六", "阿明", "李雷", "周八", "陈晨", "孙七"}) befriend(me, user(n));
        // A request from a stranger is what lights the new-friends badge checked through
        // unread_number.
        api(user("路人"), "sendFriendRequest", "friendId", me.id);
        FriendApi.bump(me.id, "3");
        as(me);
        AppCompatActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.friends);
        View v = tab(main, FriendsFragment.class).getView();
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        // The list and both badges fill in after the screen opens, so the test waits for all nine
        // rows and the second badge before asserting.
        until(() -> rv.getAdapter().getItemCount() == 9 && v.findViewById(R.id.unread_number2).getVisibility() == View.VISIBLE);
        assertEquals("阿明 Bob", name(rv, 0) + " " + name(rv, 1));
        assertEquals(View.VISIBLE, v.findViewById(R.id.unread_number).getVisibility());

        View side = v.findViewById(R.id.sideBar);
        // The touch lands at 25.5/27 of the side bar's height, the middle of slot 25 (0-based) if
        // the bar is cut into 27 equal slots; the test expects that slot to be Z, so the list
        // should jump to 赵六.
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, side.getHeight() * 25.5f / 27, 0));
        until(() -> name(rv, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).equals("赵六"));
        // The letter overlay shows which index letter the touch hit.
        assertEquals("Z", ((TextView) v.findViewById(R.id.dialog)).getText().toString());

        tap(v.findViewById(R.id.one));   // 新的好友: the badge clears, here and on the server
        until(() -> v.findViewById(R.id.unread_number).getVisibility() != View.VISIBLE);
        // After the tap, message type 2 reads 0 while type 3 still reads 1, so opening new friends
        // clears only its own message type.
        assertEquals("0", api(me, "getUserMessageCount", "messageType", "2").getAsJsonObject().get("isUnreadMessage").getAsString());
        assertEquals("1", api(me, "getUserMessageCount", "messageType", "3").getAsJsonObject().get("isUnreadMessage").getAsString());
        // The same tap must also have started NewFriendsAct.
        next(main, NewFriendsAct.class);
    }

    @Test
    public void f2_searchUserAndOpenCard() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        as(a);
        Activity s = open(AddFriendsAct.class, new Intent());
        // Searching by the user's no field must give exactly one row, 乙.
        type(s, R.id.edit, b.no);
        click(s, R.id.seach);
        RecyclerView rv = s.findViewById(R.id.recyclerview_add_new_friends);
        until(() -> rv.getChildCount() == 1);
        assertEquals("乙", name(rv, 0));
        rv.getChildAt(0).performClick();
        // Tapping the row starts the profile card; for a user who is not yet a friend its button
        // reads 添加到通讯录.
        Activity card = open(started(s));
        assertEquals("乙", text(card, R.id.name));
        assertEquals("添加到通讯录", text(card, R.id.add_button));

        type(s, R.id.edit, "19999999999");   // no such user: the last match goes
        click(s, R.id.seach);
        until(() -> rv.getChildCount() == 0);
    }

    @Test
    public void f3_sendRequestWithMessageAliasAndGroup() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        // The group is created before any screen opens, so the chooser later shows two rows: 未分组
        // and 同事.
        api(a, "createFriendGroup", "groupName", "同事");
        as(a);
        // Opens the profile card directly with the extras it reads, for a user who is not yet a
        // friend.
        Activity card = open(new Intent(APP.getContext(), com.example.yyq.ui.friends.FriendsInformationAct.class)
                .putExtra("name", "乙").putExtra("no", b.no).putExtra("friId", b.id).putExtra("friend", "0"));
        click(card, R.id.add_button);
        Activity apply = open(next(card, ApplyAddAct.class));
        // The default group name appears only after the screen's own load, hence the wait.
        until(() -> text(apply, R.id.choice).equals("未分组"));
        click(apply, R.id.choice_linear);
        Activity choose = open(started(apply));
        RecyclerView rv = choose.findViewById(R.id.recyclerview);
        until(() -> rv.getChildCount() == 2);
        // Row 1 is 同事; row 0 is the default 未分组.
        rv.getChildAt(1).performClick();
        // Choosing a group leads back to a new ApplyAddAct that carries the choice.
        Activity apply2 = open(next(choose, ApplyAddAct.class));
        assertEquals("同事", text(apply2, R.id.choice));
        type(apply2, R.id.edit, "我是甲");
        type(apply2, R.id.note, "小乙");
        click(apply2, R.id.button);
        // Sending closes the screen; only then is the request read from 乙's side.
        until(apply2::isFinishing);
        JsonObject r = api(b, "getFriendRequestList").getAsJsonArray().get(0).getAsJsonObject();
        // A single string checks five fields at once: applicant id, message, alias, group name,
        // and replyState 0 for a request nobody has answered yet.
        assertEquals(a.id + " 我是甲 小乙 同事 0", r.get("applicantId").getAsString() + " " + r.get("applyContent").getAsString() + " "
                + r.get("applicantAlias").getAsString() + " " + r.get("applicantFriendGroupName").getAsString() + " " + r.get("replyState").getAsString());
    }

    @Test
    public void f4_acceptInListOrRejectInDetail() throws Exception {
        Store.User a = user("甲"), b = user("乙"), c = user("丙");
        api(a, "createFriendGroup", "groupName", "同事");
        // The alias and group are the sender's own choices. After acceptance, 甲 therefore sees 乙
        // as 老乙 in 同事, while 乙 sees 甲 under the plain name in 未分组.
        api(a, "sendFriendRequest", "friendId", b.id, "alias", "老乙", "friendGroupId", groupId(a, "同事"));
        as(b);
        Activity list = open(NewFriendsAct.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Also waits until APP.groupIds is non-null, so the group list has loaded before pass is
        // tapped.
        until(() -> rv.getChildCount() == 1 && APP.groupIds != null);
        rv.getChildAt(0).findViewById(R.id.pass).performClick();
        until(() -> "添加好友成功!".equals(toast()));
        next(list, FriendsMessageAct.class);
        JsonObject mine = friend(a, b), theirs = friend(b, a);
        assertEquals("老乙 同事", mine.get("showName").getAsString() + " " + mine.get("groupName").getAsString());
        assertEquals("甲 未分组", theirs.get("showName").getAsString() + " " + theirs.get("groupName").getAsString());

        // 丙's sex is cleared under Store.LOCK before 丙 sends a request. The list and the detail
        // screen must then cope with a user who has none.
        synchronized (Store.LOCK) {
            c.sex = null; // 丙 never set one
        }
        api(c, "sendFriendRequest", "friendId", b.id);
        Activity list2 = open(NewFriendsAct.class, new Intent());
        RecyclerView rv2 = list2.findViewById(R.id.recyclerview);
        // 丙 asked last and shows at row 0, with 甲's earlier request at row 1.
        until(() -> rv2.getChildCount() == 2 && name(rv2, 0).equals("丙"));
        assertEquals(View.GONE, rv2.getChildAt(1).findViewById(R.id.pass).getVisibility());   // 甲's is passed
        // Tapping the row body, not its pass button, opens the detail screen.
        tap(rv2.getChildAt(0));
        Activity detail = open(started(list2));
        until(() -> text(detail, R.id.name).equals("丙"));
        click(detail, R.id.nopass);
        until(detail::isFinishing);
        // Element 0 is 丙's request, in the same order as the list; replyState 2 records the
        // refusal, and no friendship is made.
        assertEquals("2", api(b, "getFriendRequestList").getAsJsonArray().get(0).getAsJsonObject().get("replyState").getAsString());
        assertFalse(Store.isFriend.test(b, c));
    }

    @Test
    public void f5_aliasGroupDoNotDisturbAndDelete() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        befriend(a, b);
        api(a, "createFriendGroup", "groupName", "同事");
        as(a);
        // The do-not-disturb switch below is also checked against RongIM's own conversation
        // status, which needs the IM connection.
        connectIm(a);
        Activity p = open(profile(a, b));
        until(() -> text(p, R.id.name).equals("乙"));
        // into1 opens the note editor; saving it changes showName on the server.
        click(p, R.id.into1);
        Activity note = open(started(p));
        type(note, R.id.edit, "阿乙");
        click(note, R.id.button);
        until(note::isFinishing);
        assertEquals("阿乙", friend(a, b).get("showName").getAsString());

        // Each profile is reopened from a fresh friend() read, so its extras carry the latest
        // alias, group and mute values.
        Activity p2 = open(profile(a, b));
        click(p2, R.id.into2);
        Activity choose = open(started(p2));
        RecyclerView rv = choose.findViewById(R.id.recyclerview);
        until(() -> rv.getChildCount() == 2);
        // Row 1 is 同事, after the default group at row 0.
        rv.getChildAt(1).performClick();
        until(choose::isFinishing);
        // Picking a group returns to FriendsMessageAct with the new groupName extra. The alias and
        // the mute flag stay as they were.
        assertEquals("同事", next(choose, FriendsMessageAct.class).getStringExtra("groupName"));
        assertEquals("同事 阿乙 0", friend(a, b).get("groupName").getAsString() + " " + friend(a, b).get("showName").getAsString()
                + " " + friend(a, b).get("muteNotification").getAsString());

        Activity p3 = open(profile(a, b));
        click(p3, R.id.img);
        // OtherMsgAct is built through a controller rather than open, so its lifecycle can be
        // stepped further down.
        ActivityController<OtherMsgAct> oc = Robolectric.buildActivity(OtherMsgAct.class, started(p3)).setup();
        Activity other = oc.get();
        click(other, R.id.slide);
        until(() -> "设置成功".equals(toast()));
        assertEquals("1", friend(a, b).get("muteNotification").getAsString());
        // A one-element array lets the anonymous callback hand its result back to the test
        // thread's check.
        int[] status = {-1};
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, b.id,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    public void onSuccess(Conversation.ConversationNotificationStatus s) { status[0] = s.getValue(); }
                    public void onError(RongIMClient.ErrorCode e) { }
                });
        // Besides the server flag becoming 1, RongIM must report value 0 for the private
        // conversation with 乙.
        until(() -> status[0] == 0);
        oc.pause().stop().restart().start().resume();   // back to the screen: the switch is still on, a tap turns it off
        // Both switch directions show the same 设置成功 toast, so only a rise in the toast count
        // proves this second tap was answered.
        int toasts = ShadowToast.shownToastCount();
        click(other, R.id.slide);
        until(() -> ShadowToast.shownToastCount() > toasts);
        // The second tap sets muteNotification back to 0.
        assertEquals("设置成功 0", toast() + " " + friend(a, b).get("muteNotification").getAsString());

        click(other, R.id.delete);
        until(() -> "删除好友成功".equals(toast()));
        // Deletion removes the friendship in both directions.
        assertFalse(Store.isFriend.test(a, b) || Store.isFriend.test(b, a));
        // After deleting, the screen returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
        // dropping the profile screens above it.
        assertTrue((next(other, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Ends the IM session that connectIm opened for this test.
        RongIM.getInstance().logout();
    }

    @Test
    public void f6_groupsAddRenameDeleteAndItsFriendsReturnToDefault() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        befriend(a, b);
        as(a);
        Activity mine = open(MyGroupingAct.class, new Intent());
        RecyclerView rv0 = mine.findViewById(R.id.recyclerview);
        // A new user starts with only the default group, 未分组.
        until(() -> rv0.getChildCount() == 1 && name(rv0, 0, R.id.grouping_name).equals("未分组"));
        tap(mine.findViewById(R.id.button));
        Activity m = open(started(mine));
        click(m, R.id.add_grouping);
        // The add dialog is reached through Robolectric's record of the latest AlertDialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) d.findViewById(R.id.edit_1)).setText("家人");
        d.findViewById(R.id.join).performClick();
        RecyclerView rv = m.findViewById(R.id.recyclerview);
        until(() -> rv.getChildCount() == 1 && name(rv, 0, R.id.grouping_name2).equals("家人"));

        TextView row = rv.getChildAt(0).findViewById(R.id.grouping_name2);
        // The row takes focus before its text changes, as it would while a user edits it. The wait
        // below shows the new name reaching the server.
        row.requestFocus();
        row.setText("亲人");
        until(() -> groupId(a, "亲人") != null);
        // Moves 乙 into the renamed group through the API, so deleting the group has a friend to
        // send back.
        api(a, "updateFriendInfo", "relationShipId", friend(a, b).get("id").getAsString(), "groupId", groupId(a, "亲人"));
        rv.getChildAt(0).findViewById(R.id.delete).performClick();
        until(() -> rv.getChildCount() == 0);
        // Deleting the group removes it on the server, and its friend falls back to 未分组.
        assertEquals(null, groupId(a, "亲人"));
        assertEquals("未分组", friend(a, b).get("groupName").getAsString());
    }

    @Test
    public void requestToAnExistingFriendIsRefused() throws Exception {
        Store.User a = user("甲"), b = user("乙");
        befriend(a, b);
        as(a);
        Activity s = open(AddFriendsAct.class, new Intent());
        // This time the search uses the phone number; for an existing friend the card shows 发消息
        // instead of an add button.
        type(s, R.id.edit, b.cellPhone);
        click(s, R.id.seach);
        RecyclerView rv = s.findViewById(R.id.recyclerview_add_new_friends);
        until(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        Activity card = open(started(s));
        assertEquals("发消息", text(card, R.id.add_button));
        // The card offers no add action, so the request screen is opened directly with the extras
        // it reads.
        Activity apply = open(new Intent(APP.getContext(), ApplyAddAct.class).putExtra("friId", b.id).putExtra("type", "1")
                .putExtra("groupName", "未分组").putExtra("id", ""));
        click(apply, R.id.button);
        until(() -> "对方已经是你的好友".equals(toast()));
        // After the refusal toast the screen stays open.
        assertFalse(apply.isFinishing());
    }

    // ---- helpers ----

    /** Signs the app in as u, with the IM id the main screen sets. */
    static void as(Store.User u) {
        APP.RongyunId = signIn(u).id;
    }

    /** A request of the friends area as u; asserts success and returns data. */
    static JsonElement api(Store.User u, String path, String... kv) throws Exception {
        // All calls here go under the api/friend/ path.
        return data(u, "api/friend/" + path, kv);
    }

    /** How a files b, from a's friend list. */
    static JsonObject friend(Store.User a, Store.User b) throws Exception {
        // Scans a's friend list for the entry whose friendId is b; returns null when b is not on
        // it.
        for (JsonElement e : api(a, "myFriendList").getAsJsonArray()) {
            if (e.getAsJsonObject().get("friendId").getAsString().equals(b.id)) return e.getAsJsonObject();
        }
        return null;
    }

    static String groupId(Store.User u, String name) throws Exception {
        // Returns the id of the first group with that name, or null. The f6 test relies on the
        // null to show a group is gone.
        for (JsonElement e : api(u, "getFriendGroupList", "userId", u.id).getAsJsonArray()) {
            if (e.getAsJsonObject().get("groupName").getAsString().equals(name)) return e.getAsJsonObject().get("id").getAsString();
        }
        return null;
    }

    /** The profile screen as the friend list opens it. */
    static Intent profile(Store.User a, Store.User b) throws Exception {
        JsonObject f = friend(a, b);
        Intent i = new Intent(APP.getContext(), FriendsMessageAct.class);
        // Copies six fields of the friend record as string extras. A missing field would make get
        // return null and getAsString throw.
        for (String k : new String[]{"id", "friendId", "sex", "muteNotification", "groupId", "groupName"}) i.putExtra(k, f.get(k).getAsString());
        // The profile screen takes showName under the key alias.
        return i.putExtra("alias", f.get("showName").getAsString());
    }

    static String name(RecyclerView rv, int position) {
        return name(rv, position, R.id.name);
    }

    static String name(RecyclerView rv, int position, int id) {
        // findViewByPosition returns null for a position that is not laid out, so only rows on
        // screen can be read.
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
