package com.callenia.baselibrary.event

/**
 * 启动指定的Activity
 */
data class EventStartActivity(val activityName:String)
