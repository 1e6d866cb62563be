/*
 * Manages one shared playback slot on top of TrtcRingTonePlayer, tracking which kind of sound is
 * active and the owner callback of a voice clip. Each play method runs under the instance lock and
 * follows the same steps: set ringToneType and the callback, start the player with the shared
 * observer, then pass the start result to handleStartResult. Playback ends through the observer's
 * onComplete, through stop, through TRTC-exit detach, or when a non-voice sound replaces a voice
 * clip; each of these clears state with resetPlaybackState. Voice callbacks carry a value captured
 * from voicePlaybackGeneration and are invoked only if isCurrent still holds for it, so
 * notifications from a superseded request are dropped. An active call ringtone blocks voice,
 * red-bag and account sounds.
 */
package com.callenia.baselibrary.utils.trtc

import android.os.Handler
import android.os.Looper
import com.callenia.baselibrary.R
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.liteav.audio.TXAudioEffectManager

class RingToneHelper {

    private val TAG = "RingToneHelper_"
    /**
     * Volatile so reads outside the lock see the latest type; every write in this class happens
     * inside a synchronized method or the onComplete lock block.
     */
    @Volatile
    var ringToneType: RingToneType = RingToneType.MESSAGE
        private set

    /**
     * Owner of the current voice clip; it stays null for non-voice sounds and is cleared by
     * resetPlaybackState.
     */
    private var playVoiceCallback: CallbackInt? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Every dispatched task is posted to the main looper, so owner callbacks run on the main
     * thread rather than on the player's callback thread.
     */
    private val callbackDispatcher = AudioCallbackDispatcher {
        mainHandler.post(it)
    }
    private val startResultHandler = AudioPlaybackStartResultHandler(callbackDispatcher)
    private val terminationNotifier = AudioPlaybackTerminationNotifier(callbackDispatcher)
    private val requestRejectionNotifier = VoiceRequestRejectionNotifier(terminationNotifier)
    private val voicePlaybackGeneration = VoicePlaybackGenerationPolicy()

