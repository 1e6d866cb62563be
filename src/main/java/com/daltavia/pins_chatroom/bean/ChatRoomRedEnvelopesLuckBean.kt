/*
 * Serializable min and max pairs for count, gold and title length, plus a default title string.
 */
package com.daltavia.pins_chatroom.bean

import java.io.Serializable

data class ChatRoomRedEnvelopesLuckBean(
    val minNum: Int,
    val maxNum: Int,
    val minGold: Int,
    val maxGold: Int,
    val minTitleLength: Int,
    val maxTitleLength: Int,
    val defaultTitle: String
) : Serializable
