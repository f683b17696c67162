/*
 * Walks the Mine tab and the screens it opens against the stub server. It covers profile editing,
 * the QR code, phone and password changes, real-name verification, clearing the cache and logging
 * out, the About screen, invitations and customer-service chat. Each test signs in a fresh user
 * with MineBase.signIn and drives the screens by tapping, typing and reopening the Intents they
 * start. It checks results in the Store's User objects or by calling the API directly. The helpers
 * at the end create invited users, open the Mine tab with the profile loaded, pick list-dialog
 * items, fetch SMS codes through a screen's get-code button, and build unique phone and ID numbers
 * from Store.nextId.
 */
package com.example.yyq.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.UserAgreementAcy;
import com.example.yyq.ui.message.ChatAct;
import com.example.yyq.ui.mine.AboutUsAct;
import com.example.yyq.ui.mine.AccountSofaAct;
import com.example.yyq.ui.mine.InviteAct;
import com.example.yyq.ui.mine.MineFragment;
import com.example.yyq.ui.mine.NewPhoneAct;
import com.example.yyq.ui.mine.PersonalDetailsAct;
import com.example.yyq.ui.mine.PhoneAuthAct;
import com.example.yyq.ui.mine.RealNameAct;
import com.example.yyq.ui.mine.SystemSetUpAct;
import com.example.yyq.ui.mine.login.LoginAct;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

/** M3–M12: the Mine tab and the screens it opens. */
public class MineTest extends MineBase {

    @Test
    public void m3_mineTabShowsMeAndMyAvatarLarge() throws Exception {
        Store.User me = signIn();
        MainActivity main = mineTab();
        View mine = tab(main, MineFragment.class).getView();
        // The account label carries a prefix; only its end is my account number.
        assertTrue(text(mine, R.id.account).endsWith(me.no));
        assertEquals("普通用户", text(mine, R.id.mine_type));
        tap(mine.findViewById(R.id.mine_head_img));
        Intent big = started(main);
        // The avatar tap starts a viewer whose "url" extra is my avatar URL; the screen is then
        // opened and its image view is handed to picture.
        assertEquals(me.headUrl, big.getStringExtra("url"));
        picture(open(big).findViewById(R.id.img));
    }

    @Test
    public void m4_editMyProfile() throws Exception {
        Store.User me = signIn();
        MainActivity main = mineTab();
        tap(tab(main, MineFragment.class).getView().findViewById(R.id.my_msg));
        Activity edit = open(started(main));
        assertEquals(me.no, text(edit, R.id.num));
        tap(edit.findViewById(R.id.sex_linear));
        // The second sex option is shown as 女 and stored as "1" on the server.
        pick(1);
        waitFor(() -> text(edit, R.id.sex).equals("女") && "1".equals(me.sex));
        tap(edit.findViewById(R.id.zodiac_linear));
        // The zodiac list is an AlertDialog; waiting until it shows keeps pick from taking an
        // older dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The fifth entry, index 4, is 龙.
        pick(4);
        waitFor(() -> text(edit, R.id.zodiac).equals("龙") && "龙".equals(me.zodiac));

        tap(edit.findViewById(R.id.name_linear));
        Activity name = open(started(edit));
        type(name, R.id.edit, "小明");
        tap(name.findViewById(R.id.button));
        // Saving the name updates the Store and closes the name screen.
        waitFor(() -> "小明".equals(me.nickName) && name.isFinishing());
        tap(edit.findViewById(R.id.industry_linear));
        Activity industry = open(started(edit));
        // Row 1 of the industry list is 教育.
        tap(row(industry.findViewById(R.id.recyclerview), 1));
        waitFor(() -> "教育".equals(me.industry) && industry.isFinishing());

        tap(edit.findViewById(R.id.head_linear));
        // pickFile answers the picker with the avatar bytes and returns the Intent the screen
        // asked with, which must be GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pickFile(edit, Store.files.get("avatar.png")).getAction());
        waitFor(() -> !me.headUrl.equals(Store.defaultAvatar()));
        // The file key is headUrl minus baseUrl+"files/"; for example, baseUrl+"files/a1.png"
        // gives "a1.png", whose bytes must equal the upload.
        assertArrayEquals(Store.files.get("avatar.png"), Store.files.get(me.headUrl.substring((Store.baseUrl() + "files/").length())));

        tap(edit.findViewById(R.id.button));
        // The save button opens PersonalDetailsAct, which shows the values set above.
        Activity details = open(next(edit, PersonalDetailsAct.class));
        waitFor(() -> text(details, R.id.id_pet_name).equals("小明"));
        assertEquals("女 龙 教育", text(details, R.id.id_sex) + " " + text(details, R.id.id_animals) + " " + text(details, R.id.id_business));
    }

