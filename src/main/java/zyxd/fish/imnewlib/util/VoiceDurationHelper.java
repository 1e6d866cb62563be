/*
 * Reads audio file durations away from the caller's thread. Each request is queued on one shared
 * worker thread. There, MediaPlayer opens the file, and the read is tried up to three times, 120
 * ms apart, while the duration is not positive. The result is posted through ZyBaseAgent.HANDLER.
 * Requests run one at a time in submission order, and a failure is reported as 0.
 */
package zyxd.fish.imnewlib.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 读取语音文件时长的 helper，在单独线程中读取。
 */
public class VoiceDurationHelper {

    private static final int MAX_RETRY_COUNT = 3;
    private static final long RETRY_DELAY_MS = 120L;

    /**
     * A single named thread runs requests in order and keeps the blocking prepare calls off the
     * caller.
     */
    private static final ExecutorService EXECUTOR =
            Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "im-voice-duration"));

    /**
     * 异步解析语音文件时长，并通过 HANDLER 回调。
     *
     * @param voicePath 语音文件路径
     * @param callback  时长回调
     */
    public static void getVoiceDuration(String voicePath, CallbackInt callback) {
        // Without a callback, no work is queued.
        if (callback == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            int duration = readDurationWithRetry(voicePath);
            postDuration(callback, duration);
        });
    }

    // 时长不大于 0 时重试，最后一次的结果直接返回
    private static int readDurationWithRetry(String voicePath) {
        for (int i = 0; i < MAX_RETRY_COUNT; i++) {
            int duration = readDuration(voicePath);
            // Reads of 0, 0, 0 sleep twice and return 0 from the third try, while a positive first
            // read returns at once.
            if (duration > 0 || i == MAX_RETRY_COUNT - 1) {
                return duration;
            }
            sleepRetryDelay();
        }
        // Only reached when MAX_RETRY_COUNT is not positive.
        return 0;
    }

    private static int readDuration(String voicePath) {
        if (TextUtils.isEmpty(voicePath)) {
            return 0;
        }
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(voicePath);
            // prepare is synchronous and blocks the worker until the source is read.
            player.prepare();
            int duration = player.getDuration();
            // getDuration is in milliseconds. Values above 60 become whole seconds (4500 gives 4),
            // and values of 60 or less pass through unchanged.
            if (duration > 60) {
                duration = duration / 1000;
            }
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the player is always released.
            if (player != null) {
                try {
                    player.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return 0;
    }

    private static void postDuration(CallbackInt callback, int duration) {
        ZyBaseAgent.HANDLER.post(() -> callback.onBack(duration));
    }

    private static void sleepRetryDelay() {
        try {
            Thread.sleep(RETRY_DELAY_MS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The retry loop still continues, and any later sleep
            // throws at once.
            Thread.currentThread().interrupt();
        }
    }
}
