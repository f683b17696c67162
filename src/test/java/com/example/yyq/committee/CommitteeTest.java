package com.example.yyq.committee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.Bean.User;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.service.OwnnerMemberAct;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Owners' committee: an estate of its own per test (four owner households, one family member), moved on through the server. */
abstract class CommitteeTest extends AppTest {
    static class Estate {
        String id;
        /** Residents 0-3 own a house each; resident 4 is family in house 0. */
        final List<Store.User> people = new ArrayList<>();
        String activity;

        Store.User p(int i) {
            return people.get(i);
        }

        Map<String, Object> community() {
            synchronized (Store.LOCK) {
                for (Map<String, Object> c : Store.table("communities")) if (id.equals(c.get("id"))) return c;
            }
            return null;
        }

        String step() {
            return (String) community().get("committeeProcessStep");
        }
    }

    /** A new estate, its census filled (step 1) or not (step 0). */
    static Estate estate(boolean census) {
        Estate e = new Estate();
        synchronized (Store.LOCK) {
            e.id = Store.nextId();
            Map<String, Object> c = new LinkedHashMap<>(Store.table("communities").get(0));
            c.put("id", e.id);
            c.put("fullName", "小区" + e.id);
            c.put("totalHousehold", "4");
            c.put("updated", census);
            c.put("committeeProcessStep", census ? "1" : "0");
            c.put("committeeCompleteState", "0");
            c.put("term", "1");
            Store.table("communities").add(c);
            for (int i = 0; i < 5; i++) {
                String n = Store.nextId();
                Store.User u = new Store.User();
                u.cellPhone = String.format("137%08d", Long.parseLong(n));
                u.token = "committee-test-" + n;
                u.realName = "居民" + n;
                u.identityCard = String.format("440106198001%06d", Long.parseLong(n));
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
                    h.put("floorNo", String.valueOf(i + 1));
                    h.put("apartmentNo", (i + 1) + "01");
                    h.put("isAudit", "2");
                    h.put("isCheck", "1");
                    Store.table("houses").add(h);
                }
                u.defaultHouseId = h != null ? (String) h.get("id") : e.p(0).defaultHouseId;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("houseId", u.defaultHouseId);
                m.put("userId", Store.add(u).id);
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
        Estate e = estate(true);
        api(e.p(0), "establishPreparations", "communityId", e.id, "sponsorId", e.p(0).id, "preparatoryGroupRule", "规则",
                "preparatoryGroupMemberNumber", "3", "preparatoryGroupVoteRate", "50", "candidateScope", "2", "pollScope", "1");
        e.activity = api(e.p(0), "getCommunityPreparatoryGroupVote?communityId=" + e.id).getAsJsonObject()
                .getAsJsonObject("preparatoryGroupVote").get("id").getAsString();
        stand(e, "1", 1, 2);
        if (step == 2) return e;
        stand(e, "1", 0);
        String first = candidate(e, 2);
        for (int i = 0; i < 2; i++) api(e.p(i), "poll", "activityType", "1", "activityId", e.activity, "candidateId", first);
        e.activity = conference(e).get("id").getAsString();
        if (step == 3) return e;
        api(e.p(0), "beginElectionActivity", "ownerCommitteeId", e.activity, "committeeNumber", "3", "committeeRule", "规则",
                "startDate", "2024-01-01", "endDate", "2024-01-31");
        stand(e, "2", 1, 2, 3, 4);
        for (int i = 0; i < 4; i++) {
            api(e.p(0), "candidateAudit", "communityId", e.id, "candidateId", candidate(e, i),
                    "auditState", i < 3 ? "1" : "2");
        }
        api(e.p(0), "beginEventElectionPoll", "ownerCommitteeId", e.activity, "startDate", "2024-02-01", "endDate", "2024-02-07");
        if (step == 4) return e;
        String elect = candidate(e, 0);
        for (int i = 0; i < 2; i++) api(e.p(i), "poll", "activityType", "2", "activityId", e.activity, "candidateId", elect);
        api(e.p(0), "itemPoll", "itemId", conference(e).getAsJsonArray("ownerCommitteeItems").get(0).getAsJsonObject().get("id").getAsString(),
                "opinion", "1");
        api(e.p(0), "completeElection", "committeeVoteId", e.activity);
        return e;
    }

    static void stand(Estate e, String type, int... who) throws Exception {
        for (int i : who) {
            api(e.p(i), "addCandidateInfo", "activityType", type, "activityId", e.activity, "industry", "教育", "manifesto",
                    "为大家服务" + i, "age", "40");
        }
    }

    /** The candidates of the running election: the preparatory group's at step 2, else the convention's. */
    static JsonArray candidates(Estate e) throws Exception {
        if (!"2".equals(e.step())) return conference(e).getAsJsonArray("candidates");
        return api(e.p(0), "getCommunityPreparatoryGroupVote?communityId=" + e.id).getAsJsonObject()
                .getAsJsonObject("preparatoryGroupVote").getAsJsonArray("candidates");
    }

    /** The id of candidate i of the running election. */
    static String candidate(Estate e, int i) throws Exception {
        return candidates(e).get(i).getAsJsonObject().get("id").getAsString();
    }

    static int votes(Estate e, int i) throws Exception {
        return candidates(e).get(i).getAsJsonObject().get("pollNumber").getAsInt();
    }

    static JsonObject conference(Estate e) throws Exception {
        return api(e.p(0), "getPrepareConferenceData?communityId=" + e.id).getAsJsonObject();
    }

    /** The reply's data of a committee request as the user. */
    static JsonElement api(Store.User u, String path, String... form) throws Exception {
        JsonObject o = call(u, path, form);
        if (o.get("code").getAsInt() != 0) throw new AssertionError(o.get("data").getAsString());
        return o.get("data");
    }

    /** The text a refused request answers. */
    static String refused(Store.User u, String path, String... form) throws Exception {
        JsonObject o = call(u, path, form);
        if (o.get("code").getAsInt() == 0) throw new AssertionError("not refused: " + path);
        return o.get("data").getAsString();
    }

    private static JsonObject call(Store.User u, String path, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("yyq.host") + "api/committee/" + path).openConnection();
        c.setRequestProperty("Authorization", u.token);
        if (form.length > 0) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) b.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8")).append('&');
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Signs the app in as resident i, with what the Hall and the main screen set before the committee opens. */
    static Store.User as(Estate e, int i) {
        Store.User u = e.p(i);
        APP.setUser(new Gson().fromJson("{\"data\":{\"token\":\"" + u.token + "\"}}", User.class));
        APP.id = APP.RongyunId = u.id;
        APP.ownnerType = u.accountType;
        APP.communityId = e.id;
        APP.term = "1";
        APP.HouseNumber = "4";
        APP.committeeCompleteState = (String) e.community().get("committeeCompleteState");
        Map<String, Object> rule = Store.table("ownerCommitteeRules").get(0);
        APP.text1 = (String) rule.get("preparatoryGroupRule");
        APP.text4 = (String) rule.get("representVoteRule");
        APP.text5 = (String) rule.get("representMemberNumberTip");
        APP.text7 = (String) rule.get("representVotePollRule");
        return u;
    }

