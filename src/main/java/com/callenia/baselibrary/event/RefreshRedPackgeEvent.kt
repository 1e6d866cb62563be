package com.callenia.baselibrary.event

/**
 * EventBus event: reload the coins after a red packet payment.
 */
class RefreshRedPackgeEvent(val source: String?)
