package com.callenia.baselibrary.event

/**
 * EventBus event: the mine tab was clicked.
 */
class MineClickEvent
