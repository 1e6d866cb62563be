/*
 * Holds one recharge tier read by Gson. Most JSON keys are single letters, and SerializedName maps
 * them to readable properties. Being Serializable, the object can be passed through Java
 * serialization. isHot and checkState are var, so the app can change them after parsing.
 */
package com.daltavia.module_riches.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No no-arg constructor exists, so Gson does not call this one. A key missing from the JSON leaves
 * its property at the JVM default (null, 0 or false), even for non-null types such as amountRmb.
 * checkState has no annotation, so it is read under its own name.
 */
data class RechargeCategoryBean(
        @SerializedName("a")
        val goodsId: Int,
        @SerializedName("b")
        val giftId: Int,
        @SerializedName("c")
        val coins: Int,
        @SerializedName("d")
        val amountRmb: String,
        @SerializedName("e")
        val hasFirstBuy: Boolean,
        @SerializedName("f")
        val giftType: Int,
        @SerializedName("g")
        val firstBuyGiftNum: Int,
        @SerializedName("h")
        val h: String,
        @SerializedName("i")
        var isHot: Int,
        @SerializedName("j")
        val giftNumStr : String,
        @SerializedName("k")
        val hotTagUrl: String,
        @SerializedName("l")
        val lastBuy: Boolean,
        @SerializedName("m")
        val coupon : String?,
        @SerializedName("n")
        val firstBuy: Boolean,
        @SerializedName("o")
        val giftDesc: List<String>?,
        @SerializedName("markIconURL")
        val markIconURL: String?,
        @SerializedName("goodsDescList")
        val goodsDescList : List<String>?,
        var checkState: Boolean,
) : Serializable
