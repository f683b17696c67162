// Stand-in for RichText (com.zzhoujay.richtext): only initCacheDir is called, which makes the folder the
// real library caches the images of rich text in.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }
}