    @Test
    public void m5_myQrCodeNamesMe() throws Exception {
        Store.User me = signIn();
        PersonalDetailsAct details = open(PersonalDetailsAct.class, new Intent());
        // Waits for the profile to load before opening the QR screen.
        waitFor(() -> text(details, R.id.id_num).equals(me.no));
        tap(details.findViewById(R.id.into_qrcode));
        Activity code = open(started(details));
        waitFor(() -> text(code, R.id.mine_name).equals(me.nickName));
        // The code holds JSON whose qrcodeEncode is "1" and whose url is the share link with my
        // user id.
        JsonObject content = JsonParser.parseString(qr(picture(code.findViewById(R.id.friedns_qr_code)))).getAsJsonObject();
        assertEquals("1 " + Store.baseUrl() + "share/userInfo?userId=" + me.id, content.get("qrcodeEncode").getAsString() + " " + content.get("url").getAsString());
    }

    @Test
    public void m6_changeMyPhoneWithACodeToEach() throws Exception {
        Store.User me = signIn();
        // The old phone and a fresh number no user has.
        String old = me.cellPhone, fresh = newPhone();
        AccountSofaAct sofa = open(AccountSofaAct.class, new Intent());
        tap(sofa.findViewById(R.id.lieanr_1));
        Activity step1 = open(started(sofa));
        // The old phone is masked as its first 3 and last 4 digits around four stars; for example,
        // 13500000012 shows as 135****0012.
        waitFor(() -> text(step1, R.id.phone).equals(old.substring(0, 3) + "****" + old.substring(7)));
        // Step 1 sends its code to the old phone.
        type(step1, R.id.get_code_edit, sms(step1, old));
        tap(step1.findViewById(R.id.button));
        Activity step2 = open(started(step1));
        type(step2, R.id.phone1, fresh);
        type(step2, R.id.get_code_edit, sms(step2, fresh));
        tap(step2.findViewById(R.id.button));
        waitFor(() -> "修改手机号成功!".equals(toast()));
        assertEquals(fresh, me.cellPhone);
        assertTrue(step2.isFinishing());
    }

    /** A wrong code changes nothing, and the right one may still be typed after it. */
    @Test
    public void aRefusedSmsCode() throws Exception {
        Store.User me = signIn();
        String old = me.cellPhone, fresh = newPhone();
        // Step 2 opened on its own; "oldText" carries a code issued for the old phone, as step 1
        // would pass it.
        NewPhoneAct step2 = open(NewPhoneAct.class, new Intent().putExtra("oldText", issue(old)));
        type(step2, R.id.phone1, fresh);
        String code = sms(step2, fresh);
        // Types a code that is sure to differ from the issued one.
        type(step2, R.id.get_code_edit, code.equals("000000") ? "111111" : "000000");
        tap(step2.findViewById(R.id.button));
        waitFor(() -> "新手机号验证码错误".equals(toast()));
        // The refused code leaves the stored phone unchanged.
        assertEquals(old, me.cellPhone);
        type(step2, R.id.get_code_edit, code);
        tap(step2.findViewById(R.id.button));
        // The same code still works after a refusal.
        waitFor(() -> fresh.equals(me.cellPhone));
    }

