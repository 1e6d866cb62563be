/*
 * Plays one voice clip at a time while an ImageView shows a GIF, then restores a still image when
 * the clip ends. playVoice stops the previous view's animation and the current audio, remembers
 * the new view and end image in statics, and starts the GIF and the URL playback. A player result
 * of 1 restores the end image and reports true. recycle stops the audio and the remembered view's
 * GIF, then forgets the view.
 */
package com.callenia.baselibrary.manager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.utils.GifUtil;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;

import java.lang.ref.WeakReference;

public abstract class SoundPlayer {
    /**
     * Weak so a finished screen's ImageView is not kept alive; it is paired with voiceEndId for
     * the next stop.
     */
    private static WeakReference voiceIvRef;
    private static int voiceEndId;

    public static void playVoice(Activity activity, ImageView imageView, int playId, int endId, String voiceUrl, CallbackBoolean callback) {
        try {
            ImageView lastIv = voiceIvRef != null ? (ImageView) voiceIvRef.get() : null;
            // This call clears voiceIvRef through recycleIv, so it must run before the new
            // reference is stored below.
            stopVoice(lastIv, voiceEndId);
            //------停止上个条语音------
            stopVoice();

            voiceIvRef = new WeakReference(imageView);
            voiceEndId = endId;
            // The old drawable is dropped before the GIF loads; with a null activity the view
            // stays empty until playback ends.
            imageView.setImageDrawable(null);
            if (activity != null) {
                GifUtil.show(activity, imageView, playId);
            }

            RingToneHelper.Companion.getInstance().playVoiceUrl(voiceUrl, result -> {
                if (result == 1) {
                    // The captured imageView and endId are used rather than the statics, so a late
                    // result restores its own view, though recycleIv still clears whatever
                    // voiceIvRef holds at that moment.
                    stopVoice(imageView, endId);
                    if (callback != null) {
                        callback.onBack(true);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void stopVoice(ImageView imageView, int endIv) {
        try {
            // The remembered reference is dropped even when imageView is null or differs from the
            // remembered one.
            recycleIv();
            if (imageView == null) {
                return;
            }
            Drawable d = imageView.getDrawable();
            if (d instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) d;
                try {
                    if (gifDrawable.isRunning()) {
                        gifDrawable.stop();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            imageView.setBackground(null);
            imageView.setImageResource(endIv);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void recycle() {
        stopVoice();
        if (voiceIvRef==null){
            return;
        }
        ImageView imageView = (ImageView) voiceIvRef.get();
        if (imageView==null){
            return;
        }
        try {
            Drawable d = imageView.getDrawable();
            if (d instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) d;
                if (gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recycleIv();
    }

    private static void stopVoice() {
        RingToneHelper.Companion.getInstance().stopPlayVoice("语音签名");
    }

    private static void recycleIv() {
        if (voiceIvRef != null) {

            voiceIvRef.clear();
            voiceIvRef = null;
        }
    }

    /**
     * Unlike stopVoice, this leaves voiceIvRef untouched and returns early when the view has no
     * drawable.
     */
    public static void stopAnimation(ImageView imageView, int endIv) {
        try {
            if (imageView == null) {
                return;
            }
            Drawable d = imageView.getDrawable();
            if (d == null) {
                return;
            }
            if (d instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) d;
                try {
                    if (gifDrawable.isRunning()) {
                        gifDrawable.stop();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            imageView.setBackground(null);
            imageView.setImageResource(endIv);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
