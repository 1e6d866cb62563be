/*
 * Immutable holder of six non-null strings and one integer scene type.
 */
package com.callenia.baselibrary.bean

data class ChatImWishWallUndoneMsg (
    val cornerLabel:String,
    // 许愿信息
    val desc:String,
    // 人物距离
    val distance:String,
    val sceneType:Int,
    // 聊天文案
    val text:String,
    val url:String,
    val title:String
)