    private val observer: TXAudioEffectManager.TXMusicPlayObserver by lazy {
        object : TXAudioEffectManager.TXMusicPlayObserver {

            override fun onStart(id: Int, errCode: Int) {
                LogUtil.d(TAG, "onStart")
                TrtcRingTonePlayer.getInstance().onStart(id, errCode)
            }

            override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
                LogUtil.d(TAG, "onPlayProgress:" + id + "_" + curPtsMS + "_" + durationMS)
                TrtcRingTonePlayer.getInstance().onPlayProgress(id, curPtsMS, durationMS)
            }

            override fun onComplete(id: Int, errCode: Int) {
                LogUtil.d(TAG, "onComplete")
                // Uses the same monitor as the @Synchronized methods, so reading and resetting
                // state cannot interleave with a new play request. State is reset only when the
                // player's onComplete returns true.
                val completionCallback = synchronized(this@RingToneHelper) {
                    if (TrtcRingTonePlayer.getInstance().onComplete(id, errCode)) {
                        val callback =
                            playVoiceCallback.takeIf { ringToneType == RingToneType.VOICE }
                        // Captured before the reset, so the posted task can tell whether a newer
                        // request has started since.
                        val captureGeneration = voicePlaybackGeneration.current()
                        resetPlaybackState()
                        callback?.let { captureGeneration to it }
                    } else {
                        null
                    }
                }
                completionCallback?.let { (captureGeneration, callback) ->
                    callbackDispatcher.dispatch {
                        // The check runs when the posted task executes, not when it is posted; if
                        // the generation is no longer current by then, the callback is skipped.
                        if (voicePlaybackGeneration.isCurrent(captureGeneration)) {
                            callback.onBack(1)
                        }
                    }
                }
            }
        }
    }


    companion object {
        @Volatile
        private var ringTonePlayer: RingToneHelper? = null

        /**
         * Double-checked lazy singleton; the volatile field makes the constructed instance visible
         * to other threads.
         */
        fun getInstance(): RingToneHelper {
            if (ringTonePlayer == null) {
                synchronized(RingToneHelper::class.java) {
                    if (ringTonePlayer == null) {
                        ringTonePlayer = RingToneHelper()
                    }
                }
            }
            return ringTonePlayer!!
        }
    }

    @Synchronized
    fun stop(source: String) {
        // Reads the type before resetPlaybackState below sets it to MESSAGE.
        voicePlaybackGeneration.stopPlayback(ringToneType == RingToneType.VOICE)
        TrtcRingTonePlayer.getInstance().stopPlayRawVoice()
        resetPlaybackState()
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "stop_source:" + source)
        }
    }

    @Synchronized
    fun detachForTrtcExit(source: String) {
        // Captured before the reset so the termination callback can check it later.
        val stopGeneration = voicePlaybackGeneration.current()
        val callback = playVoiceCallback.takeIf {
            // Only an active VOICE clip whose callback is non-null is notified.
            TrtcExitAudioInterruptionPolicy.shouldNotifyOwner(ringToneType, it != null)
        }
        TrtcRingTonePlayer.getInstance().detachForRoomExit()
        resetPlaybackState()
        // The notifier receives null when there is no owner to inform; the reason code comes from
        // the notifier.
        terminationNotifier.notifyTermination(callback?.let {
            { interruptionReason ->
                if (voicePlaybackGeneration.isCurrent(stopGeneration)) {
                    it.onBack(interruptionReason)
                }
            }
        })
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "detachForRoomExit_source:" + source)
        }
    }

    /**
     * Takes no lock itself; inside this class it is only called while the helper's monitor is
     * held.
     */
    internal fun resetPlaybackState() {
        playVoiceCallback = null
        ringToneType = RingToneType.MESSAGE
    }

    /**
     * expectedGeneration is null for non-voice sounds, so the wrapped callback can never fire for
     * them.
     */
    private fun handleStartResult(
        started: Boolean,
        expectedGeneration: Long?
    ) {
        // Read before the handler runs, because the handler is given resetPlaybackState and may
        // clear this field.
        val callback = playVoiceCallback.takeIf { ringToneType == RingToneType.VOICE }
        val interruptionCallback = callback?.let { voiceCallback ->
            { interruptionReason: Int ->
                if (expectedGeneration != null &&
                    voicePlaybackGeneration.isCurrent(expectedGeneration)
                ) {
                    voiceCallback.onBack(interruptionReason)
                }
            }
        }
        startResultHandler.handle(
            started = started,
            resetState = ::resetPlaybackState,
            onPlayBegin = interruptionCallback
        )
    }

    private fun rejectVoiceRequest(callback: CallbackInt?) {
        // Rejected requests began no generation, so their callback is forwarded without a
        // generation check.
        requestRejectionNotifier.reject(callback?.let { { reason: Int -> it.onBack(reason) } })
    }

    private fun finishVoiceForNonVoiceReplacement() {
        if (ringToneType != RingToneType.VOICE) {
            return
        }
        // The value returned here is the one the termination callback later checks with isCurrent.
        val currentGeneration = voicePlaybackGeneration.beginNonVoiceReplacement()
        val callback = playVoiceCallback
        resetPlaybackState()
        terminationNotifier.notifyTermination(callback?.let {
            { reason ->
                if (voicePlaybackGeneration.isCurrent(currentGeneration)) {
                    it.onBack(reason)
                }
            }
        })
    }

    fun pause() {
        TrtcRingTonePlayer.getInstance().pauseVoice()
    }

    fun replay() {
        TrtcRingTonePlayer.getInstance().resumePlayVoice()
    }

    @Synchronized
    fun stopPlayVoice(source: String) {
        // Does nothing unless a voice clip is active, so it cannot cut off a call, red-bag,
        // account or message sound.
        if (ringToneType == RingToneType.VOICE) {
            stop(source)
        }
    }


    @Synchronized
    fun playCalling() {
        finishVoiceForNonVoiceReplacement()
        ringToneType = RingToneType.CALLING
        val result = TrtcRingTonePlayer.getInstance().playRawVoice(R.raw.call, 9, observer)
        handleStartResult(result, null)
    }

    @Synchronized
    fun playVoiceUrl(path: String?, callback: CallbackInt?) {
        // An active call ringtone rejects the request and still notifies the caller through
        // rejectVoiceRequest.
        if (ringToneType == RingToneType.CALLING) {
            LogUtil.d(TAG, "来电停止语音播放：" + path)
            rejectVoiceRequest(callback)
            return
        }
        if (!VoicePlaybackRequestPolicy.isPlayablePath(path)) {
            rejectVoiceRequest(callback)
            return
        }
        // A path containing "http" is used as-is; any other path is completed by
        // AppUtils.getCompletePath and then validated again.
        val url = if (path!!.contains("http")) {
            path
        } else {
            AppUtils.getCompletePath(path)
        }
        if (!VoicePlaybackRequestPolicy.isPlayablePath(url)) {
            rejectVoiceRequest(callback)
            return
        }
        // The generation begins only after every check has passed, so a rejected request leaves
        // the running clip's callbacks valid.
        val currentGeneration = voicePlaybackGeneration.beginVoice()
        this.playVoiceCallback = callback
        ringToneType = RingToneType.VOICE
        LogUtil.d(TAG, "语音播放链接：" + path)
        val result = TrtcRingTonePlayer.getInstance().playUrlVoice(url, observer)
        handleStartResult(result, currentGeneration)
    }

    @Synchronized
    fun playVoiceLocalPath(
        path: String?,
        callback: CallbackInt?
    ) {
        if (ringToneType == RingToneType.CALLING) {
            LogUtil.d(TAG, "来电停止语音播放：" + path)
            rejectVoiceRequest(callback)
            return
        }
        if (!VoicePlaybackRequestPolicy.isPlayablePath(path)) {
            rejectVoiceRequest(callback)
            return
        }
        val currentGeneration = voicePlaybackGeneration.beginVoice()
        this.playVoiceCallback = callback
        ringToneType = RingToneType.VOICE
        LogUtil.d(TAG, "语音播放链接：" + path)
        val result = TrtcRingTonePlayer.getInstance().playUrlVoice(path!!, observer)
        handleStartResult(result, currentGeneration)
    }

    @Synchronized
    fun playRedBag() {
        // Unlike voice requests, this returns silently; there is no callback to notify.
        if (ringToneType == RingToneType.CALLING) {
            LogUtil.d(TAG, "来电停止语音播放")
            return
        }
        finishVoiceForNonVoiceReplacement()
        ringToneType = RingToneType.REDBAG
        val result = TrtcRingTonePlayer.getInstance().playRawVoice(R.raw.red_bag_pen, 0, observer)
        handleStartResult(result, null)
    }

    @Synchronized
    fun playWxAccount() {
        if (ringToneType == RingToneType.CALLING) {
            LogUtil.d(TAG, "来电停止语音播放")
            return
        }
        finishVoiceForNonVoiceReplacement()
        ringToneType = RingToneType.WX_ACCOUNT
        val result =
            TrtcRingTonePlayer.getInstance().playRawVoice(R.raw.message_voice_wx, 0, observer)
        handleStartResult((result), null)
    }

    @Synchronized
    fun playMessage(source: String) {
        // While CALLING, REDBAG or WX_ACCOUNT is set, the message sound is skipped; the type stays
        // set until completion, stop or detach resets it.
        when (ringToneType) {
            //如果正在来电时，不播放消息铃声
            RingToneType.CALLING, RingToneType.REDBAG, RingToneType.WX_ACCOUNT -> {}
            else -> {
                // Playback is also gated on the message-notification setting; when it is off, the
                // current state is left untouched.
                if (AppUtils.isOpenMsgNotify()) {
                    finishVoiceForNonVoiceReplacement()
                    ringToneType = RingToneType.MESSAGE
                    val result =
                        TrtcRingTonePlayer.getInstance().playRawVoice(R.raw.message_voice, 0, observer)
                    handleStartResult((result), null)
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "playMessage_source:" + source)
                    }
                }
            }
        }

    }
}
