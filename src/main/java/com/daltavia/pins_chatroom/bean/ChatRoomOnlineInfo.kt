package com.daltavia.pins_chatroom.bean

/**
 * 语音房在线信息实体类
 *
 * @property enterRoomTime Long 个人进入房间的时间
 * @property currentDestroyTime Long 现在所在房间的销毁时间
 * @property lastDestroyTime Long 上一个房间销毁时间
 * @property groupId String? 房间群组 id
 */
data class ChatRoomOnlineInfo(
    var enterRoomTime: Long,
    var currentDestroyTime: Long,
    var lastDestroyTime: Long,
    var groupId: String?
)
