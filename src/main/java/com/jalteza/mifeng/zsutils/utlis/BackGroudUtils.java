/*
 * Each method builds a fresh drawable with DrawableCreator.Builder and replaces the view's current
 * background with it; setCheckColor instead sets a checked/unchecked text colour list. The
 * overloads differ in where the colour comes from: a String is parsed by Color.parseColor, most
 * int parameters are colour resource ids resolved through ContextCompat.getColor, and setSoild3
 * and setOval take an already resolved colour value. setDrawable variants draw a 1dp outline only,
 * setSoild variants a filled shape. All dp sizes pass through dip2px first.
 */
package com.jalteza.mifeng.zsutils.utlis;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

/**
 * Builds backgrounds, and setCheckColor's text colours, with DrawableCreator. Radii and stroke
 * widths are in dp and converted with dip2px.
 */
public class BackGroudUtils {


    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * missing the leading '#'; this draws only a 1dp outline with 20dp corners and no fill.
     */
    public static void setDrawable(Context context, View view, String color) {
        view.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(dip2px(context, 20))
                .setStrokeWidth(dip2px(context, 1))
                .setStrokeColor(Color.parseColor(color))
                .build());
    }

    /**
     * Here color is a colour resource id, resolved against the given Context rather than used as a
     * colour value.
     */
    public static void setDrawable(Context context, View view, int color) {
        view.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(dip2px(context, 20))
                .setStrokeWidth(dip2px(context, 1))
                .setStrokeColor(ContextCompat.getColor(context, color))
                .build());
    }

    public static void setDrawable(Context context, View view, int color, int cornersRadius) {
        view.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(dip2px(context, cornersRadius))
                .setStrokeWidth(dip2px(context, 1))
                .setStrokeColor(ContextCompat.getColor(context, color))
                .build());
    }

    public static void setSoild(Context context, View view, String color) {
        view.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(dip2px(context, 50))
                .setSolidColor(Color.parseColor(color))
                .build());
    }

    public static void setSoild(Context context, View view, int color) {
        view.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(dip2px(context, 50))
                .setSolidColor(ContextCompat.getColor(context, color))
                .build());
    }

    public static void setSoild(Context context, View view, int color, int cornersRadius) {
        view.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(dip2px(context, cornersRadius))
                .setSolidColor(ContextCompat.getColor(context, color))
                .build());
    }

    /**
     * Unlike the other int overloads, color is applied as a resolved colour value and not looked
     * up as a resource id; corners are 3dp.
     */
    public static void setSoild3(Context context, View view, int color) {
        view.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(dip2px(context, 3))
                .setSolidColor(color)
                .build());
    }


    /**
     * The view is cast to TextView, so passing any other view type throws ClassCastException; both
     * arguments are colour resource ids.
     */
    public static void setCheckColor(Context context, View view, int checkedTextColor, int uncheckedTextColor) {
        ((TextView) view).setTextColor(new DrawableCreator.Builder()
                .setCheckedTextColor(ContextCompat.getColor(context, checkedTextColor))
                .setUnCheckedTextColor(ContextCompat.getColor(context, uncheckedTextColor))
                .buildTextColor());
    }

    public static void setOval(Context context, View view, int color) {
        view.setBackground(new DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(color)
                .build());
    }


    /**
     * Multiplies dp by screen density and adds 0.5 before truncation to round to the nearest
     * pixel: at density 3.0, 20dp gives 60.5 and becomes 60; at density 1.5, 1dp gives exactly 2.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
