/*
 * clear() passes clear() on to the entity once and then drops it.
 */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Stand-in for SVGAPlayer's SVGADrawable: the drawable an SVGAImageView shows for its entity; it draws nothing. */
public class SVGADrawable extends Drawable {

    private SVGAVideoEntity videoItem;

    SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void clear() {
        if (videoItem != null) videoItem.clear();
        videoItem = null;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
