/*
 * Tests the convention, the committee vote and the established committee at steps 3 to 5. Each
 * test takes an estate from estate(int), signs in as a resident, and drives the screens. It then
 * checks the result on screen and in the server's state, through conference, votes, step and the
 * community row.
 */
package com.example.yyq.committee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.yyq.R;
import com.example.yyq.ui.service.AddBehalfAct;
import com.example.yyq.ui.service.ApproveAct;
import com.example.yyq.ui.service.BehalfDetailsAty;
import com.example.yyq.ui.service.CallAVoteAct;
import com.example.yyq.ui.service.ConventionWorkFrag;
import com.example.yyq.ui.service.LookMsgAct;
import com.example.yyq.ui.service.OneselfAct;
import com.example.yyq.ui.service.OwnnerMemberAct;
import com.example.yyq.ui.service.OwnnersCommitteeAct;
import com.example.yyq.ui.service.PutVoteFrag;
import com.example.yyq.ui.service.finishedWork.AddComplaintAdviceAct;
import com.example.yyq.ui.service.finishedWork.TransactionRecordAct;

import org.junit.Test;

import java.util.Map;

import stubserver.Store;

/** K4-K6: the convention, the vote, the established committee. */
public class ElectionTest extends CommitteeTest {
    @Test
    public void k4_prepareTheConvention() throws Exception {
        Estate e = estate(3);
        as(e, 0);
        OwnnerMemberAct act;
        View f;
        // The pager is opened and sponsor tapped while Store.LOCK is held, and the next check
        // expects that tap to have started no activity.
        synchronized (Store.LOCK) {
            act = pager(2);
            f = frag(act, ConventionWorkFrag.class);
            f.findViewById(R.id.sponsor).performClick();
        }
        assertNull(started(act));
        // At step 3 the group has three members, and row 0 is leader resident 0.
        View leader = row(f, R.id.recyclerview, 0, 3);
        assertEquals(e.p(0).realName, text(leader, R.id.name));
        tap(leader);
        assertEquals("筹备组组长", text(open(BehalfDetailsAty.class, next(act, BehalfDetailsAty.class)), R.id.type));
        assertEquals("发起自荐活动", text(f, R.id.sponsor));
        tap(f.findViewById(R.id.sponsor));
        // The convention is set with 3 seats and a March date range, and the wait then expects the
        // conference stage to read 2.
        OneselfAct o = open(OneselfAct.class, next(act, OneselfAct.class));
        type(o, R.id.text5, "3");
        tap(o, R.id.time1);
        day(2024, 3, 1);
        tap(o, R.id.time2);
        day(2024, 3, 31);
        tap(o, R.id.button);
        waitFor(() -> conference(e).get("stage").getAsString().equals("2"));

        // Adds a fourth group member through the bottom menus, so three members become four.
        AddBehalfAct b = open(AddBehalfAct.class, new Intent());
        type(b, R.id.edit1, "街道代表");
        type(b, R.id.edit2, "13911112222");
        tap(b, R.id.linear2);
        menu(b, "街道办事处");
        tap(b, R.id.sex_linear);
        menu(b, "男");
        tap(b, R.id.button);
        waitFor(() -> "添加成功!".equals(toast()));
        assertEquals(4, conference(e).getAsJsonArray("preparatoryGroupMembers").size());

        // Residents 1 to 3 stand; the reopened pager then shows the vote button text.
        stand(e, "2", 1, 2, 3);
        act = pager(2);
        View g = frag(act, ConventionWorkFrag.class);
        waitFor(() -> text(g, R.id.sponsor).equals("发起投票活动"));
        tap(row(g, R.id.recyclerview4, 0, 3));
        ApproveAct a = open(ApproveAct.class, next(act, ApproveAct.class));
        // Candidate 0 is resident 1, whose house is floor 2, apartment 201.
        assertEquals("1-1-2-201", text(a, R.id.address));
        tap(a, R.id.right);
        waitFor(() -> "已通过！".equals(toast()));
        // The other two candidates are approved through the API, and then the vote is called for
        // April 1 to 7, which moves the estate to step 4.
        for (int i = 1; i < 3; i++) {
            api(e.p(0), "candidateAudit", "communityId", e.id, "candidateId", candidate(e, i), "auditState", "1");
        }
        tap(g.findViewById(R.id.sponsor));
        CallAVoteAct v = open(CallAVoteAct.class, next(act, CallAVoteAct.class));
        tap(v, R.id.time1);
        day(2024, 4, 1);
        tap(v, R.id.time2);
        day(2024, 4, 7);
        tap(v, R.id.button);
        waitFor(() -> "发起成功！".equals(toast()));
        assertEquals("4", e.step());
    }

