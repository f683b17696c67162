/*
 * Declares named animation kinds as plain enum constants without fields.
 */
package com.jalteza.mifeng.zsutils.utlis;

public enum AnimationType {
    ALPHA,SCALE,
    SLIDE_FROM_BOTTOM,SLIDE_FROM_LEFT,SLIDE_FROM_RIGHT,
    SHARK,BackgroundColor
}
