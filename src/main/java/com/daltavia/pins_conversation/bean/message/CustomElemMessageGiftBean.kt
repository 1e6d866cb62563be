/*
 * Holds a gift message payload: the sender, the receiver, and which gift was sent and how many.
 */
package com.daltavia.pins_conversation.bean.message

/**
 * The text fields are nullable, while the ids, counts, gift types and wishGiftIsSuccess are
 * non-null primitives.
 */
data class CustomElemMessageGiftBean(
        val giftDesc: String?,
        val giftIcon: String?,
        val giftId: Int,
        val giftNum: Int,
        val giftShow: String?,
        val giftType: Int,
        val giftTypeV2: Int,
        val msgType: String?,
        val receiverHeadImg: String?,
        val receiverId: Int,
        val receiverName: String?,
        val senderId: Int,
        val wishGiftIsSuccess: Boolean)