    static OwnnerMemberAct pager(int tab) {
        return open(OwnnerMemberAct.class, new Intent().putExtra("currentTab", tab));
    }

    /** The view of the activity's fragment of that type. */
    static View frag(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String text(View v, int id) {
        return text(v.findViewById(id));
    }

    static void put(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }

    static void put(Activity a, int id, String text) {
        put(a.getWindow().getDecorView(), id, text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps the view a second after the last tap (closer taps are refused as too fast). */
    static void tap(View v) {
        later();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
    }

    /** Row i of the list, laid out, once the list holds n rows. */
    static View row(View parent, int listId, int i, int n) throws Exception {
        RecyclerView rv = parent.findViewById(listId);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** Taps a view of the dialog shown last. */
    static void dialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks that day in the date dialog shown last. */
    static void day(int y, int m, int d) {
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        p.updateDate(y, m - 1, d);
        p.onClick(p, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps the item of the bottom menu shown in the activity. */
    static void menu(FragmentActivity a, String item) throws Exception {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog") != null);
        ViewGroup m = (ViewGroup) a.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog").getView();
        for (int i = 0; i < m.getChildCount(); i++) {
            if (m.getChildAt(i) instanceof TextView && item.equals(((TextView) m.getChildAt(i)).getText().toString())) m.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity of that type the given one started. */
    static Intent next(Activity a, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = started(a)) != null; ) if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }
}
