package com.jalteza.mifeng.zsutils.utlis;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

/**
 * Opens the system settings page of this app, where the user can grant a denied permission.
 */
public class PermissionSettingPage {
    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
