// The app's texture video view: a TextureView that plays a path or URI through MediaPlayer, with a fixed size on request.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * A MediaPlayer exists only while both a uri and a surface exist. open runs when either one
 * arrives, and releasePlayer runs on a new uri, on stopPlayback and when the surface is destroyed.
 * A start call made before preparation is remembered in startWhenPrepared and carried out once
 * prepareAsync completes.
 */
public class FixedTextureVideoView2 extends TextureView implements TextureView.SurfaceTextureListener {
    private Uri uri;
    private MediaPlayer player;
    private Surface surface;
    /**
     * prepared guards each player call here, so nothing reaches the player before preparation
     * completes or after an error.
     */
    private boolean prepared, startWhenPrepared;
    private int fixedWidth, fixedHeight;
    private MediaPlayer.OnPreparedListener onPrepared;
    private MediaPlayer.OnErrorListener onError;
    private MediaPlayer.OnCompletionListener onCompletion;
    private MediaPlayer.OnInfoListener onInfo;

    public FixedTextureVideoView2(Context context) {
        this(context, null);
    }

    public FixedTextureVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes must be positive to apply; setFixedSize(0, 0) goes back to normal measuring.
        if (fixedWidth > 0 && fixedHeight > 0) setMeasuredDimension(fixedWidth, fixedHeight);
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        open();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfo = l;
    }

    public void start() {
        // Before preparation, or before the surface exists, this only sets the flag, and the
        // prepared callback then starts playback.
        if (player != null && prepared) player.start();
        else startWhenPrepared = true;
    }

    public void pause() {
        // Clearing the flag also cancels a start that is still waiting for preparation.
        startWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    /** The playing clip's volume (the discount video's sound switch). */
    public void setVolume(float left, float right) {
        // Ignored before preparation, so a volume set too early is not kept.
        if (player != null && prepared) player.setVolume(left, right);
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        uri = null;
        releasePlayer();
    }

    private void open() {
        // Any earlier player is released first, so only one exists. Without a surface the uri
        // waits for onSurfaceTextureAvailable.
        releasePlayer();
        if (uri == null || surface == null) return;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(p);
            // Runs after the caller's listener, which may already have started playback; the
            // isPlaying check avoids a second start.
            if (startWhenPrepared && !p.isPlaying()) p.start();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            prepared = false;
            // With no listener this returns false, so MediaPlayer goes on to call the completion
            // listener, as its error contract says.
            return onError != null && onError.onError(p, what, extra);
        });
        mp.setOnCompletionListener(p -> {
            if (onCompletion != null) onCompletion.onCompletion(p);
        });
        mp.setOnInfoListener((p, what, extra) -> onInfo != null && onInfo.onInfo(p, what, extra));
        try {
            mp.setDataSource(getContext(), uri);
            mp.prepareAsync();
        } catch (Exception e) {
            // A bad data source is reported to the caller's listener as MEDIA_ERROR_UNKNOWN with
            // extra 0; the player stays set but never prepares.
            if (onError != null) onError.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void releasePlayer() {
        prepared = false;
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releasePlayer();
        if (surface != null) surface.release();
        surface = null;
        // Returning true lets the system release the texture; the player and the Surface built on
        // it are freed first, so neither renders into it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
