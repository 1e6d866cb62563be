/*
 * Carries one gift event, which Moshi maps from JSON keys that match the property names, and which
 * is Serializable for Java object serialization.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The show text, icon, sender and receiver fields are nullable vars, so they may be null and can
 * be reassigned after parsing.
 */
data class FamilyGiftBean(

    @Json(name = "giftType")
    val giftType: Int,

    @Json(name = "giftId")
    val giftId: Int,

    @Json(name = "giftDesc")
    val giftDesc: String,

    @Json(name = "giftShow")
    var giftShow: String?,

    @Json(name = "giftIcon")
    var giftIcon: String?,

    @Json(name = "senderId")
    var senderId: Long?,

    @Json(name = "receiverId")
    var receiverId: Long?,

    @Json(name = "receiverName")
    var receiverName: String?,

    @Json(name = "receiverHeadImg")
    var receiverHeadImg: String?,

    @Json(name = "giftNum")
    val giftNum: Int,

    @Json(name = "giftTypeV2")
    val giftTypeV2: Int,

    @Json(name = "wishGiftIsSuccess")
    val wishGiftIsSuccess: Boolean

) : Serializable
