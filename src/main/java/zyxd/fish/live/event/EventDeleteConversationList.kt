package zyxd.fish.live.event

/**
 * 删除会话列表事件
 */
data class EventDeleteConversationList constructor(val dataList: List<*>?)
