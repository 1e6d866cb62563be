/*
 * Holds a message type, a room id and a Long-to-Long HashMap; the map stays mutable, so equals and
 * hashCode follow its current contents.
 */
package com.daltavia.module_chatroom.message.bean

data class ChatMsgRefreshCounterBean(
    val msgType: String,
    val roomId: Long,
    val micUserCounterMap: HashMap<Long,Long>
)
