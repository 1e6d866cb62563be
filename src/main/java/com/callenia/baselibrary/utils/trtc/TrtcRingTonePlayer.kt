/*
 * Plays short sounds, either bundled raw audio or a URL, through the TRTC audio effect manager
 * from one shared instance, with only one track current at a time. Each start stops the previous
 * track, takes a fresh id from a rolling 800000–899999 range and registers the caller's observer
 * under that id. A raw resource is first copied to internal storage, and its copied path is cached
 * only after onStart confirms that playback began. The onStart, onComplete and onPlayProgress
 * methods ignore ids that are no longer current. Completion queues removal of the observer on the
 * main thread, and each later play or stop flushes that queue first.
 */
package com.callenia.baselibrary.utils.trtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.callenia.baselibrary.R
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import java.io.File
import java.io.FileOutputStream

class TrtcRingTonePlayer {

    private val TAG = "TrtcRingTonePlayer_"

    /**
     * Set before startPlayMusic and cleared if the start fails; stopCurrentPlayback calls
     * stopPlayMusic only while this is true.
     */
    private var isPlayVoice = false //底层是否在播放该音频

    private var mTRTCCloud: TRTCCloud? = null

    /**
     * Set to null whenever the cloud is released; the play methods call initCloud again when
     * either field is null.
     */
    private var mEffectManager: TXAudioEffectManager? = null

    private var playVoicePath: String? = null //当前播放路径

    /**
     * True only when the path comes from a fresh copy, so that onStart knows to cache it.
     */
    private var isFirstPlay = false //是否第一次播放

    /**
     * Maps a raw resource id to the file name used for its copy; playRawVoice can only play
     * resources listed here.
     */
    private val ringToneNameMap = mutableMapOf<Int, String>()

    private val ringTonePathMap = mutableMapOf<Int, String>() //只记录本地raw中的音频播放路径

    /**
     * 0 means no raw resource; URL playback always passes 0.
     */
    private var playResId = 0 //当前播放本地声音

    /**
     * -1 means there is no current track; callback ids are compared with this value.
     */
    private var playVoiceId = -1 //当前播放音频id

    /**
     * The next id to hand out; see nextMusicId for how it wraps.
     */
    private var nextMusicId = 800000


    private var isPauseVoice = false //当前音频是否被暂停

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Observer removals deferred by onComplete; access is guarded by the instance lock.
     */
    private val pendingObserverCleanups = mutableListOf<PendingObserverCleanup>()

    private val observerCleanupRunnable = Runnable {
        cleanupCompletedObservers()
    }

    companion object {

        @Volatile
        private var ringTonePlayer: TrtcRingTonePlayer?=null

        fun getInstance(): TrtcRingTonePlayer {
            if (ringTonePlayer == null) {
                synchronized(TrtcRingTonePlayer::class.java) {
                    if (ringTonePlayer == null) {
                        ringTonePlayer = TrtcRingTonePlayer()
                    }
                }
            }
            return ringTonePlayer!!
        }
    }

    private val copyHelper: VideoDownloadHelper by lazy {
        VideoDownloadHelper("localRingTone")
    }

    /**
     * Uses the TRTCCloud shared on the application context and routes audio to the speaker; if no
     * instance comes back, both fields stay null and startPlayVoice returns false.
     */
    private fun initCloud(context: Context) {
        val mTRTCCloud1 = TRTCCloud.sharedInstance(context.applicationContext) ?: return
        mEffectManager = mTRTCCloud1.audioEffectManager
        mTRTCCloud1.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        mTRTCCloud = mTRTCCloud1
    }

    init {
        ringToneNameMap[R.raw.call] = "call.mp3"
        ringToneNameMap[R.raw.end] = "end.mp3"
        ringToneNameMap[R.raw.match_musicbg] = "match_musicbg.mp3"
        ringToneNameMap[R.raw.message_voice] = "message_voice.mp3"
        ringToneNameMap[R.raw.message_voice_wx] = "message_voice_wx.mp3"
        ringToneNameMap[R.raw.red_bag_pen] = "red_bag_pen.mp3"
    }

