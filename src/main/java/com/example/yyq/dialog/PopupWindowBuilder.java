package com.example.yyq.dialog;

import android.content.Context;

import com.example.yyq.view.PhotoPopupWindowView;

public class PopupWindowBuilder {
    private static PhotoPopupWindowView photoPopupWindowView;

    /**
     * Lazily makes one shared instance on the application's context, so no screen's context is
     * kept in it once that screen has finished.
     */
    public static PhotoPopupWindowView getInstance(Context context) {
        if (photoPopupWindowView == null) {
            photoPopupWindowView = new PhotoPopupWindowView(context.getApplicationContext());
        }
        return photoPopupWindowView;
    }


}
