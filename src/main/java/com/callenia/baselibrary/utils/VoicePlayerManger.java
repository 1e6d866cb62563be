/*
 * Keeps one MediaPlayer and one completion callback in static fields shared process-wide.
 * onDestroy tears both down under a class-level lock.
 */
package com.callenia.baselibrary.utils;

import android.media.MediaPlayer;

import com.callenia.baselibrary.callback.Callback;

public abstract class VoicePlayerManger {
    private static MediaPlayer mediaPlayer;
    private static Callback playCompleteCallback;

    public static void setPlayCompleteCallback(Callback callback) {
        playCompleteCallback = callback;
    }

    /**
     * 释放资源
     */
    public static void onDestroy() {
        synchronized (VoicePlayerManger.class) {
            startDestroy();
        }
    }

    private static void startDestroy() {
        try {
            if (mediaPlayer != null) {
                // Pause and stop happen only while playing. Reset and release always follow so the
                // native player is freed, and nulling the field prevents reuse after release.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playCompleteCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
