/*
 * Floating banner data; every field except the Int type may be null.
 */
package com.callenia.baselibrary.bean

data class FloatBannerInfo(
    val text: String?,
    val desc: String?, //描述
    val icon: String?,    // 图标Url
    val backgroundColor: String?, //背景色
    val type: Int,
    val args: String?,
)
