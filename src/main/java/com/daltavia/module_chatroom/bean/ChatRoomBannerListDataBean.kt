/*
 * Holds a non-null list of banner records together with a hasMore flag.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomBannerListDataBean(
    val hasMore: Boolean,
    val list: List<ChatRoomBannerDataBean>
)
