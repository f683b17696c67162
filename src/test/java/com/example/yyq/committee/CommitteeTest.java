/*
 * Builds each committee test's starting point. estate(boolean) writes a new community, four owner
 * houses and five residents straight into the Store tables under Store.LOCK. estate(int) then
 * moves that estate on by calling the committee API as those residents, so a test begins at the
 * step it needs. Estate looks up its community row again on each call, so step() reads whatever
 * the server last wrote. The other helpers sign a resident into the APP globals, open the
 * committee pager on a tab, and drive lists, date dialogs and bottom menus.
 */
package com.example.yyq.committee;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.service.OwnnerMemberAct;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Owners' committee: an estate of its own per test (four owner households, one family member), moved on through the server. */
abstract class CommitteeTest extends AppTest {
    static class Estate {
        /**
         * Community id of this estate, also stored as every resident's defaultCommunityId.
         */
        String id;
        /** Residents 0-3 own a house each; resident 4 is family in house 0. */
        final List<Store.User> people = new ArrayList<>();
        /**
         * Id of the running election activity: the preparatory group vote from step 2, replaced by
         * the conference id from step 3 on; stand and the poll calls send it as activityId.
         */
        String activity;

        /**
         * Index 0 to 4 into people; any other index throws.
         */
        Store.User p(int i) {
            return people.get(i);
        }

        /**
         * Scans the communities table under the lock for this estate's id, and returns null when
         * no row matches, which makes step() throw.
         */
        Map<String, Object> community() {
            synchronized (Store.LOCK) {
                for (Map<String, Object> c : Store.table("communities")) if (id.equals(c.get("id"))) return c;
            }
            return null;
        }

        /**
         * The step is kept as a string, "0" to "5" in these tests.
         */
        String step() {
            return (String) community().get("committeeProcessStep");
        }
    }

    /** A new estate, its census filled (step 1) or not (step 0). */
    static Estate estate(boolean census) {
        Estate e = new Estate();
        synchronized (Store.LOCK) {
            e.id = Store.nextId();
            // Copies the first community row so the new one keeps its other fields; the copy is a
            // separate map, so the puts below leave that first row unchanged.
            Map<String, Object> c = new LinkedHashMap<>(Store.table("communities").get(0));
            c.put("id", e.id);
            c.put("fullName", "小区" + e.id);
            // Four households match the four owner houses, so each household is 25%: one poll
            // shows as 1/4, two reach 50%.
            c.put("totalHousehold", "4");
            c.put("updated", census);
            c.put("committeeProcessStep", census ? "1" : "0");
            c.put("committeeCompleteState", "0");
            c.put("term", "1");
            Store.table("communities").add(c);
            // Residents 0 to 3 are owners (accountType "1") with a house each; resident 4 gets
            // accountType "2" and no house.
            for (int i = 0; i < 5; i++) {
                Store.User u = user(null);
                u.realName = "居民" + u.id;
                // The id, zero-padded to six digits, ends the identity number; parseLong throws if
                // a user id is not numeric.
                u.identityCard = String.format("440106198001%06d", Long.parseLong(u.id));
                u.birthday = "1980-01-01";
                u.industry = "教育";
                u.accountType = i < 4 ? "1" : "2";
                u.defaultCommunityId = e.id;
                Map<String, Object> h = i < 4 ? new LinkedHashMap<>() : null;
                if (h != null) {
                    h.put("id", Store.nextId());
                    h.put("communityId", e.id);
                    h.put("ridgepoleNo", "1");
                    h.put("unitNo", "1");
                    // Floor and apartment follow the index: resident 1 gets floor 2, apartment
                    // 201, so its address reads 1-1-2-201.
                    h.put("floorNo", String.valueOf(i + 1));
                    h.put("apartmentNo", (i + 1) + "01");
                    h.put("isAudit", "2");
                    h.put("isCheck", "1");
                    Store.table("houses").add(h);
                }
                // Resident 4 takes resident 0's house, which exists because resident 0 was added
                // at i = 0.
                u.defaultHouseId = h != null ? (String) h.get("id") : e.p(0).defaultHouseId;
                // Every resident, owner or family, gets a houseMembers row whose memberType equals
                // its accountType.
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("houseId", u.defaultHouseId);
                m.put("userId", u.id);
                m.put("memberType", u.accountType);
                Store.table("houseMembers").add(m);
                e.people.add(u);
            }
        }
        return e;
    }

