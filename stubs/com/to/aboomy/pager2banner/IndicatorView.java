package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for pager2Banner's IndicatorView: a row of dots, one per page, the selected one in the
 * selector colour, following the pager as it scrolls. Spacing is in dp.
 */
public class IndicatorView extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final float radius = 3 * density;
    private float spacing = 5 * density;
    private int color = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private int count;
    private int position;
    private float offset;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setIndicatorSelectorColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorSpacing(float spacingDp) {
        spacing = spacingDp * density;
        requestLayout();
    }

    public void setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = Math.max(0, pagerCount);
        position = 0;
        offset = 0;
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    /** Where the banner puts the dots: as set, or centred at its bottom. */
    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (10 * density);
        }
        return params;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : (int) (count * 2 * radius + (count - 1) * spacing);
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), (int) (2 * radius) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float cy = getPaddingTop() + radius;
        paint.setColor(color);
        for (int i = 0; i < count; i++) canvas.drawCircle(cx(i), cy, radius, paint);
        int from = ((position % count) + count) % count;
        // The selected dot slides toward the next page as the pager moves; past the last it jumps to the first.
        float x = from == count - 1 && offset > 0 ? cx(from) : cx(from) + offset * (2 * radius + spacing);
        paint.setColor(selectedColor);
        canvas.drawCircle(x, cy, radius, paint);
    }

    private float cx(int i) {
        return getPaddingLeft() + radius + i * (2 * radius + spacing);
    }
}
