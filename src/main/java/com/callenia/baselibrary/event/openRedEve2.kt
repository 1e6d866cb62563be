package com.callenia.baselibrary.event

/**
 * EventBus event: a red packet tip was clicked.
 */
class openRedEve2
