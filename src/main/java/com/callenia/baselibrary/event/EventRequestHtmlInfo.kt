package com.callenia.baselibrary.event

/**
 * 开始请求详情网页
 */
data class EventRequestHtmlInfo(private val request:Boolean)
