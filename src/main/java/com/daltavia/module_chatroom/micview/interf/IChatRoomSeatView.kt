/*
 * The contract each seat view implements. setSeatViewData defaults isInit to false, so a plain
 * call counts as a live seat change. The other methods update mute, counter, ripple, empty state
 * and face effects.
 */
package com.daltavia.module_chatroom.micview.interf

import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean

/**
 * 房间麦位相关基础功能接口
 */
interface IChatRoomSeatView {
    fun setSeatViewData(userInfo: ChatRoomMicUserInfoBean?, isInit: Boolean = false)

    fun updateSeatMuteMicStatus(isMuteMic: Boolean)

    fun updateSeatCounterValue(value: Long)

    fun updateSeatCounterStatus(isHideCounter: Boolean)

    fun updateSeatRipple(isRipple: Boolean)

    fun handlerEmptySeatStatus(isEmpty: Boolean)

    fun onEmptySeat()

    fun updateUserInfo(userInfo: ChatRoomMicUserInfoBean)

    fun updateSeatFaceEffects(screenId: Int, topStr: String, centerStr: String)
}
