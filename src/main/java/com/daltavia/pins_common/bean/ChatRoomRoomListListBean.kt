/*
 * Wraps one page of room entries along with the hasMore paging flag.
 */
package com.daltavia.pins_common.bean

data class ChatRoomRoomListListBean(
    val list: List<ChatRoomRoomListBean>,
    val hasMore: Boolean,  //是否还有更多
    val showTop: Boolean  //是否显示最前面设置按钮
)
