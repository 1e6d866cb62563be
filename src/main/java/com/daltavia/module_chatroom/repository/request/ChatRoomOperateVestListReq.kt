/*
 * Holds a room id and user id; the class is open for subclassing.
 */
package com.daltavia.module_chatroom.repository.request

open class ChatRoomOperateVestListReq(val roomId: Long, val userId: Long)
