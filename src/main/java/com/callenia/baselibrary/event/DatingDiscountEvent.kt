package com.callenia.baselibrary.event

/**
 * 情响-通知重新获取优惠劵
 */
data class DatingDiscountEvent(private val pos: Int)
