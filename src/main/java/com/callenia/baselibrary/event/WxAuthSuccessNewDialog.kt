package com.callenia.baselibrary.event

/**
 * EventBus event: WeChat authorisation gave this code.
 */
class WxAuthSuccessNewDialog(val wxCode: String?)
