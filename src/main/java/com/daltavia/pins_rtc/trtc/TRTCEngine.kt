/*
 * Wraps the TRTC SDK as one process-wide audio room engine. It handles room entry and exit, mic
 * role switching, background music through the audio effect manager, and lyric progress carried in
 * audio frame extra data. init must run before enterRoom, because exitRoom nulls the cloud and
 * every later call on it becomes a no-op until init runs again. Two generation counters let
 * callbacks queued on the main thread detect that they belong to an older song or room and drop
 * themselves. SDK events reach eventListener through InternalListener, and music events reach
 * MusicPlayerHelper through the observer set in startPlayMusicWithResult.
 */
package com.daltavia.pins_rtc.trtc

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.utils.trtc.TrtcRoomExitGuard
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.bean.LrcPlayInfo
import com.daltavia.pins_rtc.bean.NetworkQuality
import com.daltavia.pins_rtc.bean.RoomParams
import com.daltavia.pins_rtc.bean.VolumeInfo
import com.daltavia.pins_rtc.interfaces.IAudioRTCEventListener
import com.daltavia.pins_rtc.interfaces.IEngine
import com.daltavia.pins_rtc.interfaces.IRtcEngine
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import com.daltavia.pins_rtc.utils.MusicSignalOutbox
import com.daltavia.pins_rtc.utils.RemoteMusicContext
import com.daltavia.pins_rtc.utils.RemoteMusicSignalRouter
import java.util.concurrent.atomic.AtomicLong

/**
 * TRTC 引擎实现
 */
class TRTCEngine: IRtcEngine {
    private val TAG = "TRTCEngine"
    private var eventListener: IAudioRTCEventListener? = null
    private var mTRTCCloud: TRTCCloud? = null
    /**
     * Taken from the cloud in init and nulled by exitRoom, so every music call made through it
     * afterwards does nothing.
     */
    private var mEffectManager: TXAudioEffectManager? = null;
    /**
     * Track id handed to the effect manager, taken from musicType. 0 means no track has been set,
     * and setMusicPlayoutVolume then falls back to the helper's local item id.
     */
    private var audioFileId=0
    private var playProgress=0L
    private var isPauseMusic=false
    private var isPlayMusic=false
    /**
     * While true, setAudioCaptureVolume returns early, so volume changes made with the mic closed
     * are not applied until updateMicSwitch reopens it.
     */
    private var mIsCloseMic=false
    /**
     * Gates music: startPlayMusicWithResult, resumePlayMusic and resumeActiveMusicIfNeeded all
     * refuse when this is false.
     */
    private var mIsAnchor = false
    private val roomExitGuard = TrtcRoomExitGuard()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Bumped by enterRoom, exitRoom, stopPlayMusic and each start. An observer keeps the value
     * from its start. Example: song A starts at 5; starting B calls stopPlayMusic (6) and then
     * takes 7, so a late callback from A compares 5 with 7 and is dropped.
     */
    private val audioLifecycleGeneration = AtomicLong(0L)
    /**
     * Bumped on every enterRoom and recycle. The frame listener keeps the value from when it was
     * installed and ignores frames once it differs, and the router receives it through
     * RemoteMusicContext.
     */
    private val remoteMusicRoomGeneration = AtomicLong(0L)
    private val musicSignalOutbox = MusicSignalOutbox()
    /**
     * current yields no context while no room is active. post schedules router work on the main
     * looper, and consume forwards decoded lyric progress to MusicPlayerHelper.
     */
    private val remoteMusicSignals = RemoteMusicSignalRouter(
        current = {
            if (!remoteMusicRoomActive) null
            else RemoteMusicContext(
                roomGeneration = remoteMusicRoomGeneration.get(),
                playback = MusicPlayerHelper.getInstance().remoteSignalPlayback
            )
        },
        post = { delayMillis, action -> mainHandler.postDelayed({ action() }, delayMillis) },
        consume = { progress ->
            MusicPlayerHelper.getInstance().handleRemoteLrcProgress(progress)
        }
    )
    @Volatile
    private var remoteMusicRoomActive = false
    private var isFromOtherRoom=false
    /**
     * -1 means this transition has not yet happened for the current role. switchRole only acts
     * when its target flag is -1, so repeating the same role is a no-op. Example: switchRole(true)
     * twice sets 1 on the first call and skips the second.
     */
    private var onMicState=-1
    private var downMicState=-1

