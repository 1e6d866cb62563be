/*
 * Keeps one shared instance that owns an optional SoundPool and an optional system vibrator.
 * getInstance releases any previous instance before building a new one with the requested parts.
 * The vibrate methods look up the vibrator on demand if it was not requested. They use
 * VibrationEffect on API 26 and above and the older duration or pattern calls below that, printing
 * any exception instead of throwing it. release frees both resources and empties the shared slot.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class SoundPoolUtils {

    /**
     * Created only when needSound is true; release sets it back to null.
     */
    private SoundPool mSoundPool;

    private android.os.Vibrator mVibrator;

    /**
     * Shared slot returned by getInstance and emptied by release.
     */
    private static SoundPoolUtils sSoundPoolUtils;

    private SoundPoolUtils(boolean needSound, boolean needVibrator) {
        if (needSound) {
            intSoundPool();
        }
        if (needVibrator) {
            initVibrator();
        }
    }

    private void intSoundPool() {
        // Caps playback at two simultaneous streams.
        mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
    }

    private void initVibrator() {
        // Uses the application context so the service lookup is not tied to an activity.
        Context software = KBaseAgent.Companion.getContext().getApplicationContext();
        if (software != null) {
            mVibrator = (android.os.Vibrator) software.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    public static SoundPoolUtils getInstance(boolean needSound, boolean needVibrator) {
        // Each call replaces the old instance, so a previously returned object has its sound pool
        // and vibrator released and nulled.
        if (sSoundPoolUtils != null) {
            sSoundPoolUtils.release();
            sSoundPoolUtils = null;
        }
        sSoundPoolUtils = new SoundPoolUtils(needSound, needVibrator);
        return sSoundPoolUtils;
    }


    public void startVibrator(long milliseconds) {
        try {
            if (mVibrator == null) {
                // Looks up the vibrator on demand, so vibration also works on an instance built
                // with needVibrator false.
                initVibrator();
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // Plays one pulse of the given length at the device's default strength.
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
                if (vibrationEffect == null || mVibrator == null) {
                    return;
                }
                mVibrator.vibrate(vibrationEffect);
            } else {
                if (mVibrator != null) {
                    mVibrator.vibrate(milliseconds);
                }
            }

        } catch (Exception e) {
            // Failures from the vibrator, such as a SecurityException, are only printed, so
            // callers never see an error.
            e.printStackTrace();
        }
    }


    public void startVibratorWave() {
        try {
            if (mVibrator == null) {
                initVibrator();
            }
            // Timings alternate off and on starting with off: 200 ms pause, 200 ms buzz, 200 ms
            // pause, 200 ms buzz, 800 ms in total.
            long[] wave = new long[]{200, 200, 200, 200};
            if (Build.VERSION.SDK_INT >= 26) {
                // A repeat index of -1 plays the pattern once with no looping.
                VibrationEffect vibrationEffect = VibrationEffect.createWaveform(wave, -1);
                if (vibrationEffect == null || mVibrator == null) {
                    return;
                }
                mVibrator.vibrate(vibrationEffect);
            } else {
                if (mVibrator != null) {
                    mVibrator.vibrate(wave, -1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the pool, cancels any running vibration and nulls both, so later vibrate calls look
     * the vibrator up again.
     */
    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
        sSoundPoolUtils = null;
    }
}
