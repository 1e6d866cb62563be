package com.callenia.baselibrary.event

/**
 * 新人领取现金红包
 */
data class EventQuickHell(private val refresh: Boolean)
