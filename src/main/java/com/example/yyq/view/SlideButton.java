package com.example.yyq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An on/off switch: a rounded track with a big round knob at the left (off) or right (on).
 * A tap toggles it and tells the listener; setChecked() from code only changes what it shows.
 */
public class SlideButton extends View {
    private int trackOffColor = Color.parseColor("#bebfc1");
    private int trackOnColor = Color.parseColor("#48b0f7");
    private int circleOffColor = Color.WHITE;
    private int circleOnColor = Color.WHITE;
    private int circleStrokeColor = Color.WHITE;
    private boolean checked;
    private SlideButtonOnCheckedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isChecked);
    }

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * Colours of the track when off and on, of the knob when off and on, and of the knob's rim.
     */
    public void setBigCircleModel(int trackOffColor, int trackOnColor, int circleOffColor, int circleOnColor, int circleStrokeColor) {
        this.trackOffColor = trackOffColor;
        this.trackOnColor = trackOnColor;
        this.circleOffColor = circleOffColor;
        this.circleOnColor = circleOnColor;
        this.circleStrokeColor = circleStrokeColor;
        invalidate();
    }

    /**
     * Shows the state without telling the listener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        checked = !checked;
        invalidate();
        if (listener != null) listener.onCheckedChangeListener(checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dp(50), widthMeasureSpec), resolveSize(dp(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2f;
        track.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? trackOnColor : trackOffColor);
        canvas.drawRoundRect(track, r, r, paint);
        float cx = checked ? w - r : r, knob = r - dp(2);
        paint.setColor(checked ? circleOnColor : circleOffColor);
        canvas.drawCircle(cx, r, knob, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(circleStrokeColor);
        canvas.drawCircle(cx, r, knob, paint);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
