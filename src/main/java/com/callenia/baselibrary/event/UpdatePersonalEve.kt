package com.callenia.baselibrary.event

/**
 * EventBus event: the profile changed (0 other's page, 1 own page).
 */
class UpdatePersonalEve(val updateType: Int)
