/*
 * Room-close event value; roomId is private, and isFromVideoCall defaults to false.
 */
package com.daltavia.pins_chatroom.event

data class ChatRoomCloseEvent(private val roomId: Long, val fromUser: Boolean/*离开房间是用户自己关闭的*/,val closeType: Int
                              ,val isFromVideoCall:Boolean=false/*由视频电话关闭*/)
