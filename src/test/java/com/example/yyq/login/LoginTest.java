/*
 * Drives the login screens against the stub server: SMS-code login, a refused code,
 * account-and-password login, the forgot-password reset, and HttpUtils.isSuccess on sample
 * replies. Each test opens a screen with an Intent, types into its fields and clicks. It then
 * waits on a label, a toast or finishing, checks the Intent the screen started next, and reads the
 * Store to see what the server holds. An SMS code exists in Store.smsInbox only after the get-code
 * button is clicked, so that click comes before every inbox read.
 */
package com.example.yyq.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.yyq.AppTest;
import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.UserAgreementAcy;
import com.example.yyq.ui.mine.login.ForgetPasswordAct;
import com.example.yyq.ui.mine.login.LoginAct;
import com.example.yyq.ui.mine.login.PasswordLoginAct;
import com.example.yyq.utils.HttpUtils;

import org.junit.Test;

import stubserver.Store;

public class LoginTest extends AppTest {
    /** L1: get the SMS code (count-down starts), agree to the terms, log in; the terms open. */
    @Test
    public void logsInWithSmsCode() throws Exception {
        LoginAct login = open(LoginAct.class, new Intent());
        type(login, R.id.phone, "13911110001");
        click(login, R.id.gain_code);
        // The count-down label shows that the code request was handled before the next line reads
        // the inbox.
        waitFor(() -> text(login, R.id.gain_code).endsWith("秒后获取"));
        type(login, R.id.code, Store.smsInbox("13911110001"));

        // The terms are not yet ticked, so this first attempt only raises a toast asking the user
        // to agree first.
        click(login, R.id.login_button);
        assertTrue(toast().startsWith("请先阅读并同意"));
        click(login, R.id.read_text);
        // Only the started Intent is checked here; the agreement screen itself is never opened.
        assertEquals(UserAgreementAcy.class.getName(), started(login).getComponent().getClassName());

        // Ticking read_button is what lets the second login attempt go through and finish the
        // screen.
        click(login, R.id.read_button);
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        Intent main = started(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing "currentTab" extra fails this check instead of
        // passing silently.
        assertEquals(2, main.getIntExtra("currentTab", 0));
        assertTrue(APP.isLogin());
        assertEquals("13911110001", Store.userByPhone("13911110001").cellPhone);
    }

    /** A wrong SMS code is refused with the server's text, and nobody is logged in. */
    @Test
    public void refusesWrongSmsCode() throws Exception {
        LoginAct login = open(LoginAct.class, new Intent());
        type(login, R.id.phone, "13911110002");
        click(login, R.id.gain_code);
        waitFor(() -> Store.smsInbox("13911110002") != null);
        // Picks a code that is sure to differ from the issued one: if the inbox holds 000000, the
        // test types 111111, otherwise 000000.
        type(login, R.id.code, "000000".equals(Store.smsInbox("13911110002")) ? "111111" : "000000");
        click(login, R.id.read_button);
        click(login, R.id.login_button);
        // The refusal arrives as the server's text in a toast, and nothing is started afterwards.
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(started(login));
        assertFalse(APP.isLogin());
    }

    /** L2: phone or account number with password. */
    @Test
    public void logsInWithAccountNumberAndPassword() throws Exception {
        PasswordLoginAct login = open(PasswordLoginAct.class, new Intent());
        // The phone field takes an account number here.
        type(login, R.id.phone, "10000001");
        type(login, R.id.password, "123456");
        click(login, R.id.read_button);
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(APP.isLogin());
    }

    /** L3: forgot password, reset with an SMS code, then the new password logs in. */
    @Test
    public void resetsForgottenPassword() throws Exception {
        // Registers the phone first, so the reset has an account to change.
        newUser("13911110003");
        PasswordLoginAct login = open(PasswordLoginAct.class, new Intent());
        click(login, R.id.forget_password);
        Intent forgetIntent = started(login);
        assertEquals(ForgetPasswordAct.class.getName(), forgetIntent.getComponent().getClassName());

        // Reopens with the exact Intent the login screen started, so any extras it carried reach
        // ForgetPasswordAct.
        ForgetPasswordAct forget = open(ForgetPasswordAct.class, forgetIntent);
        type(forget, R.id.phone, "13911110003");
        // On this screen, code is the get-code button and code_edit is the field for the typed
        // code.
        click(forget, R.id.code);
        waitFor(() -> Store.smsInbox("13911110003") != null);
        type(forget, R.id.code_edit, Store.smsInbox("13911110003"));
        type(forget, R.id.password, "abc123");
        type(forget, R.id.new_password, "abc123");
        click(forget, R.id.button);
        waitFor(forget::isFinishing);
        assertEquals("修改密码成功！", toast());
        assertEquals(PasswordLoginAct.class.getName(), started(forget).getComponent().getClassName());
        // Confirms on the server side by calling the login API directly with the new password;
        // "code":0 in the reply means it is accepted.
        assertTrue(api(null, "api/user/loginByAccountAndPassword", "accountNo", "13911110003", "password", "abc123")
                .contains("\"code\":0"));
    }

    /** HttpUtils.isSuccess: code 0 passes; 10002, 50001 and the no-data text drop silently; else a toast. */
    @Test
    public void isSuccessRules() {
        // HttpUtils takes a live activity, which its toasts need.
        HttpUtils http = new HttpUtils(open(LoginAct.class, new Intent()));
        assertTrue(http.isSuccess("{\"code\":0,\"data\":{}}"));
        assertFalse(http.isSuccess("{\"code\":10002,\"data\":\"请先登录\"}"));
        assertFalse(http.isSuccess("{\"code\":50001,\"data\":\"x\"}"));
        // A code of 0 with the no-data text as data still fails.
        assertFalse(http.isSuccess("{\"code\":0,\"data\":\"没有此消息数据\"}"));
        // None of the three refused replies above raised a toast.
        assertNull(toast());
        assertFalse(http.isSuccess("{\"code\":1,\"data\":\"账号或密码错误\"}"));
        // Any other code fails and shows its data text as the toast.
        assertEquals("账号或密码错误", toast());
    }
}
