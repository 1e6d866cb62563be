package com.callenia.baselibrary.event

/**
 * tab任务栏
 */
data class EventTabTaskState(val hasTask:Boolean)
