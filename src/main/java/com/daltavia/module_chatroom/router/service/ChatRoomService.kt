/*
 * Implements the chatroom service, with three jobs. It checks whether the user may create a room
 * and picks one of three outcomes: a dialog to re-enter an existing room, the H5 application page,
 * or the create-room dialog. It shows a draggable floating window over the current activity while
 * the user is in a room, unless that activity is excluded by name. It also handles leaving the
 * room. Exit, minimize and status checks all read the same lazily obtained
 * GlobalChatRoomViewModel, so room state is shared between them.
 */
package com.daltavia.module_chatroom.router.service

import android.app.Activity
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.hjq.window.EasyWindow
import com.hjq.window.EasyWindowManager
import com.hjq.window.draggable.MovingWindowDraggableRule
import com.therouter.TheRouter
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.event.ChatRoomShowUserCardEvent
import com.daltavia.pins_chatroom.bean.ChatRoomCheckCreateBean
import com.daltavia.pins_chatroom.constant.ChatRoomType
import com.daltavia.pins_chatroom.dialog.ChatRoomCreateRoomDialog
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.viewmodel.ChatRoomPinsViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.router.service.IChatRoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatRoomService : IChatRoomService {

    private val TAG = ChatRoomService::class.java.simpleName

    /**
     * Obtained on first use from ArmsUtils.appViewModelProvider() and read by the exit, minimize
     * and status checks.
     */
    private val globalRoomViewModel by lazy { ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java) }


    /**
     *  检测创房间逻辑
     */
    override fun checkRoomCreate(activity: FragmentActivity) {
        // Scoped to the given activity, so repeated checks from the same activity reuse one view
        // model.
        val viewModel = ViewModelProvider(activity).get(ChatRoomPinsViewModel::class.java)
        viewModel.checkRoomCreate {
            // A null result is dropped, so no dialog or page is shown.
            it?.let {
                handleCheckRoomCreateResult(it, activity)
            }
        }
    }

    /**
     *  处理房间创建权限接口结果
     */
    private fun handleCheckRoomCreateResult(
        it: ChatRoomCheckCreateBean,
        activity: FragmentActivity
    ) {
        // Branch order matters: an existing room wins over missing verification. For example,
        // roomId 5 with phoneAuth false still shows the enter-room dialog.
        when {
            it.roomId > 0 -> {
                showEnterRoomDialog(activity, it.roomId, it.roomType)
            }
            (!it.realNameAuth || !it.phoneAuth || !it.realPersonAuth) -> {
                jumpApplyToCreateRoomWeb(activity, it.createApplyH5Url)
            }
            // Reached only when all three verifications pass, and it uses the same application URL
            // as the verification case.
            !it.hasJoinFamily -> {
                jumpApplyToCreateRoomWeb(activity, it.createApplyH5Url)
            }
            else -> {
                // Reached only when there is no active room, every verification passes and the
                // user has joined a family.
                val dialog = ChatRoomCreateRoomDialog.newInstance(
                    type = 0,
                    labelList = it.labelCfgList,
                    source = "创建房间"
                )
                dialog.show(activity.supportFragmentManager, "ChatRoomCreateRoomDialog")
            }
        }
    }

    /**
     *  展示弹窗进入房间
     */
    private fun showEnterRoomDialog(
        activity: FragmentActivity,
        roomId: Long,
        roomType: Int
    ) {
        val config = CommonTipsDialogConfig(leftBtnText = "取消", rightBtnText = "进入房间", content = "检测到您已开播，是否进入房间？", cancelable = true, canceledOnTouchOutside = true)
        // Only confirmation acts; cancelling or dismissing the dialog does nothing.
        val dialog = CommonTipsDialog.newInstance(config = config, "踢出房间消息") { isConfirm ->
            if (isConfirm) {
                ChatRoomPinsRouter.launchChatRoomActivity(activity,roomId, 1, "重新进房")
            }
        }
        dialog.show(activity.supportFragmentManager, "ExitRoomDialog")
    }

    /**
     *  跳转申请成为申请聊天室的H5
     */
    private fun jumpApplyToCreateRoomWeb(
        activity: FragmentActivity,
        h5Url: String?
    ) {
        val iAppService = TheRouter.get(IAppService::class.java)
        // A null URL becomes an empty string, and if no IAppService is found the call is skipped.
        iAppService?.startMyWebPageActivity(activity, h5Url.orEmpty(), "申请聊天室协议")
    }

    /**
     * 处理最小化房间
     */
    override fun handleChatRoomMinimizeView(activity: Activity, source: String) {
        // Both checks must pass: the activity's name must not be excluded, and the view model must
        // report that the user is in a room.
        if (checkShowAct(activity) && checkRoomStatus()) {
            showRoomFloatView(activity, source)
        }
    }

    /**
     * 房间最小化
     */
    override fun handleRoomMinimize() {
        // Waits 500 ms off the main thread, then uses whichever activity is on top at that moment.
        GlobalScope.launch {
            delay(500)
            ActivityUtils.getTopActivity()?.let { act->
                if (ActivityUtils.isSafeActivity(act)) {
                    // Switches to the main thread, because creating the floating window touches
                    // views.
                    withContext<Unit>(Dispatchers.Main) {
                        handleChatRoomMinimizeView(act, "RoomMinimize")
                    }
                }
            }
        }
    }

    override fun exitChatRoom() {
        val room = globalRoomViewModel.mRoomDetails
        // Passes true only for the personal room type; if room details are null, the comparison
        // gives false.
        globalRoomViewModel.handleExitRoom(room?.roomType == ChatRoomType.CHAT_ROOM_PERSONAL.type)
        // Removes every floating window, including the minimized-room view.
        EasyWindowManager.cancelAllWindow()
    }

    override fun isMinimizeRoom(): Boolean {
        return globalRoomViewModel.isInTheRoom()
    }


    /**
     * 是否可以展示房间最小化
     */
    private fun checkShowAct(activity: Activity): Boolean {
        val topActivityN = activity.javaClass.simpleName

        // This is a substring match on the simple class name, so any activity whose name contains
        // one of these strings is excluded.
        return (!topActivityN.contains("SplashActivity")
                && !topActivityN.contains("LoginPageNew")
                && !topActivityN.contains("AnswerActivity")
                && !topActivityN.contains("FamilyChatActivity")
                && !topActivityN.contains("ChatRoomActivity")
                && !topActivityN.contains("MyWebPage")
                && !topActivityN.contains("RechargeCenterActivity")
                && !topActivityN.contains("ChatRoomRedEnvelopesDetailActivity")
                )
    }

    /**
     * 房间状态检测
     */
    private fun checkRoomStatus(): Boolean {
        return globalRoomViewModel.isInTheRoom()
    }

    /**
     * 房间悬浮展示
     */
    private fun showRoomFloatView(activity: Activity, source: String) {
        // The tag is the full class name, so at most one floating window is shown per activity
        // class.
        val tag = activity.javaClass.name

        if (!EasyWindowManager.existWindowShowingByTag(tag)) {
             EasyWindow.with(activity)
                .setContentView(R.layout.threexdjy_chatroom_window_float_room_view)
                .setWindowAnim(android.R.style.Animation_Translucent)
                .setWindowLocationPercent(Gravity.END or Gravity.BOTTOM, 0f, 0.2f)
                .setWindowDraggableRule(MovingWindowDraggableRule())
                .setWindowTag(tag)
                .show()
        }
    }

    override fun showChatRoomUserInfoDialog(roomId: Long, source: String) {
        // Only posts an event; a subscriber elsewhere must show the card, and nothing happens if
        // none is registered.
        EventBusUtils.postEvent(ChatRoomShowUserCardEvent(roomId,source))
    }

    override fun launchChatRoomActivity(roomId: Long, type: Int, source: String) {
        // Does nothing if there is no top activity, or if it is not a FragmentActivity or fails
        // isSafeActivity.
        ActivityUtils.getTopActivity()?.let {
            if (it is FragmentActivity && ActivityUtils.isSafeActivity(it)) {
                ChatRoomPinsRouter.launchChatRoomActivity(it,roomId, type, source)
            }
        }
    }

}
