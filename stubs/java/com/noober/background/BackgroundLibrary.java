// Stand-in for BackgroundLibrary (com.noober.background): the real one lets layouts declare backgrounds
// with bl_* attributes; this project's layouts use none, so inject does nothing.
package com.noober.background;

import android.app.Activity;

public class BackgroundLibrary {
    public static void inject(Activity activity) {
    }
}
