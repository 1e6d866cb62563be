/*
 * Immutable custom message display data: prefix and text pairs for sender, receiver and other,
 * plus violation content, expiry and icon type.
 */
package com.daltavia.pins_conversation.bean

data class MessageCustomInfoBean(
    val ViolationContent: String? = null,
    val senderShortPrefix: String? = null,
    val senderShortText: String? = null,
    val receiverShortPrefix: String? = null,
    val receiverShortText: String? = null,
    val otherShortPrefix: String? = null,
    val otherShortText: String? = null,
    val expireTime: Long? = null,
    val iconType: Int = 0,
)
