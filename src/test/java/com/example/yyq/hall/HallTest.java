package com.example.yyq.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.group.JoinGroupChatAct;
import com.example.yyq.ui.friends.group.UnMyGroupDetailsAct;
import com.example.yyq.ui.hall.TheHallFragment;
import com.example.yyq.ui.message.ChatAct;
import com.example.yyq.ui.mine.OwnerAct;
import com.example.yyq.ui.mine.RealNameAct;
import com.example.yyq.ui.service.LookMsgAct;
import com.example.yyq.ui.service.MessageNotificationAct;
import com.example.yyq.ui.service.OwnnerMemberAct;
import com.example.yyq.ui.service.OwnnersCommitteeAct;
import com.example.yyq.ui.service.ProcessIntroducedAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.GroupApi;
import stubserver.Store;

/** The Hall tab (A1–A5) in MainActivity, each test in an estate of its own made on the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallTest extends AppTest {
    private MainActivity main;
    private TheHallFragment fragment;
    private View hall;

    @After
    public void logOut() {
        if (APP.isLogin()) APP.exit();
    }

    /** A1: the groups I am in with the IM unread count (open one), those I am not in (details, join); refresh and load-more reload; a new chat room.
     * On a 1080-pixel phone, each joined group's name fits its grid cell on one line. */
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @Test
    public void a1_communityGroups() throws Exception {
        String estate = estate("0", "0");
        Store.User me = user(true, estate), neighbour = user(true, estate);
        String hallGroup = data(neighbour, "api/chatGroup/getCommunityChatGroups", "communityId", estate, "isJoin", "1")
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        api(null, "im/send", "token", neighbour.ryToken, "type", "group", "targetId", hallGroup, "text", "大家好");
        String room = room(neighbour, estate, "羽毛球");
        openHall(me);
        waitFor(() -> count(R.id.recyclerview_chat) == 1 && count(R.id.recyclerview_chat_not) == 1 && me.id.equals(APP.RongyunId));
        View joined = row(R.id.recyclerview_chat, 0);
        assertEquals("翠湖花园业主大厅|2", text(joined, R.id.chat_room_name) + "|" + text(joined, R.id.num));
        assertEquals(1, ((TextView) joined.findViewById(R.id.chat_room_name)).getLineCount());
        waitFor(() -> " 1 ".equals(text(joined, R.id.unread_number)) && joined.findViewById(R.id.unread_number).getVisibility() == View.VISIBLE);
        tap(joined);
        assertEquals(hallGroup, next(main, ChatAct.class).getData().getQueryParameter("targetId"));
        tap(row(R.id.recyclerview_chat_not, 0));
        assertEquals(room, next(main, UnMyGroupDetailsAct.class).getStringExtra("groupId"));

        room(neighbour, estate, "读书会");
        refresh(false);
        waitFor(() -> count(R.id.recyclerview_chat_not) == 2);
        tap(row(R.id.recyclerview_chat_not, 0).findViewById(R.id.join));
        waitFor(() -> count(R.id.recyclerview_chat) == 2 && count(R.id.recyclerview_chat_not) == 1);
        assertTrue(GroupApi.isMember(room, me.id));
        room(neighbour, estate, "跑步");
        refresh(true);
        waitFor(() -> count(R.id.recyclerview_chat_not) == 2);

        tap(hall.findViewById(R.id.set_chat));
        Intent create = next(main, JoinGroupChatAct.class);
        assertEquals("2|" + estate, create.getStringExtra("scope") + "|" + create.getStringExtra("communityId"));
    }

    /** A2: the notices with their new mark; a plain one opens as HTML and its mark clears; a committee one opens the stage it names. */
    @Test
    public void a2_notices() throws Exception {
        String estate = estate("1", "0");
        Store.User me = user(true, estate);
        notice(estate, "4", null, "停电通知", "<p>周六停电</p>");
        prepare(me, estate);
        notice(estate, "3", "5", "业主委员会已成立", null);
        openHall(me);
        waitFor(() -> count(R.id.recyclerview_affice) == 3);
        View plain = row(R.id.recyclerview_affice, 2);
        assertEquals("停电通知", text(plain, R.id.affice_text));
        assertEquals(View.VISIBLE, plain.findViewById(R.id.new_button).getVisibility());
        tap(plain);
        LookMsgAct page = open(LookMsgAct.class, next(main, LookMsgAct.class));
        assertEquals("停电通知", text(page.getWindow().getDecorView(), R.id.title));
        assertEquals("<p>周六停电</p>", page.getIntent().getStringExtra("content"));
        refresh(false);
        waitFor(() -> row(R.id.recyclerview_affice, 2).findViewById(R.id.new_button).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, row(R.id.recyclerview_affice, 1).findViewById(R.id.new_button).getVisibility());
        tap(row(R.id.recyclerview_affice, 1));
        assertEquals(1, next(main, OwnnerMemberAct.class).getIntExtra("currentTab", -1));
        tap(row(R.id.recyclerview_affice, 0));
        next(main, OwnnersCommitteeAct.class);
    }

    /** A3: a committee event gives each resident an unread system message (the dot); the list opens its stage and marks it read. */
    @Test
    public void a3_systemMessages() throws Exception {
        String estate = estate("1", "0");
        Store.User me = user(true, estate);
        prepare(me, estate);
        openHall(me);
        waitFor(() -> hall.findViewById(R.id.unread).getVisibility() == View.VISIBLE);
        tap(hall.findViewById(R.id.message));
        MessageNotificationAct list = open(MessageNotificationAct.class, next(main, MessageNotificationAct.class));
        View first = row(list.findViewById(R.id.recyclerview), 0);
        assertEquals("业主委员会筹备组选举开始了", text(first, R.id.text));
        tap(first);
        assertEquals(1, next(main, OwnnerMemberAct.class).getIntExtra("currentTab", -1));
        assertEquals(0, data(me, "api/committee/getUserNoReadMessage", "communityId", estate).getAsJsonObject().get("unreadMessageCount").getAsInt());
    }

    /** A4: without a real name the banner leads to verification; verified without a house, to my houses; with an approved house it goes. */
    @Test
    public void a4_banners() throws Exception {
        Store.User me = user(false, null);
        openHall(me);
        View banner = hall.findViewById(R.id.approve_linear);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        tap(hall.findViewById(R.id.approve));
        assertEquals("1", next(main, RealNameAct.class).getStringExtra("type"));
        synchronized (Store.LOCK) {
            me.realName = "赵住户";
            me.identityCard = "440106198001019999";
        }
        refresh(false);
        waitFor(() -> ReflectionHelpers.getField(fragment, "idCard") != null);
        tap(hall.findViewById(R.id.approve));
        next(main, OwnerAct.class);
        home(me, estate("0", "0"));
        refresh(false);
        waitFor(() -> "翠湖花园".equals(text(hall, R.id.address_name)));
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(hall.findViewById(R.id.message).isEnabled());
    }

    /** A5: the committee entry: the introduction first (accepted), then the stage pager by the step, then the established committee. */
    @SuppressWarnings("unchecked")
    @Test
    public void a5_committeeEntry() throws Exception {
        String estate = estate("0", "0");
        Store.User me = user(true, estate);
        synchronized (Store.LOCK) {
            ((List<Object>) Store.data.get("openUsers")).add(me.cellPhone);
        }
        openHall(me);
        waitFor(() -> "未成立".equals(text(hall, R.id.state_union)) && "0".equals(ReflectionHelpers.getField(fragment, "hallType")));
        tap(hall.findViewById(R.id.into_owner));
        ProcessIntroducedAct intro = open(ProcessIntroducedAct.class, next(main, ProcessIntroducedAct.class));
        tap(intro.findViewById(R.id.right));
        assertEquals(0, next(main, OwnnerMemberAct.class).getIntExtra("currentTab", -1));

        step(estate, "3", "1");
        waitFor(() -> "成立中".equals(text(hall, R.id.state_union)) && "1".equals(ReflectionHelpers.getField(fragment, "hallType")));
        tap(hall.findViewById(R.id.into_owner));
        assertEquals(2, next(main, OwnnerMemberAct.class).getIntExtra("currentTab", -1));
        step(estate, "5", "2");
        waitFor(() -> "已成立".equals(text(hall, R.id.state_union)));
        tap(hall.findViewById(R.id.into_owner));
        next(main, OwnnersCommitteeAct.class);
    }

    // ---- the estate and its people, made on the stand-in server

    /** A new estate (a copy of the seed's first) at the committee step and state; its census is filled from step 1 on. */
    static String estate(String step, String state) {
        synchronized (Store.LOCK) {
            Map<String, Object> c = new LinkedHashMap<>(Store.table("communities").get(0));
            c.put("id", Store.nextId());
            c.put("fullName", "翠湖花园");
            c.put("totalHousehold", "4");
            c.put("updated", !step.equals("0"));
            c.put("committeeProcessStep", step);
            c.put("committeeCompleteState", state);
            Store.table("communities").add(c);
            return (String) c.get("id");
        }
    }

    /** The estate moved on (as the committee process does), then the Hall refreshed. */
    private void step(String estate, String step, String state) throws Exception {
        synchronized (Store.LOCK) {
            for (Map<String, Object> c : Store.table("communities")) {
                if (estate.equals(c.get("id"))) {
                    c.put("committeeProcessStep", step);
                    c.put("committeeCompleteState", state);
                }
            }
        }
        refresh(false);
    }

    /** A new user, with a verified real name or not, owner of an approved house in the estate when one is given. */
    static Store.User user(boolean verified, String estate) {
        Store.User u = user(null);
        if (verified) {
            u.realName = "住户" + u.id;
            u.identityCard = String.format("44010619800101%04d", Long.parseLong(u.id) % 10000);
        }
        if (estate != null) home(u, estate);
        return u;
    }

    static void home(Store.User u, String estate) {
        synchronized (Store.LOCK) {
            Map<String, Object> h = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            h.put("id", Store.nextId());
            h.put("communityId", estate);
            h.put("ridgepoleNo", "1");
            h.put("unitNo", "1");
            h.put("floorNo", "1");
            h.put("apartmentNo", "101");
            h.put("isAudit", "2");
            h.put("isCheck", "1");
            m.put("houseId", h.get("id"));
            m.put("userId", u.id);
            m.put("memberType", "1");
            Store.table("houses").add(h);
            Store.table("houseMembers").add(m);
            u.accountType = "1";
            u.defaultCommunityId = estate;
            u.defaultHouseId = (String) h.get("id");
        }
    }

    static String room(Store.User owner, String estate, String name) throws Exception {
        return data(owner, "api/chatGroup/addChatGroup", "groupName", name, "intro", name + "爱好者", "joinWay", "1", "scope", "2",
                "communityId", estate, "members", "").getAsJsonObject().get("id").getAsString();
    }

    /** The owner starts the preparatory group (step 2): the committee process announces it to the estate. */
    static void prepare(Store.User owner, String estate) throws Exception {
        data(owner, "api/committee/establishPreparations", "communityId", estate, "sponsorId", owner.id, "preparatoryGroupRule", "规则",
                "preparatoryGroupMemberNumber", "3", "preparatoryGroupVoteRate", "50", "candidateScope", "2", "pollScope", "1");
    }

    static void notice(String estate, String type, String step, String title, String content) {
        synchronized (Store.LOCK) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", Store.nextId());
            n.put("communityId", estate);
            n.put("activityType", type);
            n.put("committeeProcessStep", step);
            n.put("title", title);
            n.put("content", content);
            Store.table("notices").add(n);
        }
    }

    // ---- the screens

    /** The app signed in as u, on the Hall tab. */
    private void openHall(Store.User u) {
        signIn(u);
        main = open(MainActivity.class, new Intent());
        click(main, R.id.the_hall);
        fragment = tab(main, TheHallFragment.class);
        hall = fragment.getView();
    }

    /** Pulls the Hall down (or up to load more) once the last one has ended. */
    private void refresh(boolean more) {
        idle(1100);
        SmartRefreshLayout layout = hall.findViewById(R.id.smallLabel);
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
    }

    private int count(int list) {
        return ((RecyclerView) hall.findViewById(list)).getAdapter().getItemCount();
    }

    /** Row i of the Hall's list, scrolled to and laid out. */
    private View row(int list, int i) throws Exception {
        RecyclerView rv = hall.findViewById(list);
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        return rv.getLayoutManager().findViewByPosition(i);
    }
}
