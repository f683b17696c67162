package com.example.yyq.ui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.example.yyq.Bean.AddAddressBean;
import com.example.yyq.Bean.User;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import java.util.List;

import io.rong.imkit.RongIM;

/**
 * The application: starts EasyHttp and RongIM, keeps the login token (saved, and sent as the
 * Authorization header of every request) and the state the screens share through static fields.
 */
public class APP extends Application {
    private static final String PREFS = "login";
    private static final String KEY_TOKEN = "token";
    private static Context context;

    /** Login token, sent as the Authorization header; null when logged out. */
    public static String Authorization;
    /** My user id as the IM connection reports it (MainActivity sets it). */
    public static String RongyunId;
    /** My user id, account type, default community and house (set by the hall and mine tabs). */
    public static String id, ownnerType, communityId, houseId;
    /** My houses, in the order AddressPop shows them. */
    public static List<AddAddressBean.DataBean> data;
    /** The community's owners' committee: state, term, households and rule texts. */
    public static String committeeCompleteState, term, HouseNumber, serviceOwnerTypeId;
    public static String text1, text2, text3, text4, text5, text6, text7;
    /** The open group / friend and the last shown nickname. */
    public static String groupId, friendsId, title;
    /** My phone, account number and nickname (set by the mine tab). */
    public static String phone, noNumber, name;
    /** First friend group of mine and of the applicant (NewFriendsAct). */
    public static String groupIds, groupName, othergroupId, othergroupName;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        EasyHttp.init(this);
        setToken(getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_TOKEN, null));
        String process = getCurProcessName(this);
        if (getPackageName().equals(process) || "io.rong.push".equals(process)) {
            RongIM.init(this);
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Keeps the token of a login reply: saved for the next start, and used from now on.
     */
    public static void setUser(User user) {
        String token = user.getData() == null ? null : user.getData().getToken();
        if (TextUtils.isEmpty(token)) return;
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
        setToken(token);
    }

    private static void setToken(String token) {
        Authorization = token;
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("Authorization", token));
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(Authorization);
    }

    /**
     * Logs out: forgets the token and the shared state, leaves the IM and closes every screen.
     */
    public static void exit() {
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().remove(KEY_TOKEN).apply();
        EasyHttp.getInstance().getCommonHeaders().remove("Authorization");
        RongIM.getInstance().logout();
        Authorization = RongyunId = id = ownnerType = communityId = houseId = null;
        committeeCompleteState = term = HouseNumber = serviceOwnerTypeId = null;
        text1 = text2 = text3 = text4 = text5 = text6 = text7 = null;
        groupId = friendsId = title = phone = noNumber = name = null;
        groupIds = groupName = othergroupId = othergroupName = null;
        data = null;
        DataUtil.finishActivityList();
    }

    /**
     * Name of the process this code runs in.
     */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) return info.processName;
            }
        }
        return Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
    }
}
