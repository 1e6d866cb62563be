/*
 * Connects the chat room's music player singleton to the music dialog UI and republishes what it
 * reports as observable results. Player actions, lyrics, lyric position and remaining time arrive
 * through listeners that initMusicAction registers and onCleared removes. Paged queue, order and
 * search lists load through the repository, and songs are ordered or removed through it too.
 * Orders and removals must pass a room and mic access check and take a ticket from operationGate,
 * and pendingDownloads and pendingOrders hold the work that an access change must cancel. List
 * loads take tickets from listRequests and publish only while the dialog tracker reports a showing
 * dialog, so onMusicDialogShown must run before getMusicInfoList does anything.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.callback.CallbackString
import com.callenia.baselibrary.helper.IDownloadListener
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.bean.ChatRoomMoreMenuBean
import com.daltavia.module_chatroom.bean.ChatRoomMusicActionBean
import com.daltavia.module_chatroom.bean.ChatRoomMusicBean
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.fragment.MusicDialogVisibilityTracker
import com.daltavia.module_chatroom.repository.ChatRoomMusicRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomChooseMusicReq
import com.daltavia.module_chatroom.repository.request.ChatRoomMusicReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.interfaces.IMusicActionListener
import com.daltavia.pins_rtc.interfaces.ILrcListener
import com.daltavia.pins_rtc.interfaces.MusicActionType
import com.daltavia.pins_rtc.repository.request.ChatRoomRemoveMusicReq
import com.daltavia.pins_rtc.trtc.TRTCEngine
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 房间（麦上）音乐播放器逻辑处理
 */
class ChatRoomMusicViewModel : BaseViewModel() {

    private var hasShowMoreDialog = false

    private var playingMusic: ChatRoomMusicItemBean? = null

    //音乐相关---------------------------
    //面板开关
    var musicSwitchInfo: ChatRoomMoreMenuBean? = null

    //标记已点有更多
    var hasMoreMusicOrder = false

    //标记播放列表有更多
    var hasMoreMusicPlay = false
    /**
     * Created on the first network call, not when the view model is built.
     */
    private val repository by lazy { ChatRoomMusicRepository() }

    //歌词内容的结果回调
    val mLrcDataListResult by lazy {
        // Fed by lrcListener with null lines removed, and also replayed from the player snapshot
        // in initMusicAction.
        MutableResult<List<Any>>()
    }

    /**
     * Current lyric line position, from lrcPositionListener or from the snapshot when it is not
     * negative.
     */
    val mLrcCurrentPositionResult by lazy {
        MutableResult<Int>()
    }

    /**
     * Remaining play time text, from playMusicTimeProgressListener or from a non-empty snapshot
     * value.
     */
    val mMusicPlayTimeResult by lazy {
        MutableResult<String>()
    }

    /**
     * Local count of queue items: it is refreshed or appended from queue loads, shrunk on single
     * removals, cleared on list finish, and its size is mirrored into mutableMusicQueueCount after
     * each change.
     */
    private val queueCount = MusicQueueCount()

    //播放队列歌曲数量
    private val mutableMusicQueueCount = MutableLiveData(0)
    /**
     * Read-only view of the queue count; only this class writes the backing value.
     */
    val musicQueueCount: LiveData<Int> = mutableMusicQueueCount
    /**
     * Set to true on a failed queue load, and also after PLAY_SINGLE_FINISH, REMOVER and
     * PLAY_LIST_FINISH actions, so observers cannot read it only as a failure.
     */
    val musicPlayListLoadFailed = MutableResult<Boolean>()
    val musicOrderListLoadFailed = MutableResult<Boolean>()
    /**
     * Receives the bean of any order or removal that did not go through: access refused, access
     * changed mid-flight, download failed or server failure.
     */
    val musicOperationFailed = MutableResult<ChatRoomMusicItemBean>()
    /**
     * Set when an order is refused and the user is not marked as on mic at all.
     */
    val musicOrderRequiresMic = MutableResult<Boolean>()

