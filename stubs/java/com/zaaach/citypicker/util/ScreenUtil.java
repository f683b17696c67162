// Stand-in for the app's screen-size helper imported as com.zaaach.citypicker.util.ScreenUtil (no published
// CityPicker has these two): the display's width and height in pixels.
package com.zaaach.citypicker.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
