/*
 * Runs a chat room screen. It fetches the room entry details, the room configuration and the
 * banner images through ChatRoomRepository, and posts each result into a MutableResult holder that
 * the screen observes. initRoomMenu builds the bottom menu from the room configuration and the
 * shared mic manager state. updateBottomMicMenu and onSelfSeatChange then edit copies of that list
 * as the user's seat and mic state change. Two lazily created beans, one for the microphone and
 * one for the mic face, are reused across every rebuild, so changing one's icon changes every list
 * that holds it.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomBannerDataBean
import com.daltavia.module_chatroom.bean.ChatRoomBasicConfigBean
import com.daltavia.module_chatroom.bean.ChatRoomBottomMenuBean
import com.daltavia.module_chatroom.repository.ChatRoomRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomBannerListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomDetailsReq
import com.daltavia.module_chatroom.repository.request.ChatRoomEnterRoomReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.utils.IMMessageUtil
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_chatroom.tracker.ChatRoomTrackUtils
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_rtc.trtc.TRTCEngine
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatRoomViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by every request method below.
     */
    internal val mRepository: ChatRoomRepository by lazy { ChatRoomRepository() }

    //房间详情
    val mLiveData4RoomDetails = MutableResult<ChatRoomEnterDetailsBean?>()

    /**
     * Taken from ArmsUtils.appViewModelProvider rather than from this screen, so the mic status
     * and own seat info read in initRoomMenu come from that shared instance.
     */
    private val micManageViewModel by lazy { ArmsUtils.appViewModelProvider().get(GlobalChatRoomMicManageViewModel::class.java) }

    //房间基础配置
    val mLiveData4RoomBasicConfig = MutableResult<ChatRoomBasicConfigBean>()

    //房间底部菜单
    val mLiveData4RoomMenus = MutableResult<List<ChatRoomBottomMenuBean>>()

    //房间更多面板外部图片
    val mLiveData4BannerList = MutableResult<List<ChatRoomBannerDataBean>?>()


    val mMoreGuideResult = MutableResult<Int>()

    /**
     * The same instance goes into every menu list built here, so assigning menuRes in initRoomMenu
     * or updateBottomMicMenu also changes the icon in a list that has already been published. It
     * starts with the mic-on icon, empty strings and a count of 0.
     */
    private val menuMicrophoneBean: ChatRoomBottomMenuBean by lazy {
        ChatRoomBottomMenuBean(
            "menu_microphone",
            R.mipmap.threexdjy_chatroom_menu_mic_turn_on_ic,
            "",
            "",
            0L
        )
    }
    /**
     * The same instance is reused across rebuilds, and onSelfSeatChange removes this exact object
     * from the list.
     */
    private val menuMicFaceBean: ChatRoomBottomMenuBean by lazy {
        ChatRoomBottomMenuBean(
            "menu_mic_face",
            R.mipmap.threexdjy_chatroom_menu_mic_face_ic,
            "",
            "",
            0L
        )
    }

    /**
     * 获取更多面板的外部飘窗图片
     */
    fun requestBannerList(roomId: Long) {
        viewModelScope.launch {
            val selectedId = AppAccountHelper.getUserId()
            val bannerListReq = ChatRoomBannerListReq(roomId = roomId, userId = selectedId)
            when (val result = mRepository.bannerListReq(bannerListReq)) {
                is HttpResult.Success -> {
                    // A null data or a null list both become an empty list, so observers get a
                    // list rather than null after a success.
                    val list = result.data?.list?.toMutableList() ?: arrayListOf()
                    mLiveData4BannerList.postValue(list)
                }
                is HttpResult.Failure -> {
                    // On failure, observers get an empty list to clear any banners, and then the
                    // server's error message is shown as a toast.
                    mLiveData4BannerList.postValue(arrayListOf())
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }


    /**
     * 延迟200毫秒后请求进入房间
     */
    fun requestEnterRoom(roomId: Long, fromPage: Int, enterType: Int) {
        //加载状态
        mLiveData4PageStatus.postValue(PageStatusEnum.LOADING)

        viewModelScope.launch {
            // LOADING is posted before the coroutine starts, so observers see the loading state
            // during this 200 ms wait and the network call that follows.
            delay(200)
            val req =
                ChatRoomEnterRoomReq(AppAccountHelper.getUserId(), roomId, enterType)
            when (val result = mRepository.requestEnterRoom(req)) {
                is HttpResult.Success -> {
                    mLiveData4RoomDetails.postValue(result.data)
                    mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                }
                is HttpResult.Failure -> {
                    mLiveData4RoomDetails.postValue(null)
                    // Error code 13 (mapped to "kicked out" in trackEnterRoomFailedEvent) leaves
                    // the page status unchanged, so it stays LOADING. All other codes switch it to
                    // ERROR. The code and message pair is posted in every failure case.
                    if (13 != result.errorCode) {
                        mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                    }
                    mLiveData4DataErrorOrEmpty.postValue(Pair(result.errorCode, result.errorMsg))
                    trackEnterRoomFailedEvent(result.errorCode)
                }
            }

        }

    }

    /**
     * 请求房间的配置
     */
    fun requestRoomMenus(roomId: Long, source: Int) {
        viewModelScope.launch {
            // The request carries only roomId.
            when (val result = mRepository.requestRoomConfig(ChatRoomBaseReq().also {
                it.roomId = roomId
            })) {
                is HttpResult.Success -> {
                    // The menu is built before the config is published. On failure the menu is
                    // still built with a null config, so the bottom bar appears with an empty gift
                    // corner badge, and mLiveData4RoomBasicConfig keeps its previous value.
                    initRoomMenu(result.data)
                    mLiveData4RoomBasicConfig.value = result.data
                }
                is HttpResult.Failure -> {
                    initRoomMenu(null)
                }
            }
        }
    }


    /**
     * 发送关注房间消息
     */
    fun requestSendGuideAttentionMsg(roomId: Long) {
        viewModelScope.launch {
            val req =
                ChatRoomDetailsReq(AppAccountHelper.getUserId(), roomId)
            // Both outcomes are ignored, so no state changes after this call.
            when (mRepository.sendFollowRoomMsg(req)) {
                is HttpResult.Success -> {
                }
                is HttpResult.Failure -> {
                }
            }

        }
    }


    /**
     * 初始化底部菜单
     */
    internal fun initRoomMenu(basicConfigBean: ChatRoomBasicConfigBean?) {
        val menuList = arrayListOf<ChatRoomBottomMenuBean>()

        //麦位状态为2时添加麦克风和表情菜单
        val state = micManageViewModel.mLiveData4MicStatus.value
        // Only a mic status of exactly 2 adds the microphone and mic face entries. They then lead
        // the list, giving mic, face, gift, menu, chat. Otherwise the list is just gift, menu,
        // chat.
        if (state != null && state == 2) {
            val mySelfMicSeatBean = micManageViewModel.mMySelfMicInfoResult.value
            // The icon shows mic-on only when own seat info exists and both micStatus and
            // selfClickMicState are 0. For example, micStatus 0 with selfClickMicState 1, or null
            // seat info, gives mic-off.
            menuMicrophoneBean.menuRes =

                if (mySelfMicSeatBean != null && mySelfMicSeatBean.micStatus == 0
                    && mySelfMicSeatBean.selfClickMicState == 0
                ) {
                    R.mipmap.threexdjy_chatroom_menu_mic_turn_on_ic
                } else {
                    R.mipmap.threexdjy_chatroom_menu_mic_turn_off_ic
                }
            menuList.add(menuMicrophoneBean)
            menuList.add(menuMicFaceBean)
        }
        //礼物菜单,角标图片取自房间配置
        menuList.add(
            ChatRoomBottomMenuBean(
                "menu_gift",
                R.mipmap.threexdjy_chatroom_menu_gift_ic,
                "chatroom_menu_gift.svga",
                basicConfigBean?.giftPanelCornerMarkURL ?: "",
                0L
            )
        )
        // This entry and the chat entry that follows are always added, whatever the config or mic
        // state.
        menuList.add(
            ChatRoomBottomMenuBean(
                "menu_menu",
                R.mipmap.threexdjy_chatroom_menu_menu_ic,
                "",
                "",
                0L
            )
        )
        // The unread count is read from IMMessageUtil once, while the list is built, and nothing
        // in this class refreshes it afterwards.
        menuList.add(
            ChatRoomBottomMenuBean(
                "menu_chat",
                R.mipmap.threexdjy_chatroom_menu_chat_ic,
                "",
                "",
                IMMessageUtil.chatUnReadCount
            )
        )

        // Replaces the whole list, dropping any edits made earlier by updateBottomMicMenu or
        // onSelfSeatChange.
        mLiveData4RoomMenus.value = menuList

    }

    /**
     * 自己上下麦状态改变
     */
    fun updateBottomMicMenu(isOpenMic: Boolean, isOnMic: Boolean, flag: Int) {
        // Works on a copy, so the list observers already hold is not changed structurally. The
        // beans inside are still shared, though.
        val menuList = arrayListOf<ChatRoomBottomMenuBean>()
        menuList.addAll(mLiveData4RoomMenus.value ?: arrayListOf())

        // Matched by menuType, so the microphone entry is found whichever index it sits at.
        val findBean = menuList.find { it.menuType == "menu_microphone" }
        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch 1，flag$flag" + "_isOpenMic:" + isOpenMic)
        // The engine receives the negation of isOpenMic. For example, isOpenMic true passes false.
        // This happens on every call, before any menu change.
        TRTCEngine.getInstance().updateMicSwitch(!isOpenMic)
        //menuMicrophoneBean.menuRes 是一个可变对象,所以findBean也会跟着变化
        menuMicrophoneBean.menuRes = if (isOnMic) {
            // When isOnMic is false, the icon resets to mic-on regardless of isOpenMic.
            if (isOpenMic) {
                R.mipmap.threexdjy_chatroom_menu_mic_turn_on_ic
            } else {
                R.mipmap.threexdjy_chatroom_menu_mic_turn_off_ic
            }
        } else {
            R.mipmap.threexdjy_chatroom_menu_mic_turn_on_ic
        }
        if (!isOnMic) {
            //如果麦位上自己被添加了,那么在下麦之后需要把他移除掉
            if (findBean != null) {
                //移除麦克风对象
                menuList.remove(findBean)
                // The list is published only when an entry was actually removed. Off mic with no
                // microphone entry leaves the published value untouched.
                mLiveData4RoomMenus.value = menuList

                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前的上下麦的状态 下麦移除")
                }
            }
        } else {
            // When missing, the microphone entry goes to index 0, ahead of a mic face entry if one
            // is there. When already present, the same list is republished so observers redraw the
            // icon changed above.
            if (findBean == null) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前的上下麦的状态 上麦添加size:" + mLiveData4RoomMenus.value?.size)
                }
                //添加第一个
                menuList.add(index = 0, element = menuMicrophoneBean)
                mLiveData4RoomMenus.value = menuList
            } else {
                mLiveData4RoomMenus.value = menuList
            }
        }


    }

    /**
     * 自己的上下麦状态改变
     */
    fun updateBottomMicMenuByUpDownState(flag: Int) {

    }

    /**
     * 自己对应座位的表情变化
     */
    fun onSelfSeatChange(isOnSeat: Boolean) {
        // Copies the current list, or starts empty when none has been published yet.
        val menuList = arrayListOf<ChatRoomBottomMenuBean>()
        menuList.addAll(mLiveData4RoomMenus.value ?: arrayListOf())

        // Looked up by menuType, but removal below passes the cached menuMicFaceBean instance
        // instead of the found entry.
        val findBean = menuList.find { it.menuType == "menu_mic_face" }
        if (findBean != null) {
            //1.无座位移除
            if (!isOnSeat) {
                LogUtil.d(TAG, "当前的上下麦的状态 表情移除")
                //移除对象
                menuList.remove(menuMicFaceBean)
            }
        } else {
            //2.有座位添加
            if (isOnSeat) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前的上下麦的状态 表情添加size：" + mLiveData4RoomMenus.value?.size)
                }
                //添加第一个
                menuList.add(index = 0, element = menuMicFaceBean)
            }
        }


        // Republished on every call, even when the seat state caused no add or remove.
        mLiveData4RoomMenus.value = menuList
    }

    /**
     * 自己的麦位静音状态改变
     */
    fun onSelfSeatMuteStatusChange(isMute: Boolean) {

    }


    /**
     * 进入房间失败的track
     */
    internal fun trackEnterRoomFailedEvent(code: Int) {
        // Maps the error code to the label sent to ChatRoomTrackUtils. Code 1 is "room closed", 13
        // is "kicked out", 1004 is "network error", and every other code, such as 500, becomes
        // "other".
        val failedType = when (code) {
            1 -> {
                "房间已关播"
            }
            13 -> {
                "你已被踢出"
            }
            1004 -> {
                "网络异常"
            }
            else -> {
                "其他"
            }
        }
        ChatRoomTrackUtils.trackEnterRoomFailedEvent(failedType)
    }


}
