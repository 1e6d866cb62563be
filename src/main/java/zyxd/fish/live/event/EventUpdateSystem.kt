package zyxd.fish.live.event

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * 更新系统事件
 */
class EventUpdateSystem constructor(val conversation: V2TIMConversation?)