    fun isMusicPaused()=isPauseMusic

    fun getMIsAnchor()=mIsAnchor

    /**
     * Set only by a positive onEnterRoom while audio is allowed. Cleared by enterRoom, exitRoom
     * and recycle.
     */
    var isMusicRoomReady=false
        private set

    companion object {
        private var mTRTCEngine:TRTCEngine?=null
        /**
         * Lazily creates the single engine. The second null check inside the lock stops two
         * threads that both passed the first check from each creating one.
         */
        fun getInstance():TRTCEngine {
            if (mTRTCEngine==null) {
                synchronized(TRTCEngine::class.java) {
                    if (mTRTCEngine==null) {
                        mTRTCEngine= TRTCEngine()
                    }
                }
            }
            return mTRTCEngine!!
        }
    }

    /**
     * Resets per-room state to its defaults without touching the cloud or the listener. Both exit
     * paths call it last.
     */
    fun recycle() {
        remoteMusicRoomActive = false
        // The bump invalidates the frame listener installed for the room being left.
        remoteMusicRoomGeneration.incrementAndGet()
        remoteMusicSignals.clear()
        isMusicRoomReady=false
        onMicState=-1
        downMicState=-1
        mIsAnchor=false
        playProgress=0L
        audioFileId=0
        isPauseMusic=false
        isPlayMusic=false
        mIsCloseMic=false
        musicSignalOutbox.clear()
    }

