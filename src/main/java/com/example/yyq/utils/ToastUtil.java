package com.example.yyq.utils;

import android.widget.Toast;

import com.example.yyq.ui.APP;

import java.text.DecimalFormat;

/**
 * Toasts on the application context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void toast(String text) {
        Toast.makeText(APP.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast that stays longer, for sentences too long to read in the short one.
     */
    public static void toastLong(String text) {
        Toast.makeText(APP.getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * part as a percentage of whole with two decimals, e.g. 30 and 120 give "25.00".
     */
    public static String txfloat(int part, int whole) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format((float) part / (float) whole * 100);
    }
}
