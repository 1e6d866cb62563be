/*
 * Plays three kinds of sound through one shared MediaPlayer kept in MediaVoiceData: a one-shot
 * message tone, a looping incoming-call ring, and a voice message from a path. The flags
 * isPlayCalling and isPlayVoiceMsg set the priority between them. A ring stops a voice message. A
 * voice message is refused while ringing. The tone is skipped while either is playing, or while
 * Constants.isOnCalling is set. Player setup is queued on a single worker thread, while the
 * 30-second ring timeout is posted on HANDLER, and each play method calls init first so the
 * player, raw-resource descriptors and timeout task exist.
 */
package com.callenia.baselibrary.manager;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ToastUtil;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.callenia.baselibrary.manager.MediaVoiceData.callingTask;
import static com.callenia.baselibrary.manager.MediaVoiceData.isPlayCalling;
import static com.callenia.baselibrary.manager.MediaVoiceData.isPlayVoiceMsg;
import static com.callenia.baselibrary.manager.MediaVoiceData.mediaPlayer;
import static com.callenia.baselibrary.utils.ZyBaseAgent.HANDLER;

/**
 * 语音相关管理类
 */
public class MediaVoiceManager implements MediaVoiceImpl {
    private static final String TAG = "MediaVoiceManager_";
    private static MediaVoiceManager ourInstance;
    /**
     * With only one worker thread, the reset, setDataSource and prepare steps from two quick calls
     * run one after another on the shared player instead of interleaving.
     */
    private static final ExecutorService PLAYER_EXECUTOR = Executors.newSingleThreadExecutor();

    private MediaVoiceManager() {
        init();
    }

    /**
     * Builds the instance on the first call; the constructor runs init, so the shared fields are
     * ready before any play method is used.
     */
    public static MediaVoiceManager getInstance() {
        if (ourInstance == null) {
            synchronized (MediaVoiceManager.class) {
                ourInstance = new MediaVoiceManager();
            }
        }
        return ourInstance;
    }

    @Override
    public void init() {
        // Each shared object is created only while its field is null, so repeated init calls keep
        // the existing player, the descriptors opened from the raw call and message_voice
        // resources, and the task.
        if (MediaVoiceData.mediaPlayer == null) {
            MediaVoiceData.mediaPlayer = new MediaPlayer();
        }
        if (MediaVoiceData.callingFile == null) {
            MediaVoiceData.callingFile = KBaseAgent.Companion.getContext().getResources().openRawResourceFd(R.raw.call);
        }
        if (MediaVoiceData.msgMbgFile == null) {
            MediaVoiceData.msgMbgFile = KBaseAgent.Companion.getContext().getResources().openRawResourceFd(R.raw.message_voice);
        }
        if (MediaVoiceData.callingTask == null) {
            // The same Runnable is posted and removed by playCalling and stopCalling;
            // removeCallbacks only matches this exact instance, which is why it is created once
            // and stored.
            MediaVoiceData.callingTask = () -> {
                LogUtil.logLogic(TAG + "30s停止来电铃响");
                stopCalling();
            };
        }
    }

