/*
 * Turns swipes and taps on an in-app message banner into either dismissing the banner or opening a
 * page. setScrollListener installs a touch listener and a click listener. The touch listener
 * measures the angle of the finger's path from the down point. Both listeners call executeTask,
 * which starts the banner's exit animation and, for position 1, opens the page that fits the
 * message. The down point and the view's clickable flag are shared between events: the flag makes
 * a downward swipe or a tap open at most one page.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.imsdk.conversation.ConversationDataHelper
import com.tencent.imsdk.conversation.SecretaryDataHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter

import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.page.SecretaryPage
import zyxd.fish.live.utils.MFGT

class IMMsgFloatScroll {
    private val TAG = "IMPushInAppScrollManager_"

    private var downX = 0f
    private var downY = 0f
    /**
     * The threshold is in degrees and is compared with rounded angles using ">", so a path at
     * exactly 45 degrees counts as neither vertical nor horizontal.
     */
    private val SLIDE_ANGLE = 45f //此值可以根据自己需求自己配置
    private var mIsSlideHorizontally = false

    /**
     * 设置框内监听
     */
    fun setScrollListener(
        contentView: View,
        message: V2TIMMessage,
        msgFloat: IMMsgFloat,
        isCustomEvent: Boolean,
        currentTab: Int
    ) {
        // This clears the down point left over from an earlier banner that used this instance.
        downX = 0f
        downY = 0f
        contentView.isClickable = true
        contentView.setOnTouchListener { v, event ->
            val action: Int = event.action
            when (action) {
                // Returning false leaves the event to the view, so a plain tap can still reach the
                // click listener.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    false
                }

                // Both MOVE and UP measure from the same down point, so the direction is decided
                // again on every move event.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    val moveX: Float = event.x
                    val moveY: Float = event.y
                    val offsetX = Math.abs(moveX - downX)
                    val offsetY = Math.abs(moveY - downY)
                    //求出划动距离
                    val offsetDistance: Double
                    offsetDistance = Math.sqrt((offsetX * offsetX + offsetY * offsetY).toDouble())
                    // A zero distance would divide by zero in the asin calls below, so a touch
                    // that has not moved is not consumed.
                    if (offsetDistance == 0.0) return@setOnTouchListener false
                    //求出弧度
                    val a = Math.asin(offsetY / offsetDistance)
                    val b = Math.asin(offsetX / offsetDistance)
                    val moveYAngle = Math.round((a / Math.PI * 180).toFloat()) //y轴
                    val moveXAngle = Math.round((b / Math.PI * 180).toFloat()) //x轴
                    //得到角度后进行各种操作
                    val isSlideDown = moveYAngle > SLIDE_ANGLE
                    val isSlideHorizontal = moveXAngle > SLIDE_ANGLE

                    //移动的角度大于设置的角度时，根据坐标大小判断上下左右滑动
                    if (moveY < downY && isSlideDown) { //上滑
                        contentView.isClickable = false
                        mIsSlideHorizontally = false
                        executeTask(message, 0, msgFloat, isCustomEvent, currentTab)
                        true
                    } else if (moveY > downY && isSlideDown) { //下滑
                        mIsSlideHorizontally = false
                        // The clickable check makes the many move events of one downward swipe
                        // open the page only once.
                        if (contentView.isClickable) {
                            contentView.isClickable = false
                            executeTask(message, 1, msgFloat, isCustomEvent, currentTab)
                        }
                        true
                    } else if (moveX < downX && isSlideHorizontal) { //左滑
                        mIsSlideHorizontally = true
                        false
                    } else if (moveX > downX && isSlideHorizontal) { //右滑
                        mIsSlideHorizontally = true
                        false
                    } else false
                }
                else -> false
            }
        }

        // A tap behaves like a downward swipe, and clearing clickable blocks a second trigger from
        // the touch listener.
        contentView.setOnClickListener {
            contentView.isClickable = false
            executeTask(message, 1, msgFloat, isCustomEvent, currentTab)
        }
    }

    private fun executeTask(
        message: V2TIMMessage,
        position: Int,
        immf: IMMsgFloat,
        isCustomEvent: Boolean,
        currentTab: Int
    ) {
        // The exit animation starts for both positions, before the activity check, so the banner
        // leaves even when no page can be opened.
        immf.animationOutTask(1)
        when (position) {
            1 -> {
                val activity = ZyBaseAgent.getActivity()
                if (AppUtils.isPageFinish(activity))
                    return
                // Group messages are routed by a substring of the group id. A group id that
                // matches neither "voice_room" nor "family_" opens nothing.
                if (message.groupID != null && message.groupID != "") {
                    if (message.groupID.contains("voice_room")) {
                        jumpToChatRoom(activity)
                    } else if (message.groupID.contains("family_")) {
                        MFGT.gotoFamilyChatActivity(
                            activity,
                            message.groupID,
                            "横幅消息"
                        )
                    }
                } else {
                    // For one-to-one messages the target comes from currentTab. Tab 0 is system
                    // notices, 1 is a chat, 2 and 3 are the secretary page, and any other value
                    // opens nothing.
                    when (currentTab) {
                        0 -> {
                            MFGT.gotoSystemNoticeActivity(activity, message.userID)
                        }

                        1 -> {
                            IMNAgent.startChatActivity(
                                activity,
                                message.userID,
                                message.nickName,
                                message.faceUrl,
                                "横幅消息"
                            )
                        }

                        2, 3 -> {//聊天助手
                            // All secretary data is marked as read before its page opens.
                            SecretaryDataHelper.allRead()
                            val intent = Intent(activity, SecretaryPage::class.java)
                            activity.startActivity(intent)
                        }
                    }

                }
            }
        }
    }

    /**
     * Nothing opens when there is no chat room info, or when the activity is not a
     * FragmentActivity.
     */
    private fun jumpToChatRoom(activity: Activity) {
        val chatRoomInfo = ConversationDataHelper.getChatRoomInfo()
        if (chatRoomInfo != null) {
            val roomId = if (!TextUtils.isEmpty(chatRoomInfo.recGroupId)) {
                val groupId = chatRoomInfo.recGroupId
                // The room id is the last "_"-separated piece: "abc_123" gives 123, and "abc_123_"
                // also gives 123 because trailing empty pieces are dropped. An empty recGroupId
                // gives 0.
                val values: Array<String> =
                    groupId.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray() // 获得chatroomId
                if (values.isNotEmpty()) AppUtils.toLong(values[values.size - 1]) else 0L
            } else 0L

            if (activity is FragmentActivity) {
                val targetName = "横幅消息"
                ChatRoomPinsRouter.launchChatRoomActivity(
                    activity,
                    roomId,
                    2,
                    targetName
                )
            }
        }
    }

}
