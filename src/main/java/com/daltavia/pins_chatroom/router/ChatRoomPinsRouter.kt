/*
 * Routes the user into a chat room after a server pre-check of the room. launchChatRoomActivity
 * passes the checked room to startLaunchChatRoomActivity, which handles three cases: not in any
 * room, already in this room, or in a different room. Switching rooms asks the user to confirm,
 * then enterRoomAfterExit tears down the current room. executeEnterRoomAction shows a password
 * dialog when needed, and enterChatRoomActivity navigates. State is shared through the two
 * app-scoped view models, Constants.isCreateRoom and the room log tag stored in MMKV. A separate
 * entry point opens the red packet detail page.
 */
package com.daltavia.pins_chatroom.router

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.constant.ChatRoomType
import com.daltavia.pins_chatroom.dialog.ChatRoomVerifyRoomPasswordDialog
import com.daltavia.pins_chatroom.event.ChatRoomRefreshRoomListEvent
import com.daltavia.pins_chatroom.event.ChatRoomResetEvent
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_rtc.trtc.TRTCEngine
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

object ChatRoomPinsRouter {
    /**
     * 获取全局TRTC房间内业务管理ViewModel
     */
    private val globalRoomViewModel: GlobalChatRoomViewModel by lazy {
        // Both view models come from the app-level provider, so every screen that uses the same
        // provider shares these instances; each is fetched on first use.
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }

