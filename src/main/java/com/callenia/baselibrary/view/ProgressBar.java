// The app's beauty slider ProgressBar: a draggable bar from 0 to 1, or -1 to 1 when negatives are allowed, reporting moves to its listener.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ProgressBar extends View {
    public interface OnProgressChangedListener {
        void onProgressChanged(ProgressBar progressBar, float progress, boolean isFormUser);

        void onProgressEnd(ProgressBar progressBar, float progress, boolean isFormUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float progress;
    /**
     * When true the range is -1..1 and 0 sits at the middle of the track; otherwise the range is
     * 0..1.
     */
    private boolean negativeable;
    private OnProgressChangedListener listener;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setNegativeable(boolean negativeable) {
        this.negativeable = negativeable;
        // Re-clamps the current value to the new range (-0.5 becomes 0 when negatives are turned
        // off) and reports it with isFormUser false.
        setProgress(progress);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
        // Changes made through code report isFormUser false and never trigger onProgressEnd.
        if (listener != null) listener.onProgressChanged(this, this.progress, false);
    }

    private float clamp(float p) {
        return Math.max(negativeable ? -1 : 0, Math.min(1, p));
    }

    private float xOf(float p) {
        // A 10dp inset on each side leaves room for the 8dp thumb at either end of the track.
        float pad = 10 * density, width = getWidth() - 2 * pad;
        // In negative mode -1..1 maps onto 0..1 of the track: with pad 20px and a 200px track,
        // progress 0.5 lands at 20 + 0.75*200 = 170.
        return pad + (negativeable ? (p + 1) / 2 : p) * width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = 10 * density, width = getWidth() - 2 * pad;
        // Before layout, or when the view is narrower than the two insets, touches are ignored and
        // not consumed.
        if (width <= 0) return false;
        // The finger's x position is clamped to the track, so dragging past an end gives exactly 0
        // or 1.
        float f = Math.max(0, Math.min(1, (event.getX() - pad) / width));
        // Every event, touch down included, sets progress from the finger position, so a tap jumps
        // the thumb straight there.
        progress = clamp(negativeable ? f * 2 - 1 : f);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
            int action = event.getActionMasked();
            // On lift or cancel, onProgressEnd follows that event's onProgressChanged call.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) listener.onProgressEnd(this, progress, true);
        }
        // The whole gesture is consumed so the drag keeps delivering move events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(3 * density);
        paint.setColor(0x66FFFFFF);
        // The faint track spans the whole allowed range.
        canvas.drawLine(xOf(negativeable ? -1 : 0), cy, xOf(1), cy, paint);
        paint.setColor(0xFFFF5F9A);
        // The fill runs from 0 to progress, so in negative mode a negative value fills leftward
        // from the middle.
        canvas.drawLine(xOf(0), cy, xOf(progress), cy, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(xOf(progress), cy, 8 * density, paint);
    }
}
