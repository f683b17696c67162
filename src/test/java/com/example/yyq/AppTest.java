package com.example.yyq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.example.yyq.Bean.User;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.NoFastClickUtils;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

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

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, or null. */
    public static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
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

    /** A user logged in by SMS (a new phone number makes a new user); returns the token. */
    public static String newUser(String phone) throws Exception {
        api(null, "api/user/sendSmsCode", "cellPhone", phone);
        String body = api(null, "api/user/loginBySms", "cellPhone", phone, "code", Store.smsInbox(phone));
        return new Gson().fromJson(body, User.class).getData().getToken();
    }

    /** Logs the app in as the user, as a login screen does. */
    public static void loginApp(String accountNo, String password) throws Exception {
        String body = api(null, "api/user/loginByAccountAndPassword", "accountNo", accountNo, "password", password);
        APP.setUser(new Gson().fromJson(body, User.class));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