    /** The estate moved on through the server: 2 election of the preparatory group (residents 1, 2 standing),
     * 3 convention (group 0 leader, 1, 2), 4 vote (1, 2, 3 approved, 4 rejected), 5 committee established (1 elected). */
    static Estate estate(int step) throws Exception {
        // Starts from step 1, with the census filled.
        Estate e = estate(true);
        // Resident 0 sponsors a three-member preparatory group with a 50% vote rate.
        api(e.p(0), "establishPreparations", "communityId", e.id, "sponsorId", e.p(0).id, "preparatoryGroupRule", "规则",
                "preparatoryGroupMemberNumber", "3", "preparatoryGroupVoteRate", "50", "candidateScope", "2", "pollScope", "1");
        e.activity = api(e.p(0), "getCommunityPreparatoryGroupVote?communityId=" + e.id).getAsJsonObject()
                .getAsJsonObject("preparatoryGroupVote").get("id").getAsString();
        stand(e, "1", 1, 2);
        if (step == 2) return e;
        // Resident 0 stands as well, making three candidates.
        stand(e, "1", 0);
        String first = candidate(e, 2);
        // Residents 0 and 1 poll for candidate 2: two of four households, 50%.
        for (int i = 0; i < 2; i++) api(e.p(i), "poll", "activityType", "1", "activityId", e.activity, "candidateId", first);
        // From here on the conference id is the running activity.
        e.activity = conference(e).get("id").getAsString();
        if (step == 3) return e;
        api(e.p(0), "beginElectionActivity", "ownerCommitteeId", e.activity, "committeeNumber", "3", "committeeRule", "规则",
                "startDate", "2024-01-01", "endDate", "2024-01-31");
        // Residents 1 to 4 stand for the committee, including family member 4.
        stand(e, "2", 1, 2, 3, 4);
        // Candidates 0 to 2 are approved (auditState "1"), and candidate 3 is rejected ("2").
        for (int i = 0; i < 4; i++) {
            api(e.p(0), "candidateAudit", "communityId", e.id, "candidateId", candidate(e, i),
                    "auditState", i < 3 ? "1" : "2");
        }
        api(e.p(0), "beginEventElectionPoll", "ownerCommitteeId", e.activity, "startDate", "2024-02-01", "endDate", "2024-02-07");
        if (step == 4) return e;
        String elect = candidate(e, 0);
        // Two polls of four households for candidate 0, then resident 0 approves the first item
        // before completing.
        for (int i = 0; i < 2; i++) api(e.p(i), "poll", "activityType", "2", "activityId", e.activity, "candidateId", elect);
        api(e.p(0), "itemPoll", "itemId", conference(e).getAsJsonArray("ownerCommitteeItems").get(0).getAsJsonObject().get("id").getAsString(),
                "opinion", "1");
        api(e.p(0), "completeElection", "committeeVoteId", e.activity);
        return e;
    }

    static void stand(Estate e, String type, int... who) throws Exception {
        for (int i : who) {
            // The manifesto ends with the resident's index, so resident 1's reads 为大家服务1, which k6
            // checks.
            api(e.p(i), "addCandidateInfo", "activityType", type, "activityId", e.activity, "industry", "教育", "manifesto",
                    "为大家服务" + i, "age", "40");
        }
    }

    /** The candidates of the running election: the preparatory group's at step 2, else the convention's. */
    static JsonArray candidates(Estate e) throws Exception {
        // A null step also falls through to the conference here, because equals(null) is false.
        if (!"2".equals(e.step())) return conference(e).getAsJsonArray("candidates");
        return api(e.p(0), "getCommunityPreparatoryGroupVote?communityId=" + e.id).getAsJsonObject()
                .getAsJsonObject("preparatoryGroupVote").getAsJsonArray("candidates");
    }

