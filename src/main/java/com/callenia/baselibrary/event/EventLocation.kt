package com.callenia.baselibrary.event

/**
 * 位置更新
 */
class EventLocation(private var type: Int)
