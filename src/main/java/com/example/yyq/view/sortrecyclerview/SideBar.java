/*
 * Side index of 27 entries, A to Z then #. onDraw gives each entry an equal slice of the height
 * and paints the touched one blue and bold. onTouchEvent turns the finger's height into a slice
 * index and reports it whenever it changes. When the finger lifts, it clears the choice and hides
 * the helper TextView.
 */
package com.example.yyq.view.sortrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A–Z (and #) index down the side of a list. Touching or sliding over a letter reports it to
 * the listener and shows it big in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no entry is touched, so nothing is highlighted.
     */
    private int chosen = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the touched letter.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#48b0f7") : Color.parseColor("#666666"));
            paint.setTypeface(i == chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Subtracting half of ascent plus descent centres the glyph vertically in its slot,
            // not just its baseline.
            float y = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the finger's height to a slot. For example, at height 540 each of the 27 slots is
        // 20 px, so y = 45 gives 45 / 540 × 27 = 2.25, index 2, which is C.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // The index is clamped so a finger dragged past the top or bottom stays on A or #.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (textView != null) textView.setVisibility(INVISIBLE);
                break;
            default:
                // The listener fires only when the slot changes, so moving inside one letter does
                // not report it again.
                if (index != chosen) {
                    chosen = index;
                    if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }
}
