/*
 * Records microphone audio into a timestamped file in a "sounds" folder under the app's external
 * movies directory, and reports the file path through a string callback when recording ends. start
 * checks permissions, initMedia builds a fresh recorder and hands any old one to a background
 * thread, and startRecord creates the file, starts a once-per-second tick on the shared handler
 * and starts the recorder. The tick ends the recording at 60 seconds, or cancels it when the
 * current activity is finished or, in chat mode, is not the chat page. finishRecord takes the
 * recorder, callback and path under recorderLock, stops the recorder on the background thread,
 * then posts the result to the handler. A generation counter that setCallback increments drops
 * results meant for a callback that has since been replaced.
 */
package com.callenia.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackString;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordVoiceMedia {
    /**
     * A single thread runs stop/reset/release off the caller's thread, one recorder at a time, in
     * the order they were submitted.
     */
    private static final ExecutorService RECORD_FINALIZER = Executors.newSingleThreadExecutor(runnable ->
            new Thread(runnable, "voice-recorder-finalizer"));

    private MediaPlayer mediaPlayer;
    private MediaRecorder mediaRecorder;
    private CallbackString callback;
    /**
     * Guards mediaRecorder, callback, callbackGeneration and the read of filePath, which are
     * touched from the caller, the finalizer thread and handler callbacks.
     */
    private final Object recorderLock = new Object();

    private String filePath;
    private boolean isChatPageRecord;
    /**
     * Seconds counted by the tick; set back to 0 whenever a recording is set up or finished.
     */
    private int recordTime = 0;
    private Runnable recordTask;
    /**
     * finishRecord captures this value and postFinishCallback compares it again, so a result whose
     * callback has been replaced is never delivered.
     */
    private int callbackGeneration;

    public void setChatPageRecord(boolean isChatPageRecord) {
        this.isChatPageRecord = isChatPageRecord;
    }

    public void setCallback(CallbackString callback) {
        // Incrementing the generation makes any finish result already queued for the old callback
        // get dropped when it runs.
        synchronized (recorderLock) {
            callbackGeneration++;
            this.callback = callback;
        }
    }

    /**
     * The activity must be a FragmentActivity or the cast throws; recording is set up only when
     * the permission callback receives 1, and any other value changes nothing.
     */
    public void start(Activity activity) {
        CallbackInt permissionCallback = result -> {
            if (result == 1) {
                initMedia();
                startRecord(activity);
            }
        };
        PermissionAgent.check((FragmentActivity) activity, permissionCallback,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO);
    }

    private void initMedia() {
        stopPlayer();
        // A tick left from an earlier recording is removed so it cannot count seconds into the new
        // one.
        if (recordTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(recordTask);
            recordTask = null;
        }
        recordTime = 0;
        MediaRecorder previous;
        // The old recorder is detached under the lock so finishRecord cannot also take it and
        // release it a second time.
        synchronized (recorderLock) {
            previous = mediaRecorder;
            mediaRecorder = null;
        }
        if (previous != null) {
            RECORD_FINALIZER.execute(() -> stopAndReleaseRecorder(previous));
        }
        // If construction or configuration throws, mediaRecorder stays null and startRecord
        // returns without recording.
        try {
            MediaRecorder recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            synchronized (recorderLock) {
                mediaRecorder = recorder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecord(Activity activity) {
        try {
            // Cleared first so a failure below leaves it null and the check after the try stops
            // before touching the recorder.
            filePath = null;
            File files = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (files == null) {
                return;
            }
            File album = new File(files.getAbsolutePath(), "sounds");
            if (album.isDirectory()) {
                File[] children = album.listFiles();
                if (children != null && children.length > 0) {
                    for (File item : children) {
                        if (item.isFile()) {
                        }
                    }
                }
            }

            if (!album.exists()) {
                album.mkdirs();
            }
            // Names have one-second resolution, so two starts within the same second reuse the
            // name and the older file is deleted first.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE);
            String time = AppUtils.getNowString(format);

            File file = new File(album, time + ".mp3");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            filePath = file.getAbsolutePath();
            // The tick is scheduled before the recorder starts; if prepare or start throws,
            // finishRecord(false, false) removes it and releases the recorder without delivering
            // anything.
            initRecordHandler();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            MediaRecorder recorder;
            synchronized (recorderLock) {
                recorder = mediaRecorder;
            }
            if (recorder == null) {
                return;
            }
            // MediaRecorder needs the output file, then prepare, then start, in that order.
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            finishRecord(false, false);
        }
    }

    /**
     * Deletes every regular file in the sounds folder and leaves subfolders alone; it does nothing
     * with a null context or when external storage is unavailable.
     */
    public void delete(Context context) {
        if (context == null) {
            return;
        }
        File files = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (files == null) {
            return;
        }
        File album = new File(files.getAbsolutePath(), "sounds");
        if (album.isDirectory()) {
            File[] children = album.listFiles();
            if (children != null && children.length > 0) {
                for (File item : children) {
                    if (item.isFile()) {
                        try {
                            item.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void initRecordHandler() {
        // Runs on ZyBaseAgent.HANDLER and re-posts itself every 1000 ms until it is removed or the
        // limit is reached.
        recordTask = () -> {
            Activity activity = ZyBaseAgent.getActivity();
            // A finished page cancels the recording, so the callback receives an empty string
            // instead of a path.
            if (AppUtils.isPageFinish(activity)) {
                cancel();
                return;
            }
            // In chat mode, any current activity whose simple name does not contain
            // "IMNChatActivity" cancels the recording.
            if (isChatPageRecord) {
                String pageName = activity.getClass().getSimpleName();
                if (TextUtils.isEmpty(pageName)) {
                    cancel();
                    return;
                }
                if (!pageName.contains("IMNChatActivity")) {
                    cancel();
                    return;
                }
            }
            recordTime++;

            // After the 60th tick, about 60 seconds in, the recording ends and the path is
            // delivered.
            if (recordTime >= 60) {
                endRecord();
                // endRecord has already taken and cleared the callback, so the path is still
                // delivered.
                callback = null;
                ToastUtil.showToast("已达到最大语音长度");
            } else {
                // Read into a local because cancel or finishRecord may have cleared recordTask;
                // the tick is re-posted only while it is still set.
                Runnable runnable = recordTask;
                if (runnable != null) {
                    ZyBaseAgent.HANDLER.postDelayed(runnable, 1000);
                }
            }
        };
        ZyBaseAgent.HANDLER.postDelayed(recordTask, 1000);
    }

    public void cancel() {
        finishRecord(false, true);
    }

    public void endRecord() {
        finishRecord(true, false);
    }

    /**
     * endRecord delivers the path, cancel delivers "", and recycle or a start failure delivers
     * null, which postFinishCallback drops.
     */
    private void finishRecord(boolean callbackFilePath, boolean callbackEmptyPath) {
        if (recordTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(recordTask);
            recordTask = null;
        }

        MediaRecorder recorder;
        CallbackString recordCallback;
        int generation;
        String path;
        // Taking everything out in one locked step means a second call finds no recorder and no
        // callback and delivers nothing.
        synchronized (recorderLock) {
            recorder = mediaRecorder;
            mediaRecorder = null;
            recordCallback = callback;
            generation = callbackGeneration;
            callback = null;
            path = filePath;
        }

        recordTime = 0;

        // With no recorder there is nothing to stop, so the result is posted at once.
        if (recorder == null) {
            String result = callbackFilePath ? path : (callbackEmptyPath ? "" : null);
            postFinishCallback(recordCallback, generation, result);
            return;
        }

        // The callback is posted only after stop and release, so the file is finalized before its
        // path is handed out.
        RECORD_FINALIZER.execute(() -> {
            String result = path;
            stopAndReleaseRecorder(recorder);
            if (callbackFilePath) {
                result = path;
            } else {
                result = callbackEmptyPath ? "" : null;
            }
            postFinishCallback(recordCallback, generation, result);
        });
    }

    /**
     * Each step has its own try, so a failing stop (for example right after start) still lets
     * reset and release run.
     */
    private void stopAndReleaseRecorder(MediaRecorder recorder) {
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            recorder.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postFinishCallback(CallbackString recordCallback, int generation, String result) {
        // A null callback or a null result means nothing is posted.
        if (recordCallback == null || result == null) {
            return;
        }
        ZyBaseAgent.HANDLER.post(() -> {
            synchronized (recorderLock) {
                // This check runs on the handler thread; a setCallback call made after
                // finishRecord captured the generation drops this result.
                if (generation != callbackGeneration) {
                    return;
                }
            }
            recordCallback.onBack(result);
        });
    }

    /**
     * Releases the player if one is held; any exception is printed and swallowed.
     */
    private void stopPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recycle() {
        // Ends recording without any callback, then releases the player.
        finishRecord(false, false);
        stopPlayer();
    }
}
