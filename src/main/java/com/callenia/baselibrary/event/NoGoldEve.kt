package com.callenia.baselibrary.event

/**
 * EventBus event: the balance is running out during a call (countdown in seconds).
 */
class NoGoldEve(val balanceTime: Int)