    override fun init(context: Context): IEngine {
        LogUtil.d(TAG,"当前的上下麦的状态 init 1")
        // Using the application context means the shared SDK instance keeps no reference to a
        // shorter-lived Activity.
        mTRTCCloud = TRTCCloud.sharedInstance(context.applicationContext)
        mTRTCCloud?.setListener(InternalListener())
        val networkQosParam = TRTCCloudDef.TRTCNetworkQosParam()
        networkQosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
        networkQosParam.controlMode = TRTCCloudDef.VIDEO_QOS_CONTROL_SERVER
        mTRTCCloud?.setNetworkQosParam(networkQosParam)
        // Volume reports every 800 ms drive onUserVoiceVolume. exitRoom passes 0 to stop them.
        mTRTCCloud?.enableAudioVolumeEvaluation(800)
        mEffectManager=mTRTCCloud?.audioEffectManager
        mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        mTRTCCloud?.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia)
        mTRTCCloud?.setAudioCaptureVolume(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MUSIC_VOLUME, 100))
        // Goes through the engine's own method, so the stored mic volume (default 100) reaches
        // both cloud capture and the effect manager's voice volume, unless the mic is closed.
        setAudioCaptureVolume(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MIC_VOLUME, 100))
        // Installs the frame listener for the current room generation. enterRoom installs it again
        // after bumping, because this one would then be stale.
        initAudioFrameListener()
        return this
    }

    override fun enterRoom(params: RoomParams):Int {
        // Order matters: deactivate, bump, clear, then reactivate. Signals left from the previous
        // room can therefore never be consumed under the new generation.
        remoteMusicRoomActive = false
        remoteMusicRoomGeneration.incrementAndGet()
        remoteMusicSignals.clear()
        remoteMusicRoomActive = true
        initAudioFrameListener()
        isMusicRoomReady=false
        // Re-enables canOperateAudio after a previous exit, which otherwise blocks mic, role and
        // music calls.
        roomExitGuard.resetForNewRoom()
        // Drops any music callbacks still queued from the previous room.
        audioLifecycleGeneration.incrementAndGet()
        // Role and both mic flags come from TrtcRoleEntryState, so a room entered as anchor starts
        // with the matching flags.
        val roleEntryState = TrtcRoleEntryState.forRoomEntry(params.isAnchor)
        mIsAnchor = roleEntryState.isAnchor
        onMicState = roleEntryState.onMicState
        downMicState = roleEntryState.downMicState
        val mTRTCParams = TRTCCloudDef.TRTCParams()
        mTRTCParams.strRoomId=params.roomIdStr
        mTRTCParams.userId =params.userId
        mTRTCParams.role = if (params.isAnchor)TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
        mTRTCParams.sdkAppId = params.sdkAppId
        mTRTCParams.userSig = params.userSig
        mTRTCParams.privateMapKey=params.privateMapKey
        mTRTCCloud?.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
        // Stored volumes are reapplied after the entry request. The return value is always 0, and
        // the real outcome arrives later in onEnterRoom.
        setMusicPlayoutVolume(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MUSIC_VOLUME, 100))
        setAudioCaptureVolume(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MIC_VOLUME, 100))
        return 0
    }

    fun setFromOtherRoom(isFrom:Boolean) {
        isFromOtherRoom=isFrom
    }

    /**
     * Synchronized with the music methods, so teardown cannot interleave with a start, stop, pause
     * or resume.
     */
    @Synchronized
    override fun exitRoom() {
        // These are cleared before the guard check, so even a duplicate call leaves remote signals
        // off and the room not ready.
        remoteMusicRoomActive = false
        remoteMusicSignals.clear()
        isMusicRoomReady=false
        // tryBeginExit fails for repeat calls until resetForNewRoom, so the teardown below runs
        // once per room.
        if (!roomExitGuard.tryBeginExit()) {
            LogUtil.d(TAG, "ignore duplicate exitRoom")
            return
        }
        val cloud = mTRTCCloud
        // With no cloud, nothing needs detaching; only references and per-room state are cleared.
        if (cloud == null) {
            eventListener = null
            mEffectManager = null
            recycle()
            return
        }
        // Invalidates every pending music callback before the observer is removed.
        audioLifecycleGeneration.incrementAndGet()
        // The observer is detached only when a track was started or paused.
        if (isPlayMusic|| isPauseMusic) {
            mEffectManager?.setMusicObserver(audioFileId, null)
        }
        mEffectManager?.enableVoiceEarMonitor(false)
        cloud.stopAudioRecording()
        cloud.enableAudioVolumeEvaluation(0)
        // Frame and event listeners are removed before cloud.exitRoom, cutting the paths into
        // frame processing and eventListener.
        cloud.setAudioFrameListener(null)
        cloud.setListener(null)
        RingToneHelper.getInstance().detachForTrtcExit("TRTCEngine.exitRoom")
        cloud.exitRoom()
        eventListener = null
        mEffectManager = null
        // After this the engine needs init again before it can enter a room.
        mTRTCCloud = null
        recycle()
    }

    override fun updateMicSwitch(isClose: Boolean) {
        // Blocked between exit and the next enterRoom. Opening the mic starts local audio only for
        // an anchor; for audience the flag alone changes.
        if (!roomExitGuard.canOperateAudio()) return
        mIsCloseMic=isClose
        mTRTCCloud?.apply {
            if (mIsCloseMic) {
                LogUtil.d(TAG,"当前的上下麦的状态 当前的麦克风状态啊 trtc麦克风 关闭")
                stopLocalAudio()
            }
            else {
                LogUtil.d(TAG,"当前的上下麦的状态 当前的麦克风状态啊 trtc麦克风 打开，mIsAnchor:$mIsAnchor")
                if (mIsAnchor) {
                    startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)
                    // Needed because setAudioCaptureVolume skipped every change while the mic was
                    // closed.
                    this@TRTCEngine.setAudioCaptureVolume(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MIC_VOLUME, 100))
                }
            }
        }
    }

    override fun switchRole(isAnchor: Boolean) {
        if (!roomExitGuard.canOperateAudio()) return
        LogUtil.d(TAG,"当前的上下麦的状态 switchRole 1")
        mTRTCCloud?.apply {
                if (isAnchor) {
                    // Acts only when not already on mic. It clears downMicState so a later switch
                    // back to audience is allowed.
                    if (onMicState==-1) {
                        onMicState=1
                        downMicState=-1
                        LogUtil.d(TAG,"当前的上下麦的状态 switchRole 2")
                        mIsAnchor = true
                        switchRole(TRTCCloudDef.TRTCRoleAnchor)
                        callExperimentalAPI("{\"api\":\"setLowLatencyModeEnabled\",\"params\":{\"enable\":true}}")
                        startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)
                        LogUtil.reportChatRoomMsg("trtc推流上麦",TAG)
                    }
                } else {
                    if (downMicState==-1) {
                        onMicState=-1
                        downMicState=1
                        LogUtil.d(TAG,"当前的上下麦的状态 switchRole 3")
                        mIsAnchor = false
                        switchRole(TRTCCloudDef.TRTCRoleAudience)
                        mTRTCCloud?.stopLocalAudio()
                        LogUtil.reportChatRoomMsg("trtc停止推流下麦",TAG)
                    }
                }
            // Runs whenever the cloud exists, even when the role transition above was skipped.
            this@TRTCEngine.setAudioCaptureVolume(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MIC_VOLUME, 100))
        }
        // The helper is told on every call. Leaving the mic while a track plays stops it, matching
        // the anchor-only rule for starting music.
        MusicPlayerHelper.getInstance().onSelfMicRoleChanged()
        if (!isAnchor && isPlayMusic) stopPlayMusic()
    }

    /**
     * Returns false when audio is blocked or the user is not an anchor. Otherwise returns whether
     * startPlayMusic accepted the track, or the unchanged isPlayMusic when the effect manager is
     * null.
     */
    @Synchronized
    fun startPlayMusicWithResult(
        musicType: Int,
        filePath: String,
        info: ChatRoomMusicItemBean,
        autoPause: Boolean,
        coordinatorGeneration: Long
    ): Boolean {
        if (!roomExitGuard.canOperateAudio() || !mIsAnchor) return false
        if (ConfigValue.isOpenLog) LogUtil.d(TAG, "当前的音乐播放啊 ${musicType}_$filePath")
        mEffectManager?.apply {
            if (isPlayMusic) {
                // Stopping first detaches the old observer and bumps the generation, so the
                // previous track's callbacks are discarded.
                stopPlayMusic()
            }
            audioFileId=musicType
            // Captured by every callback below and compared in isCurrentMusicCallback.
            val activeLifecycleGeneration = audioLifecycleGeneration.incrementAndGet()
            val audioMusicParam = TXAudioEffectManager.AudioMusicParam(audioFileId, filePath).apply {
                // publish mixes the music into the published stream, not just local playback.
                publish = true
            }
            // The one-argument call resolves to the engine's own setMusicPlayoutVolume, which now
            // targets the audioFileId just set.
            setMusicPlayoutVolume(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MUSIC_VOLUME, 100))
            setMusicObserver(audioFileId, object : TXAudioEffectManager.TXMusicPlayObserver {
                override fun onStart(i: Int, errCode: Int) {
                    // SDK callbacks hop to the main thread, where stale ones return before
                    // touching MusicPlayerHelper.
                    mainHandler.post {
                        if (!isCurrentMusicCallback(activeLifecycleGeneration, i)) return@post
                        if (errCode != 0) {
                            MusicPlayerHelper.getInstance()
                                .onPlaybackFailed(info, coordinatorGeneration)
                            return@post
                        }
                        if (ConfigValue.isOpenLog) LogUtil.d(TAG, "当前的音乐播放啊 onStart")
                        MusicPlayerHelper.getInstance()
                            .onPrepared(info, coordinatorGeneration)
                    }
                }

                override fun onPlayProgress(i: Int, l: Long, l1: Long) {
                    mainHandler.post {
                        if (!isCurrentMusicCallback(activeLifecycleGeneration, i)) return@post
                        // The callback gives position then duration; the helper receives them as
                        // duration then position.
                        playProgress = l
                        MusicPlayerHelper.getInstance().onProgress(
                            info,
                            coordinatorGeneration,
                            l1,
                            l
                        )
                    }
                }

                override fun onComplete(i: Int, errCode: Int) {
                    mainHandler.post {
                        if (!isCurrentMusicCallback(activeLifecycleGeneration, i)) return@post
                        if (errCode != 0) {
                            MusicPlayerHelper.getInstance()
                                .onPlaybackFailed(info, coordinatorGeneration)
                            return@post
                        }
                        if (ConfigValue.isOpenLog) LogUtil.d(TAG, "当前的音乐播放啊 onComplete")
                        MusicPlayerHelper.getInstance()
                            .onCompletion(info, coordinatorGeneration)
                    }
                }
            })
            isPlayMusic = startPlayMusic(audioMusicParam)
            // A synchronous start failure detaches the observer and still reports failure on the
            // main thread, so the caller sees false and the helper receives onPlaybackFailed.
            if (!isPlayMusic) {
                setMusicObserver(audioFileId, null)
                mainHandler.post {
                    if (isCurrentMusicCallback(activeLifecycleGeneration, musicType)) {
                        MusicPlayerHelper.getInstance()
                            .onPlaybackFailed(info, coordinatorGeneration)
                    }
                }
            }
        }
        return isPlayMusic
    }

    private fun isCurrentMusicCallback(lifecycleGeneration: Long, musicId: Int): Boolean {
        // All three must hold. Example: a callback with generation 7 for id 2 passes only if the
        // counter is still 7, no exit has begun and audioFileId is 2.
        return lifecycleGeneration == audioLifecycleGeneration.get() &&
            roomExitGuard.canOperateAudio() &&
            musicId == audioFileId
    }

    @Synchronized
    override fun stopPlayMusic() {
        // Bumped even when the effect manager is null, so queued callbacks are dropped in every
        // case.
        audioLifecycleGeneration.incrementAndGet()
        mEffectManager?.apply {
            setMusicObserver(audioFileId, null)
            stopPlayMusic(audioFileId)
            isPlayMusic=false
            isPauseMusic=false
        }
    }

    @Synchronized
    override fun pausePlayMusic() {
        // Unlike resume, pause is not gated by the exit guard or the role.
        mEffectManager?.apply {
            pausePlayMusic(audioFileId)
            isPauseMusic=true
        }
    }

    @Synchronized
    override fun resumePlayMusic() {
        if (!roomExitGuard.canOperateAudio() || !mIsAnchor) return
        mEffectManager?.apply {
            resumePlayMusic(audioFileId)
            isPauseMusic=false
        }
    }

    /**
     * Returns true only when a paused or playing track was actually resumed. TrtcMusicResumePolicy
     * decides, and the later null check also gives the compiler a non-null effectManager.
     */
    fun resumeActiveMusicIfNeeded(): Boolean {
        if (!mIsAnchor) return false
        val effectManager = mEffectManager
        if (!TrtcMusicResumePolicy.shouldResume(
                canOperateAudio = roomExitGuard.canOperateAudio(),
                isPlayingMusic = isPlayMusic,
                isPausedMusic = isPauseMusic,
                activeAudioFileId = audioFileId,
                hasMusicEffectManager = effectManager != null
            )
        ) return false
        if (effectManager == null) return false
        effectManager.resumePlayMusic(audioFileId)
        isPauseMusic = false
        return true
    }

    override fun setAudioCaptureVolume(progress: Int) {
        // While the mic is closed nothing is applied; updateMicSwitch reapplies the stored value
        // when the mic reopens.
        if (mIsCloseMic) {
            if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前的上下麦的状态 当前的麦克风状态啊 设置当前的麦克风的音量收音,麦克风已关闭：$progress")
            return
        }
        mTRTCCloud?.setAudioCaptureVolume(progress)
        mEffectManager?.apply {
            if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前的上下麦的状态 当前的麦克风状态啊 设置当前的麦克风的音量收音：$progress")
            setVoiceCaptureVolume(progress)
        }
    }

    override fun setMusicPlayoutVolume(progress: Int) {
        if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前设置的音乐播放器的音量大小1 setMusicPlayoutVolume 1：$progress")
        // With no track id yet, the helper's local item id is used, and with neither nothing is
        // set on the effect manager. The cloud's overall playout volume is set in every case.
        if (audioFileId != 0) {
            mEffectManager?.apply {
                if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前设置的音乐播放器的音量大小1 setMusicPlayoutVolume 2：$progress")
                setMusicPlayoutVolume(audioFileId, progress)
            }
        } else {
            MusicPlayerHelper.getInstance().localPlayingMusicInfo?.let {
                mEffectManager?.apply {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前设置的音乐播放器的音量大小1 setMusicPlayoutVolume 2：$progress")
                    setMusicPlayoutVolume(it.id, progress)
                }
            }
        }
        mTRTCCloud?.apply {
            if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前设置的音乐播放器的音量大小1 setMusicPlayoutVolume 3：$progress")
            setAudioPlayoutVolume(progress)
        }
    }

    override fun muteAllRemoteAudio(isMute: Boolean) {
        LogUtil.d(TAG,"当前的上下麦的状态 muteAllRemoteAudio:$isMute")
        mTRTCCloud?.muteAllRemoteAudio(isMute)
    }

    override fun setRtcEventListener(listener: IAudioRTCEventListener) {
        // Replaced on each call and cleared by exitRoom, so callers must set it again for each
        // room.
        eventListener = listener
    }

    fun sendLrcProgress(
        time: Int,
        index: Int,
        musicId: String?,
        lastLyric: String?,
        lyric: String?,
        nextLyric: String?,
        distance: Int = 0
    ) {
        // Only stores the info in the outbox. The frame listener pulls it out through nextFrame
        // and attaches it to outgoing audio.
        musicSignalOutbox.update(
            LrcPlayInfo(
                musicId,
                index,
                time,
                lastLyric,
                lyric,
                nextLyric,
                distance
            )
        )
    }

    private fun initAudioFrameListener() {
        // Captured once, so this listener goes silent as soon as enterRoom or recycle bumps the
        // counter.
        val listenerRoomGeneration = remoteMusicRoomGeneration.get()
        mTRTCCloud?.setAudioFrameListener(object : TRTCCloudListener.TRTCAudioFrameListener {
            override fun onCapturedRawAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) {
            }

            override fun onLocalProcessedAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) {
                if (listenerRoomGeneration != remoteMusicRoomGeneration.get()) return
                frame?.apply {
                    // Every processed local frame gets whatever nextFrame returns as its extra
                    // data.
                    extraData = musicSignalOutbox.nextFrame()
                }
            }

            override fun onRemoteUserAudioFrame(
                frame: TRTCCloudDef.TRTCAudioFrame?,
                userId: String?
            ) {
                if (listenerRoomGeneration != remoteMusicRoomGeneration.get()) return
                frame?.apply {
                    // Frames without extra data are ignored; the router gets the payload together
                    // with the sender id.
                    extraData?.let { payload ->
                        remoteMusicSignals.receive(payload, userId)
                    }
                }
            }

            override fun onMixedPlayAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) {
            }

            override fun onMixedAllAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) {
            }

        })
    }


    /**
     * Inner class so callbacks can reach eventListener, roomExitGuard and the ready flag.
     */
    inner class InternalListener : TRTCCloudListener() {

        override fun onError(i: Int, s: String?, bundle: Bundle?) {
            super.onError(i, s, bundle)
            if (eventListener != null) {
                eventListener?.onRoomError(i, s, bundle)
            }
            // -3301 进房失败，-3320 签名无效，-1301/-1314/-1315/-1316 摄像头错误
            when (i) {
                -3301 -> {
                    if (ConfigValue.isOpenLog) Log.e(TAG, "-----进房失败")
                }

                -3320 -> {
                    if (ConfigValue.isOpenLog) Log.e(TAG, "-----sig error")
                }

                -1301, -1314, -1315, -1316 -> {
                    if (ConfigValue.isOpenLog) Log.e(TAG, "-----摄像头 error")
                }
            }
            when (i) {
                -3301 -> {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前的上下麦的状态-----进房失败")
                }

                -3320 -> {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前的上下麦的状态-----ERR_USER_SIG_INVALID")
                }

                -1301, -1314, -1315, -1316 -> {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG,"当前的上下麦的状态-----摄像头 error")
                }
            }
        }

        override fun onWarning(i: Int, s: String?, bundle: Bundle?) {
            super.onWarning(i, s, bundle)
            // Warnings 1203 to 1205 are only logged; no state changes.
            checkMicStatus(i)
        }

        /**
         * 检查麦克风状态
         */
        private fun checkMicStatus(playState: Int) {
            when (playState) {
                1203,
                1204,
                1205 -> {
                    // 麦克风不可用
                    if (ConfigValue.isOpenLog) Log.d(TAG, "------麦克风未授权")
                }
            }
        }

        override fun onEnterRoom(l: Long) {
            super.onEnterRoom(l)
            if (ConfigValue.isOpenLog) Log.d(TAG, "EnterRoom---$l")
            if (ConfigValue.isOpenLog) {
                Log.e(TAG, "-----摄像头 error")
                LogUtil.d(TAG,"当前的上下麦的状态-----onEnterRoom:code:$l")
            }
            // Negative is reported as a room error; positive is success. 0 triggers neither, so
            // enterRoomSuc is not called and the room is not marked ready.
            if (l < 0) {
                if (eventListener != null) {
                    eventListener?.onRoomError(l.toInt(), "onEnterRoom Result < 0", null)
                }
            } else {
                if (eventListener != null && l > 0) {
                    eventListener?.enterRoomSuc()
                }
                // A late success arriving after exit has begun neither marks the room ready nor
                // resumes pending music.
                if (l > 0 && roomExitGuard.canOperateAudio()) {
                    isMusicRoomReady=true
                    MusicPlayerHelper.getInstance().resumePendingMusic()
                }
            }
        }

        override fun onExitRoom(i: Int) {
            super.onExitRoom(i)
            if (ConfigValue.isOpenLog) Log.d(TAG, "当前的上下麦的状态 ExitRoom---$i")
        }

        override fun onRemoteUserEnterRoom(s: String?) {
            super.onRemoteUserEnterRoom(s)
            // User id "0" is filtered from both enter and leave events.
            if (!TextUtils.equals(s,"0")) {
                if (ConfigValue.isOpenLog) Log.d(TAG, "onRemoteUserEnterRoom---$s")
                if (eventListener != null) eventListener?.onRemoteUserEnterRoom(s)
            }
        }

        override fun onRemoteUserLeaveRoom(s: String?, i: Int) {
            super.onRemoteUserLeaveRoom(s, i)
            if (!TextUtils.equals(s,"0")) {
                if (ConfigValue.isOpenLog) Log.d(TAG, "onRemoteUserLeaveRoom---$s===$i")
                if (eventListener != null) eventListener?.onRemoteUserLeaveRoom(s, i)
            }
        }

        override fun onUserVoiceVolume(list: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, i: Int) {
            super.onUserVoiceVolume(list, i)
            if (ConfigValue.isOpenLog && eventListener==null) Log.d(TAG, "当前的上下麦的状态 onUserVoiceVolume---eventListener==null")
            // A null or empty list forwards nothing. Otherwise each entry becomes a VolumeInfo,
            // and the second argument passes through unchanged.
            if (list == null || list.isEmpty()) return
            val volumeList = ArrayList<VolumeInfo>(list.size)
            for (info in list) {
                val volumeInfo = VolumeInfo(info.userId, info.volume)
                volumeList.add(volumeInfo)
            }
            if (eventListener != null) eventListener?.onUserVoiceVolume(volumeList, i)
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            if (eventListener != null) eventListener?.onConnectionLost()
        }

        override fun onNetworkQuality(quality: TRTCCloudDef.TRTCQuality?, arrayList: ArrayList<TRTCCloudDef.TRTCQuality>?) {
            super.onNetworkQuality(quality, arrayList)
            // A null local quality drops the whole report, and the remote quality list is never
            // forwarded.
            quality?:return
            if (eventListener != null) eventListener?.onNetworkQuality(
                NetworkQuality(
                    quality.userId,
                    quality.quality
                )
            )
        }

        override fun onUserAudioAvailable(s: String?, b: Boolean) {
            super.onUserAudioAvailable(s, b)
            if (ConfigValue.isOpenLog) Log.d(TAG, "当前的上下麦的状态 onUserAudioAvailable---")
            if (ConfigValue.isOpenLog && eventListener==null) Log.d(TAG, "当前的上下麦的状态 onUserAudioAvailable---eventListener==null")
            if (eventListener != null) eventListener?.onUserAudioAvailable(s, b)
        }
    }
}
