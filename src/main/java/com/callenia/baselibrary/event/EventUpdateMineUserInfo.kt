package com.callenia.baselibrary.event

/**
 * 更新个人信息
 */
data class EventUpdateMineUserInfo(private val update:Boolean)
