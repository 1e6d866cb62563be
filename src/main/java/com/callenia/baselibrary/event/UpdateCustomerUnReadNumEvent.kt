package com.callenia.baselibrary.event

/**
 * EventBus event: the customer service unread count changed.
 */
class UpdateCustomerUnReadNumEvent
