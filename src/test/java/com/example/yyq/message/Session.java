package com.example.yyq.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.Bean.User;
import com.example.yyq.ui.APP;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import stubserver.Store;

/** Test helpers: a user logged in through the stand-in server as the login screen does; server calls; views. */
final class Session {
    private static final Random RANDOM = new Random();

    /** A new account: logs in by SMS with an unused phone number, then takes the nickname. */
    static Store.User fresh(String nick) throws Exception {
        Store.User u = login("139" + String.format("%08d", RANDOM.nextInt(100000000)));
        api(u, "user/updateHomeOwnerInfo", "nickName", nick);
        return u;
    }

    /** Logs the app in as the phone's user (SMS code, loginBySms, APP.setUser), the last user logged out. */
    static Store.User login(String phone) throws Exception {
        if (APP.isLogin()) APP.exit();
        String code = post(null, "api/user/sendSmsCode", "cellPhone", phone).getAsJsonObject("data").get("smsCode").getAsString();
        APP.setUser(new Gson().fromJson(post(null, "api/user/loginBySms", "cellPhone", phone, "code", code), User.class));
        return Store.userByPhone(phone);
    }

    static void befriend(Store.User a, Store.User b) throws Exception {
        api(a, "friend/sendFriendRequest", "friendId", b.id);
        api(b, "friend/addFriend", "friendId", a.id);
    }

    /** A request of the app's API as u; asserts success and returns data. */
    static JsonElement api(Store.User u, String path, String... kv) throws Exception {
        JsonObject env = post(u.token, "api/" + path, kv);
        assertEquals(env.toString(), 0, env.get("code").getAsInt());
        return env.get("data");
    }

    /** A request of the IM stand-in as u (what another phone's IM client sends). */
    static JsonElement im(Store.User u, String route, String... kv) throws Exception {
        String[] all = new String[kv.length + 2];
        all[0] = "token";
        all[1] = u.ryToken;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return post(null, "im/" + route, all).get("data");
    }

    private static JsonObject post(String token, String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("yyq.host") + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (Reader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Waits for the condition, letting the clock run so replies, polls and layouts happen. */
    static void until(Callable<Boolean> c) throws Exception {
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return c.call();
        });
    }

    /** Waits until the activity has started one of the type (others it started are skipped); that intent. */
    static Intent next(Activity a, Class<?> type) throws Exception {
        Intent[] found = {null};
        until(() -> {
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(a).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the clock run (layouts happen, the next tap is no double tap), then taps. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a list row as a finger does: the list hands the tap to its item listener. */
    static void tapRow(View row) {
        ListView list = (ListView) row.getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view of the type (with the text, when given) under root, or null. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && (type != TextView.class || !(root instanceof EditText))
                && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row under root that shows the text, or null. */
    static View row(View root, String text) {
        View v = find(root, TextView.class, text);
        while (v != null && !(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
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
}
