package com.example.yyq.dialog;

import android.content.Context;

import com.example.yyq.view.PhotoPopupWindowView;

public class PopupWindowBuilder {
    private static PhotoPopupWindowView photoPopupWindowView;

    /**
     * Lazily makes one shared instance. Only the first call's context builds it, and later
     * contexts are ignored.
     */
    public static PhotoPopupWindowView getInstance(Context context) {
        if (photoPopupWindowView == null) {
            photoPopupWindowView = new PhotoPopupWindowView(context);
        }
        return photoPopupWindowView;
    }


}
