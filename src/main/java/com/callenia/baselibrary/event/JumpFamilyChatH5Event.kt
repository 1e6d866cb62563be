package com.callenia.baselibrary.event

/** 跳H5页面
 * @param type 跳转类型 1-H5游戏
 * @param url 跳转链接
 */
data class JumpFamilyChatH5Event(val type:Int,private var url:String)
