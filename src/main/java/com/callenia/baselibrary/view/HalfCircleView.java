// The app's HalfCircleView: a half ring filled to a value out of 100, with a hint, a second hint and a unit line under it.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey upper half ring, overlays a pink arc sized by value, then stacks hint, hint1 and,
 * when showUnit is true, unit as centred text above the ring's centre line.
 */
public class HalfCircleView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Read once at construction; every dp size here (stroke 8, text 12 and 16, text offsets 30, 16
     * and 36) is multiplied by it.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private float value;
    private String hint = "", hint1 = "", unit = "";
    private boolean showUnit = true;

    public HalfCircleView(Context context) {
        this(context, null);
    }

    public HalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeCap(Paint.Cap.ROUND);
        ring.setStrokeWidth(8 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(0xFF333333);
    }

    /** 0 to 100. */
    public void setValue(float value) {
        // Clamps to 0..100, so 150 draws a full half ring and -5 draws none of the pink arc.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public void setHint(String hint) {
        // Null becomes an empty string, so onDraw always passes drawText a string.
        this.hint = hint == null ? "" : hint;
        invalidate();
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1 == null ? "" : hint1;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke stays inside the view, and both of
        // its sides come from the width, never the height: with w = 300 and an 8dp stroke at
        // density 2 (16px), the oval spans 8..292 on both axes.
        float half = ring.getStrokeWidth() / 2, w = getWidth();
        oval.set(half, half, w - half, w - half);
        ring.setColor(0xFFEEEEEE);
        // Starting at 180 degrees (the left side) and sweeping 180 degrees clockwise traces the
        // upper half of the circle.
        canvas.drawArc(oval, 180, 180, false, ring);
        ring.setColor(0xFFFF5F9A);
        // 100 maps to 180 degrees, so a value of 50 sweeps 90 degrees and ends at the top of the
        // ring.
        canvas.drawArc(oval, 180, value * 1.8f, false, ring);
        // The first text baseline sits 30dp above the circle's horizontal centre line (w / 2);
        // hint1 sits 16dp below it and unit 36dp below it.
        float cx = w / 2, y = w / 2 - 30 * density;
        text.setTextSize(12 * density);
        canvas.drawText(hint, cx, y, text);
        canvas.drawText(hint1, cx, y + 16 * density, text);
        if (showUnit) {
            text.setTextSize(16 * density);
            canvas.drawText(unit, cx, y + 36 * density, text);
        }
    }
}
