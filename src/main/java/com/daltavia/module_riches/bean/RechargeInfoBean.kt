/*
 * Carries recharge data that Gson parses from JSON. The short keys "a" to "k" are mapped onto
 * readable property names by @SerializedName, and only newcomerGiftPackGoods keeps its full JSON
 * name.
 */
package com.daltavia.module_riches.bean

import com.callenia.baselibrary.bean.FirstRechargeRes
import com.callenia.baselibrary.bean.GroupRechargeRes
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes
import com.google.gson.annotations.SerializedName

/**
 * The coin and experience amounts stay as strings, so no numbers are parsed here. The three
 * nullable types from the base library may be null. Gson fills fields by reflection, so any key
 * missing from the JSON leaves that field null.
 */
data class RechargeInfoBean(
    @SerializedName("a")
    val goodsList: List<RechargeCategoryBean>,
    @SerializedName("b")
    val myCoins: String,
    @SerializedName("c")
    val presentCoins: String,
    @SerializedName("d")
    val videoExperience: String,
    @SerializedName("e")
    val retryNumH5: Int,
    @SerializedName("f")
    val lastPayType: Int,
    @SerializedName("h")
    val firstRechargeRes: FirstRechargeRes?,
    @SerializedName("i")
    val hasNonPayOrder: Boolean,
    @SerializedName("k")
    val groupPay: GroupRechargeRes?,
    @SerializedName("newcomerGiftPackGoods")
    val newcomerGiftPackGoods: NewcomerGiftPackGoodsRes?
)