    /*播放本地声音*/
    @Synchronized
    fun playRawVoice(
        resId: Int,
        loopCount: Int,
        observer: TXAudioEffectManager.TXMusicPlayObserver
    ): Boolean {
        // Flushes deferred observer removals before a new track can reuse the effect manager.
        cleanupCompletedObserversLocked()
        if (mTRTCCloud == null || mEffectManager == null) {
            val context = KBaseAgent.context
            initCloud(context)
        }

        // A cached copy skips the file copy, and isFirstPlay is false so onStart does not store
        // the path again.
        ringTonePathMap[resId]?.apply {
            isFirstPlay = false
            return startPlayVoice(this, nextMusicId(), resId, loopCount, observer)
        }

        // On the first play of a known resource, the file is copied and isFirstPlay is set so
        // onStart can cache the copied path.
        ringToneNameMap[resId]?.apply {
            val context = KBaseAgent.context
            val path = copyRawToInternalStorage(context, resId, this)
            isFirstPlay = true
            return startPlayVoice(
                path,
                nextMusicId(),
                resId,
                loopCount,
                observer
            )
        }

        // An unknown resource id returns false and leaves the current playback untouched.
        return false
    }


    @Synchronized
    fun pauseVoice() {
        // Pausing only takes effect while a track is playing, and the paused flag is set only when
        // an effect manager exists.
        if (isPlayVoice) {
            mEffectManager?.run {
                pausePlayMusic(playVoiceId)
                isPauseVoice = true
            }
        }
    }

    @Synchronized
    fun resumePlayVoice() {
        if (isPauseVoice) {
            mEffectManager?.run {
                resumePlayMusic(playVoiceId)
                isPauseVoice = false
            }
        }
    }

    /*播放网络地址声音*/
    @Synchronized
    fun playUrlVoice(url: String, observer: TXAudioEffectManager.TXMusicPlayObserver): Boolean {
        cleanupCompletedObserversLocked()
        if (mTRTCCloud == null || mEffectManager == null) {
            val context = KBaseAgent.context
            initCloud(context)
        }
        // URL tracks are never cached; they always play with resId 0 and loopCount 0.
        isFirstPlay = false
        return startPlayVoice(url, nextMusicId(), 0, 0, observer)
    }


    @Synchronized
    fun stopPlayRawVoice() {
        cleanupCompletedObserversLocked()
        // Drops the cloud references as well, so the next play re-initializes them.
        stopCurrentPlayback(releaseCloud = true)
    }

    @Synchronized
    fun detachForRoomExit() {
        // Cancels the pending main-thread cleanup and flushes the queue here instead.
        mainHandler.removeCallbacks(observerCleanupRunnable)
        cleanupCompletedObserversLocked()
        // Unlike stopPlayRawVoice, this only detaches the observer and never calls stopPlayMusic.
        mEffectManager?.let { effectManager ->
            if (playVoiceId != -1) {
                effectManager.setMusicObserver(playVoiceId, null)
            }
        }
        clearPlaybackState(releaseCloud = true)
    }

