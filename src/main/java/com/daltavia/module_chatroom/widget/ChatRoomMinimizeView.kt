/*
 * Runs a floating minimized chat-room window backed by the shared GlobalChatRoomViewModel. On
 * creation it sets the global room flags and loads the room cover. Tapping the cover relaunches
 * the room activity, and the close button exits through the view model and cancels every
 * EasyWindow window. While attached, the view listens on EventBus: close events exit the room, and
 * seat and mute events for the current room become view-model seat and mic-switch calls. A
 * generation counter lets late permission results be dropped after a newer seat event or a detach.
 */
package com.daltavia.module_chatroom.widget

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ToastUtil
import com.hjq.window.EasyWindowManager
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewMinimizeRoomBinding
import com.daltavia.module_chatroom.event.ChatRoomSelfMicChangeEvent
import com.daltavia.module_chatroom.event.ChatRoomSelfMuteChangeEvent
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.constant.ChatRoomType
import com.daltavia.pins_chatroom.event.ChatRoomCloseEvent
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.utils.ImageLoaderUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description:小窗代码控件
 */
class ChatRoomMinimizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val mViewBinding: ThreexdjyChatroomViewMinimizeRoomBinding by lazy {
        ThreexdjyChatroomViewMinimizeRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val TAG = "ChatRoomMinimizeView_"

    //假设麦的权限发生异步化后，用于判断是否过期的事件自增号
    private var micEventGeneration = 0L

    // 全局语音房数据管理
    private val globalRoomViewModel: GlobalChatRoomViewModel by lazy {
        // All room details, exit handling and seat or mic updates in this view go through this one
        // app-level instance.
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyle: Int) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.d(TAG, "onAttachedToWindow")
        // Paired with the unregister in onDetachedFromWindow, so events are delivered only while
        // the window is shown.
        EventBusUtils.register(this)
    }

    init {
        initAttrs(attrs, defStyle)
        initView(context)
    }

    private fun initView(context: Context) {
        LogUtil.d(TAG, "initView")
        // Set in init, so the flags flip as soon as the view is constructed, before it is
        // attached.
        Constants.isOnChatRoomActivity = false
        Constants.isOnChatRoomFloat = true
        // 设置房间封面
        globalRoomViewModel.mRoomDetails?.let { roomDetails ->
            initRoomInfo(roomDetails)
        }
        registerViewClick()
    }

    // 设置房间封面
    private fun initRoomInfo(roomDetails: ChatRoomEnterDetailsBean) {
        ImageLoaderUtils.loadAvatarCircle(
            mViewBinding.ivRoomCover,
            roomDetails.roomCover,
            AppAccountHelper.getUserSex()
        )
    }

    // 注册点击事件
    private fun registerViewClick() {
        // 关闭房间
        mViewBinding.ivClose.click {
            // A user-initiated close always passes closeType 0.
            exitRoom(true, 0)
        }
        // 进入房间
        mViewBinding.ivRoomCover.click {
            globalRoomViewModel.mRoomDetails?.let { enterRoom(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Bumping the counter here makes any pending permission callback fail its generation
        // check.
        micEventGeneration++
        LogUtil.d(TAG, "onDetachedFromWindow")
        EventBusUtils.unregister(this)
        super.onDetachedFromWindow()
    }

    // 进入房间
    private fun enterRoom(roomDetails: ChatRoomEnterDetailsBean) {
        LogUtil.d(TAG, "enterRoom")
        Constants.isOnChatRoomFloat = false
        // 进入语音房页面
        (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { activity ->
            ChatRoomPinsRouter.launchChatRoomActivity(
                activity,
                roomDetails.roomId,
                5,
                "房间最小化"
            )
        }
    }

    // 退出房间
    private fun exitRoom(fromUser: Boolean, closeType: Int) {
        LogUtil.d(TAG, "exitRoom")
        Constants.isOnChatRoomFloat = false
        // 主动操作关闭房间
        if (fromUser) {
            // Passes true only when room details exist and the type is the personal room; with no
            // details it passes false.
            globalRoomViewModel.handleExitRoom(
                globalRoomViewModel.mRoomDetails?.let {
                    (it.roomType == ChatRoomType.CHAT_ROOM_PERSONAL.type)
                } ?: false, closeType)
        } else { //其他原因关闭房间
            globalRoomViewModel.resetRoomInfo()
        }
        // Cancels every EasyWindow window, including the one hosting this view.
        EasyWindowManager.cancelAllWindow()
    }

    // 处理自己的麦位变化
    private fun onSelfSeatChange(upMic: Boolean, isMuteMic: Boolean) {
        // Example: an up-mic event sets the counter to 3 and opens the permission prompt. A
        // down-mic event then sets it to 4, so a grant captured with 3 no longer seats the user.
        micEventGeneration++
        val currMicEventGeneration = micEventGeneration
        if (upMic) { //上麦
            // 已有录音权限时直接上麦，否则先申请权限
            val roomId = globalRoomViewModel.mRoomDetails?.roomId ?: return
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            ) {
                globalRoomViewModel.updateSeatAction(true)
            } else {
                val host = MicPermissionHost.find(ActivityUtils.getTopActivity())
                // Without a host from the top activity, the permission cannot be requested here,
                // so the user is told to return to the room.
                if (host == null) {
                    ToastUtil.showToast("请返回语聊房开启麦克风权限")
                    return
                }
                // The callback re-checks generation, attachment and the captured roomId before
                // seating, because the room or view may have changed while the prompt was open.
                PermissionAgent.checkRequest(host,
                    { given ->
                        // 仅处理未过期且房间未变化的授权结果
                        if (given == 1
                            && currMicEventGeneration == micEventGeneration
                            && isAttachedToWindow
                        ) {
                            globalRoomViewModel.mRoomDetails?.let {
                                if (it.roomId == roomId) {
                                    globalRoomViewModel.updateSeatAction(true)
                                }
                            }
                        }
                    },
                    *arrayOf(Manifest.permission.RECORD_AUDIO))
            }
        } else {
            // Leaving the seat needs no permission and goes straight to the view model.
            globalRoomViewModel.updateSeatAction(false)
        }
    }

    private fun onSelfSeatMuteStatusChange(isMuteMic: Boolean) {
        globalRoomViewModel.updateMicSwitch(isMuteMic)
    }

    // 接收关闭房间事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseRoomEvent(event: ChatRoomCloseEvent) {
        LogUtil.d(TAG, "onCloseRoomEvent")
        ToastUtil.showToast("房间已关闭")
        // A close caused by a video call sets the room flags before the common exit path runs.
        if (event.isFromVideoCall) {
            Constants.isOnChatRoom = true
            Constants.isOnChatRoomActivity = false
        }
        exitRoom(event.fromUser, event.closeType)
    }

    // 接收麦状态变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfSeatChangeEvent(event: ChatRoomSelfMicChangeEvent) {
        // Events for any room other than the current one are dropped.
        if (globalRoomViewModel.mRoomDetails?.roomId != event.roomId) return
        onSelfSeatChange(event.isUpMic, event.isMuteMic)
    }

    // 接收麦克风静音事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfSeatMuteEvent(event: ChatRoomSelfMuteChangeEvent) {
        if (globalRoomViewModel.mRoomDetails?.roomId != event.roomId) return
        onSelfSeatMuteStatusChange(event.isMuteMic)
    }
}
