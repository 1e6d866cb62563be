/*
 * Holds one unpaid order as Moshi decodes it, with each property bound to the JSON key of the same
 * name through @Json. Prices, the coupon worth and itemNum are kept as strings, so any arithmetic
 * or comparison on them needs parsing first.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every property is non-null and has no default, so Moshi's Kotlin adapters reject a response that
 * omits a key or sends null for one.
 */
data class queryUnPaidOrderData(
    @Json(name = "id") val id: Int,
    /**
     * 订单编号
     */
    @Json(name = "no") val no: Long,
    /**
     * 用户 id
     */
    @Json(name = "userId") val userId: Long,
    /**
     * 商品名称
     */
    @Json(name = "name") val name: String,
    /**
     * 购买的价格类型
     */
    @Json(name = "priceType") val priceType: String,
    /**
     * 实际需要支付的价格
     */
    @Json(name = "price") val price: String,
    /**
     * 支付方式
     */
    @Json(name = "payType") val payType: Int,
    /**
     * 商品原始金额
     */
    @Json(name = "originalPrice") val originalPrice: String,
    /**
     * 优惠券id
     */
    @Json(name = "ticketId") val ticketId: Long,
    /**
     * 优惠券名称
     */
    @Json(name = "ticketName") val ticketName: String,
    /**
     * 优惠券类型
     */
    @Json(name = "ticketType") val ticketType: Int,
    /**
     * 优惠券优惠金额/折扣百分比
     */
    @Json(name = "worth") val worth: String,
    /**
     * 支付链接剩余有效时间（秒）
     */
    @Json(name = "expireSeconds") val expireSeconds: Int,
    @Json(name = "itemNum") val itemNum: String,
    /**
     * 需要赠送的商品
     */
    @Json(name = "giveItemDesc") val giveItemDesc: String
)
