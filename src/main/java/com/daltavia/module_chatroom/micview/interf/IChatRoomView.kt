/*
 * The contract the room screen implements for the seat and message components. It covers adding
 * chat messages, including at a given position, and reporting empty-seat and user-seat clicks by
 * seat number. It also covers refreshing mic seats from a member list, counter switching and
 * per-user counts, entrance, mic-face, red-envelope and party-box effects, and changes to the
 * user's own seat and mute state. Gift, cover, admin and notice updates arrive here too, as does
 * leaving the room. The fragment manager it exposes lets callers show dialogs in the room.
 */
package com.daltavia.module_chatroom.micview.interf

import androidx.fragment.app.FragmentManager
import com.daltavia.module_chatroom.bean.ChatRoomMsgPartyBoxBean
import com.daltavia.module_chatroom.message.bean.ChatMsgChangeAdminBean
import com.daltavia.module_chatroom.message.bean.ChatMsgGiftBean
import com.daltavia.module_chatroom.message.bean.ChatMsgMicFaceBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean

/**
 * 视频类房间视图基础类
 */
interface IChatRoomView {
    fun addNewMessage(message: ChatRoomMsgBean)

    fun getRoomFragmentManager(): FragmentManager

    fun onEmptySeatClick(seatNum: Int)

    /**
     * Receives both the seat number and the occupant's id, while an empty-seat click carries only
     * the seat number.
     */
    fun onUserSeatClick(seatNum: Int, userId: Long)

    fun showPartyBox(message: ChatRoomMsgPartyBoxBean)

    fun addNewMessageToPosition(message: ChatRoomMsgBean, position: Int)

    fun refreshMicSeatUserInfo(members: List<ChatRoomMicInfoBean>)

    fun updateSeatCounterSwitch(isOpen: Boolean)

    fun updateUserCounterValue(userId: Long, count: Long)

    fun resetChatMsg()
    /**
     * The two flags choose whether the activity finishes and whether a URL jump follows the exit.
     */
    fun exitRoom(isFinishActivity: Boolean, isJumpUrl: Boolean)

    fun showEnterEffects(giftId: String)

    fun showMicFaceEffects(userId: Long, faceBean: ChatMsgMicFaceBean)


    fun addRedEnvelopes(message: ChatMsgRedEnvelopesBean)

    fun onSelfSeatMuteStatusChange(seatNum: Int, isMuteMic: Boolean, isHidden: Boolean, isSetCounter: Boolean)

    fun onSelfSeatChange(seatNum: Int, isMicophoneOpen: Boolean, isHidden: Boolean)
    fun onMicUserChange(micInfo: ChatRoomMicInfoBean, seatInfo: ChatRoomMicUserInfoBean?)

    fun onGiftSend(giftMsg: ChatMsgGiftBean)
    fun onRoomCoverUpdate(coverUrl: String)
    fun onAdminChange(adminChange: ChatMsgChangeAdminBean)
    fun onRoomNoticeUpdate(notice: String)
}
