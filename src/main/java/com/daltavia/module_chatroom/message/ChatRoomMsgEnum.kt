package com.daltavia.module_chatroom.message

/**
 * The value parameter is not a val, so it is not stored or readable later. Each number equals the
 * entry's ordinal, which holds only while the declaration order stays unchanged.
 */
enum class ChatRoomMsgEnum(value: Int) {

    UNKNOWN_MSG(0),// 未知

    ENTER_ROOM_MSG(1),// 进入房间消息

    TIPS_MSG(2),// 提示消息

    TEXT_MSG(3),// 文本消息

    MODIFY_ROOM_MSG(4),// 改变房间信息

    CLOSE_ROOM_MSG(5),// 关闭房间

    CHANGE_MIC_MSG(6),// 更换麦位信息

    CHANGE_ADMIN_MSG(7),// 更改管理员列表

    FORBIDDEN_SPEECH_MSG(8),// 禁言

    KICK_OUT_USER_MSG(9),// 踢出用户

    CLEAR_COUNTER_MSG(10),// 清除计数

    OFFICIAL_NOTICE_MSG(11),// 官方通知

    ROOM_NOTICE_MSG(12),// 房间通知

    GIFT_SEND_MSG(13),// 礼物消息

    REWARDS_MSG(14),// 奖励消息

    CARD_TIPS_MSG(15),// 卡片提示消息

    FOLLOW_MSG(16),// 关注消息

    RESET_CHAT_MSG(17),// 重置聊天消息

    RICH_TEXT_MSG(18),// 富文本消息

    INVITE_FOLLOW_MSG(19),// 邀请关注消息

    RED_ENVELOPES_MSG(20),// 红包消息

}