    /**
     * 获取全局TRTC房间内麦位管理ViewModel
     */
    private val micManageViewModel: GlobalChatRoomMicManageViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomMicManageViewModel::class.java)
    }

    /**
     * 检查房间信息，房间有效进入房间
     * @param fragmentActivity FragmentActivity
     * @param roomId Long
     * @param enterType Int //1时房间关闭会通知刷新房间列表
     * @param openSource String
     */
    fun launchChatRoomActivity(
        fragmentActivity: FragmentActivity,
        roomId: Long,
        enterType: Int,
        openSource: String
    ) {
        // While a video call is active, entry stops here with a toast and no pre-check request is
        // sent.
        if (Constants.videoCalling) {
            ToastUtil.showToast("正在通话中，请稍后重试")
            return
        }
        // The user id is read once before the asynchronous check, and that value is used in the
        // callback.
        val userId = AppAccountHelper.getUserId()
        // A null result means the room did not pass the pre-check. Only enterType 1 then posts a
        // room-list refresh event; every other enterType ends silently.
        globalRoomViewModel.requestPreCheckRoomInfo(roomId) { chatRoomInfo ->
            if (chatRoomInfo != null) {
                startLaunchChatRoomActivity(
                    fragmentActivity,
                    userId,
                    chatRoomInfo.roomId,
                    chatRoomInfo.roomType,
                    chatRoomInfo.passwordSwitch,
                    enterType,
                    chatRoomInfo.ownerId,
                    chatRoomInfo.roomLogTag,
                    openSource
                )
            } else {
                if (enterType == 1) EventBusUtils.postEvent(ChatRoomRefreshRoomListEvent(source = "进房-房间关闭"))
            }
        }
    }

    /**
     * @param roomId Long
     */
    private fun startLaunchChatRoomActivity(
        fragmentActivity: FragmentActivity,
        userId: Long,
        roomId: Long,
        roomType: Int,
        passwordSwitch: Boolean,
        enterType: Int,
        ownerId: Long,
        roomLogTag: String?,
        openSource: String
    ) {
        // The flag is cleared on every attempt. Only the not-in-room branch below can set it back
        // to true.
        Constants.isCreateRoom = false

        // If the user is already in a room, a room id equal to the current room's id re-opens it.
        // A different id asks the user to confirm a switch.
        if (globalRoomViewModel.isInTheRoom()) {
            if (roomId == globalRoomViewModel.mRoomDetails?.roomId) {
                // Same room but another page is on top: the room page is opened again, and the
                // password dialog shows again when passwordSwitch is on. If ChatRoomActivity
                // itself is on top, only a toast is shown.
                if (!TextUtils.equals(AppUtils.getPageName(fragmentActivity),
                        "ChatRoomActivity")
                ) {
                    TRTCEngine.getInstance().setFromOtherRoom(false)
                    executeEnterRoomAction(
                        fragmentActivity,
                        userId,
                        roomId,
                        roomType,
                        passwordSwitch,
                        enterType,
                        openSource
                    )
                } else {
                    ToastUtil.showToast("已在当前房间")
                }
            } else {
                val notice =
                    "退出“${globalRoomViewModel.mRoomDetails?.roomName}”房间，进入新聊天室？"
                // Only the confirm button (isSure true) leaves the current room. Cancelling keeps
                // the user in the current room, and nothing else happens here.
                CommonTipsDialog.newInstance(
                    CommonTipsDialogConfig(
                        "友情提示",
                        notice,
                        "取消", "确定", false, 0, true, true
                    ),
                    "进房提示消息"
                ) { isSure ->
                    if (isSure) {
                        enterRoomAfterExit(
                            fragmentActivity,
                            userId,
                            roomId,
                            roomType,
                            enterType,
                            openSource,
                            passwordSwitch
                        )
                    }
                }.show(fragmentActivity.supportFragmentManager, "EnterRoomTipDialog")
            }
        } else {
            TRTCEngine.getInstance().setFromOtherRoom(false)
            // The owner counts as creating the room only when the stored tag differs from this
            // room's tag. Example: ownerId 5 and userId 5, stored tag "a", roomLogTag "b" gives
            // isCreateRoom true. A stored "b" leaves it false.
            if (ownerId == userId && !TextUtils.equals(
                    MMKVCommonUtils.getString(
                        MMKVCommonKey.CHAT_ROOM_ROOM_LOG_TAG,
                        ""
                    ), roomLogTag
                )
            ) {
                Constants.isCreateRoom = true
            }
            executeEnterRoomAction(
                fragmentActivity,
                userId,
                roomId,
                roomType,
                passwordSwitch,
                enterType,
                openSource
            )
        }

        // The tag is stored after every branch, including a toast or a dialog the user later
        // cancels. A null tag is stored as an empty string, and the next owner check compares
        // against this value.
        MMKVCommonUtils.putString(MMKVCommonKey.CHAT_ROOM_ROOM_LOG_TAG, roomLogTag ?: "")
    }

    /**
     * 退出聊天室后继续进入新聊天室
     * @param context FragmentActivity
     * @param selfId Long
     * @param roomId Long
     * @param roomType Int
     * @param enterType Int
     * @param source String?
     * @param needPassword Boolean
     */
    private fun enterRoomAfterExit(
        context: FragmentActivity,
        selfId: Long,
        roomId: Long,
        roomType: Int,
        enterType: Int,
        source: String?,
        needPassword: Boolean
    ) {
        // Which teardown path runs depends on whether the top page is ChatRoomActivity.
        val isCurrentRoom = TextUtils.equals(
            AppUtils.getPageName(
                context
            ), "ChatRoomActivity"
        )
        if (isCurrentRoom) {
            // The next room's parameters travel inside the reset event. This branch calls neither
            // executeEnterRoomAction nor the password check itself.
            val newEvent = ChatRoomResetEvent(
                selfId,
                roomId,
                roomType,
                enterType,
                source ?: ""
            )
            // The first argument tells handleExitRoom whether the room being left is a personal
            // room.
            globalRoomViewModel.handleExitRoom(
                globalRoomViewModel.mRoomDetails?.roomType == ChatRoomType.CHAT_ROOM_PERSONAL.type,
                0,
                newEvent
            )
        } else {
            // Manual teardown runs in this order: reset the mic click state, post mic status 0,
            // mark the engine as coming from another room, then exit TRTC. After that, music
            // resources are released, room info and details are cleared, and the mic is restarted
            // down. Only then does the new room's entry (with its password check) begin.
            micManageViewModel.resetSelfMicInfoClickState()
            micManageViewModel.mLiveData4MicStatus.postValue(0)
            TRTCEngine.getInstance().setFromOtherRoom(true)
            TRTCEngine.getInstance().exitRoom()
            MusicPlayerHelper.getInstance().recycleRes()
            globalRoomViewModel.resetRoomInfo()
            globalRoomViewModel.mRoomDetails = null
            micManageViewModel.restartDownMic()
            executeEnterRoomAction(
                context, selfId, roomId, roomType, needPassword, enterType, source
            )
        }
    }

    /**
     * 执行进入房间操作，已经是否需要检查密码，检查密码通过进入房间，否则就直接进入房间
     * @param roomId Long
     */
    private fun executeEnterRoomAction(
        fragmentActivity: FragmentActivity,
        userId: Long,
        roomId: Long,
        roomType: Int,
        needPassword: Boolean,
        enterType: Int,
        source: String?
    ) {
        // With a password, navigation happens only when the dialog invokes its callback. Otherwise
        // the page opens immediately.
        if (needPassword) {
            ChatRoomVerifyRoomPasswordDialog.newInstance(roomId) {
                enterChatRoomActivity(fragmentActivity, userId, roomId, roomType, enterType, source)
            }.show(fragmentActivity.supportFragmentManager, "ChatRoomVerifyRoomPasswordDialog")
        } else {
            enterChatRoomActivity(fragmentActivity, userId, roomId, roomType, enterType, source)
        }
    }

    /**
     * @param roomId Long
     * @param roomType Int
     * @param source String?
     */
    private fun enterChatRoomActivity(
        fragmentActivity: FragmentActivity,
        userId: Long,
        roomId: Long,
        roomType: Int,
        enterType: Int,
        source: String?
    ) {
        // The destination reads these extra keys. Note that enterType goes out as
        // intent_enter_source and openSource as intent_open_source.
        TheRouter.build("/ChatRoom/ChatRoomActivity")
            .withLong("intent_user_id", userId)
            .withLong("intent_room_id", roomId)
            .withInt("intent_room_type", roomType)
            .withInt("intent_enter_source", enterType)
            .withString("intent_open_source", source)
            .navigation(fragmentActivity)
    }

    /**
     * 根据房间id跳转房间红包详情页面
     * @param roomId Long
     * @param roomIdStr String?
     * @param pageSource String?
     */
    fun launchRedPacketDetailActivity(
        roomId: Long,
        roomIdStr: String?,
        pageSource: String?
    ) {
        // The top activity is both the navigation context and the guard. If AppUtils.isPageFinish
        // reports it finished, nothing is opened.
        val topActivity = ActivityUtils.getTopActivity()

        if (!AppUtils.isPageFinish(topActivity)) {
            TheRouter.build("/ChatRoom/ChatRoomRedEnvelopesDetailActivity")
                .withLong("intent_room_id", roomId)
                .withString("intent_room_id_str", AppUtils.longToStr(roomId))
                .withString("intent_room_id", roomIdStr)
                .withString("intent_enter_source", pageSource)
                .navigation(topActivity)
        }
    }
}
