package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView: no SVGA renderer. It takes the playback calls, shows nothing
 * but itself, and reports to its callback as a zero-length animation would: a finite run (loops > 0)
 * finishes at once (posted, so a callback set right after startAnimation hears it); loops <= 0 runs
 * until stopped or paused.
 */
public class SVGAImageView extends ImageView {

    public enum FillMode { Forward, Clear }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private FillMode fillMode = FillMode.Forward;
    private int loops;
    private boolean clearsAfterDetached = true;
    private boolean animating;
    private final Runnable finish = () -> {
        animating = false;
        if (callback != null) callback.onFinished();
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        handler.removeCallbacks(finish);
        animating = true;
        if (loops > 0) handler.post(finish);
    }

    public void pauseAnimation() {
        handler.removeCallbacks(finish);
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops without a callback; with clear the entity's drawable is dropped too. */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(finish);
        animating = false;
        if (clear && getDrawable() instanceof SVGADrawable) setImageDrawable(null);
    }

    public boolean isAnimating() {
        return animating;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
