package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for VAP's AnimView: no video decoder or renderer. It shows nothing but itself and
 * answers a play request as a zero-length video would: a source that exists gives onVideoStart then
 * onVideoComplete, a missing one onFailed. Callbacks are posted to the main thread, so a listener
 * set right after startPlay hears them.
 */
public class AnimView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener listener;
    private ScaleType scaleType = ScaleType.FIT_XY;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** A zero-length video ends at once however many loops it is given. */
    public void setLoop(int loop) {
    }

    /** There is no sound to mute. */
    public void setMute(boolean mute) {
    }

    public void startPlay(File file) {
        play(file != null && file.isFile(), "file not found: " + file);
    }

    public void startPlay(AssetManager assets, String name) {
        boolean found;
        try (InputStream in = assets.open(name)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        play(found, "asset not found: " + name);
    }

    public void stopPlay() {
        handler.removeCallbacksAndMessages(null);
    }

    private void play(boolean found, String error) {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            IAnimListener l = listener;
            if (l == null) return;
            if (!found) {
                l.onFailed(-1, error);
                return;
            }
            l.onVideoStart();
            l.onVideoComplete();
        });
    }
}
