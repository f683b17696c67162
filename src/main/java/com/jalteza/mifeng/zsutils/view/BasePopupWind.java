package com.jalteza.mifeng.zsutils.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow with a transparent background, so the content view draws its own and touches
 * outside reach the window (setOutsideTouchable needs a background on older systems).
 */
public class BasePopupWind extends PopupWindow {
    public BasePopupWind(View contentView, int width, int height) {
        super(contentView, width, height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
