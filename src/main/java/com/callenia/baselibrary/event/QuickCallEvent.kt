package com.callenia.baselibrary.event

/**
 * EventBus event: answer a quick-match call.
 */
class QuickCallEvent(val price: Int, val userIcon: String, val userName: String, val userId: Long, val orderId: String)
