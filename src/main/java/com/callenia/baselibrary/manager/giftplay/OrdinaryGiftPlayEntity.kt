package com.callenia.baselibrary.manager.giftplay

/**
 * 礼物播放的几种类型：
 * 1.普通礼物播放
 * 2.移动动画
 */

data class OrdinaryGiftPlayEntity(
    val url:String? = null,
    val giftIcon:String? = null,
)
