package com.daltavia.module_chatroom.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.pins_gift.bean.GiftItemInfoBean

/**
 * The server field names goldBalance and giftItem map onto totalCoins and giftInfo. Gson bypasses
 * Kotlin defaults, so an absent sendGiftId reads as 0.
 */
data class ChatRoomSendGiftResultBean(
        var sendGiftId: Int = 0,
        @SerializedName("goldBalance")
        var totalCoins: Long,
        @SerializedName("giftItem")
        val giftInfo: GiftItemInfoBean?,
        @SerializedName("toastMsg")
        val toastMsg: String?)
