package com.callenia.baselibrary.event

/** 首页tab 点击事件
 * @param isRepetition 是否重复点击
 */
data class HomeClickEvent(private val isRepetition:Boolean)
