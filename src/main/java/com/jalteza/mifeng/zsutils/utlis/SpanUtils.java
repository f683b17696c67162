/*
 * Builds a SpannableString of str with one foreground color, resolved from a color resource id,
 * applied over a single character range.
 */
package com.jalteza.mifeng.zsutils.utlis;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {
    /**
     * 改变指定范围内文字的颜色
     *
     * @param start 需要更改的起始位置
     * @param end   需要更改的结束位置
     * @param id    传入colors.xml里面的色值
     */
    public static SpannableString setTextColor(Context context, String str, int id, int start, int end) {
        SpannableString spannableString = new SpannableString(str);  //设置字体前景色
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(context, id));
        // Offsets are character indices with end exclusive, so start 2 and end 5 color characters
        // 2 to 4. SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncolored.
        spannableString.setSpan(foregroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
