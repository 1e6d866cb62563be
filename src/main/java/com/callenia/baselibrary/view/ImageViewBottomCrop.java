// The app's ImageViewBottomCrop: an ImageView that fills its width and keeps the bottom of the picture, cropping the top.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewBottomCrop extends AppCompatImageView {
    public ImageViewBottomCrop(Context context) {
        this(context, null);
    }

    public ImageViewBottomCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is what makes the matrix built in setFrame take effect.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable d = getDrawable();
        // With no drawable, or one whose intrinsic width is not positive, the current image matrix
        // is left unchanged.
        if (d != null && d.getIntrinsicWidth() > 0) {
            // The larger of the two ratios makes the image cover the frame on both axes: for a
            // 100x100 frame and a 50x200 image, max(2, 0.5) = 2 gives a 100x400 image.
            float scale = Math.max((r - l) / (float) d.getIntrinsicWidth(), (b - t) / (float) d.getIntrinsicHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            // The image is centred horizontally, and shifted vertically by the frame height minus
            // the scaled height so its bottom meets the frame's bottom; in the example dy = 100 -
            // 400 = -300, which cuts off the top.
            m.postTranslate(((r - l) - d.getIntrinsicWidth() * scale) / 2, (b - t) - d.getIntrinsicHeight() * scale);
            setImageMatrix(m);
        }
        return super.setFrame(l, t, r, b);
    }
}
