/*
 * Runs music playback for a voice chat room: it holds the song queue, the track playing locally,
 * its parsed lyrics and the progress reported by other users. Commands such as play, skip and room
 * entry go to MusicAdvanceCoordinator, which calls startTrack back; for the user's own track that
 * checks permission, uses a cached or downloaded song file and starts TRTCEngine playback in
 * statPlay. Engine callbacks are dropped unless the coordinator still accepts the bean and `l`,
 * and onProgress turns progress into a lyric line that sendLrcToOtherRoom broadcasts.
 * handleRemoteLrcProgress applies incoming progress or play-board actions, and coroutine work runs
 * on advanceScope on the main dispatcher.
 */
package com.daltavia.pins_rtc.utils

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.callback.CallbackString
import com.callenia.baselibrary.helper.IDownloadListener
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.bean.LrcEntry
import com.daltavia.pins_rtc.bean.LrcPlayInfo
import com.daltavia.pins_rtc.interfaces.ILrcListener
import com.daltavia.pins_rtc.interfaces.IMusicActionListener
import com.daltavia.pins_rtc.interfaces.MusicActionType
import com.daltavia.pins_rtc.trtc.TRTCEngine
import com.daltavia.pins_rtc.viewmodel.MusicPlayHelperViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * applyRemotePlaybackState, when given, is invoked with true for a remote pause and false for a
 * remote resume in place of pause() and rePlay(); getInstance builds the shared instance without
 * it, so that instance always uses the fallbacks.
 */
class MusicPlayerHelper(private val applyRemotePlaybackState: ((Boolean) -> Unit)? = null) {

    companion object {

        private var musicPlayerHelper: MusicPlayerHelper? = null
        val instance: MusicPlayerHelper @JvmName("instance") get() = getInstance()

        /**
         * Double-checked creation: the lock is taken only while no instance exists, and the second
         * null check stops two threads that both passed the first check from each creating one.
         */
        fun getInstance(): MusicPlayerHelper {

            if (musicPlayerHelper == null) {
                synchronized(MusicPlayerHelper::class.java) {
                    if (musicPlayerHelper == null) {
                        musicPlayerHelper = MusicPlayerHelper()
                    }
                }
            }

            return musicPlayerHelper!!
        }
    }

    private val TAG = "MusicPlayerHelper_"

    /**
     * Last lyric line index received from another user; -1 means none. handleRemoteLrcProgress
     * sets it, resetTrackDisplayState clears it and the UI snapshot reads it.
     */
    var remoteLrcPosition = -1
    var isMinChatRoomState = false

    /**
     * Every assignment rebuilds remoteSignalPlayback from the bean's id and userId, so setting
     * null also zeroes both values.
     */
    var localPlayingMusicInfo: ChatRoomMusicItemBean? = null
        set(value) {
            field = value
            remoteSignalPlayback = RemoteMusicPlayback(
                songId = value?.id ?: 0,
                ownerId = value?.userId ?: 0,
            )
        }

    /**
     * True between onPrepared and the next resetMedia call or statPlay exception; while true,
     * reStart does nothing.
     */
    private var isPrepare = false

    /**
     * Parsed lyric lines plus one blank entry at time 0 that parseLrc appends; cleared on each
     * track change and handed to lrcListener as a whole.
     */
    val lrcEntries: MutableList<LrcEntry> = mutableListOf()
    /**
     * Holds "name-singer", written by statPlay for the user's own track and by remote progress
     * messages otherwise.
     */
    var playingMusicBaseInfo: String? = null
        private set

    var lrcListener: ILrcListener? = null
    private var lrcCurrentPositionListener: CallbackInt? = null
    private var listenerMusicPlayTime: CallbackString? = null

    /**
     * SupervisorJob keeps one failing child from cancelling the others; Main.immediate runs a
     * launched block at once when already on the main thread, so state changes stay on one thread.
     */
    private val advanceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val lyricLoader = MusicLyricLoader(
        scope = advanceScope,
        io = Dispatchers.IO
    )

    /**
     * The lazy members below are created on first use, each wired to this instance through small
     * adapters.
     */
    internal val playerViewModel by lazy {
        MusicPlayHelperViewModel()
    }

    internal val queueRefreshWindow by lazy {
        MusicQueueRefreshWindow(
            scope = advanceScope,
            isCurrent = RoomIdMatcher(this),
            verifyPlayback = PlaylistVerifyOnRefresh(this),
            refresh = RefreshMusicPlayNotifier(this),
        )
    }

    internal val advanceCoordinator by lazy {
        MusicAdvanceCoordinator(
            scope = advanceScope,
            gateway = MusicQueueGatewayImpl(this),
            playback = MusicPlaybackImpl(this),
            events = MusicAdvanceEventsImpl(this),
            canPlayTrack = CanAdvanceTrack,
        )
    }

