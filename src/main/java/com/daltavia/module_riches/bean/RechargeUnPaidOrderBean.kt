/*
 * Describes an unpaid recharge order. Gson reads it from JSON keys that match the property names,
 * and it can pass between Android components as a Parcelable.
 */
package com.daltavia.module_riches.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeUnPaidOrderBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("no")
    val no: Long,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("priceType")
    val priceType : String,
    @SerializedName("price")
    val price: String,
    @SerializedName("payType")
    val payType: Int,
    @SerializedName("originalPrice")
    val originalPrice: String,
    @SerializedName("ticketId")
    val ticketId: Long,
    @SerializedName("ticketName")
    val ticketName: String,
    @SerializedName("ticketType")
    val ticketType: Int,
    @SerializedName("worth")
    val worth: String,
    @SerializedName("expireSeconds")
    val expireSeconds: Int,
    @SerializedName("itemNum")
    val itemNum: String,
    @SerializedName("giveItemDesc")
    val giveItemDesc: String
) : Parcelable
