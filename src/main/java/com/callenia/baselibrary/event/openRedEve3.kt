package com.callenia.baselibrary.event

/**
 * EventBus event: a red packet tip of a sender with an action type.
 */
class openRedEve3(val senderId: Long, val actionType: Int?)