    internal val lrcDownloadHelper by lazy {
        LrcDownloadHelperFactory()
    }

    private var lrcStartDownloadTime = 0L
    private var currentLrcIndex = 0
    /**
     * Last mm:ss string sent for local playback; onProgress compares against it so equal strings
     * are not sent twice.
     */
    private var currentPlayTime: String? = ""
    private var hasInitLoadLrc = false
    private var lrcUrlRemote: String? = null
    /**
     * Set once lyrics for a URL are parsed; while empty, remote progress messages trigger checkLrc
     * again for the local track.
     */
    private var lrcDownloadSuccessUrl: String? = null
    var lrcPlayInfoRemote: LrcPlayInfo? = null

    internal val playMusicList = mutableListOf<ChatRoomMusicItemBean>()
    @Volatile
    internal var remoteSignalPlayback: RemoteMusicPlayback = RemoteMusicPlayback(0, 0L)
        private set
    /**
     * recoverActiveMusic prefers this value when it is positive; recycleRes resets it to 0.
     */
    internal var activePlaybackGeneration = 0L

    /**
     * Holds one listener per action type; adding another for the same type replaces the first.
     */
    private val actionListenerMap = mutableMapOf<MusicActionType, IMusicActionListener>()
    private var lrcPlayTimeRemote: String? = ""
    private var lrcPlayPositionRemote = -1
    private var lrcPlayPosition = -1
    var mRoomId = 0L
        private set

    private var remoteMusicPaused = false

    private var songDownloadHelper: VideoDownloadHelper? = null

    fun setLrcCurrentPositionListener(lrcCurrentPositionListener: CallbackInt?) {
        this.lrcCurrentPositionListener = lrcCurrentPositionListener
    }

    fun setListenerMusicPlayTime(listenerMusicPlayTime: CallbackString?) {
        this.listenerMusicPlayTime = listenerMusicPlayTime
    }

    /**
     * The refresh window is cancelled only when the room changes, so a refresh pending for the
     * previous room is dropped while re-entering the same room keeps it.
     */
    fun enterMusicRoom(roomId: Long, keepPlaying: Boolean) {
        if (mRoomId != roomId) {
            queueRefreshWindow.cancel()
        }
        mRoomId = roomId
        advanceCoordinator.enterRoom(roomId, keepPlaying)
    }

    /**
     * After the coordinator resumes, a queue refresh is asked for only when nothing plays locally
     * and no track is pending.
     */
    fun resumePendingMusic() {
        advanceScope.launch {
            advanceCoordinator.resumePending()
            if (localPlayingMusicInfo == null && !advanceCoordinator.hasPendingTrack) {
                notifyMusicQueueChanged(mRoomId)
            }
        }
    }

    /**
     * The track counts as the user's own only when they are on mic and the track's userId matches
     * theirs.
     */
    fun restoreEntryMusic(track: ChatRoomMusicItemBean, selfOnMic: Boolean) {
        advanceScope.launch {
            advanceCoordinator.restoreEntryTrack(track, selfOnMic && track.userId == AppUtils.getUserId())
        }
    }

    /**
     * Runs only for a track owned by the current user. The value passed on is
     * activePlaybackGeneration if positive, else the coordinator's currentGeneration if positive;
     * e.g. 0 and 5 give 5, and 0 and 0 skip restoring. The engine resumes only if
     * restoreActiveTrack returns true, while resumePending runs in every case.
     */
    fun recoverActiveMusic() {
        localPlayingMusicInfo
            ?.takeIf { it.userId == AppUtils.getUserId() }
            ?.let {
                val generation = activePlaybackGeneration.takeIf { value -> value > 0L }
                    ?: advanceCoordinator.currentGeneration.takeIf { value -> value > 0L }
                generation?.takeIf { value -> advanceCoordinator.restoreActiveTrack(it, value) }
            }
            ?.let { TRTCEngine.getInstance().resumeActiveMusicIfNeeded() }
        advanceCoordinator.resumePending()
    }

    fun getCurrentUiLrcPosition(): Int {
        return getCurrentMusicUiSnapshot()?.lyricPosition ?: -1
    }

    /**
     * Returns null with no track set; both local and remote time and position go to
     * MusicUiSnapshot.create along with whether the track is the user's own.
     */
    internal fun getCurrentMusicUiSnapshot(): MusicUiSnapshot? {
        val playingMusicInfo = localPlayingMusicInfo ?: return null
        return MusicUiSnapshot.create(
            lyrics = lrcEntries,
            isLocal = playingMusicInfo.userId == AppUtils.getUserId(),
            localRemainingTime = currentPlayTime ?: "",
            localLyricPosition = currentLrcIndex,
            remoteRemainingTime = lrcPlayTimeRemote ?: "",
            remoteLyricPosition = remoteLrcPosition
        )
    }

