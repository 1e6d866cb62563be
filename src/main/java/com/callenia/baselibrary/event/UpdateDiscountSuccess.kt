package com.callenia.baselibrary.event

/**
 * EventBus event: a discount setting was changed (its type).
 */
class UpdateDiscountSuccess(val type: Int)