    @Test
    public void m7_changeMyPasswordThreeWays() throws Exception {
        Store.User me = signIn();
        // Name and ID are written under the Store lock, which the server side also uses.
        synchronized (Store.LOCK) {
            me.realName = "钱多多";
            me.identityCard = idCard();
        }
        AccountSofaAct sofa = open(AccountSofaAct.class, new Intent());
        tap(sofa.findViewById(R.id.lieanr_2));
        Activity ways = open(started(sofa));
        tap(ways.findViewById(R.id.linear1));
        Activity byPhone = open(started(ways));
        waitFor(() -> text(byPhone, R.id.edit_phone).endsWith(me.cellPhone.substring(7)));
        type(byPhone, R.id.edit_code, sms(byPhone, me.cellPhone));
        password(byPhone, R.id.edit_password, R.id.edit_new_password, "abc123");
        // The choice screen stays open after each way, so the next way starts from it.
        tap(ways.findViewById(R.id.linear2));
        Activity byOld = open(started(ways));
        // The old password is the one just set by phone.
        type(byOld, R.id.old_password, "abc123");
        password(byOld, R.id.new_password, R.id.password, "def456");
        tap(ways.findViewById(R.id.linear3));
        Activity byId = open(started(ways));
        // Waits until the screen's private idName is loaded before typing, so the check sees the
        // typed values.
        waitFor(() -> ReflectionHelpers.getField(byId, "idName") != null);
        type(byId, R.id.edit_name, me.realName);
        type(byId, R.id.edit_id, me.identityCard);
        assertEquals(View.VISIBLE, byId.findViewById(R.id.choice).getVisibility());
        password(byId, R.id.edit_password, R.id.edit_new_password, "ghi789");
        // The final password is checked by a direct API login with my account number.
        assertEquals(0, reply(null, "api/user/loginByAccountAndPassword", "accountNo", me.no, "password", "ghi789").get("code").getAsInt());
    }

    /** The new password must be typed twice alike. */
    @Test
    public void aMismatchedConfirmation() throws Exception {
        Store.User me = signIn();
        PhoneAuthAct byPhone = open(PhoneAuthAct.class, new Intent());
        waitFor(() -> text(byPhone, R.id.edit_phone).endsWith(me.cellPhone.substring(7)));
        type(byPhone, R.id.edit_code, sms(byPhone, me.cellPhone));
        type(byPhone, R.id.edit_password, "abc123");
        type(byPhone, R.id.edit_new_password, "abc124");
        tap(byPhone.findViewById(R.id.button));
        assertEquals("请输入相同密码", toast());
        // Gives any request a chance to run; the stored password must still be unset.
        idle(500);
        assertEquals(null, me.password);
    }

    /** M8: an ID number another user has verified is refused, and the same SMS code still serves the corrected one. */
    @Test
    public void m8_verifyMyRealName() throws Exception {
        Store.User me = signIn();
        MainActivity main = mineTab();
        tap(tab(main, MineFragment.class).getView().findViewById(R.id.into_real_name));
        Activity form = open(started(main));
        String id = idCard(), taken = idCard();
        // Another user already holds the taken ID number.
        user("已认证").identityCard = taken;
        type(form, R.id.name_edit, "赵小明");
        type(form, R.id.id_card_edit, taken);
        // On this screen the get-code button is code_bot.
        type(form, R.id.code_edit, sms(form, me.cellPhone, R.id.code_bot));
        tap(form.findViewById(R.id.button));
        waitFor(() -> "该身份证号已被认证".equals(toast()));
        // Only the ID is corrected; the SMS code typed earlier is kept.
        type(form, R.id.id_card_edit, id);
        tap(form.findViewById(R.id.button));
        waitFor(() -> "认证成功!".equals(toast()) && form.isFinishing());
        assertEquals("赵小明 " + id, me.realName + " " + me.identityCard);
    }

