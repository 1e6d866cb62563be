package com.callenia.baselibrary.event

/**
 * 本机一键登录Token
 */
data class EventQuickLoginToken(val data: String?,val code: Int)
