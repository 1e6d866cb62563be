// The app's ProgressCustomView: a rounded horizontal bar filled to the current percent.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressCustomView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int current;

    public ProgressCustomView(Context context) {
        this(context, null);
    }

    public ProgressCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Percent, 0 to 100. */
    public void setCurrent(int current) {
        // Clamped to 0..100.
        this.current = Math.max(0, Math.min(100, current));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully rounded ends.
        float r = getHeight() / 2f;
        // The rect is reset to the full view on every draw, because the line below shrinks it for
        // the fill.
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0x33FFFFFF);
        canvas.drawRoundRect(rect, r, r, paint);
        // The fill width is a percentage of the view width: 200px wide at 30 gives 60px.
        rect.right = getWidth() * current / 100f;
        paint.setColor(0xFFFF5F9A);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
