// The app's MyCircleProgressView: a ring that fills clockwise from the top with progress out of 100.
package com.callenia.baselibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MyCircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public MyCircleProgressView(Context context) {
        this(context, null);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setProgress(int progress, boolean animate) {
        // The value is clamped to 0..100 before it is stored or animated.
        float target = Math.max(0, Math.min(100, progress));
        // Any running animation is cancelled first, so its later frames cannot overwrite the new
        // value.
        if (animator != null) animator.cancel();
        if (!animate) {
            this.progress = target;
            invalidate();
            return;
        }
        // The animation starts from the progress currently drawn, which may be a value from an
        // interrupted animation, and uses ValueAnimator's default duration.
        animator = ValueAnimator.ofFloat(this.progress, target);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke and uses both width and height, so a view that is
        // not square draws an ellipse.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(0x33FFFFFF);
        // A full 360-degree track in translucent white sits under the progress arc.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFF5F9A);
        // -90 degrees is the top of the ring and 100 maps to 360 degrees, so 25 sweeps 90 degrees
        // clockwise and ends at the right side.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
