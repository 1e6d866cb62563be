package com.callenia.baselibrary.event

/**
 * 发送礼物后 通知 弹框的礼物逻辑
 */
class EventGiftDialog
