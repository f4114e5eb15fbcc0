/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi): a loading indicator drawn as
 * three dots that pulse in turn while the view is on screen.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Always three grey dots pulsing in turn in this stub, whatever indicatorName or indicatorColor
 * attribute the layout sets; the library reads those attributes to choose the indicator type and
 * its colour.
 */
public class AVLoadingIndicatorView extends View {

    private static final long FRAME_MS = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int phase;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            phase = (phase + 1) % 3;
            invalidate();
            schedule();
        }
    };

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF999999);
    }

    private void schedule() {
        removeCallbacks(tick);
        if (isAttachedToWindow() && isShown()) {
            postDelayed(tick, FRAME_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        schedule();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float slot = w / 3f;
        float maxRadius = Math.min(slot, h) / 2f * 0.8f;
        float cy = getPaddingTop() + h / 2f;
        for (int i = 0; i < 3; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            boolean active = i == phase;
            paint.setAlpha(active ? 255 : 110);
            canvas.drawCircle(cx, cy, active ? maxRadius : maxRadius * 0.6f, paint);
        }
    }
}
