/*
 * Data for the 姻缘使者 card: an optional type string and a nullable BodyBean.
 */
package com.daltavia.pins_conversation.bean

/**
 * 姻缘使者卡片
 */
data class MessageFateAngelBean(
    val body: BodyBean?,
    val type: String? = null,
) {
    /**
     * Each field defaults to null or zero; expireTime is an Int while the other times are Longs.
     */
    data class BodyBean(
        val shortTips: String? = null,
        val type: Int = 0,
        val startTime: Long = 0,
        val expireTime: Int = 0,
        val icon: String? = null,
        val ttlIcon: String? = null,
        // 限时消息专用
        val fateAngelTimeLimitExpireTime: Long = 0L,
        val fateAngelTimeLimitContent: String? = null,
    )
}
