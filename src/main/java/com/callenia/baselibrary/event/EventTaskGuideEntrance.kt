package com.callenia.baselibrary.event

/**
 * 通知任务排行和攻略入口显示隐藏
 */
data class EventTaskGuideEntrance(val pageType: Int, val jumpUrl: String?, val jumpId: String?)
