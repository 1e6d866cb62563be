package com.daltavia.pins_conversation.bean

/**
 * 谁看过我事件的type为WHO_SEE_ME 携带的参数
 */
data class TriggerEventWhoSeeMeExtraBean(
        val visitorNum: Int, // 访客总数
        val topVisitorUserHead: List<String>// 靠前访客的头像列表
)
