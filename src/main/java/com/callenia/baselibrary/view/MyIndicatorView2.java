// The app's MyIndicatorView2: pager2Banner's dot indicator whose dot radius can be set (in dp).
package com.callenia.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.to.aboomy.pager2banner.IndicatorView;

/**
 * Keeps its own copies of the dot count, selected position, radius, spacing and colours, and
 * measures and draws the dots from them, while still forwarding each setter and pager callback to
 * IndicatorView.
 */
public class MyIndicatorView2 extends IndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * The defaults are 3dp radius and 5dp spacing, stored in pixels.
     */
    private float radius = 3 * density;
    private float spacing = 5 * density;
    private int color = 0x88FFFFFF, selectedColor = 0xFFFFFFFF;
    private int count, position;

    public MyIndicatorView2(Context context) {
        this(context, null);
    }

    public MyIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorRadius(float radiusDp) {
        radius = radiusDp * density;
        // A new radius changes both the measured width and height, so a new layout pass is
        // requested.
        requestLayout();
    }

    @Override
    public void setIndicatorSpacing(float spacingDp) {
        spacing = spacingDp * density;
        // The superclass receives the dp value unchanged, while this class keeps the pixel value
        // for its own measuring and drawing.
        super.setIndicatorSpacing(spacingDp);
    }

    @Override
    public void setIndicatorColor(int color) {
        this.color = color;
        super.setIndicatorColor(color);
    }

    @Override
    public void setIndicatorSelectorColor(int color) {
        selectedColor = color;
        super.setIndicatorSelectorColor(color);
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        // A negative count becomes 0, and the selection goes back to the first dot.
        count = Math.max(0, pagerCount);
        position = 0;
        super.initIndicatorCount(pagerCount);
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        super.onPageSelected(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is every dot's diameter plus a gap between neighbours: 4 dots with a 6px
        // radius and 10px spacing give 4*12 + 3*10 = 78px, plus horizontal padding. The height is
        // one diameter plus vertical padding. The parent's measure specs are not consulted.
        int width = count == 0 ? 0 : (int) (count * 2 * radius + (count - 1) * spacing);
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), (int) (2 * radius) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            // position % count keeps an out-of-range position on a dot (5 with 4 dots selects dot
            // 1). When count is 0 the loop body never runs, so the modulo is never by zero.
            paint.setColor(i == position % count ? selectedColor : color);
            // Each dot's centre steps right by one diameter plus the spacing, starting one radius
            // past the left padding.
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + spacing), cy, radius, paint);
        }
    }
}
