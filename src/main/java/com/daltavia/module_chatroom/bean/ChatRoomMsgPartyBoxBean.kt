/*
 * Bundles a party box message's type, updatable timestamp, rule URL and box list.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomMsgPartyBoxBean(
    val msgType: String,
    var currentTimeMillis: Long,
    val ruleUrl: String,
    val partyBoxList: List<ChatRoomPartyBoxBean>
)
