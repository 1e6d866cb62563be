package com.callenia.baselibrary.eventbus

/**
 * EventBus event: pay for goods (payType; goodsType 0 recharge, 1 gift pack) from source.
 */
class EventRechargeSend(val goodsId: Int, val payType: Int, val goodsType: Int, val extraInfo: String, val source: String)
