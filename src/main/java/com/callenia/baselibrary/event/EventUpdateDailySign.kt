package com.callenia.baselibrary.event

/**
 * 更新签到状态
 */
data class EventUpdateDailySign(private val data:Boolean)
