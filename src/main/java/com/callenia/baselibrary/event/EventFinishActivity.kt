package com.callenia.baselibrary.event

/**
 * 统一退出单个界面中转
 */
data class EventFinishActivity(val activityName: String)
