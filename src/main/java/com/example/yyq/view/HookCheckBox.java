/*
 * Custom-drawn round check box. The check flag is the only state: performClick flips it, tells the
 * check listener, then lets View run the click listener. onDraw reads the flag to paint either a
 * filled circle with a white hook or an empty grey ring. Its natural size is 22 dp each way unless
 * the layout imposes another.
 */
package com.example.yyq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A round check box with a hook. A tap toggles it first, then tells the check listener and the
 * click listener, so both see the new state; setCheck() from code only changes what it shows.
 */
public class HookCheckBox extends View {
    private boolean check;
    private OnCheckChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path hook = new Path();

    public interface OnCheckChangeListener {
        void onCheckChange(boolean isChecked);
    }

    public HookCheckBox(Context context) {
        this(context, null);
    }

    public HookCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable so taps reach performClick without the layout having to set it.
        setClickable(true);
    }

    public void setCheck(boolean check) {
        this.check = check;
        invalidate();
    }

    public boolean isCheck() {
        return check;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before either listener runs, so both see the new value.
        setCheck(!check);
        if (listener != null) listener.onCheckChange(check);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 22 dp unless the parent's measure spec forces an exact or smaller
        // size.
        setMeasuredDimension(resolveSize(dp(22), widthMeasureSpec), resolveSize(dp(22), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The stroke scales with the box, at one twelfth of the shorter side.
        float stroke = size / 12f;
        paint.setStrokeWidth(stroke);
        if (check) {
            paint.setStyle(Paint.Style.FILL);
            // A disabled box that is checked is drawn grey instead of blue. Taps are still
            // handled, because isEnabled only affects the colour here.
            paint.setColor(isEnabled() ? Color.parseColor("#48b0f7") : Color.parseColor("#bebfc1"));
            canvas.drawCircle(cx, cy, size / 2f, paint);
            hook.reset();
            // The hook's three points are fractions of size around the centre, so it scales with
            // the view.
            hook.moveTo(cx - size * 0.25f, cy);
            hook.lineTo(cx - size * 0.05f, cy + size * 0.2f);
            hook.lineTo(cx + size * 0.27f, cy - size * 0.18f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(hook, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#bebfc1"));
            // The ring's radius is one stroke width smaller. Half the stroke lies outside the
            // path, so this keeps the whole ring inside the view.
            canvas.drawCircle(cx, cy, size / 2f - stroke, paint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
