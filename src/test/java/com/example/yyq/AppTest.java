package com.example.yyq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.example.yyq.Bean.User;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.NoFastClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhouyou.http.EasyHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;
import stubserver.StubServer;

/** Base of the app's tests: the stand-in server on 127.0.0.1 (one per JVM) and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("yyq.host") == null) {
            int port = StubServer.start(0);
            System.setProperty("yyq.host", "http://127.0.0.1:" + port + "/");
        }
    }

    /**
     * Each test starts from Robolectric's same clock, while the app's static tap guards outlive a test:
     * clear them, as the time between two sessions of a user would.
     */
    @Before
    public void resetTapGuards() {
        ReflectionHelpers.setStaticField(NoFastClickUtils.class, "lastClickTime", -1L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Runs the main looper until the app is quiet (no request in flight, every reply handled) and the
     * condition holds (replies arrive on background threads).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            boolean calm = inFlight() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok = false;
            try {
                if (calm && inFlight() == 0) ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Lets the clock run on (timers fire, layouts happen), then waits for the condition. */
    public static void until(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            idle(100);
            return condition.call();
        });
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps as a finger does, once the screen has loaded and a second after the last tap (closer ones count as a double tap). */
    public static void tap(View v) {
        idle(1100);
        quiet();
        v.performClick();
        idle(100);
    }

    /** The app's requests queued or running. */
    static int inFlight() {
        okhttp3.Dispatcher d = EasyHttp.getInstance().getOkHttpClient().dispatcher();
        return d.queuedCallsCount() + d.runningCallsCount();
    }

    /** Waits until no request of the app is in flight and every reply has been handled, as a user waits for a screen to load. */
    public static void quiet() {
        try {
            waitFor(() -> true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the showing dialog, the latest one that holds it, or null. */
    public static View shown(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i).findViewById(id);
        }
        return null;
    }

    /** The view of the dialog that holds it, once that dialog shows. */
    public static View dialog(int id) throws Exception {
        waitFor(() -> shown(id) != null);
        return shown(id);
    }

    /** Taps a view of the dialog that holds it, once that dialog shows. */
    public static void tapDialog(int id) throws Exception {
        tap(dialog(id));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the intent names. */
    public static Activity open(Intent i) throws Exception {
        return open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks the view once the screen has loaded. */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        quiet();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, or null. */
    public static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits until the activity has started one of the type (passing over others it started); that intent. */
    public static Intent next(Activity a, Class<?> type) throws Exception {
        Intent[] found = {null};
        until(() -> {
            for (Intent i; found[0] == null && (i = started(a)) != null; ) {
                String name = i.getComponent() != null ? i.getComponent().getClassName()
                        : a.getPackageManager().resolveActivity(i, 0).activityInfo.name;
                if (name.equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen's fragment of the type, or null. */
    public static <T extends Fragment> T tab(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(View v, int id) {
        return text(v.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row i of the list, laid out. */
    public static View row(View list, int i) throws Exception {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The list row under root that shows the text, or null. */
    public static View row(View root, String text) {
        View v = find(root, TextView.class, text);
        while (v != null && !(v.getParent() instanceof AbsListView || v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The visible view of the type (with the text, when given; no text field) under root, or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && !(type == TextView.class && root instanceof EditText)
                && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), type, text);
            if (t != null) return t;
        }
        return null;
    }

    /** Posts a form to the stand-in server as the given token (or none) and returns the reply body. */
    public static String api(String token, String path, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        Request.Builder request = new Request.Builder().url(System.getProperty("yyq.host") + path).post(form.build());
        if (token != null) request.header("Authorization", token);
        try (okhttp3.Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return r.body().string();
        }
    }

    /** The picture the image view shows, once it shows one. */
    public static Bitmap picture(ImageView v) throws Exception {
        waitFor(() -> v.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** The image view's picture saved as a PNG file; its path. */
    public static String png(ImageView v) throws Exception {
        File f = File.createTempFile("shown", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture(v).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Points the camera at the picture, runs the scan the activity asked for and hands it the result. */
    public static void scan(Activity from, String picture) {
        System.setProperty("yyq.camera.picture", picture);
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        while (!request.getComponent().getClassName().equals(CaptureActivity.class.getName())) {
            request = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        ShadowActivity camera = shadowOf(Robolectric.buildActivity(CaptureActivity.class, request).create().get());
        shadowOf(from).receiveResult(request, camera.getResultCode(), camera.getResultIntent());
    }

    /** Answers the picture picker the activity opened with a file of the bytes; the picker's intent. */
    public static Intent pickFile(Activity a, byte[] bytes) throws Exception {
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), bytes);
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        return asked;
    }

    /** Types the text into the conversation and sends it; waits until it is shown. */
    public static void say(Activity chat, String text) throws Exception {
        View v = chat.getWindow().getDecorView();
        until(() -> find(v, EditText.class, null) != null);
        find(v, EditText.class, null).setText(text);
        tap(find(v, Button.class, "发送"));
        until(() -> row(v, text) != null);
    }

    /** Connects the IM client as u. */
    public static void connectIm(Store.User u) throws Exception {
        boolean[] on = {false};
        RongIM.connect(u.ryToken, new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() { }
            public void onSuccess(String id) { on[0] = true; }
            public void onError(RongIMClient.ErrorCode e) { }
        });
        until(() -> on[0]);
    }

    /** The whole reply of {@link #api}. */
    public static JsonObject reply(String token, String path, String... keysAndValues) throws Exception {
        return JsonParser.parseString(api(token, path, keysAndValues)).getAsJsonObject();
    }

    /** The data of a successful reply of {@link #api} as the user. */
    public static JsonElement data(Store.User u, String path, String... keysAndValues) throws Exception {
        JsonObject o = reply(u.token, path, keysAndValues);
        if (o.get("code").getAsInt() != 0) throw new AssertionError(o);
        return o.get("data");
    }

    /** A new user on the stand-in server (unique phone and token). */
    public static Store.User user(String nickName) {
        synchronized (Store.LOCK) {
            Store.User u = new Store.User();
            String n = Store.nextId();
            u.cellPhone = String.format("17%09d", Long.parseLong(n));
            u.token = "test-" + n;
            u.nickName = nickName;
            return Store.add(u);
        }
    }

    /** Signs the app in as u with his token, as a login screen does (APP.id too). */
    public static Store.User signIn(Store.User u) {
        APP.setUser(new Gson().fromJson("{\"data\":{\"token\":\"" + u.token + "\"}}", User.class));
        APP.id = u.id;
        return u;
    }

    /** a asks b to be friends, b accepts. */
    public static void befriend(Store.User a, Store.User b) throws Exception {
        data(a, "api/friend/sendFriendRequest", "friendId", b.id);
        data(b, "api/friend/addFriend", "friendId", a.id);
    }

    /** A user logged in by SMS (a new phone number makes a new user); returns the token. */
    public static String newUser(String phone) throws Exception {
        api(null, "api/user/sendSmsCode", "cellPhone", phone);
        String body = api(null, "api/user/loginBySms", "cellPhone", phone, "code", Store.smsInbox(phone));
        return new Gson().fromJson(body, User.class).getData().getToken();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
