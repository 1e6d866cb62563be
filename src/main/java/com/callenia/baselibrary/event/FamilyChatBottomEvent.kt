package com.callenia.baselibrary.event

/**
 * @Description 家族底部点击事件
 */
data class FamilyChatBottomEvent(var type:Int,var gameId:String)
