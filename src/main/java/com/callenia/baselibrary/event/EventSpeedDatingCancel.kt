package com.callenia.baselibrary.event

/**
 * 取消邀请
 */
data class EventSpeedDatingCancel(val inviteId: String)
