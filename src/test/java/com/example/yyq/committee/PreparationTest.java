/*
 * Tests the census, starting the preparatory group and its election, plus some edge cases. Each
 * test builds an estate at step 0 to 2, signs in as a resident and drives the pager's census and
 * work-group tabs or the screens they open. It then checks the screens and the community row
 * written by the server.
 */
package com.example.yyq.committee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.service.CommunitySurveyFrag;
import com.example.yyq.ui.service.IWantToRunAct;
import com.example.yyq.ui.service.OwnnerMemberAct;
import com.example.yyq.ui.service.PersonalMsgAct;
import com.example.yyq.ui.service.ProcessIntroducedAct;
import com.example.yyq.ui.service.StartWorkAct;
import com.example.yyq.ui.service.WorkGroupFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** K1-K3: the census, starting the preparatory group, and its election. */
public class PreparationTest extends CommitteeTest {
    @Test
    public void k1_fillTheCensusThenSeeIt() throws Exception {
        Estate e = estate(false);
        as(e, 0);
        OwnnerMemberAct act;
        View f;
        // The pager is opened and submit tapped while Store.LOCK is held; the toast check then
        // expects the photo prompt, and only afterwards does the community name load.
        synchronized (Store.LOCK) {
            act = pager(0);
            f = frag(act, CommunitySurveyFrag.class);
            f.findViewById(R.id.button).performClick();
        }
        assertEquals("请上传小区照片!", toast());
        waitFor(() -> text(f, R.id.textview1).equals("小区" + e.id));
        String[] census = {"20000", "56000", "48000", "2.8", "35", "4"};
        int[] ids = {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit_1, R.id.edit_2, R.id.edit_3};
        // Six census values fill the fields in order, edit1 to edit_3.
        for (int i = 0; i < ids.length; i++) put(f, ids[i], census[i]);
        assertEquals("100.00%", text(f, R.id.text_2));
        tap(f.findViewById(R.id.into1));
        // A three-byte file stands as the estate photo.
        pickFile(act, new byte[]{1, 2, 3});
        tap(f.findViewById(R.id.into3));
        day(2015, 6, 30);
        tap(f.findViewById(R.id.button));
        // Submitting opens StartWorkAct and moves the estate to step 1.
        next(act, StartWorkAct.class);
        assertEquals("1", e.step());
        assertEquals("4", e.community().get("totalHousehold"));

        View g = frag(pager(0), CommunitySurveyFrag.class);
        // The reloaded tab shows the first value as a decimal, 20000.0.
        waitFor(() -> text(g, R.id.textview2).equals("20000.0"));
        assertEquals("2015-06-30", text(g, R.id.time2));
        assertEquals("4", text(g, R.id.tv3));
        assertEquals(View.VISIBLE, g.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void k2_startThePreparatoryGroup() throws Exception {
        Estate e = estate(true);
        as(e, 0);
        StartWorkAct a = open(StartWorkAct.class, new Intent().putExtra("commid", e.id));
        assertEquals(APP.text1, text(a, R.id.edit_4));
        // Two is under the three to nine allowed, so the first submit is refused and three is then
        // accepted.
        type(a, R.id.sex, "2");
        tap(a, R.id.button);
        waitFor(() -> "筹备组成员人数为3至9人".equals(toast()));
        type(a, R.id.sex, "3");
        tap(a, R.id.button);
        waitFor(() -> "筹备成功!".equals(toast()));
        // Success opens pager tab 1, with the estate at step 2 and completeState "1".
        assertEquals(1, next(a, OwnnerMemberAct.class).getIntExtra("currentTab", 0));
        assertEquals("2", e.step());
        assertEquals("1", e.community().get("committeeCompleteState"));
    }

    @Test
    public void k3_standThenVoteInTheListAndOnTheProfile() throws Exception {
        Estate e = estate(2);
        as(e, 0);
        OwnnerMemberAct act = pager(1);
        View f = frag(act, WorkGroupFrag.class);
        row(f, R.id.recyclerview, 0, 2);
        // Two candidates of three seats.
        assertEquals("2/3人", text(f, R.id.text2));
        tap(f.findViewById(R.id.complete));
        IWantToRunAct run = open(IWantToRunAct.class, next(act, IWantToRunAct.class));
        waitFor(() -> text(run, R.id.industry).equals("教育"));
        type(run, R.id.edit1, "为大家服务");
        tap(run, R.id.button);
        waitFor(() -> "参选成功!".equals(toast()));

        View g = frag(pager(1), WorkGroupFrag.class);
        // Resident 0 polls for row 2, which gives one of four households.
        tap(row(g, R.id.recyclerview, 2, 3).findViewById(R.id.button1));
        tapDialog(R.id.confirm);
        waitFor(() -> text(g, R.id.text1).equals("1/4户"));
        assertEquals(View.VISIBLE, row(g, R.id.recyclerview, 2, 3).findViewById(R.id.button2).getVisibility());

        as(e, 3);
        act = pager(1);
        tap(row(frag(act, WorkGroupFrag.class), R.id.recyclerview, 2, 3));
        ActivityController<PersonalMsgAct> pc = Robolectric.buildActivity(PersonalMsgAct.class, next(act, PersonalMsgAct.class)).setup();
        PersonalMsgAct p = pc.get();
        assertEquals("为大家服务", text(p, R.id.text1));
        tap(p, R.id.vote);
        tapDialog(R.id.confirm);
        waitFor(() -> text(p, R.id.vote_nums).equals("2"));
        // Cycling the activity from pause to resume keeps the count at 2 and the vote button
        // hidden.
        pc.pause().stop().restart().start().resume();
        assertEquals("2", text(p, R.id.vote_nums));
        assertEquals(View.GONE, p.findViewById(R.id.vote).getVisibility());
        // Two of four households reach the 50% rate, so the estate moves to step 3 with resident 0
        // first in the group.
        assertEquals("3", e.step());
        assertEquals(e.p(0).id, conference(e).getAsJsonArray("preparatoryGroupMembers").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void aProfileWithoutIdNumberOrSexCanStand() throws Exception {
        Estate e = estate(2);
        // Null identity card and sex must show as empty fields rather than stop the screen.
        e.p(3).identityCard = null;
        e.p(3).sex = null;
        as(e, 3);
        OwnnerMemberAct act = pager(1);
        View f = frag(act, WorkGroupFrag.class);
        row(f, R.id.recyclerview, 0, 2);
        tap(f.findViewById(R.id.complete));
        IWantToRunAct run = open(IWantToRunAct.class, next(act, IWantToRunAct.class));
        waitFor(() -> text(run, R.id.industry).equals("教育"));
        assertEquals("", text(run, R.id.id_card));
        assertEquals("", text(run, R.id.sex));
    }

    @Test
    public void aRegionWithoutCityStillLoadsItsRule() throws Exception {
        Estate e = estate(false);
        synchronized (Store.LOCK) {
            // A region code is set on the community row under the lock before the rule screen
            // opens.
            e.community().put("regionCode", "440000");
        }
        as(e, 0);
        ProcessIntroducedAct a = open(ProcessIntroducedAct.class, new Intent().putExtra("type", 1));
        waitFor(() -> text(a, R.id.text).startsWith("1. 填写小区概况"));
        View f = frag(pager(0), CommunitySurveyFrag.class);
        waitFor(() -> text(f, R.id.textview1).equals("小区" + e.id));
    }

    @Test
    public void aSecondVoteIsRefused() throws Exception {
        Estate e = estate(2);
        // Resident 3 stands, making three candidates.
        stand(e, "1", 3);
        as(e, 0);
        String first = candidate(e, 0);
        api(e.p(0), "poll", "activityType", "1", "activityId", e.activity, "candidateId", first);
        String other = candidate(e, 1);
        // The second poll is refused by the server and then in the app; one vote counts, and at
        // one of four households the estate stays at step 2.
        assertEquals("你已经投过票了！", refused(e.p(0), "poll", "activityType", "1", "activityId", e.activity, "candidateId", other));
        tap(row(frag(pager(1), WorkGroupFrag.class), R.id.recyclerview, 1, 3).findViewById(R.id.button1));
        assertEquals("你已经投过票了！", toast());
        assertEquals(1, votes(e, 0));
        assertEquals("2", e.step());
    }

    @Test
    public void aNonOwnerCannotVote() throws Exception {
        Estate e = estate(2);
        as(e, 4);
        View f = frag(pager(1), WorkGroupFrag.class);
        // Resident 4 is family, not an owner, so its vote button is gone and the server refuses
        // its poll.
        assertEquals(View.GONE, row(f, R.id.recyclerview, 0, 2).findViewById(R.id.button1).getVisibility());
        String first = candidate(e, 0);
        assertEquals("只有业主才能投票", refused(e.p(4), "poll", "activityType", "1", "activityId", e.activity, "candidateId", first));
    }
}
