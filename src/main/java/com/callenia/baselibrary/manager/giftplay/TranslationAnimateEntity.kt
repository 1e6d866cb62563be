/*
 * Target offset and size for the translation animation, plus the gift icon.
 */
package com.callenia.baselibrary.manager.giftplay

data class TranslationAnimateEntity(
    val targetViewX:Float,
    val targetViewY:Float,
    val targetViewWidth:Int,
    val targetViewHeight:Int,
    val giftIcon:String?,
)
