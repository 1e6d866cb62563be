/*
 * Custom view drawing a red dashed vertical line down its horizontal centre over its full height;
 * setLineHeight resizes and redraws it.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RedVerticalDashLineView extends View {
    private Paint paint;

    public RedVerticalDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //初始化brush
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(dip2pxFloat(2));
        //设置虚线效果(线段长度、间隔，)
        float[] intervals = new float[]{dip2pxFloat(9), dip2pxFloat(9)};
        // Phase 0 starts with a drawn dash: at density 2 that is 18 px on, 18 px off, with a 4 px
        // stroke.
        DashPathEffect effects = new DashPathEffect(intervals, 0);
        paint.setPathEffect(effects);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画一条竖着的虚线
        int width = getWidth();
        int height = getHeight();
        // Integer division, so an odd width such as 5 puts the line at x = 2.
        canvas.drawLine(width / 2, 0, width / 2, height, paint);
    }

    /**
     * 动态调整虚线的长度
     */
    public void setLineHeight(int height) {
        ViewGroup.LayoutParams params=getLayoutParams();
        // Before layout params exist the call does nothing.
        if (params!=null) {
            params.height=height;
            setLayoutParams(params);
            invalidate();
        }
    }

    /**
     * dp转px
     */
    public float dip2pxFloat(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to whole pixels: 9 dp at density 1.5 gives 13.5, rounded to 14.
        return Math.round(dp * scale);
    }

}