    @Test
    public void aVerifiedUserSeesHisNameAndIdMasked() throws Exception {
        Store.User me = signIn();
        synchronized (Store.LOCK) {
            me.realName = "孙小美";
            me.identityCard = "110101199001011234";
        }
        RealNameAct shown = open(RealNameAct.class, new Intent());
        // The name is masked as its first character followed by two stars.
        waitFor(() -> text(shown, R.id.name_text).equals("孙**"));
        // The ID is masked as its first 6 and last 4 digits around eight stars.
        assertEquals("110101********1234", text(shown, R.id.id_card_text));
        assertEquals(View.GONE, shown.findViewById(R.id.code_linear).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.one).getVisibility());
    }

    @Test
    public void m9_clearTheCacheAndLogOut() throws Exception {
        signIn();
        SystemSetUpAct settings = open(SystemSetUpAct.class, new Intent());
        File junk = new File(settings.getCacheDir(), "old/page.html");
        // A nested file, so clearing must empty subfolders too, leaving the cache folder with no
        // entries.
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[]{1, 2, 3});
        click(settings, R.id.clear_cache);
        assertEquals("清理完成", toast());
        assertEquals(0, settings.getCacheDir().list().length);

        click(settings, R.id.exit);
        assertEquals(LoginAct.class.getName(), started(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The token still in EasyHttp's headers after logout; the server answering 10002 shows
        // that logout ended it there.
        String token = EasyHttp.getInstance().getCommonHeaders().headersMap.get("Authorization");
        assertEquals(10002, reply(token, "api/user/getUserInfo").get("code").getAsInt());
        assertFalse(APP.isLogin());
    }

    @Test
    public void m10_aboutTheApp() throws Exception {
        signIn();
        AboutUsAct about = open(AboutUsAct.class, new Intent());
        assertEquals("版本：1.0", text(about, R.id.app_id));
        waitFor(() -> text(about, R.id.text).equals(Store.object("appInfo").get("appContent")));
        // The About screen's QR image decodes to the download link.
        assertEquals("http://dl.example/community/appInfo/share/shareDownload", qr(picture(about.findViewById(R.id.url))));
        click(about, R.id.into_text);
        assertEquals(UserAgreementAcy.class.getName(), started(about).getComponent().getClassName());
    }

    @Test
    public void m11_invitePostersAndMyInvitees() throws Exception {
        Store.User me = signIn();
        // Twelve invitees, none of them owners, so the list needs a second page.
        Store.User[] invited = invitees(me, 12, 0);
        MainActivity main = mineTab();
        MineFragment mine = tab(main, MineFragment.class);
        // The poster screen is opened only after MineFragment's private newUrl holds both poster
        // URLs.
        waitFor(() -> ((List<?>) ReflectionHelpers.getField(mine, "newUrl")).size() == 2);
        tap(mine.getView().findViewById(R.id.into_invite));
        Activity posters = open(started(main));
        RecyclerView rv = posters.findViewById(R.id.recyclerview);
        assertEquals(2, rv.getAdapter().getItemCount());
        for (String url : posters.getIntent().getStringArrayListExtra("urls")) {
            // Each poster is read from the Store by the last path segment of its URL.
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Store.files.get(url.substring(url.lastIndexOf('/') + 1))));
            int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            // Every poster's QR code carries the download link with my id as shareUserId.
            assertEquals(Store.baseUrl() + "share/download?shareUserId=" + me.id, qr(img.getWidth(), img.getHeight(), px));
        }
        picture(row(rv, 0).findViewById(R.id.img));

        tap(posters.findViewById(R.id.button));
        Activity list = open(started(posters));
        RecyclerView invites = list.findViewById(R.id.recyclerview);
        // The first page loads 10 rows; scrolling to the end loads the remaining 2.
        waitFor(() -> invites.getAdapter().getItemCount() == 10);
        idle(100);
        invites.scrollBy(0, 100000);
        waitFor(() -> invites.getAdapter().getItemCount() == 12);
        assertEquals(invited[0].nickName, text(row(invites, 0), R.id.name));
        tap(row(invites, 0));
        // Tapping an invitee asks for confirmation before the friend request is sent.
        tapDialog(R.id.confirm);
        waitFor(() -> "已发送好友请求...".equals(toast()));
        // The request shows in the invitee's own request list under my id.
        assertTrue(data(invited[0], "api/friend/getFriendRequestList").toString().contains(me.id));
    }

    /** Rows scrolled away and used again show their own invitee: no owner's blue mark or friend's grey row passes on. */
    @Test
    public void reusedInviteRowsShowTheirOwnInvitee() throws Exception {
        Store.User me = signIn();
        // Ten invitees, the first 4 of them owners and made my friends.
        Store.User[] invited = invitees(me, 10, 4);
        for (int i = 0; i < 4; i++) befriend(me, invited[i]);
        RecyclerView invites = open(InviteAct.class, new Intent()).findViewById(R.id.recyclerview);
        waitFor(() -> invites.getAdapter().getItemCount() == 10);
        // Scrolling far past the end makes rows get reused for later positions.
        invites.scrollBy(0, 100000);
        quiet();
        for (int i = 0; i < invites.getChildCount(); i++) {
            View r = invites.getChildAt(i);
            // Rows 0 to 3 are owners or friends; each later row must show the plain look: 注册 in
            // grey on white.
            if (invites.getChildAdapterPosition(r) < 4) continue;
            assertEquals("注册", text(r, R.id.type));
            assertEquals(0xFF999999, ((TextView) r.findViewById(R.id.type)).getCurrentTextColor());
            assertEquals(Color.WHITE, ((ColorDrawable) r.getBackground()).getColor());
        }
    }

    @Test
    public void m12_chatWithCustomerService() throws Exception {
        Store.User me = signIn();
        MainActivity main = mineTab();
        tap(tab(main, MineFragment.class).getView().findViewById(R.id.into_service));
        // The service tap starts the chat asynchronously, so the test waits for the Intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = started(main);
        assertEquals(ChatAct.class.getName(), main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // The chat Intent's data URI names target 9 and the title 客服.
        assertEquals("9 客服", chat.getData().getQueryParameter("targetId") + " " + chat.getData().getQueryParameter("title"));
        assertEquals("客服", text(open(ChatAct.class, chat), R.id.title));
    }

    // ---- helpers ----

    /** n new users that me invited, the first owners of them house owners. */
    private static Store.User[] invitees(Store.User me, int n, int owners) {
        // All users are created under the Store lock; each gets a token made from its phone, and
        // me as its inviter.
        Store.User[] invited = new Store.User[n];
        synchronized (Store.LOCK) {
            for (int i = 0; i < n; i++) {
                Store.User u = new Store.User();
                u.cellPhone = newPhone();
                u.token = "invited-" + u.cellPhone;
                u.inviterId = me.id;
                // The first owners users get accountType "1".
                if (i < owners) u.accountType = "1";
                invited[i] = Store.add(u);
            }
        }
        return invited;
    }

    /** The main screen on the Mine tab, my profile loaded. */
    private static MainActivity mineTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.my);
        View mine = tab(main, MineFragment.class).getView();
        // The tab counts as loaded once its name label matches the signed-in user's nickname in
        // the Store.
        waitFor(() -> text(mine, R.id.mine_name).equals(Store.user(APP.id).nickName));
        return main;
    }

    /** Picks item i of the list dialog on screen. */
    private static void pick(int i) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks item i through the dialog's list, with no row view.
        d.getListView().performItemClick(null, i, i);
        // Lets the click's handling run before the caller checks.
        idle(100);
    }

    /** Taps the screen's get-code button and reads the code from the phone's inbox. */
    private static String sms(Activity a, String phone) throws Exception {
        return sms(a, phone, R.id.code);
    }

    /**
     * Taps the given get-code button, waits until the server has put a code in that phone's inbox,
     * then returns it.
     */
    private static String sms(Activity a, String phone, int button) throws Exception {
        tap(a.findViewById(button));
        waitFor(() -> Store.smsInbox(phone) != null);
        return Store.smsInbox(phone);
    }

    private static String issue(String phone) {
        // The SMS is issued under the Store lock, without any screen.
        synchronized (Store.LOCK) {
            return Store.issueSms(phone);
        }
    }

    /** Types the new password twice and confirms; the screen closes and the server holds it. */
    private static void password(Activity a, int first, int second, String password) throws Exception {
        type(a, first, password);
        type(a, second, password);
        tap(a.findViewById(R.id.button));
        // Done when the success toast shows, the screen finishes and the Store holds the new
        // password for the signed-in user.
        waitFor(() -> "修改密码成功！".equals(toast()) && a.isFinishing() && password.equals(Store.user(APP.id).password));
    }

    private static String newPhone() {
        // "136" followed by nextId zero-padded to 8 digits; for example, 42 gives 13600000042.
        // MineBase.signIn uses 135, so numbers from the two cannot coincide.
        return String.format("136%08d", Long.parseLong(Store.nextId()));
    }

    private static String idCard() {
        // The last four digits of nextId after a fixed prefix; for example, 12345 gives
        // 110101199001012345.
        return String.format("11010119900101%04d", Long.parseLong(Store.nextId()) % 10000);
    }
}
