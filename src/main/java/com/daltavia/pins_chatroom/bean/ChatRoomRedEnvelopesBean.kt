/*
 * Serializable gold balance plus lucky-packet limits, which may be null.
 */
package com.daltavia.pins_chatroom.bean

import java.io.Serializable

data class ChatRoomRedEnvelopesBean(
    val payGoldBalance: Long,
    val luckRedPacketCfg: ChatRoomRedEnvelopesLuckBean?
) : Serializable