    /**
     * The coordinator is told for any roomId, but the refresh window is cancelled and mRoomId
     * zeroed only when roomId is the current room.
     */
    fun releaseMusicRoom(roomId: Long) {
        if (mRoomId == roomId) {
            queueRefreshWindow.cancel()
        }
        advanceCoordinator.releaseRoom(roomId)
        if (mRoomId == roomId) {
            mRoomId = 0
        }
    }

    fun setMusicPlaybackEnabled(enabled: Boolean) {
        advanceCoordinator.setPlaybackEnabled(enabled)
    }

    fun onSelfMicRoleChanged() {
        advanceCoordinator.onSelfMicChanged(
            userId = AppUtils.getUserId(),
            active = TRTCEngine.getInstance().getMIsAnchor()
        )
    }

    /**
     * A settled change goes through the refresh window; otherwise the UI refreshes at once and an
     * empty playlist is checked with the server.
     */
    fun notifyMusicQueueChanged(roomId: Long, settle: Boolean = true) = notifyMusicQueueChangedNow(roomId, settle)

    /**
     * Stores the listener for this type, replacing any listener already stored for it.
     */
    fun addActionListener(actionType: MusicActionType, actionListener: IMusicActionListener) {
        this.actionListenerMap[actionType] = actionListener
    }

    /**
     * Removes only when the same instance is registered, so an old owner cannot drop a listener
     * registered after it.
     */
    fun removeActionListener(actionType: MusicActionType, actionListener: IMusicActionListener) {
        if (this.actionListenerMap[actionType] === actionListener) {
            this.actionListenerMap.remove(actionType)
        }
    }

    /**
     * Each slot is cleared only if it still holds the given instance; a slot another screen took
     * over is left alone.
     */
    fun removeUiListeners(
        lrcListener: ILrcListener,
        lrcPositionListener: CallbackInt,
        musicPlayTimeListener: CallbackString,
    ) {
        if (this.lrcListener === lrcListener) {
            this.lrcListener = null
        }
        if (this.lrcCurrentPositionListener === lrcPositionListener) {
            this.lrcCurrentPositionListener = null
        }
        if (this.listenerMusicPlayTime === musicPlayTimeListener) {
            this.listenerMusicPlayTime = null
        }
    }