    //消息提示音、当前没有语音消息播放时，
    @Override
    public void playMsgMbg() {
        init();
        LogUtil.logLogic(TAG + "消息提示音，触发");
        // The checks run in order: calling screen, voice message, then ring. Any of them makes the
        // tone a no-op, and no flag is set for the tone, so a later ring or voice message simply
        // resets the player over it.
        if (Constants.isOnCalling) {
            LogUtil.logLogic(TAG + "消息提示音，当前页面是拨打界面");
            return;
        }
        if (isPlayVoiceMsg) {
            LogUtil.logLogic(TAG + "消息提示音，正在播放语音消息");
            return;
        }
        if (isPlayCalling) {
            LogUtil.logLogic(TAG + "消息提示音，正在播放来电铃声");
            return;
        }
        // Player setup runs on the single player worker thread. prepareAsync returns at once, and the tone starts
        // from the prepared listener.
        PLAYER_EXECUTOR.execute(() -> {
            try {
                LogUtil.logLogic(TAG + "消息提示音，开始");
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                // Listeners left from an earlier use, such as a voice message's completion
                // handler, are cleared so they cannot fire for the tone.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);

                // reset returns the player to the idle state that setDataSource requires.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(MediaVoiceData.msgMbgFile.getFileDescriptor(), MediaVoiceData.msgMbgFile.getStartOffset(), MediaVoiceData.msgMbgFile.getLength());
                mediaPlayer.prepareAsync();
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    LogUtil.logLogic(TAG + "消息提示音，播放");
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    //来电了，只要没有接听，就响铃，无论当前听什么
    @Override
    public void playCalling() {
        LogUtil.logLogic(TAG + "来电铃响：触发");
        init();
        // A second ring request while already ringing returns here, so the player is not restarted
        // and the timeout is not pushed back.
        if (isPlayCalling) {
            LogUtil.logLogic(TAG + "来电铃响：正在铃响");
            return;
        }
        // stopVoice clears isPlayVoiceMsg, so the voice message gives way to the ring.
        if (isPlayVoiceMsg) {
            stopVoice();
        }
        // The flag is set on the calling thread before the work is queued, so a stopCalling that
        // arrives before the worker runs can still clear it.
        isPlayCalling = true;
        // Drops any pending timeout so each ring gets a fresh window.
        HANDLER.removeCallbacks(callingTask);
        PLAYER_EXECUTOR.execute(() -> {
            try {
                LogUtil.logLogic(TAG + "来电铃响：响铃开始");
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setDataSource(MediaVoiceData.callingFile.getFileDescriptor(), MediaVoiceData.callingFile.getStartOffset(), MediaVoiceData.callingFile.getLength());
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnPreparedListener(mp -> {
                    // The flag is rechecked because stopCalling may have run between queuing and
                    // preparing.
                    if (!isPlayCalling) {
                        return;
                    }
                    mp.start();
                    LogUtil.logLogic(TAG + "来电铃响：响铃东东送，东东送~");
                });
                //异步task，到时间之后，不在铃响，只要是来电去电，每次收到来响30秒，退出后再次收到，在响铃30秒
                if (isPlayCalling) {
                    // 1000 * 30 = 30000 ms. It is posted only if the ring was not stopped while
                    // the worker was preparing.
                    HANDLER.postDelayed(callingTask, 1000 * 30);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //停止来电铃响
    @Override
    public void stopCalling() {
        try {
            LogUtil.logLogic(TAG + "来电铃响：停止触发");
            // An early return makes a second stop, such as the timeout firing after a manual stop,
            // harmless.
            if (!isPlayCalling) {
                //当前不在播放
                LogUtil.logLogic(TAG + "来电铃响：已经停止");
                return;
            }
            // The flag is cleared and the timeout removed before the player is touched, so a
            // prepared listener still pending sees the flag off and does not start.
            isPlayCalling = false;
            HANDLER.removeCallbacks(callingTask);
            if (mediaPlayer != null) {
                LogUtil.logLogic(TAG + "来电铃响：停止开始");
                mediaPlayer.setLooping(false);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                // The player is left stopped, not reset; the next play method resets it before
                // loading a source.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                LogUtil.logLogic(TAG + "来电铃响：停止结束");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放语音消息，如果来电了，直接过
    @Override
    public void playVoice(String voicePath, CallbackInt callback) {
        init();
        LogUtil.logLogic(TAG + "播放语音消息 触发");
        // Refused with a toast while ringing; otherwise any current message is stopped first so
        // the flag is reset before being set again.
        if (isPlayCalling) {
            ToastUtil.showToast("当前正在通话中");
            return;
        }
        stopVoice();
        // An empty path ends after stopVoice, so it acts as a plain stop.
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        // Set before the worker runs, so message tones are skipped from this point on.
        isPlayVoiceMsg = true;
        PLAYER_EXECUTOR.execute(() -> {
            try {
                if (TextUtils.isEmpty(voicePath) || MediaVoiceData.mediaPlayer == null) {
                    return;
                }
                LogUtil.logLogic(TAG + "播放语音消息 开始");
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                if (TextUtils.isEmpty(voicePath)) {
                    stopVoice();
                    return;
                }
                // Marks the stream as speech content.
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build());
                mediaPlayer.setLooping(false);
                mediaPlayer.setDataSource(voicePath);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    LogUtil.logLogic(TAG + "播放语音消息 播放中");
                });
                // On completion the flag is cleared through stopVoice, and the callback is posted
                // on HANDLER with the value 1.
                mediaPlayer.setOnCompletionListener(mp -> {
                    LogUtil.logLogic(TAG + "播放语音消息 结束");
                    stopVoice();
                    if (callback != null) {
                        HANDLER.post(() -> {
                            LogUtil.logLogic(TAG + "播放语音消息 回调");
                            callback.onBack(1);
                        });
                    }
                });
            } catch (IOException | NullPointerException | IllegalStateException e) {
                e.printStackTrace();
                stopVoice();

            }
        });
    }

    //停止播放语音
    @Override
    public void stopVoice() {
        // Clearing the completion listener here means a message stopped by hand never delivers its
        // callback.
        LogUtil.logLogic(TAG + "播放语音消息 停止触发");
        if (!isPlayVoiceMsg) {
            LogUtil.logLogic(TAG + "播放语音消息 停止结束无需再停止");
            //没在播放语音
            return;
        }
        isPlayVoiceMsg = false;
        try {
            if (mediaPlayer != null) {
                LogUtil.logLogic(TAG + "播放语音消息 停止开始");
                mediaPlayer.setLooping(false);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                LogUtil.logLogic(TAG + "播放语音消息 停止完成");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginOut() {

    }

}
