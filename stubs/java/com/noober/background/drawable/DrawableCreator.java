// Stand-in for BackgroundLibrary's DrawableCreator: builds a GradientDrawable (corners, stroke, fill, shape)
// for a view's background.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public enum Shape { Rectangle, Oval }

    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();
        private int strokeWidth;
        private int strokeColor;
        private int checkedTextColor, unCheckedTextColor;

        public Builder setShape(Shape shape) {
            drawable.setShape(shape == Shape.Oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            return this;
        }

        public Builder setCornersRadius(float radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = (int) width;
            drawable.setStroke(strokeWidth, strokeColor);
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            drawable.setStroke(strokeWidth, strokeColor);
            return this;
        }

        public Builder setSolidColor(int color) {
            drawable.setColor(color);
            return this;
        }

        /** Text colours belong to the text, not to the background that build() makes: buildTextColor() gives them. */
        public Builder setCheckedTextColor(int color) {
            checkedTextColor = color;
            return this;
        }

        public Builder setUnCheckedTextColor(int color) {
            unCheckedTextColor = color;
            return this;
        }

        /** The checked and unchecked text colours for TextView.setTextColor. */
        public ColorStateList buildTextColor() {
            return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checkedTextColor, unCheckedTextColor});
        }

        public Drawable build() {
            return drawable;
        }
    }
}
