package com.callenia.baselibrary.event

/**
 * im 登录状态
 */
abstract class EventConnectIm
