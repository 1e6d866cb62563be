/*
 * Opens three chatroom screens through TheRouter, passing the caller's open source string and, for
 * the notice screen only, the room id and notice content. Each launcher calls
 * ChatRoomRouteIndex.register() before building its route, so that call always comes before
 * navigation.
 */
package com.daltavia.module_chatroom.router

import com.therouter.TheRouter

object ChatRoomRouter {

    /**
     * The room id and content travel as intent extras, so the notice screen depends on these exact
     * key names.
     */
    fun launchChatRoomNoticeActivity(source: String, roomId: Long, content: String) {
        ChatRoomRouteIndex.register()
        TheRouter.build("/chatroom/ChatRoomRoomNoticeActivity")
            .withLong("intent_room_id", roomId)
            .withString("intent_open_source", source)
            .withString("intent_page_data", content)
            .navigation()
    }

    fun launchChatRoomFullServerRankActivity(source: String) {
        ChatRoomRouteIndex.register()
        TheRouter.build("/chatroom/ChatRoomFullServerRankActivity")
            .withString("intent_open_source", source)
            .navigation()
    }

    fun launchChatRoomSearchActivity(source: String) {
        ChatRoomRouteIndex.register()
        TheRouter.build("/chatroom/ChatRoomListSearchActivity")
            .withString("intent_open_source", source)
            .navigation()
    }

}
