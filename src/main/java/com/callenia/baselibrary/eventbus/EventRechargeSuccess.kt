package com.callenia.baselibrary.eventbus

/**
 * EventBus event: a recharge succeeded.
 */
class EventRechargeSuccess
