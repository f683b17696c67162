package com.jalteza.mifeng.zsutils.utlis;

/**
 * Holds the app's status (AppStatus values). It lives in a static, so it is back at its start
 * value whenever the process starts again.
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = AppStatus.STATUS_NORMAL;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