    /** The id of candidate i of the running election. */
    static String candidate(Estate e, int i) throws Exception {
        return candidates(e).get(i).getAsJsonObject().get("id").getAsString();
    }

    static int votes(Estate e, int i) throws Exception {
        // pollNumber is the candidate's count of polls.
        return candidates(e).get(i).getAsJsonObject().get("pollNumber").getAsInt();
    }

    static JsonObject conference(Estate e) throws Exception {
        // Conference data is always fetched as resident 0.
        return api(e.p(0), "getPrepareConferenceData?communityId=" + e.id).getAsJsonObject();
    }

    /** The reply's data of a committee request as the user. */
    static JsonElement api(Store.User u, String path, String... form) throws Exception {
        // form holds name and value pairs in turn; path may carry a query string instead.
        return data(u, "api/committee/" + path, form);
    }

    /** The text a refused request answers. */
    static String refused(Store.User u, String path, String... form) throws Exception {
        // Uses the raw reply with the user's token: code 0 counts as accepted, any other code as
        // refused, and data is then read as the refusal text.
        JsonObject o = reply(u.token, "api/committee/" + path, form);
        if (o.get("code").getAsInt() == 0) throw new AssertionError("not refused: " + path);
        return o.get("data").getAsString();
    }

    /** Signs the app in as resident i, with what the Hall and the main screen set before the committee opens. */
    static Store.User as(Estate e, int i) {
        Store.User u = e.p(i);
        // The signed-in user's id goes into APP.RongyunId.
        APP.RongyunId = signIn(u).id;
        APP.ownnerType = u.accountType;
        APP.communityId = e.id;
        APP.term = "1";
        APP.HouseNumber = "4";
        // Copied from the estate row at call time, so call this after the estate has been moved
        // on.
        APP.committeeCompleteState = (String) e.community().get("committeeCompleteState");
        // The rule texts come from the first ownerCommitteeRules row, read without taking the
        // lock.
        Map<String, Object> rule = Store.table("ownerCommitteeRules").get(0);
        APP.text1 = (String) rule.get("preparatoryGroupRule");
        APP.text4 = (String) rule.get("representVoteRule");
        APP.text5 = (String) rule.get("representMemberNumberTip");
        APP.text7 = (String) rule.get("representVotePollRule");
        return u;
    }

    /**
     * Opens the committee pager on the given tab; the tests use tabs 0 to 3.
     */
    static OwnnerMemberAct pager(int tab) {
        return open(OwnnerMemberAct.class, new Intent().putExtra("currentTab", tab));
    }

    /** The view of the activity's fragment of that type. */
    static View frag(FragmentActivity a, Class<? extends Fragment> type) {
        return tab(a, type).getView();
    }

    /**
     * Sets the text directly on the view, unlike type.
     */
    static void put(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Row i of the list, laid out, once the list holds n rows. */
    static View row(View parent, int listId, int i, int n) throws Exception {
        RecyclerView rv = parent.findViewById(listId);
        // Waits until the adapter holds exactly n rows; any other count keeps it waiting.
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        return row(rv, i);
    }

    /** Picks that day in the date dialog shown last. */
    static void day(int y, int m, int d) {
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 1-based here and 0-based for the dialog: day(2024, 3, 1) sets month 2.
        p.updateDate(y, m - 1, d);
        // The positive button passes the picked date to the dialog's date-set listener.
        p.onClick(p, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps the item of the bottom menu shown in the activity. */
    static void menu(FragmentActivity a, String item) throws Exception {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog") != null);
        ViewGroup m = (ViewGroup) a.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog").getView();
        // Clicks every TextView child whose text equals item, so duplicate items would each be
        // clicked.
        for (int i = 0; i < m.getChildCount(); i++) {
            if (m.getChildAt(i) instanceof TextView && item.equals(((TextView) m.getChildAt(i)).getText().toString())) m.getChildAt(i).performClick();
        }
        idle(0);
    }
}
