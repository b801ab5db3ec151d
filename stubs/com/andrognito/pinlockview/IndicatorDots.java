// Stand-in for com.andrognito.pinlockview:pinlockview (IndicatorDots), which is not served.
// Written from the callers: TopTvActivityLocalFolderList (popup_pin, setIndicatorType) and the
// PinLockView stand-in it is attached to.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows how many digits of the PIN are entered as a row of dots: filled dots for entered digits.
 * Type 0 (fixed) also shows hollow dots for the digits still to come; the other types show only
 * the entered ones.
 */
public class IndicatorDots extends View {

    private int indicatorType;
    private int pinLength = 4;
    private int filled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setIndicatorType(int type) {
        indicatorType = type;
        invalidate();
    }

    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        invalidate();
    }

    void updateDot(int length) {
        filled = length;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * (2 * pinLength), widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int shown = indicatorType == 0 ? pinLength : filled;
        float radius = getHeight() / 2f * 0.8f;
        float step = getWidth() / (float) Math.max(pinLength, 1);
        for (int i = 0; i < shown; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }
}
