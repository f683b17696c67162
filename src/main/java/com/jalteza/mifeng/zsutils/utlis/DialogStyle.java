package com.jalteza.mifeng.zsutils.utlis;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog without a title that shows the given view on a white card, set width in dp,
 * with square or rounded corners.
 */
public class DialogStyle {
    private final Context context;
    private View view;
    private int widthDp = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean useRadius;
    private Dialog dialog;

    public DialogStyle(Context context) {
        this.context = context;
    }

    public DialogStyle setView(View view) {
        this.view = view;
        return this;
    }

    public DialogStyle setWidth(int dp) {
        this.widthDp = dp;
        return this;
    }

    public DialogStyle setUseRadius(boolean useRadius) {
        this.useRadius = useRadius;
        return this;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(useRadius ? dp(10) : 0);
        window.setBackgroundDrawable(card);
        window.setLayout(widthDp > 0 ? (int) dp(widthDp) : widthDp, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
