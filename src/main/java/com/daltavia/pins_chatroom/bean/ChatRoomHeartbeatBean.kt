/*
 * Holds one chat-room heartbeat snapshot: heat value, online count, mic seats and user list, which
 * can be read from outside but set only inside the class.
 */
package com.daltavia.pins_chatroom.bean

class ChatRoomHeartbeatBean {
    var heartTime = 0
        private set
    var hotValue = 0L
        private set
    var micInfoList: List<ChatRoomMicInfoBean>? = null
        private set
    var onlineUserCount = 0L
        private set
    var roomId = 0L
        private set
    var userVoList: List<ChatRoomMicUserInfoBean>? = null
        private set
    val hotValueDesc: String = ""


}
