/*
 * Forwards chat-room requests to whatever IChatRoomService TheRouter resolves. When none is
 * registered, each call does nothing and isMinimizeChatRoom returns false.
 */
package com.daltavia.pins_common.helper

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IChatRoomService

/**
 * 聊天室通用模块helper
 */
object ChatRoomCommonHelper {

    fun isMinimizeChatRoom(): Boolean {
        return TheRouter.get(IChatRoomService::class.java)?.isMinimizeRoom() == true
    }

    fun openChatRoomUserInfoDialog(id: Long, source: String) {
        TheRouter.get(IChatRoomService::class.java)?.showChatRoomUserInfoDialog(id, source)
    }

    fun jumpToChatRoom(roomId: Long, mode: Int, source: String) {
        // Room ids of zero or below are dropped without opening anything.
        if (roomId > 0L) {
            TheRouter.get(IChatRoomService::class.java)?.launchChatRoomActivity(roomId, mode, source)
        }
    }
}
