package com.callenia.baselibrary.event

/**
 * 分享信息
 */
data class EventShareInfo(val shareInfo:Any?)
