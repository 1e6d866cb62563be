package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.QuickLoginBean

/**
 * 本机一键登录手机号
 */
data class EventQuickLoginPhone(val data: QuickLoginBean?, val code: Int)
