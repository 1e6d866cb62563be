/*
 * Holds one ChatRoomInfo in voiceRoomVo, a property that may not be null.
 */
package com.callenia.baselibrary.bean

data class ChatRoomCheckInfo(
    val voiceRoomVo: ChatRoomInfo
)
