/*
 * Describes one mic seat's occupant, position and statuses; position, micStatus and
 * selfClickMicState can be changed, and the click state is 0 unless given.
 */
package com.daltavia.pins_chatroom.bean

import java.io.Serializable

data class ChatRoomMicInfoBean(
    val userId: Long,
    var position: Int,
    val posStatus: Int,
    var micStatus: Int,
    val onMicTime: Long, // 上麦时间戳，秒级别
    // 0：无操作
    // 1：自己点击麦位成功则上麦
    // 2：自己在麦位上点击关麦
    // 3：自己点击麦克风成功则开麦
    var selfClickMicState: Int = 0
) : Serializable
