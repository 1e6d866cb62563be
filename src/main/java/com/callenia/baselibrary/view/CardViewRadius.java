/*
 * Gives a CardView its own radius for each corner. The constructor reads four corner radii from
 * XML and turns off CardView's built-in radius. onSizeChanged builds a path covering only the
 * corner areas outside a rounded rectangle of that size. draw renders the card into an offscreen
 * layer and then erases those corner areas with a DST_OUT paint.
 */
package com.callenia.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.callenia.baselibrary.R;

public class CardViewRadius extends CardView {
    private final Path cornerMaskPath = new Path();
    private final Paint cornerMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF clipBounds = new RectF();
    private float tlRadiu;
    private float trRadiu;
    private float brRadiu;
    private float blRadiu;

    public CardViewRadius(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.materialCardViewStyle);
    }

    public CardViewRadius(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // 圆角由下方遮罩绘制，关闭CardView自带圆角。
        setRadius(0);
        // With DST_OUT, whatever this paint draws clears the pixels already beneath it instead of
        // covering them.
        cornerMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.RadiusCardView);
        try {
            tlRadiu = array.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0);
            trRadiu = array.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0);
            brRadiu = array.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0);
            blRadiu = array.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0);
        } finally {
            array.recycle();
        }
        TypedArray cardViewArray = context.obtainStyledAttributes(
                attributeSet, new int[]{R.attr.cardBackgroundColor}, defStyleAttr, 0);
        try {
            // Only when neither the layout nor the default style sets a background colour does it
            // become transparent, so the cut-away corners show what lies behind the card.
            if (!cardViewArray.hasValue(0)) {
                setCardBackgroundColor(Color.TRANSPARENT);
            }
        } finally {
            cardViewArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipBounds.set(0, 0, w, h);
        cornerMaskPath.reset();
        // Under even-odd filling, the full rectangle and the rounded one cancel inside the rounded
        // shape, leaving only the corner slivers filled; a zero radius leaves that corner
        // unmasked.
        cornerMaskPath.setFillType(Path.FillType.EVEN_ODD);
        cornerMaskPath.addRect(clipBounds, Path.Direction.CW);
        // Radii go in as x,y pairs, clockwise from the top-left corner.
        cornerMaskPath.addRoundRect(clipBounds, new float[]{tlRadiu, tlRadiu, trRadiu, trRadiu, brRadiu, brRadiu, blRadiu, blRadiu}, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing into a separate layer means DST_OUT clears only the card's own pixels before the
        // layer is composited back; clipBounds stays empty until the first size change.
        int saveCount = canvas.saveLayer(clipBounds, null);
        try {
            super.draw(canvas);
            canvas.drawPath(cornerMaskPath, cornerMaskPaint);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

}
