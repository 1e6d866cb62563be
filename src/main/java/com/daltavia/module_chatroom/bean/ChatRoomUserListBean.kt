/*
 * One page of room members, plus a flag for whether more pages exist.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomUserListBean(
    val list: List<ChatRoomUserInfoBean>,
    val adminRuleH5Url: String,
    val hasMore: Boolean,
)
