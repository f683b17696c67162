package com.example.yyq.houses;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.Bean.User;
import com.example.yyq.ui.APP;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yzq.zxinglibrary.android.CaptureActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** Houses and family: users, contracts and claims made for each test; the camera; list rows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class HouseTest extends AppTest {
    /** Taps a button of the dialog on screen, once a frame has shown it. */
    static void tapDialog(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** A new user signed in on the app, with a verified real name when one is given. */
    static Store.User signIn(String realName) {
        Store.User u = new Store.User();
        synchronized (Store.LOCK) {
            String n = Store.nextId();
            u.cellPhone = String.format("139%08d", Long.parseLong(n));
            u.token = "house-test-" + n;
            if (realName != null) {
                u.realName = realName;
                u.identityCard = String.format("11010119800101%04d", Long.parseLong(n) % 10000);
            }
            Store.add(u);
        }
        use(u);
        return u;
    }

    /** Signs the app in as u. */
    static void use(Store.User u) {
        APP.setUser(new Gson().fromJson("{\"data\":{\"token\":\"" + u.token + "\"}}", User.class));
        APP.id = u.id;
    }

    /** The signed-in user claims a new contract of the community, naming him as owner or not. */
    static String claim(String communityId, boolean his) throws Exception {
        Map<String, Object> c = new LinkedHashMap<>();
        String regionCode = null;
        synchronized (Store.LOCK) {
            Store.User me = Store.user(APP.id);
            c.put("contractNo", "T-" + Store.nextId());
            c.put("communityId", communityId);
            c.put("ownerName", his ? me.realName : "某人");
            c.put("identityCard", his ? me.identityCard : "110101197001010000");
            c.put("ridgepoleNo", "7");
            c.put("unitNo", "1");
            c.put("floorNo", "2");
            c.put("apartmentNo", "201");
            c.put("propertyNo", "P-" + c.get("contractNo"));
            Store.table("houseContracts").add(c);
            for (Map<String, Object> m : Store.table("communities")) {
                if (communityId.equals(m.get("id"))) regionCode = (String) m.get("regionCode");
            }
        }
        String id = api("api/user/verifyHouse?region=&regionCode=" + regionCode + "&houseContractUrl=" + c.get("contractNo"))
                .getAsJsonObject().get("id").getAsString();
        api("api/user/getMyHouse");
        return id;
    }

    /** A request to the stand-in server as the signed-in user: the reply's data. */
    static JsonElement api(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("yyq.host") + path).openConnection();
        c.setRequestProperty("Authorization", APP.Authorization);
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
            if (o.get("code").getAsInt() != 0) throw new AssertionError(o.get("data"));
            return o.get("data");
        }
    }

    /** The row of a house member (user id) in the house, or null. */
    static Map<String, Object> member(String houseId, String userId) {
        synchronized (Store.LOCK) {
            for (Map<String, Object> m : Store.table("houseMembers")) {
                if (houseId.equals(m.get("houseId")) && userId.equals(m.get("userId"))) return m;
            }
            return null;
        }
    }

    static Object house(String houseId, String key) {
        synchronized (Store.LOCK) {
            for (Map<String, Object> h : Store.table("houses")) if (houseId.equals(h.get("id"))) return h.get(key);
            return null;
        }
    }

    /** Points the camera at the picture, runs the scan the activity asked for and hands it the result. */
    static void scan(Activity from, String picture) {
        System.setProperty("yyq.camera.picture", picture);
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        ShadowActivity camera = shadowOf(Robolectric.buildActivity(CaptureActivity.class, request).create().get());
        shadowOf(from).receiveResult(request, camera.getResultCode(), camera.getResultIntent());
    }

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The owner (signed in) invites u to the house ("2" family, "3" tenant) and u accepts. */
    static void join(String houseId, Store.User u, String type) throws Exception {
        Store.User owner = Store.user(APP.id);
        String apply = api("api/user/createInvite" + (type.equals("2") ? "Family" : "Tenant") + "Request?communityId=&houseId=" + houseId)
                .getAsJsonObject().get("applyForId").getAsString();
        use(u);
        api("api/user/replyInviteRequest?invitedUserId=&replyState=1&applyForId=" + apply);
        use(owner);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The activity of that type the given one started last, or null. */
    static Intent started(Activity a, Class<?> type) {
        Intent found = null;
        for (Intent i; (i = started(a)) != null; ) if (i.getComponent().getClassName().equals(type.getName())) found = i;
        return found;
    }

    /** Row i of the list, laid out. */
    static View row(View list, int i) throws Exception {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(i);
    }
}