    @Test
    public void k5_voteThenCompleteTheConvention() throws Exception {
        Estate e = estate(4);
        as(e, 0);
        OwnnerMemberAct act = pager(3);
        View f = frag(act, PutVoteFrag.class);
        // Approves item 0; as the only opinion it shows 100% and hides its button.
        tap(row(f, R.id.recyclerview4, 0, 2).findViewById(R.id.one));
        tapDialog(R.id.center);
        waitFor(() -> text(row(f, R.id.recyclerview4, 0, 2), R.id.type).equals("已投赞同票"));
        assertEquals("赞同\t100%", text(row(f, R.id.recyclerview4, 0, 2), R.id.text1));
        assertEquals(View.INVISIBLE, row(f, R.id.recyclerview4, 0, 2).findViewById(R.id.one).getVisibility());
        // Polls for candidate 0; the poll for candidate 1 is refused in the app with a toast.
        tap(row(f, R.id.recyclerview5, 0, 3).findViewById(R.id.button1));
        tapDialog(R.id.confirm);
        waitFor(() -> votes(e, 0) == 1);
        tap(row(f, R.id.recyclerview5, 1, 3).findViewById(R.id.button1));
        assertEquals("你已经投过票了！", toast());
        // Resident 1's poll makes two of four households, 50%, enough to complete.
        api(e.p(1), "poll", "activityType", "2", "activityId", e.activity, "candidateId", candidate(e, 0));
        tap(f.findViewById(R.id.achieve));
        waitFor(() -> "表决项赞同100%".equals(text(shown(R.id.pop_con))));
        tapDialog(R.id.confirm);
        next(act, OwnnersCommitteeAct.class);
        // Completion moves the estate to step 5 with completeState "2".
        assertEquals("5", e.step());
        assertEquals("2", e.community().get("committeeCompleteState"));
    }

    @Test
    public void k6_theEstablishedCommittee() throws Exception {
        Estate e = estate(5);
        // Signs in as resident 1, the one member elected by estate(5).
        as(e, 1);
        OwnnersCommitteeAct a = open(OwnnersCommitteeAct.class, new Intent());
        View root = a.getWindow().getDecorView();
        View member = row(root, R.id.recyclerview1, 0, 1);
        assertEquals(e.p(1).realName, text(member, R.id.name));
        assertEquals("主任", text(member, R.id.job));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sponsor1).getVisibility());
        tap(member);
        BehalfDetailsAty d = open(BehalfDetailsAty.class, next(a, BehalfDetailsAty.class));
        assertEquals("业主代表", text(d, R.id.industry));
        // The manifesto from stand, with index 1.
        assertEquals("为大家服务1", text(d, R.id.text1));
        View item = row(root, R.id.recyclerview2, 0, 1);
        assertEquals("1、业主大会议事规则", text(item, R.id.title));
        tap(item.findViewById(R.id.two));
        Intent look = next(a, LookMsgAct.class);
        assertTrue(look.getStringExtra("content").contains("业主大会由全体业主组成"));
        open(LookMsgAct.class, look);
        tap(a, R.id.look_more1);
        open(TransactionRecordAct.class, next(a, TransactionRecordAct.class));
        tap(a, R.id.sponsor2);
        AddComplaintAdviceAct c = open(AddComplaintAdviceAct.class, next(a, AddComplaintAdviceAct.class));
        tap(c, R.id.button);
        assertEquals("请输入投诉标题!", toast());
    }

    @Test
    public void aRejectedCandidateIsNotOnTheBallot() throws Exception {
        Estate e = estate(4);
        as(e, 0);
        View f = frag(pager(3), PutVoteFrag.class);
        // The ballot lists residents 1 to 3, the approved candidates; rejected resident 4's
        // candidate id is found in the table under the lock.
        for (int i = 0; i < 3; i++) assertEquals(e.p(i + 1).realName, text(row(f, R.id.recyclerview5, i, 3), R.id.name));
        String rejected = null;
        synchronized (Store.LOCK) {
            for (Map<String, Object> c : Store.table("committeeCandidates")) if (e.p(4).id.equals(c.get("userId"))) rejected = (String) c.get("id");
        }
        assertEquals("参选人不存在", refused(e.p(0), "poll", "activityType", "2", "activityId", e.activity, "candidateId", rejected));
    }

    @Test
    public void theConventionCompletesOnlyWhenEnoughVoted() throws Exception {
        Estate e = estate(4);
        String first = candidate(e, 0);
        // A single poll is one household of four, 25%, below the 50% rate.
        api(e.p(0), "poll", "activityType", "2", "activityId", e.activity, "candidateId", first);
        // Resident 3 is not in the group, so completing is refused for that reason before the rate
        // is checked.
        assertEquals("只有筹备组成员可以操作", refused(e.p(3), "completeElection?committeeVoteId=" + e.activity));
        assertEquals("投票率未达到50%，不能完成大会", refused(e.p(0), "completeElection?committeeVoteId=" + e.activity));
        as(e, 0);
        OwnnerMemberAct act = pager(3);
        View f = frag(act, PutVoteFrag.class);
        row(f, R.id.recyclerview5, 0, 3);
        tap(f.findViewById(R.id.achieve));
        waitFor(() -> "委员选举投票率25%".equals(text(shown(R.id.pop_text))));
        // Declining returns to pager tab 2; the checks expect the estate back at step 3 with the
        // poll cleared.
        tapDialog(R.id.deselect);
        assertEquals(2, next(act, OwnnerMemberAct.class).getIntExtra("currentTab", 0));
        assertEquals("3", e.step());
        assertEquals(0, votes(e, 0));
    }
}