    /**
     * Returns whether a listener was registered for the type and received the event.
     */
    internal fun callbackResult(type: MusicActionType, bean: ChatRoomMusicItemBean?): Boolean {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "音乐播放 当前的音乐操作事件回调,callbackResult：$type")
        }
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "播放列表结束 send 1:${type}")
        }
        val listener = actionListenerMap[type]
        listener?.callback(type, bean)
        if (ConfigValue.isOpenLog && listener == null) {
            LogUtil.d(TAG, "播放列表结束 send listener null:${type}")
            LogUtil.d(TAG, "音乐播放 当前的音乐操作事件回调,listener null：$type")
        }

        return listener != null
    }

    fun clear() {
        playMusicList.clear()
    }

    /**
     * Appends without removing duplicates; null or empty lists leave the queue unchanged.
     */
    fun addMusicList(list: List<ChatRoomMusicItemBean>?) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "音乐播放,addMusicList新增之前：${playMusicList.size}")
        }
        if (list != null && list.size > 0) {
            playMusicList.addAll(list)
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "音乐播放,addMusicList新增之后：${playMusicList.size}")
            }
        }
    }

    /**
     * With a track playing, info is moved to index 1: [A playing, B, C] topping C gives [A, C, B].
     * Without one it is moved to index 0. A track not yet in the list is inserted as well, and
     * nothing is inserted or reported when the list is empty.
     */
    fun topping(info: ChatRoomMusicItemBean) {
        if (localPlayingMusicInfo != null) {
            localPlayingMusicInfo?.let { localPlayingMusicInfo ->
                playMusicList.remove(info)
                // The playing track stays first, so the topped track goes right after it
                if (playMusicList.size >= 1) {
                    playMusicList.add(1, info)
                    callbackResult(MusicActionType.TOPPING, info)
                }
            }
        } else {
            if (playMusicList.size > 0) {
                playMusicList.remove(info)
                playMusicList.add(0, info)
                callbackResult(MusicActionType.TOPPING, info)
            }
        }
    }

    /**
     * Replays only when the stored PLAY_MUSIC_INFO equals the userId string plus uuid that
     * onPrepared wrote; clearing the key first lets a match fire once.
     */
    fun reStart(playMusic: ChatRoomMusicItemBean) {
        if (isPrepare) {
            return
        }
        val playMusicInfo = MMKVCommonUtils.getString(MMKVCommonKey.PLAY_MUSIC_INFO, "")

        if (TextUtils.equals(
                AppUtils.longToStr(playMusic.userId) + playMusic.uuid,
                playMusicInfo
            )
        ) {
            MMKVCommonUtils.putString(MMKVCommonKey.PLAY_MUSIC_INFO, "")
            play(playMusic)
        }
    }

    /**
     * Null beans are ignored; others are handed to the coordinator as an IM-sourced track.
     */
    fun play(bean: ChatRoomMusicItemBean?) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "音乐播放 play:$bean")
        }
        if (bean == null) {
            return
        }
        advanceCoordinator.acceptTrack(bean, TrackSource.IM)
    }

    /**
     * Any song download in progress is dropped and display state reset first. For another user's
     * track only lyrics load and the result is true. For the user's own track the result is false
     * when the room isn't ready or no FragmentActivity is on top; an empty songUrl fails the
     * pending track without calling onResult.
     */
    internal fun startTrack(bean: ChatRoomMusicItemBean, l: Long, onResult: (Boolean) -> Unit) {
        releaseSongDownload()
        resetTrackDisplayState()
        if (bean.userId != AppUtils.getUserId()) {
            checkLrc(bean.lyricUrl, bean, l)
            onResult(true)
            return
        }
        if (!TRTCEngine.getInstance().isMusicRoomReady) {
            onResult(false)
            return
        }
        val songUrl = bean.songUrl
        if (songUrl.isNullOrEmpty()) {
            advanceCoordinator.failPendingTrack(bean, l)
            return
        }
        val topActivity = ActivityUtils.getTopActivity() as? FragmentActivity
        if (topActivity == null || AppUtils.isPageFinish(topActivity)) {
            onResult(false)
            return
        }
        resetMedia()
        PermissionAgent.checkRequest(
            topActivity,
            { permission ->
                if (permission == 1) {
                    advanceScope.launch {
                        if (advanceCoordinator.canStartPending(bean, l)) {
                            checkMusicPath(songUrl, bean.lyricUrl, bean, l, onResult)
                        } else {
                            onResult(false)
                        }
                    }
                } else {
                    advanceScope.launch { onResult(false) }
                }
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * A stale bean and `l` return without calling onResult. Lyrics load first, then a new download
     * helper is kept in songDownloadHelper. A non-empty cached path plays at once if its file is a
     * non-empty regular file; otherwise the track fails. Failures go through onPlaybackFailed, not
     * onResult.
     */
    internal fun checkMusicPath(
        songUrl: String,
        lrcUrl: String?,
        bean: ChatRoomMusicItemBean,
        l: Long,
        onResult: (Boolean) -> Unit,
    ) {
        if (!advanceCoordinator.canStartPending(bean, l)) {
            return
        }
        checkLrc(lrcUrl, bean, l)
        val helper = VideoDownloadHelper("chatRoomSongDir").also { songDownloadHelper = it }
        val cached = helper.getCacheVideoPath(songUrl)
        if (!TextUtils.isEmpty(cached)) {
            // No download is needed, so the helper is released before the cached file is checked
            // and played.
            releaseSongDownload()
            val cachedFile = helper.getCacheFile(songUrl)
            if (cachedFile != null && cachedFile.isFile && cachedFile.length() > 0L) {
                onResult(statPlay(cached, bean, l))
            } else {
                callbackResult(MusicActionType.DOWN_FAIL, bean)
                onPlaybackFailed(bean, l)
            }
            return
        }
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "音乐播放 ")
        }
        callbackResult(MusicActionType.DOWNLOADING, bean)
        helper.setOnDownloadListener(MusicPlaybackDownloadListener(
            expectedFile = CacheFileProvider(helper, songUrl),
            dispatch = { block -> advanceScope.launch { block() } },
            // A newer download or track replaces this one, so stale results are dropped
            isCurrent = { songDownloadHelper === helper && advanceCoordinator.canStartPending(bean, l) },
            onSuccess = { file ->
                releaseSongDownload()
                callbackResult(MusicActionType.DOWN_SUCCESS, bean)
                onResult(statPlay(Uri.fromFile(file).toString(), bean, l))
            },
            onFailure = {
                releaseSongDownload()
                callbackResult(MusicActionType.DOWN_FAIL, bean)
                ToastUtil.showToast("音乐文件下载异常")
                onPlaybackFailed(bean, l)
            },
        ))
        helper.addTask(songUrl)
    }

    /**
     * Returns false when the track is no longer pending; an exception from the engine also gives
     * false and clears isPrepare.
     */
    private fun statPlay(url: String, bean: ChatRoomMusicItemBean, l: Long) = if (advanceCoordinator.canStartPending(bean, l)) {
        try {
            playingMusicBaseInfo = "${bean.name}-${bean.singer}"
            TRTCEngine.getInstance().startPlayMusicWithResult(bean.id, url, bean, true, l)
        } catch (e: Exception) {
            e.printStackTrace()
            isPrepare = false
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "音乐播放 statPlay Exception：${e.message}")
            }
            false
        }
    } else false

    /**
     * Ignored when the track is neither playing nor pending; the -2 position makes
     * sendLrcToOtherRoom broadcast cleared progress before the coordinator handles the failure.
     */
    fun onPlaybackFailed(info: ChatRoomMusicItemBean, l: Long) {
        if (!advanceCoordinator.isPlaying(info, l) && !advanceCoordinator.canStartPending(info, l)) return
        sendLrcToOtherRoom("", -2, "")
        advanceCoordinator.failPlayback(info, l)
    }

    /**
     * Stores the userId-plus-uuid key that reStart later compares against.
     */
    fun onPrepared(info: ChatRoomMusicItemBean, l: Long) {
        if (!advanceCoordinator.isPlaying(info, l)) {
            return
        }
        isPrepare = true
        MMKVCommonUtils.putString(MMKVCommonKey.PLAY_MUSIC_INFO, AppUtils.longToStr(info.userId) + info.uuid)
    }

    /**
     * Clears the broadcast progress and tells listeners before the coordinator moves on, for the
     * playing track only.
     */
    fun onCompletion(info: ChatRoomMusicItemBean, l: Long) {
        if (!advanceCoordinator.isPlaying(info, l)) {
            return
        }
        sendLrcToOtherRoom("", -2, "")
        callbackResult(MusicActionType.PLAY_MUSIC_COMPLETE, null)
        advanceCoordinator.completeTrack(info, l)
    }

    /**
     * The lyric line is matched against remain, while the shown time is total minus remain
     * formatted as mm:ss. Broadcast and callback happen only when that string changes, so several
     * callbacks inside one displayed second send one message.
     */
    fun onProgress(info: ChatRoomMusicItemBean, l: Long, total: Long, remain: Long) {
        if (!advanceCoordinator.isPlaying(info, l)) {
            return
        }
        playLrc(remain)
        val playTime = AppUtils.toLong((total - remain).toString())
        val playTimeString = SystemUtil.getDate(playTime, "mm:ss")
        if (!TextUtils.equals(playTimeString, currentPlayTime)) {
            currentPlayTime = playTimeString
            sendLrcToOtherRoom(playTimeString, currentLrcIndex, "")
            listenerMusicPlayTime?.onBack(playTimeString)

            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "正在倒计时的时间时长：$playTimeString")
                if (listenerMusicPlayTime == null) {
                    LogUtil.d(TAG, "正在倒计时的时间时长：回调null")
                }
            }
        }
    }

    /**
     * Clears the broadcast first; if the coordinator refuses to skip, the queue is refreshed and a
     * toast asks the user to retry.
     */
    fun changeMusic() {
        sendLrcToOtherRoom("", -2, "")
        if (!advanceCoordinator.skipCurrentTrack()) {
            notifyMusicQueueChanged(mRoomId)
            ToastUtil.showToast("正在同步播放状态，请稍后重试")
        }
    }

    /**
     * Only clears isPrepare, so reStart may run again.
     */
    private fun resetMedia() {
        try {
            isPrepare = false
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "音乐播放 resetMedia Exception：${e.message}")
            }
        }
    }

    /**
     * Resuming and pausing also keep remoteMusicPaused in step, which isMusicPaused falls back on
     * for tracks that aren't the user's own.
     */
    fun rePlay() {
        TRTCEngine.getInstance().resumePlayMusic()
        remoteMusicPaused = false
    }

    /**
     * Every queue item matching by non-zero id or non-empty uuid is removed; the coordinator and
     * the REMOVER listener are told even when nothing matched.
     */
    fun remove(bean: ChatRoomMusicItemBean?) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "音乐播放,移除之前：${playMusicList.size}")
            LogUtil.d(TAG, "音乐播放,移除之前：$localPlayingMusicInfo")
            LogUtil.d(TAG, "音乐播放,移除之前：$bean")
        }
        if (bean == null) {
            return
        }

        playMusicList.removeAll { item ->
            (item.id != 0 && item.id == bean.id) || (item.uuid?.isNotEmpty() == true && item.uuid == bean.uuid)
        }
        advanceCoordinator.onTrackRemovedFromServer(bean)
        callbackResult(MusicActionType.REMOVER, bean)

        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "音乐播放,移除之后：${playMusicList.size}")
        }
    }

    /**
     * An exception from the engine is swallowed and leaves remoteMusicPaused unchanged.
     */
    fun pause() {
        try {
            TRTCEngine.getInstance().pausePlayMusic()
            remoteMusicPaused = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels lyric loading and the song download, broadcasts cleared progress, then stops the
     * engine.
     */
    fun stop() {
        lyricLoader.cancel()
        releaseSongDownload()
        sendLrcToOtherRoom("", -2, "")
        TRTCEngine.getInstance().stopPlayMusic()
    }

    /**
     * Does nothing while a local track is set; otherwise stops and returns currentLrcIndex to 0.
     */
    fun playFinish() {
        if (localPlayingMusicInfo != null) {
            return
        }
        stop()
        currentLrcIndex = 0
    }

    /**
     * For the user's own track the engine's paused state is used; otherwise the remoteMusicPaused
     * flag.
     */
    fun isMusicPaused(): Boolean = localPlayingMusicInfo?.takeIf { it.userId == AppUtils.getUserId() }
        ?.let { TRTCEngine.getInstance().isMusicPaused() }
        ?: remoteMusicPaused

    /**
     * The field is cleared before shutdown so the download listener's isCurrent check fails for
     * this helper; the listener is detached so no late result arrives.
     */
    private fun releaseSongDownload() {
        val helper = songDownloadHelper ?: return
        songDownloadHelper = null
        helper.setOnDownloadListener(null)
        helper.shutdown()
    }

    internal fun resetTrackDisplayState() {
        lyricLoader.cancel()
        remoteMusicPaused = false
        remoteLrcPosition = -1
        currentLrcIndex = -1
        currentPlayTime = ""
        playingMusicBaseInfo = null
        lrcPlayTimeRemote = ""
        lrcPlayPositionRemote = -1
        lrcUrlRemote = null
        lrcPlayInfoRemote = null
        hasInitLoadLrc = false
        lrcEntries.clear()
    }

    /**
     * Listeners are cleared before the try block, so they are gone even if a later step throws.
     * The queue and track are cleared, the current room is released and the engine recycled;
     * exceptions are printed and swallowed.
     */
    fun recycleRes() {
        lyricLoader.cancel()
        releaseSongDownload()
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "播放列表结束 recycleRes")
        }
        actionListenerMap.clear()
        lrcListener = null
        lrcCurrentPositionListener = null
        listenerMusicPlayTime = null
        try {
            playFinish()
            hasInitLoadLrc = false
            playMusicList.clear()
            lrcPlayInfoRemote = null
            localPlayingMusicInfo = null
            activePlaybackGeneration = 0L
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "音乐播放 playingMusicInfo = null 3")
            }
            currentLrcIndex = 0
            lrcPlayTimeRemote = ""
            lrcPlayPositionRemote = -1
            lrcUrlRemote = null

            lrcDownloadSuccessUrl = ""
            releaseMusicRoom(mRoomId)
            TRTCEngine.getInstance().recycle()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty URL changes nothing. Otherwise lrcUrlRemote becomes the URL that
     * isCurrentTrackForLrc matches, and index -1 is broadcast with the URL so listeners get the
     * file name. A cached file is parsed at once; otherwise only a successful download is handled,
     * back on advanceScope.
     */
    private fun checkLrc(url: String?, bean: ChatRoomMusicItemBean, l: Long) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前的歌词文件路径啊：$url")
        }
        if (url.isNullOrEmpty()) {
            return
        }

        lrcUrlRemote = url
        currentLrcIndex = -1
        lrcStartDownloadTime = System.currentTimeMillis()
        sendLrcToOtherRoom("", currentLrcIndex, url)
        val lrcFile = lrcDownloadHelper.getCacheFile(url)


        if (lrcFile != null && lrcFile.exists()) {
            if (this.isCurrentTrackForLrc(bean, l, url)) {
                parseLrc(lrcFile, url, bean, l)
            }
        } else {
            lrcDownloadHelper.setOnDownloadListener(object : IDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    advanceScope.launch {
                        if (isCurrentTrackForLrc(bean, l, url)) {
                            parseLrc(file, url, bean, l)
                        }
                    }
                }
            })
            lrcDownloadHelper.addTask(url)
        }
    }

    /**
     * True only while s is still the last URL checkLrc recorded and the coordinator still has the
     * bean and `l` pending or playing.
     */
    internal fun isCurrentTrackForLrc(bean: ChatRoomMusicItemBean, l: Long, s: String): Boolean {
        return lrcUrlRemote == s &&
            (advanceCoordinator.canStartPending(bean, l) || advanceCoordinator.isPlaying(bean, l))
    }

    /**
     * The load is keyed by `l` and the URL and published only if still current. The URL is marked
     * loaded even when parsing gives no lines, which stops remote progress from retrying; empty
     * results leave lrcEntries untouched.
     */
    internal fun parseLrc(file: File, url: String, bean: ChatRoomMusicItemBean, l: Long) {
        lyricLoader.load(
            key = l to url,
            parse = { LrcUtils.parseLrc(file, it) },
            isCurrent = { isCurrentTrackForLrc(bean, l, url) },
            publish = { lines ->
                lrcDownloadSuccessUrl = url
                if (!lines.isNullOrEmpty()) {
                    lrcEntries.clear()
                    lrcEntries.addAll(lines)
                    lrcEntries.add(LrcEntry(0L, "", false))
                    lrcPlayPosition = -1
                    lrcListener?.callback(lrcEntries)
                }
            }
        )
    }

    /**
     * Example with times [0, 5000, 9000, 0] and l 6000: index 2 is the first above 6000, so the
     * line is 1. With l 10000 no time is larger and the last index, the blank entry, is chosen. If
     * the first time already exceeds l, the line is 0. Broadcast and callback happen only when the
     * index changes.
     */
    private fun playLrc(l: Long) {
        if (lrcEntries.size == 0) {
            return
        }

        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前正在播放的歌词啊,更新的歌词的位置 歌词大小：${lrcEntries.size}")
        }

        var j = 0
        val size = lrcEntries.size
        var i = 0
        while (i < size) {
            // The first line that starts after the position ends the search; the line before it is current
            if (lrcEntries[i].time > l) {
                if (i > 0) {
                    j = i - 1
                }
                if (j != currentLrcIndex) {
                    currentLrcIndex = j
                    sendLrcToOtherRoom("", j, localPlayingMusicInfo?.lyricUrl)
                    lrcCurrentPositionListener?.onBack(currentLrcIndex)
                }

                break
            }
            if (i == (lrcEntries.size - 1)) {
                j = lrcEntries.size - 1
                if (j != currentLrcIndex) {
                    currentLrcIndex = j
                    sendLrcToOtherRoom("", j, localPlayingMusicInfo?.lyricUrl)
                    lrcCurrentPositionListener?.onBack(currentLrcIndex)
                }
            }
            i++
        }
    }

    fun updateVolume(volume: Int) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前设置的音乐播放器的音量大小1：$volume")
        }
        TRTCEngine.getInstance().setMusicPlayoutVolume(volume)
    }

    /**
     * A local track comes first; otherwise the first queue item whose id equals the remote songId,
     * or null when none matches.
     */
    fun getPlayIngMusicInfo(): ChatRoomMusicItemBean? {
        if (localPlayingMusicInfo != null) {
            return localPlayingMusicInfo
        } else if (lrcPlayInfoRemote != null) {
            lrcPlayInfoRemote?.let { lrcPlayInfoRemote ->
                if (playMusicList.isNotEmpty()) {
                    playMusicList.forEach { _bean ->
                        if (lrcPlayInfoRemote.songId == _bean.id) {
                            return _bean
                        }
                    }
                }
            }
        }
        return null
    }

    fun handleRemoteLrcProgress(info: LrcPlayInfo) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前接收到的歌词进度信息 onRemoteUserAudioFrame:时间计时$info")
        }

        // A non-zero progress carries a play board action instead of lyric progress
        if (info.progress != 0) {
            // Progress 1, 2 and 3 become pause, play and queue refresh; any other value is
            // ignored.
            val smallPlayControlBoardChange = when (info.progress) {
                1 -> {
                    0
                }

                2 -> {
                    1
                }

                3 -> {
                    2
                }

                else -> {
                    -1
                }
            }

            if (smallPlayControlBoardChange != -1) {
                when (smallPlayControlBoardChange) {
                    0 -> {
                        // The playback change is applied only if not already paused and a local
                        // track exists, but the flag and callback are updated in both cases.
                        if (!remoteMusicPaused && localPlayingMusicInfo != null) {
                            applyRemotePlaybackState?.invoke(true) ?: pause()
                        }
                        remoteMusicPaused = true
                        callbackResult(MusicActionType.CLICK_MUSIC_BOARD_PAUSE, null)
                    }

                    1 -> {
                        if (remoteMusicPaused && localPlayingMusicInfo != null) {
                            applyRemotePlaybackState?.invoke(false) ?: rePlay()
                        }
                        remoteMusicPaused = false
                        callbackResult(MusicActionType.CLICK_MUSIC_BOARD_PLAY, null)
                    }

                    2 -> {
                        notifyMusicQueueChanged(mRoomId)
                    }
                }
            }
        } else {
            // Position -1 carries no lyric line. A changed position reaches the UI only once
            // lyrics are parsed; before that it triggers checkLrc for the local track.
            if (info.lrcPosition != -1) {
                remoteLrcPosition = info.lrcPosition
                if (lrcPlayPositionRemote != info.lrcPosition) {
                    lrcPlayPositionRemote = info.lrcPosition
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前接收的刷新歌词的信息，位置:${info.lrcPosition}")
                        LogUtil.d(TAG, "当前接收的刷新歌词的信息，位置:$localPlayingMusicInfo")
                    }

                    if (!TextUtils.isEmpty(lrcDownloadSuccessUrl)) {
                        lrcCurrentPositionListener?.onBack(info.lrcPosition)
                    } else {
                        localPlayingMusicInfo?.let {
                            checkLrc(it.lyricUrl, it, advanceCoordinator.currentGeneration)
                        }
                    }
                }
            }

            // Messages with an empty lrcLine carry the play time; each new time updates the title,
            // tells the UI, and reloads lyrics if none are parsed or the local track's lyric URL
            // differs.
            if (TextUtils.isEmpty(info.lrcLine)) {
                if (remoteLrcPosition == -1) {
                    remoteLrcPosition = info.lrcPosition
                }

                if (!TextUtils.equals(lrcPlayTimeRemote, info.playTime)) {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前接收的刷新歌词的信息，倒计时:${info.playTime}")
                    }
                    lrcPlayTimeRemote = info.playTime

                    if (!TextUtils.equals(
                            playingMusicBaseInfo,
                            "${info.songName}-${info.singerName}"
                        )
                    ) {
                        playingMusicBaseInfo = "${info.songName}-${info.singerName}"
                    }

                    listenerMusicPlayTime?.onBack(info.playTime)

                    if (TextUtils.isEmpty(lrcDownloadSuccessUrl)) {
                        localPlayingMusicInfo?.let {
                            checkLrc(it.lyricUrl, it, advanceCoordinator.currentGeneration)
                        }
                    } else {
                        localPlayingMusicInfo?.let {
                            if (!TextUtils.equals(it.lyricUrl, lrcDownloadSuccessUrl)) {
                                checkLrc(it.lyricUrl, it, advanceCoordinator.currentGeneration)
                            }
                        }
                    }

                    // 00:00 ends the remote track: remote info and the loaded-lyrics URL are
                    // cleared, so the next track loads its lyrics again.
                    if (TextUtils.equals(info.playTime, "00:00")) {
                        lrcPlayInfoRemote = null
                        lrcDownloadSuccessUrl = ""
                        lrcStartDownloadTime = 0L
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d(TAG, "当前接收的刷新歌词的信息，播放结束:${info.playTime}")
                        }
                    }
                }

            }
        }
    }

    /**
     * With no local track or position -2, songId 0, position -1 and blank names are sent with
     * playTime. Otherwise the track's id, name and singer go out with only the last path segment
     * of the lyric URL, e.g. "a/b/song.lrc" sends "song.lrc".
     */
    private fun sendLrcToOtherRoom(playTime: String, lrcPosition: Int, lrcUrl: String?) {
        if (localPlayingMusicInfo != null && lrcPosition != -2) {
            val lyricUrl = lrcUrl
            if (lyricUrl.isNullOrEmpty()) {
                TRTCEngine.getInstance().sendLrcProgress(localPlayingMusicInfo!!.id, lrcPosition, playTime,
                    localPlayingMusicInfo!!.name,
                    localPlayingMusicInfo!!.singer, "")

            } else {
                // Only the file name of the lyric url is sent
                val strList = lyricUrl.split("/")
                if (strList.isNotEmpty()) {
                    TRTCEngine.getInstance().sendLrcProgress(localPlayingMusicInfo!!.id, lrcPosition, playTime,
                        localPlayingMusicInfo!!.name,
                        localPlayingMusicInfo!!.singer, strList.last())
                } else {
                    TRTCEngine.getInstance().sendLrcProgress(localPlayingMusicInfo!!.id, lrcPosition, playTime,
                        localPlayingMusicInfo!!.name,
                        localPlayingMusicInfo!!.singer, "")
                }
            }
        } else {
            TRTCEngine.getInstance().sendLrcProgress(0, -1, playTime,
                "", "", "")
        }
    }

    /**
     * Actions 1 and 2 carry the local track's id, or 0 with no track; any other action sends 0.
     */
    fun sendMusicPlayBoardAction(action: Int) {
        TRTCEngine.getInstance().sendLrcProgress(
            if (action >= 1 && action <= 2) localPlayingMusicInfo?.id ?: 0 else 0,
            -1,
            "",
            "",
            "",
            "",
            action
        )
    }

    /**
     * mRoomId is read before launching, so the refresh targets the room current at the call even
     * if the room changes first; the queue refreshes even for a null bean.
     */
    fun receiveMusicActionFromServer(bean: ChatRoomMusicItemBean?, l: Long) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前接收的刷新歌词的信息，位置 下一首歌的信息：$bean")
        }
        val callbackRoomId = mRoomId
        advanceScope.launch {
            bean?.let { receiveMusicActionNow(callbackRoomId, it, l) }
            notifyMusicQueueChanged(callbackRoomId)
        }
    }

}