    /**
     * Issues tickets for list loads. It is reset on room change, dialog show and hide, and access
     * change, and a result publishes only when complete() reports its ticket as the latest.
     */
    private val listRequests = MusicListRequests()
    /**
     * begin(key) returns a ticket or null, and null drops the operation silently. isCurrent is
     * rechecked after every suspension, and finish must be called on each exit path.
     */
    private val operationGate = MusicOperationGate()
    private val musicDialogVisibilityTracker = MusicDialogVisibilityTracker()
    /**
     * One download helper per ticket. finishDownload removes the entry and compares identity, so a
     * late or second callback for the same ticket does nothing.
     */
    private val pendingDownloads =
        mutableMapOf<MusicOperationGate.Ticket, VideoDownloadHelper>()
    /**
     * Beans whose order is in flight. If access changes first, each one is reported through
     * musicOperationFailed.
     */
    private val pendingOrders =
        mutableMapOf<MusicOperationGate.Ticket, ChatRoomMusicItemBean>()
    /**
     * Last room and mic state given to updateMusicOperationAccess, and read by canOrderMusic.
     */
    private var operationRoomId = 0L
    private var operationOnMic = false

    //用于刷新点歌列表
    val mMusicOrderRefreshResult by lazy {
        MutableResult<List<ChatRoomMusicItemBean>>()
    }

    //用于加载更多点歌列表
    val mMusicOrderMoreResult by lazy {
        MutableResult<List<ChatRoomMusicItemBean>>()
    }

    //用于搜索点歌列表
    val mMusicSearchResult by lazy {
        MutableResult<List<ChatRoomMusicItemBean>>()
    }

    //用于刷新播放列表
    val mMusicPlayRefreshResult by lazy {
        MutableResult<List<ChatRoomMusicItemBean>>()
    }

    //用于加载播放列表
    val mMusicPlayMoreResult by lazy {
        MutableResult<List<ChatRoomMusicItemBean>>()
    }

    //用于选择点歌列表里面音乐
    val mChoseMusicResult by lazy {
        MutableResult<ChatRoomMusicItemBean>()
    }
    /**
     * Carries the room id after an order from a tab other than HISTORY has been written to song
     * history.
     */
    val songHistoryUpdatedResult = MutableResult<Long>()
    private val lrcListener: ILrcListener by lazy {
        object : ILrcListener {
            override fun callback(lrcList: List<Any?>) {
                // Posted rather than set, so it works whichever thread the player calls back on.
                mLrcDataListResult.postValue(lrcList.filterNotNull())
            }
        }
    }
    private val lrcPositionListener: CallbackInt by lazy {
        object : CallbackInt {
            override fun onBack(position: Int) {
                mLrcCurrentPositionResult.postValue(position)
            }
        }
    }

