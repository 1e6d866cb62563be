/*
 * Card share content: title, text, icon and link URL, all non-null strings.
 */
package com.daltavia.pins_mine.bean

data class GlobalShareWxMomentBean(
    val content: String,
    val icon: String,
    val title: String,
    val url: String
)