    private fun stopCurrentPlayback(releaseCloud: Boolean) {
        if (ConfigValue.isOpenLog)
            LogUtil.d(TAG, "RingToneHelper_停止声音播放：${isPlayVoice}_${playVoiceId}")
        mEffectManager?.let { effectManager ->
            if (playVoiceId != -1) {
                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "RingToneHelper_停止声音播放")
                // The observer is removed before stopPlayMusic is called for the same id.
                effectManager.setMusicObserver(playVoiceId, null)
                if (isPlayVoice)
                    effectManager.stopPlayMusic(playVoiceId)
            }
        }
        clearPlaybackState(releaseCloud)
    }

    private fun clearPlaybackState(releaseCloud: Boolean) {
        playResId = 0
        playVoiceId = -1
        isPlayVoice = false
        playVoicePath = null
        isFirstPlay = false
        isPauseVoice = false
        // This only drops the references; nothing is called on the SDK objects.
        if (releaseCloud) {
            mEffectManager = null
            mTRTCCloud = null
        }
    }


    @Synchronized
    fun onComplete(id: Int, code: Int): Boolean {
        // Stale ids return false; for example, a completion for 800003 that arrives after 800004
        // has started.
        if (id != playVoiceId) return false
        if (ConfigValue.isOpenLog)
            LogUtil.d(TAG, "当前的音乐播放啊 onComplete:$id resultCode:$code")
        // Captured here because clearPlaybackState sets the field to null.
        val effectManager = mEffectManager
        clearPlaybackState(releaseCloud = true)
        effectManager?.let {
            pendingObserverCleanups += PendingObserverCleanup(it, id)
            // Removing the runnable before posting it keeps only one cleanup queued, however many
            // completions arrive.
            mainHandler.removeCallbacks(observerCleanupRunnable)
            mainHandler.post(observerCleanupRunnable)
        }
        return true
    }

    @Synchronized
    private fun cleanupCompletedObservers() {
        cleanupCompletedObserversLocked()
    }

    /**
     * The caller must hold the lock; the queue is copied and cleared before the observers are
     * detached.
     */
    private fun cleanupCompletedObserversLocked() {
        if (pendingObserverCleanups.isEmpty()) return

        val completed = pendingObserverCleanups.toList()
        pendingObserverCleanups.clear()
        completed.forEach { cleanup ->
            cleanup.effectManager.setMusicObserver(cleanup.musicId, null)
        }
    }


    private fun nextMusicId(): Int {
        val id = nextMusicId
        // Returns the current id, then advances it; after 899999 is handed out, the counter goes
        // back to 800000.
        nextMusicId = if (nextMusicId < 800000 + 99999) nextMusicId + 1 else 800000
        return id
    }

    //播放地址start
    private fun startPlayVoice(
        path: String,
        id: Int,
        resId: Int,
        loopCount: Int,
        observer: TXAudioEffectManager.TXMusicPlayObserver
    ): Boolean {
        // Stops the previous track but keeps the cloud references for this start.
        stopCurrentPlayback(releaseCloud = false)
        // If initialization failed, this returns false; the state was already cleared by the stop
        // above.
        val manager = mEffectManager ?: return false
        isPlayVoice = true
        playResId = resId
        playVoiceId = id
        playVoicePath = path
        //创建播放声音实体
        val params = TXAudioEffectManager.AudioMusicParam(playVoiceId, playVoicePath)
        // The track plays locally and is not published to the room.
        params.publish = false
        params.loopCount = loopCount
        setVoiceVolume()
        // The observer is registered before the start so that callbacks from the start reach it.
        manager.setMusicObserver(playVoiceId, observer)
        val started = manager.startPlayMusic(params)
        // If the start fails, this undoes the observer and state set above so that no stale id
        // stays current.
        if (!started) {
            manager.setMusicObserver(playVoiceId, null)
            clearPlaybackState(releaseCloud = false)
        }
        return started
    }

    @Synchronized
    fun onStart(id: Int, code: Int) {
        if (id != playVoiceId) return
        if (ConfigValue.isOpenLog)
            LogUtil.d(TAG, "当前的音乐播放啊 onStart")
        //首次播放本地声音时记录拷贝后的路径
        if (isFirstPlay && playVoiceId != -1 && playVoicePath != null && playResId != 0) {
            ringTonePathMap[playResId] = playVoicePath!!
        }
    }

    @Synchronized
    fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
        // Progress is only logged, and only for the current id.
        if (id != playVoiceId) return
        if (ConfigValue.isOpenLog)
            LogUtil.d(TAG, "当前的音乐播放啊 onPlayProgress:${id}_${curPtsMS}_${durationMS}")
    }

    /**
     * Reuses an existing copy. Otherwise it writes to a .tmp file and renames it, so the final
     * name never holds a partial copy. It returns "" on a failed rename or on any exception.
     */
    private fun copyRawToInternalStorage(context: Context, resId: Int, resName: String): String {
        try {
            val resources = context.getResources()
            val fileName = copyHelper.createFileName(resName)
            val outputFile = File(copyHelper.fileDirPath, fileName)

            // 如果文件已存在，直接返回路径
            if (outputFile.exists()) {
                return copyHelper.getCacheVideoPath(resName)
            }

            val inputStream = resources.openRawResource(resId)
            val tmpFile = File(copyHelper.fileDirPath, "$fileName.tmp")

            inputStream.use { input ->
                val outputStream = FileOutputStream(tmpFile)
                outputStream.use { output ->
                    input.copyTo(output)
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(TAG, "copy data")
                }
            }
            if (!tmpFile.renameTo(outputFile)) {
                return ""
            }

            return copyHelper.getCacheVideoPath(resName)
        } catch (e: Exception) {
            return ""
        }
    }

    private fun setVoiceVolume() {
    }

    /**
     * Keeps the effect manager for a deferred removal, even after the player has set its own field
     * to null.
     */
    private data class PendingObserverCleanup(
        val effectManager: TXAudioEffectManager,
        val musicId: Int
    )

}
