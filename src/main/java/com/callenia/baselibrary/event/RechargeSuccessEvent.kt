package com.callenia.baselibrary.event

/**
 * EventBus event: a payment succeeded (0 dialog, 1 first recharge, 2 recharge page).
 */
class RechargeSuccessEvent(val type: Int)
