/*
 * Checks the main screen: the login gate on its tabs, and the unread total fed by messages sent
 * through the stub IM route. It also checks that a destroyed MainActivity leaves EventBus, and the
 * update check that downloads an APK and hands it to the installer. The update tests change the
 * Store's "version" entries and its "openUsers" list. The fields save those values when the test
 * instance is built, and seedVersion writes them back after each test, so a forced newer version
 * does not carry into later tests.
 */
package com.example.yyq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.FriendsFragment;
import com.example.yyq.ui.mine.MineFragment;
import com.example.yyq.ui.mine.login.LoginAct;

import org.junit.After;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubserver.Store;

/** M1 the main screen's tabs, login gate and unread total; M2 the update. */
public class MainScreenTest extends MineBase {
    /**
     * The tests write appNo and updateUrl into this map to control what the update check sees.
     */
    private final Map<String, Object> version = Store.object("version");
    /**
     * Saved before any test changes them, so seedVersion can put them back.
     */
    private final Object appNo = version.get("appNo"), updateUrl = version.get("updateUrl"), openUsers = Store.data.get("openUsers");

    @After
    public void seedVersion() {
        // Without this restore, a forced newer appNo would make later main screens show the update
        // dialog.
        version.put("appNo", appNo);
        version.put("updateUrl", updateUrl);
        Store.data.put("openUsers", openUsers);
    }

    @Test
    public void m1_tabsAskALoggedOutUserToLogInAndCountUnread() throws Exception {
        // Logged out, so tapping a tab that needs a login triggers the gate.
        APP.exit();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.friends);
        // The Friends tab still shows; the gate only adds a toast and starts LoginAct.
        assertFalse(tab(main, FriendsFragment.class).isHidden());
        assertEquals("请先登录", toast());
        assertEquals(LoginAct.class.getName(), started(main).getComponent().getClassName());

        // Two users; signIn leaves the last one, me, logged in.
        Store.User other = signIn(), me = signIn();
        for (String text : new String[]{"你好", "在吗"}) {
            // Sent as the other user with his IM token, so two unread messages reach me.
            api(null, "im/send", "token", other.ryToken, "type", "private", "targetId", me.id, "text", text);
        }
        // currentTab 3 opens the Mine tab; a logged-in user gets no login redirect.
        MainActivity home = open(MainActivity.class, new Intent().putExtra("currentTab", 3));
        assertFalse(tab(home, MineFragment.class).isHidden());
        assertNull(started(home));
        // One count per message sent above: 2.
        waitFor(() -> text(home.findViewById(R.id.msg), R.id.unread_number).equals("2"));

        // A main screen that is closed (or recreated) listens no more: no events, no unread counts.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // A second main screen also counts 2 while it is alive.
        waitFor(() -> text(closed.get().findViewById(R.id.msg), R.id.unread_number).equals("2"));
        closed.pause().stop().destroy();
        // After destroy, the screen is no longer registered, so it can react to nothing.
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
        api(null, "im/send", "token", other.ryToken, "type", "private", "targetId", me.id, "text", "三");
        // The third message still reaches the open home screen, which now counts 3.
        waitFor(() -> text(home.findViewById(R.id.msg), R.id.unread_number).equals("3"));
    }

    /** The main screen closed before it ever shows, its tabs never drawn. */
    @Test
    public void closedBeforeItShows() throws Exception {
        APP.exit();
        // Created and destroyed without start or resume; quiet lets queued work run, and the test
        // passes if nothing throws.
        Robolectric.buildActivity(MainActivity.class, new Intent()).create().destroy();
        quiet();
    }

    @Test
    public void m2_aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        signIn();
        // An empty open list; appNo 1.0.1 counts as newer here, so the update dialog appears.
        Store.data.put("openUsers", new ArrayList<>());
        version.put("appNo", "1.0.1");
        // With this permission granted, the flow ends at the installer Intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES");
        // Recorded so the last line can check that the download neither creates nor removes
        // /sdcard.
        boolean sdcard = new File("/sdcard").exists();
        MainActivity main = open(MainActivity.class, new Intent());
        View update = dialog(R.id.update);
        assertEquals(version.get("upgradeContent"), text(update.getRootView(), R.id.content));
        update.performClick();
        waitFor(() -> shown(R.id.update) == null);
        Intent install = started(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.example.yyq.fileprovider", apk.getAuthority());
        String url = (String) version.get("updateUrl"), name = url.substring(url.lastIndexOf('/') + 1);
        // The path is /xyw/ plus the last segment of the update URL; for example, a URL ending
        // "/files/app.apk" gives "/xyw/app.apk".
        assertEquals("/xyw/" + name, apk.getPath());
        File saved = new File(Environment.getExternalStorageDirectory(), "xyw/" + name);
        // The saved file must match byte for byte what the Store serves under that name.
        assertTrue(Arrays.equals(Store.files.get(name), Files.readAllBytes(saved.toPath())));
        assertEquals(sdcard, new File("/sdcard").exists());
    }

    /** A failed download closes its progress and says so; the update dialog stays to try again. */
    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        signIn();
        Store.data.put("openUsers", new ArrayList<>());
        version.put("appNo", "1.0.1");
        // A file name the Store has no entry for, so the download fails.
        version.put("updateUrl", Store.baseUrl() + "files/missing.apk");
        open(MainActivity.class, new Intent());
        tap(dialog(R.id.update));
        waitFor(() -> "下载失败".equals(toast()));
        // The latest dialog is the progress dialog, now closed, while the update dialog is still
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(R.id.update) != null);
    }

    /** Newer means newer part by part; a phone on the open list gets the check too. */
    @Test
    public void onlyANewerVersionIsOffered() throws Exception {
        Store.User me = signIn();
        // My own phone is on the open list, and the check runs for me as well.
        Store.data.put("openUsers", new ArrayList<>(Collections.singletonList(me.cellPhone)));
        for (String v : new String[]{"1.0.0", "0.9.10", "1.0.10"}) {
            version.put("appNo", v);
            MainActivity main = open(MainActivity.class, new Intent());
            // Waits until MainActivity's private dataBean is set, meaning the version reply has
            // arrived, before looking for the dialog.
            waitFor(() -> ReflectionHelpers.getField(main, "dataBean") != null);
            // The assertion message is the version; only 1.0.10 may show the update dialog.
            assertEquals(v, v.equals("1.0.10"), shown(R.id.update) != null);
        }
    }
}