    private val playMusicTimeProgressListener: CallbackString by lazy {
        object : CallbackString {
            override fun onBack(time: String) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "正在倒计时的时间时长 回调")
                }
                mMusicPlayTimeResult.postValue(time)
            }
        }
    }

    private val musicSwitchResult by lazy {
        MutableResult<Any>()
    }

    //设置房间信息
    var roomInfo: ChatRoomEnterDetailsBean? = null
        set(value) {
            // Runs only when the room id changes, e.g. 10 to 11: pending list loads are reset, and
            // if 11 is not the room access was granted for, mic access is revoked for it. Setting
            // null from a non-null room revokes to room 0. The new value is stored only after
            // this, so these calls still see the old roomInfo.
            if (field?.roomId != value?.roomId) {
                listRequests.reset()
                if (value?.roomId != operationRoomId) {
                    updateMusicOperationAccess(value?.roomId ?: 0L, false)
                }
            }
            field = value
        }

    /**
     * Always records the state. Cleanup only happens when the gate reports a change: each download
     * listener is detached before shutdown so no finishDownload follows, every pending order is
     * reported as failed once, and list tickets are reset.
     */
    fun updateMusicOperationAccess(roomId: Long, isOnMic: Boolean) {
        operationRoomId = roomId
        operationOnMic = isOnMic
        if (operationGate.updateAccess(roomId, isOnMic)) {
            pendingDownloads.values.forEach {
                it.setOnDownloadListener(null)
                it.shutdown()
            }
            pendingDownloads.clear()
            pendingOrders.values.forEach { musicOperationFailed.setValue(it) }
            pendingOrders.clear()
            listRequests.reset()
        }
    }

    /**
     * Needs all of these: the requested room matches the granted room, the user is marked on mic,
     * and the RTC engine reports anchor status.
     */
    internal fun canOrderMusic(roomId: Long): Boolean =
        MusicOrderAccessPolicy.canOrder(
            requestedRoomId = roomId,
            connectedRoomId = operationRoomId,
            connected = operationOnMic,
            hasAccess = TRTCEngine.getInstance().getMIsAnchor(),
        )

    //关闭房间
    val mCloseRoomResult by lazy {
        MutableResult<Boolean>()
    }


    //音乐操作事件
    val mActionTypeResult by lazy {
        MutableResult<ChatRoomMusicActionBean>()
    }

    /**
     * Wraps every action in a ChatRoomMusicActionBean and handles it on Main.immediate, so results
     * are set directly. The call runs inline when it is already on the main thread.
     */
    private val actionListener: IMusicActionListener by lazy {
        object : IMusicActionListener {
            override fun callback(
                actionType: MusicActionType,
                bean: ChatRoomMusicItemBean?,
            ) {
                val result =
                    ChatRoomMusicActionBean(actionType, bean)
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(
                        TAG,
                        "播放列表结束 receive send:$actionType"
                    )
                }
                viewModelScope.launch(Dispatchers.Main.immediate) {
                    when (actionType) {
                        MusicActionType.REFRESH_MUSIC_PLAY -> {
                            // Invalidates any in-flight queue load so a stale page cannot land
                            // after the reload. The reload shows no failure toast and is skipped
                            // if the dialog is hidden.
                            listRequests.invalidate(0)
                            roomInfo?.roomId?.let {
                                getMusicInfoList(
                                    it,
                                    true,
                                    0,
                                    "",
                                    false
                                )
                            }
                        }

                        MusicActionType.PLAY_SINGLE_FINISH,
                        MusicActionType.REMOVER,
                        -> {
                            listRequests.invalidate(0)
                            //删除单个歌曲成功
                            musicPlayListLoadFailed.value = true
                            // Removes just this song from the local count and republishes the
                            // size.
                            queueCount.remove(bean)
                            mutableMusicQueueCount.value = queueCount.size
                        }

                        MusicActionType.PLAY_LIST_FINISH -> {
                            listRequests.invalidate(0)
                            //删除列表歌曲成功
                            musicPlayListLoadFailed.value = true
                            // The whole list finished, so the count drops straight to zero without
                            // a reload.
                            queueCount.clear()
                            mutableMusicQueueCount.value = 0
                        }

                        else -> {}
                    }
                    // Published after the branch for every action type, including ones the branch
                    // ignores.
                    mActionTypeResult.value = result
                }
            }

        }
    }

    /**
     * Registered in initMusicAction and removed in onCleared. TOPPING is not listed: toppingMusic
     * registers it on demand, and onCleared removes it separately.
     */
    private val musicActionList = listOf(
        MusicActionType.PLAY_LIST_FINISH,
        MusicActionType.PLAY_SINGLE_FINISH,
        MusicActionType.START,
        MusicActionType.REFRESH_MUSIC_PLAY,
        MusicActionType.DOWN_SUCCESS,
        MusicActionType.DOWNLOADING,
        MusicActionType.DOWN_FAIL,
        MusicActionType.CLICK_MUSIC_BOARD_PLAY,
        MusicActionType.CLICK_MUSIC_BOARD_PAUSE,
        MusicActionType.PLAY_MUSIC_COMPLETE,
        MusicActionType.REMOVER,
    )

    fun setPlayingMusic(bean: ChatRoomMusicItemBean?) {
        playingMusic = bean
    }

    fun setHasShowMoreDialog(value: Boolean) {
        hasShowMoreDialog = value
    }

    fun removeMusic(roomId: Long, bean: ChatRoomMusicItemBean, actionType: MusicActionType) {
        // The access check runs before a ticket is taken, so a refused removal reports failure and
        // leaves the gate untouched.
        if (!canOrderMusic(roomId)) {
            musicOperationFailed.value = bean
            ToastUtil.showToast("请先上麦后重试")
            return
        }
        // The key falls back to the id when uuid is empty, e.g. uuid "" and id 42 give
        // "remove:42", so a second tap on the same song while the first is in flight gets no
        // ticket and returns.
        val ticket =
            operationGate.begin("remove:${bean.uuid.ifEmpty { bean.id.toString() }}") ?: return
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "移除音乐 actionType:${actionType}_$bean")
        }
        viewModelScope.launch {
            val result = repository.removeMusic(
                ChatRoomRemoveMusicReq(
                    userId = AppAccountHelper.getUserId(),
                    roomId = roomId,
                    uuid = bean.uuid,
                )
            )
            // If the ticket went stale or access changed during the request, the result is
            // discarded without any failure report, but the ticket is still finished.
            if (!operationGate.isCurrent(ticket) || !canOrderMusic(roomId)) {
                operationGate.finish(ticket)
                return@launch
            }
            operationGate.finish(ticket)
            when (result) {
                is HttpResult.Success -> {
                    //删除本地歌单里面的当前音乐
                    MusicPlayerHelper.instance.remove(bean)
                    MusicPlayerHelper.instance.sendMusicPlayBoardAction(3)
                    // After the local removal, the queue is reloaded from the first page with the
                    // failure toast on.
                    getMusicInfoList(
                        roomId,
                        true,
                        0,
                        ""
                    )
                    // Only the two next-music actions are re-emitted, and this happens after the
                    // reload has been started.
                    if (actionType == MusicActionType.NEXT_MUSIC_ON_LIST
                        || actionType == MusicActionType.NEXT_MUSIC_ON_BOARD
                    ) {
                        postEvent(actionType, null)
                    }
                }

                is HttpResult.Failure -> {
                    musicOperationFailed.value = bean
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }

    /**
     * Resets list tickets so loads from an earlier showing cannot publish. The returned generation
     * must be passed back to onMusicDialogHidden.
     */
    fun onMusicDialogShown(): Long {
        listRequests.reset()
        return musicDialogVisibilityTracker.onDialogShown()
    }

    fun onMusicDialogHidden(generation: Long) {
        musicDialogVisibilityTracker.onDialogHidden(generation)
        // The reset depends on what the tracker reports, not on this call, so hiding one instance
        // does not cancel loads while the tracker still reports a dialog showing.
        if (!musicDialogVisibilityTracker.isDialogShowing()) {
            listRequests.reset()
        }
    }

    /**
     * 关闭房间
     */
    fun closeRoom() {
        // Access is revoked first, which cancels pending downloads and reports pending orders,
        // before the close is posted.
        updateMusicOperationAccess(0L, false)
        mCloseRoomResult.postValue(true)
    }

    /**
     * 添加监听
     */
    fun initMusicAction() {
        val musicPlayer = MusicPlayerHelper.instance
        musicActionList.forEach { musicPlayer.addActionListener(it, actionListener) }
        musicPlayer.lrcListener = lrcListener
        musicPlayer.setLrcCurrentPositionListener(lrcPositionListener)
        //回调在播放的时间时长
        musicPlayer.setListenerMusicPlayTime(playMusicTimeProgressListener)
        // Replays the playing song as START, then the lyrics, position and time from the snapshot,
        // so a dialog opened mid-song shows the current state. Empty lyrics, a negative position
        // and empty time are skipped.
        musicPlayer.localPlayingMusicInfo?.let {
            actionListener.callback(MusicActionType.START, it)
        }
        musicPlayer.getCurrentMusicUiSnapshot()?.let { snapshot ->
            if (snapshot.lyrics.isNotEmpty()) lrcListener.callback(snapshot.lyrics.toMutableList())
            if (snapshot.lyricPosition >= 0) lrcPositionListener.onBack(snapshot.lyricPosition)
            if (snapshot.remainingTime.isNotEmpty()) {
                playMusicTimeProgressListener.onBack(snapshot.remainingTime)
            }
        }
    }

    /**
     * Unregisters every listener, including TOPPING. Clearing roomInfo goes through its setter,
     * and the explicit revoke after it still cancels pending work when the setter skipped it
     * because roomInfo was already null.
     */
    override fun onCleared() {
        MusicPlayerHelper.instance.apply {
            musicActionList.forEach { removeActionListener(it, actionListener) }
            removeActionListener(MusicActionType.TOPPING, actionListener)
            removeUiListeners(this@ChatRoomMusicViewModel.lrcListener, lrcPositionListener, playMusicTimeProgressListener)
        }
        roomInfo = null
        playingMusic = null
        musicSwitchInfo = null
        updateMusicOperationAccess(0L, false)
        super.onCleared()
    }

    //发送消息
    fun postEvent(actionType: MusicActionType, bean: ChatRoomMusicItemBean?) {
        // Local events go through the same listener as player events, so they get the same
        // invalidation, count updates and republishing.
        actionListener.callback(actionType, bean)
    }

    fun addMusicList(it: List<ChatRoomMusicItemBean>?) {
        MusicPlayerHelper.instance.addMusicList(it)
    }


    fun toppingMusic(it: ChatRoomMusicItemBean) {
        // TOPPING is registered only here, before topping, so its result reaches
        // mActionTypeResult.
        MusicPlayerHelper.instance.addActionListener(
            MusicActionType.TOPPING,
            actionListener
        )
        MusicPlayerHelper.instance.topping(it)
    }

    //重播
    fun replayMusic() {
        MusicPlayerHelper.instance.rePlay()
    }

    //暂停
    fun pauseMusic() {
        MusicPlayerHelper.instance.pause()
    }

    //获取当前播放的音乐
    fun getLocalPlayMusic(): ChatRoomMusicItemBean? {
        return MusicPlayerHelper.instance.localPlayingMusicInfo
    }

    //点一首歌
    fun chooseMusic(
        roomId: Long,
        bean: ChatRoomMusicItemBean,
        tabType: Int,
        subTabId: String = ""
    ) {
        // A refusal while marked on mic (e.g. wrong room or no anchor status) shows a connecting
        // toast. Otherwise observers are told a mic is required. Either way the bean is reported
        // as failed.
        if (!canOrderMusic(roomId)) {
            musicOperationFailed.value = bean
            if (operationOnMic) {
                ToastUtil.showToast("麦位连接中，请稍后重试")
            } else {
                musicOrderRequiresMic.value = true
            }
            return
        }
        // One ticket per music id. The order and its download helper are stored under it so an
        // access change can cancel both.
        val ticket = operationGate.begin("choose:${bean.id}") ?: return
        pendingOrders[ticket] = bean
        val helper =
            VideoDownloadHelper("chatRoomSongDir").also {
                pendingDownloads[ticket] = it
            }

        val songUrl = bean.songUrl
        bean.tabType = tabType

        //1、先检查有没有本地缓存了，有的话就直接加入播放列表
        val localFile = helper.getCacheFile(songUrl)
        // Three cases. A blank URL finishes as a failure (DOWN_FAIL). A cached non-empty file
        // finishes as success without downloading. Anything else downloads.
        when {
            songUrl.isNullOrBlank() -> {
                finishDownload(ticket, helper, roomId, bean, tabType, subTabId, false)
            }

            localFile?.isFile == true && localFile.length() > 0 -> {
                finishDownload(ticket, helper, roomId, bean, tabType, subTabId, true)
            }

            else -> {
                helper.setOnDownloadListener(
                    object : IDownloadListener {
                        override fun onDownloadSuccess(file: File) {
                            // A download counts only if the file is non-empty and is the cache
                            // file for this URL; any other file is treated as a failure.
                            val downloaded =
                                file?.isFile == true &&
                                    file.length() > 0 &&
                                    file.absolutePath == helper.getCacheFile(songUrl)?.absolutePath
                            finishDownload(ticket, helper, roomId, bean, tabType, subTabId, downloaded)
                        }

                        override fun onDownloadFail() {
                            finishDownload(ticket, helper, roomId, bean, tabType, subTabId, false)
                        }
                    }
                )
                //不存在的话就去下载，并显示弹窗
                postEvent(MusicActionType.DOWNLOADING, bean)
                helper.addTask(songUrl)
            }
        }
    }

    private fun finishDownload(
        ticket: MusicOperationGate.Ticket,
        helper: VideoDownloadHelper,
        roomId: Long,
        bean: ChatRoomMusicItemBean,
        tabType: Int,
        subTabId: String,
        success: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Returns if the ticket was already handled or cleared by an access change; in that
            // case the order was already reported.
            if (pendingDownloads.remove(ticket) !== helper) return@launch
            helper.setOnDownloadListener(null)
            helper.shutdown()
            // If the gate moved on or access changed while downloading, the pending order is
            // reported as failed and the ticket is released.
            if (!operationGate.isCurrent(ticket) || !canOrderMusic(roomId)) {
                pendingOrders.remove(ticket)?.let { musicOperationFailed.value = it }
                operationGate.finish(ticket)
                return@launch
            }
            if (success) {
                postEvent(MusicActionType.DOWN_SUCCESS, bean)
                // On success the ticket stays open; reportChooseMusic finishes it.
                reportChooseMusic(roomId, bean, tabType, ticket, subTabId)
            } else {
                pendingOrders.remove(ticket)
                postEvent(MusicActionType.DOWN_FAIL, bean)
                musicOperationFailed.value = bean
                operationGate.finish(ticket)
            }
        }
    }

    private fun reportChooseMusic(
        roomId: Long,
        bean: ChatRoomMusicItemBean,
        tabType: Int,
        ticket: MusicOperationGate.Ticket,
        subTabId: String,
    ) {
        viewModelScope.launch {
            // Checked before the request as well as after, because access may change between the
            // download and this coroutine starting.
            if (!operationGate.isCurrent(ticket) || !canOrderMusic(roomId)) {
                pendingOrders.remove(ticket)?.let { musicOperationFailed.value = it }
                operationGate.finish(ticket)
                return@launch
            }
            val result = repository.chooseMusic(
                ChatRoomChooseMusicReq(
                    userId = AppAccountHelper.getUserId(),
                    roomId = roomId,
                    musicId = bean.id,
                )
            )
            if (!operationGate.isCurrent(ticket) || !canOrderMusic(roomId)) {
                pendingOrders.remove(ticket)?.let { musicOperationFailed.value = it }
                operationGate.finish(ticket)
                return@launch
            }
            // The ticket and pending order are released before the result is handled, so a failure
            // here is reported only by the branch below.
            operationGate.finish(ticket)
            pendingOrders.remove(ticket)
            when (result) {
                is HttpResult.Success -> {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "点歌成功")
                        //点歌成功，去播放列表显示已添加
                    }
                    bean.tabType = tabType
                    // isChoose ends up false only for orders from the HISTORY sub tab.
                    bean.isChoose = subTabId != "HISTORY"
                    mChoseMusicResult.value = bean
                    MusicPlayerHelper.instance.sendMusicPlayBoardAction(3)
                    getMusicInfoList(
                        roomId,
                        true,
                        0,
                        ""
                    )
                    // The history write runs in its own coroutine, and the room id is emitted
                    // after it, only for orders from tabs other than HISTORY.
                    viewModelScope.launch {
                        MMKVRoomConstant.updateSongHistory(
                            AppAccountHelper.getUserId(),
                            bean,
                        )
                        if (subTabId != "HISTORY") {
                            songHistoryUpdatedResult.value = roomId
                        }
                    }
                    TUIToastUtil.toastShortMessage("已添加到播放列表")
                }

                is HttpResult.Failure -> {
                    val errorMsg = result.errorMsg
                    musicOperationFailed.value = bean
                    TUIToastUtil.toastShortMessage(errorMsg)
                }
            }
        }
    }

    fun getMusicInfoList(
        roomId: Long,
        isRefresh: Boolean,
        tabType: Int,
        subTabId: String,
    ) {
        // Same load with the failure toast on.
        getMusicInfoList(roomId, isRefresh, tabType, subTabId, true)
    }

    /**
     * isRefresh 没有数据 或者刷新标记
     */
    fun getMusicInfoList(
        roomId: Long,
        isRefresh: Boolean,
        tabType: Int,
        subTabId: String,
        showFailureToast: Boolean,
    ) {
        // Guards, in order: tabs other than 0 are only for anchors, the dialog must be showing,
        // and the room must match roomInfo when roomInfo is set; a null roomInfo accepts any room.
        if (tabType != 0 && !TRTCEngine.getInstance().getMIsAnchor()) return
        if (!musicDialogVisibilityTracker.isDialogShowing()) return
        if (roomInfo != null && roomInfo?.roomId != roomId) return
        // Search (tab 2) is always passed as a refresh. The page number comes from the ticket, and
        // a null ticket drops the call.
        val ticket = listRequests.begin(roomId, tabType, isRefresh || tabType == 2) ?: return
        // Search is sent to the server as tab 1.
        val requestTabType = if (tabType == 2) 1 else tabType
        val req = ChatRoomMusicReq(
            pageNo = ticket.page,
            pageSize = 20,
            userId = AppAccountHelper.getUserId(),
            roomId = roomId,
            tabType = requestTabType,
            musicName = "",
            subTabId = subTabId
        )
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "搜索当前的歌曲 3：$req")
        }
        viewModelScope.launch {
            // A newer request within 200 ms makes this ticket stale before any network call, so
            // quick repeats send only the last one.
            delay(200L)
            if (!listRequests.isCurrent(ticket)) return@launch
            var result: HttpResult<*> = repository.getMusicInfoList(req)
            // A queue refresh fetches every page. For example, pages 1, 2 and 3 with hasMore true,
            // true, false cost three requests and yield one merged Success. A failed request ends
            // the loop with that Failure, and a null page or a rejected append becomes a Failure.
            if (tabType == 0 && isRefresh) {
                val pages = MusicQueuePages<ChatRoomMusicItemBean>()
                var nextReq = req
                while (result is HttpResult.Success<*>) {
                    if (!listRequests.isCurrent(ticket)) return@launch
                    val page = result.data as? ChatRoomMusicBean
                    if (page == null || !pages.append(page.list, page.hasMore)) {
                        result = HttpResult.Failure(-1, "歌单加载异常，请重试")
                        break
                    }
                    if (!page.hasMore) {
                        result = HttpResult.Success(
                            ChatRoomMusicBean(false, pages.items),
                            "",
                        )
                        break
                    }
                    nextReq = nextReq.copy(pageNo = nextReq.pageNo + 1)
                    result = repository.getMusicInfoList(nextReq)
                }
            }
            // complete() is told whether the load succeeded. Dialog visibility and anchor status
            // are checked again because either may have changed during the requests.
            val isLatest =
                listRequests.complete(ticket, result is HttpResult.Success<*>)
            val canPublish =
                musicDialogVisibilityTracker.isDialogShowing() &&
                    (tabType == 0 || TRTCEngine.getInstance().getMIsAnchor())
            if (isLatest && canPublish) when (result) {
                is HttpResult.Success<*> -> {
                    val list = arrayListOf<ChatRoomMusicItemBean>()
                    val musicBean = result.data as? ChatRoomMusicBean
                    var hasMore = false
                    musicBean?.let {
                        val music = it.list
                        hasMore = it.hasMore
                        music?.let { musicL ->
                            if (musicL.isNotEmpty()) {
                                if (ConfigValue.isOpenLog) {
                                    LogUtil.d(TAG, "当前歌单结果信息：" + musicL.size)
                                }
                                list.addAll(musicL)
                            }
                        }
                    }
                    // Tab 0 replaces or extends the count depending on isRefresh. Tab 1 publishes
                    // orders. Tab 2 publishes search results and ignores hasMore.
                    when (tabType) {
                        0 -> {
                            hasMoreMusicPlay = hasMore
                            if (isRefresh) {
                                queueCount.refresh(list)
                            } else {
                                queueCount.append(list)
                            }
                            mutableMusicQueueCount.value = queueCount.size
                            if (isRefresh) {
                                //刷新播放列表
                                mMusicPlayRefreshResult.value = list
                            } else {
                                //加载更多播放列表
                                mMusicPlayMoreResult.value = list
                            }
                        }

                        1 -> {
                            hasMoreMusicOrder = hasMore
                            if (isRefresh) {
                                //刷新点歌列表
                                mMusicOrderRefreshResult.value = list
                            } else {
                                //加载更多点歌列表
                                mMusicOrderMoreResult.value = list
                            }
                        }

                        2 -> {
                            //搜索点歌列表
                            mMusicSearchResult.value = list
                        }
                    }
                }

                is HttpResult.Failure -> {
                    // The count is refreshed with null before its size is republished. A failed
                    // search publishes nothing beyond the optional toast.
                    if (showFailureToast) {
                        ToastUtil.showToast(result.errorMsg)
                    }
                    when (tabType) {
                        0 -> {
                            queueCount.refresh(null)
                            mutableMusicQueueCount.value = queueCount.size
                            musicPlayListLoadFailed.value = true
                        }
                        1 -> musicOrderListLoadFailed.value = true
                    }
                }
            }
        }
    }

    fun playMusic() {}
}
