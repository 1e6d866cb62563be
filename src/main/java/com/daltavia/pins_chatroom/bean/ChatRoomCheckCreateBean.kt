/*
 * Plain data holder for a chat room creation check, carrying room identity, family and auth flags,
 * two H5 URL strings and label configurations.
 */
package com.daltavia.pins_chatroom.bean

import com.callenia.baselibrary.bean.ChatRoomCreateLabelInfo

/**
 * As a data class it compares by all eleven fields, and labelCfgList can still be changed in place
 * even though the reference is val.
 */
data class ChatRoomCheckCreateBean(
        val roomId: Long,
        val roomType: Int,
        val roomName: String,
        val roomCover: String,
        val hasJoinFamily: Boolean,
        val phoneAuth: Boolean,
        val realNameAuth: Boolean,
        val realPersonAuth: Boolean,
        val createApplyH5Url: String,
        val useProtocolH5Url: String,
        val labelCfgList: MutableList<ChatRoomCreateLabelInfo>
)
