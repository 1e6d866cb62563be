package com.daltavia.module_chatroom.repository.request

/**
 * The room rank request (group/voiceRoom/getRankData for one room): the full-server request's
 * fields with the room id.
 */
class ChatRoomRankReq(
    var userId: Long = 0,
    var roomId: Long = 0,
    var rankId: Int = 1,
    var cycleType: Int = 1,
)
