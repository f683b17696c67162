package com.jalteza.mifeng.zsutils.utlis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers shared by the screens.
 */
public class DataUtil {
    /** Screens that are open, oldest first (BaseAty adds and removes itself). */
    private static final List<Activity> activityList = new ArrayList<>();
    /** Width of the design in dp: setCustomDensity scales every screen to it. */
    private static final float DESIGN_WIDTH_DP = 360f;
    private static float systemDensity, systemScaledDensity;

    /**
     * Text of a value; null gives "".
     */
    public static String valueOf(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * Scales dp so that the screen width is DESIGN_WIDTH_DP wide, for the app and this screen.
     * The font scale the user chose is kept.
     */
    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        if (systemDensity == 0) {
            systemDensity = appMetrics.density;
            systemScaledDensity = appMetrics.scaledDensity;
        }
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float scaledDensity = density * (systemScaledDensity / systemDensity);
        int densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
        for (DisplayMetrics m : new DisplayMetrics[]{appMetrics, activity.getResources().getDisplayMetrics()}) {
            m.density = density;
            m.scaledDensity = scaledDensity;
            m.densityDpi = densityDpi;
        }
    }

    public static void addActivityList(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivityList(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every open screen (used on log-out).
     */
    public static void finishActivityList() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * The versionName of the installed app, or "" when it can't be read.
     */
    public static String getLocalVersionName(Context context) {
        try {
            return valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when the list is null or empty.
     */
    public static boolean isListNo(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A 1-pixel line of the given colour resource under each row.
     */
    public static RecyclerView.ItemDecoration setDivider(Context context, int color) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(context, color));
        line.setSize(1, 1);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(line);
        return divider;
    }

    /**
     * Closes the soft keyboard opened for this view; a null view is ignored.
     */
    public static void HideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Deletes everything in the app's internal and external cache folders.
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteChildren(f);
            f.delete();
        }
    }

    /**
     * Checks the form of a mainland ID card number: 18 characters (area code not starting with 0,
     * birth date 18xx-20xx with month 01-12 and day 01-31, sequence, digit or X) or the old 15 digits.
     */
    public static boolean isIDCard(String id) {
        return id != null && (id.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]")
                || id.matches("[1-9]\\d{14}"));
    }
}
