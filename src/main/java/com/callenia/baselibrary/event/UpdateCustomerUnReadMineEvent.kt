package com.callenia.baselibrary.event

/**
 * EventBus event: unread messages of customer service, for the mine tab.
 */
class UpdateCustomerUnReadMineEvent(val unReadNum: Int)
