package com.daltavia.module_chatroom.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.dialog.ChatRoomMicFaceDialog
import com.daltavia.module_chatroom.manager.ChatRoomActType
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.module_chatroom.viewmodel.GlobalChatRoomMessageViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding

    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null

    private var mRoomId = 0L

    private var mRoomType = 0

    private var mSource = ""

    private var isRoomManager = false

    private var showMoreDialog = false

    private var isRoomOwner = true

    private var initialSelfMicInfo: ChatRoomMicInfoBean? = null//第一次初始化时用户的麦位信息，为空表示不在麦上

    private val globalRoomMessageViewModel = GlobalChatRoomMessageViewModel()

    //物理返回按键监听
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPress()
        }
    }

    private fun initRoomInfo() {
        mRoomDetailsBean?.let { roomConfig ->
            isRoomOwner = AppAccountHelper.isUserSelf(roomConfig.ownerId)
            // A roomUserRole of 10 marks a room manager.
            isRoomManager = roomConfig.roomUserRole == 10
            initialSelfMicInfo = micManageViewModel.initSelfMicInfo(roomConfig)
            initMicWindowView()
            handleRoomDetails()
            initChatMsgView()
            initMicManageView()
            initBottomMenu()
            initLrcRecycleView()
            initChooseMusicIcon()
            initLrcPlayByMinChatRoom()
            //初始化运营数据
            initOperationData()
            //房主上麦
            initRoomOwnerMic()
        }
    }

    /**
     * 初始化运营数据
     */
    private fun initOperationData() {
        activityFunctionManager.setOwner(isRoomOwner)
        activityFunctionManager.addTask(null, ChatRoomActType.NEW_COMER_GUIDE)
    }

    /**
     * 房主上麦
     */
    private fun initRoomOwnerMic() {
        if (Constants.isCreateRoom) {
            Constants.isCreateRoom = false
            if (initialSelfMicInfo == null) {
                // Only runs once per room creation, since isCreateRoom is cleared first; a later
                // re-init of room info does not put the owner on a mic again. A null
                // initialSelfMicInfo means the user is not yet seated, so the owner is only
                // auto-seated when not already on a mic.
                onMicStatusContainClick(micManageViewModel.getMLiveData4MicStatus().value)
            }
        }
    }

    private fun initRtcRoom() {
        globalRoomViewModel.initChatRoomArgs()
        // The RTC room is only entered when a details bean exists and the policy accepts mSource;
        // otherwise only the chat-room args are initialised.
        mRoomDetailsBean?.takeIf {
            ChatRoomRtcEntryPolicy.shouldEnterRtc(mSource)
        }?.let { voiceRoomConfig ->
            globalRoomViewModel.enterRoom(
                rtcStream = voiceRoomConfig.voiceRoomStream,
                isRoomOwner = isRoomOwner,
                sdkAppId = voiceRoomConfig.sdkAppId,
                userSig = voiceRoomConfig.userSig,
                privateMapKey = voiceRoomConfig.privateMapKey
            )
        }
        // The stored room-sound setting is applied on every init, even when RTC entry was skipped
        // for this source, so remote audio mute always matches the saved preference.
        globalRoomViewModel.muteAllRemoteAudio(!MMKVRoomConstant.getChatRoomSound(mRoomId))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        Constants.isOnChatRoomActivity = true
        LogUtil.d(TAG, "语聊房接收消息啊 initView()")

        // The order matters: args set mRoomId, mRoomType and mSource before any init reads them,
        // and the LiveData observers are registered before initRoomInfo triggers the first
        // updates.
        initArgs()
        initTitleBar()
        registerViewClick()
        observeLiveDataChange()
        initRoomInfo()
        initChatInputView()
        initTopOnlineUserView()
        // Bound to this fragment's lifecycle, so the back callback is removed automatically when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        handleMusicLrcSwitch()
    }

    private fun initArgs() {
        arguments?.let { bundle ->
            mRoomId = bundle.getLong("intent_room_id", mRoomId)
            mRoomType = bundle.getInt("intent_room_type", mRoomType)
            mSource = bundle.getString("intent_open_source", mSource)
        }
    }

    /**
     * 初始化标题
     */
    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.viewEmptyBar)
    }

    /**
     * 初始化mic管理页面
     */
    private fun initMicWindowView() {
        // Old resources and child views are released before re-binding, so repeated calls do not
        // leave a second window instance or stale observers attached.
        voiceRoomWindow.releaseResources()
        mBinding.cosRoomMicContain.removeAllViews()
        voiceRoomWindow.onInitRoomConfig(
            viewLifecycleOwner,
            mRoomDetailsBean,
            this,
            isRoomOwner,
            micManageViewModel
        )
        mBinding.cosRoomMicContain.addView(voiceRoomWindow)
    }

    /**
     * 检查 LRC 函数
     */
    private fun checkLrcAdapterConsistency() {
        val adapter = mBinding.chatRoomLrcRv.adapter ?: return
        val rv = mBinding.chatRoomLrcRv
        val lm = rv.layoutManager ?: return
        val itemCount = adapter.itemCount
        val layoutItemCount = lm.itemCount

        // A mismatch between the adapter count and the layout manager count is resynced with a
        // full refresh. It is posted because notifyDataSetChanged must not run inside the layout
        // pass that fired this listener.
        if (itemCount != layoutItemCount) {
            Log.w("ConsistencyCheck", "检测到不一致，重新同步")
            rv.post { adapter.notifyDataSetChanged() }
        }
    }

    /**
     * 初始化歌词 RecyclerView
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initLrcRecycleView() {
        mBinding.chatRoomLrcRv.apply {
            adapter = mLrcAdapter
            layoutManager = lrcLayoutManager
            setHasFixedSize(true)

            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                checkLrcAdapterConsistency()
            }

            // 添加点击事件监听 麦上坐席view
            setOnTouchListener { _, event ->
                val voiceRoomWindow = voiceRoomWindow
                val ownerAreaView = voiceRoomWindow.getSeatViewBySeatNum(0)
                if (ownerAreaView != null && event != null) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val location = IntArray(2)
                        ownerAreaView.getLocationOnScreen(location)
                        // Raw screen coordinates are compared against the seat's screen location
                        // because the seat view lives in a different container than the lyrics
                        // list, so local coordinates would not line up.
                        val rect = Rect(
                            location[0],
                            location[1],
                            location[0] + ownerAreaView.width,
                            location[1] + ownerAreaView.height
                        )
                        if (rect.contains(x, y)) {
                            val seatUid = voiceRoomWindow.getSeatUidBySeatNum(0)
                            // A uid above zero means seat 0 is occupied; zero or below is treated
                            // as an empty seat.
                            if (seatUid > 0) {
                                onUserSeatClick(0, seatUid)
                            } else {
                                onEmptySeatClick(0)
                            }
                        }
                    }
                }
                // Always returns true, so the lyrics list consumes every touch event itself; only
                // an ACTION_UP inside seat 0's on-screen bounds is forwarded to the seat click
                // handlers.
                true
            }
        }
    }

    /**
     * 初始化点歌开关
     */
    private fun initChooseMusicIcon() {
        mRoomDetailsBean?.let { roomDetails ->
            val musicSwitch = roomDetails.musicSwitch
            if (musicSwitch) {
                mBinding.chooseSongIcon.visible()
            } else {
                mBinding.chooseSongIcon.gone()
            }
        }
    }

    private fun handleChooseMusicIcon() {
        lrcViewModel.getMusicSwitchInfo()?.let { switchInfo ->
            if (switchInfo.switchStatus) {
                mBinding.chooseSongIcon.visible()
            } else {
                mBinding.chooseSongIcon.gone()
            }
        }
    }

    /**
     * 初始化底部功能栏
     */
    private fun initBottomMenu() {
        mBinding.includedBottomMenuLayout.rvBottomMenu.adapter = mBottomMenuAdapter
        mBottomMenuAdapter.setOnItemClickListener { _, _, position ->
            val item = mBottomMenuAdapter.getItem(position)

            when (item.menuType) {
                // 发聊天消息
                "menu_chat" -> {
                    jumpToChatAct()
                }
                // 打开礼物面板
                "menu_gift" -> {
                    showChatRoomGiftDialog(
                        toUserid = 0,
                        type = -1,
                        openPlugin = false
                    )
                }
                // 开关麦
                "menu_microphone" -> {
                    voiceRoomWindow.getSeatViewBySeatUid(AppAccountHelper.getUserId())?.takeIf { chatRoomSeatItemView ->
                        if (chatRoomSeatItemView.getSeatMuteStatus()) {
                            ToastUtil.showToast("当前麦位闭麦中，暂无法操作")
                            return@setOnItemClickListener
                        }
                        true
                    }?.let { seatItemView ->
                        val isMute = true
                        // The menu icon currently shows "mic on", so tapping it mutes.
                        // isCancelMute being true therefore means the mic becomes muted, which
                        // matches the toast text.
                        val isCancelMute = item.menuRes == R.mipmap.threexdjy_chatroom_menu_mic_turn_on_ic
                        LogUtil.d(TAG,"当前的上下麦的状态 onSelfSeatMuteStatusChange A")
                        onSelfSeatMuteStatusChange(
                            seatNum = seatItemView.getMSeatNum(),
                            isOn = true,
                            isMute = isCancelMute,
                            isNeedUpdateUI = isMute
                        )
                        LogUtil.d(TAG,"当前的上下麦的状态 updateMicSwitch A")
                        // RTC mic state, the self-mute flag and the mic manager are all updated
                        // from the same flag so they stay in agreement.
                        globalRoomViewModel.updateMicSwitch(isCancelMute)
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d(TAG, "当前的上下麦的状态 点击底部麦位：$isCancelMute")
                        }
                        globalRoomViewModel.updateSelfMuteMicStatus(isCancelMute)
                        micManageViewModel.updateMicBySelfClick()
                        ToastUtil.showToast(if (isCancelMute) "麦克风已静音" else "麦克风已打开")
                    }
                }
                // 打开麦位表情面板
                "menu_mic_face" -> {
                    val vo = mViewModel.getMLiveData4RoomBasicConfig().value
                    val emojiList = vo?.emojisCategorizeList ?: emptyList()
                    // The mic-face dialog is only opened when the room config is loaded and has at
                    // least one emoji category; otherwise the tap does nothing.
                    if (emojiList.isNotEmpty()) {
                        val micFaceDialog = ChatRoomMicFaceDialog.newInstance(emojiList, "底部菜单")
                        micFaceDialog.show(childFragmentManager, "ChatRoomMicFaceDialog")
                    }
                }
                // 打开更多功能弹窗
                "menu_menu" -> {
                    activityFunctionManager.markMoreFunctionGuide()
                    showMoreDialog = true
                    showMoreMenuDialog()
                }

                else -> {
                    Log.d(TAG, "initBottomMenu: 未知类型")
                }
            }
        }
    }

    override fun initData() {
        LogUtil.d(TAG, "语聊房接收消息啊 initData()")
        // 直播间 IM 处理
        globalRoomMessageViewModel.onUserEnterRoom(
            roomId = mRoomId,
            groupId = mRoomDetailsBean?.groupId ?: "",
            viewLifecycleOwner =  this@ChatRoomFragment,
            position = initialSelfMicInfo?.position
        )

        //音乐sdk
        mRoomDetailsBean?.let { roomConfig ->
            MusicPlayerHelper.getInstance().enterMusicRoom(roomConfig.roomId, roomConfig.musicSwitch)
        }
        //语音sdk
        initRtcRoom()

        //第一次进入判断是否在麦上: 为空表示不在麦上
        if (initialSelfMicInfo != null) {
            // micStatus == 1 is passed as the third argument of onSelfSeatChange.
            initialSelfMicInfo?.let { micInfo ->
                onSelfSeatChange(micInfo.position, true, micInfo.micStatus == 1)
            }
        }else{
            globalRoomViewModel.updateSeatAction(false)
        }
        modifyRoomViewModel.initRoomSwitchStatus(mRoomDetailsBean)
        mViewModel.requestRoomMenus(mRoomId, mRoomType)
        mViewModel.requestBannerList(mRoomId)

        initMusicSwitchData()

        // 检查本地没有缓存音乐信息
        MusicPlayerHelper.getInstance().run {
            val musicInfo = getLocalPlayingMusicInfo()
            // Entry music from the room details is only restored when there is no local
            // playing-music cache, so a song already cached locally is not overwritten.
            if (musicInfo == null) {
                // 恢复进入时的缓存歌曲
                mRoomDetailsBean?.musicInfoVo?.let { entryMusic ->
                    restoreEntryMusic(entryMusic, initialSelfMicInfo != null)
                }
            }
        }

        // 检查后台音乐
        mRoomDetailsBean?.let {
            // Only re-entry from the minimized room resumes background music, and the same source
            // also suppresses the sound-off toast below.
            if (mSource == "房间最小化") {
                MusicPlayerHelper.getInstance().recoverActiveMusic()
            }
        }

        //房间声音已关闭时提示用户
        if (mSource != "房间最小化"   // 最小化进入的就不提示
            && !MMKVRoomConstant.getChatRoomSound(mRoomId)
        ) {
            ToastUtil.showToast("房间声音已关闭，可在更多-房间声音中开启")
        }
    }

    /**
     * 多语言切换的放 ui 绑定
     */
    override fun onLanguageChanged(code: String) {
        LogUtil.d(TAG, "语聊房接收消息啊 onLanguageChanged()")
    }

    override fun onDestroyView() {
        Constants.isOnChatRoomActivity = false
        Constants.isCreateRoom = false
        // The flags are cleared before leaving, and leaving IM, RTC and the music room happens
        // after super. The current isPlaying state is read before exitMusicRoom stops playback.
        super.onDestroyView()
        globalRoomMessageViewModel.onUserLeaveRoom(MusicPlayerHelper.getInstance().isPlaying)
        globalRoomViewModel.leaveRoom()
        MusicPlayerHelper.getInstance().exitMusicRoom()
    }

}
