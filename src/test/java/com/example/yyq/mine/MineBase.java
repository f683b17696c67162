package com.example.yyq.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yyq.AppTest;
import com.example.yyq.Bean.User;
import com.example.yyq.ui.APP;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.Store;

/** Main screen and Mine tab: a fresh user signed in by SMS for each test, server calls, screen reading. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class MineBase extends AppTest {
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A new phone number logged in by SMS as the login screen does it; the IM id the main screen would set. */
    static Store.User signIn() throws Exception {
        String phone = String.format("135%08d", Long.parseLong(Store.nextId()));
        String code = call(null, "api/user/sendSmsCode", "cellPhone", phone).getAsJsonObject("data").get("smsCode").getAsString();
        APP.setUser(new Gson().fromJson(call(null, "api/user/loginBySms", "cellPhone", phone, "code", code), User.class));
        Store.User u = Store.userByPhone(phone);
        APP.RongyunId = APP.id = u.id;
        return u;
    }

    /** A POST to the stand-in server with the token (or none): the whole reply. */
    static JsonObject call(String token, String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("yyq.host") + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static <T extends Fragment> T tab(AppCompatActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** A private field of the screen, for waiting until a reply has come. */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row i of the list, laid out. */
    static View row(RecyclerView rv, int i) throws Exception {
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The picture the image view shows, once it shows one. */
    static Bitmap picture(ImageView v) throws Exception {
        waitFor(() -> v.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** The text of the QR code in the picture. */
    static String qr(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return qr(b.getWidth(), b.getHeight(), px);
    }

    static String qr(int w, int h, int[] px) throws Exception {
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }
}
