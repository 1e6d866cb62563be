package com.callenia.baselibrary.event

/**
 * 上传hello
 */
data class EventUploadHello(private val refresh:Boolean)
