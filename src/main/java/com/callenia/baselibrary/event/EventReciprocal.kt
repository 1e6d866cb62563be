package com.callenia.baselibrary.event

/**
 * 活动页面倒计时完成
 */
class EventReciprocal
