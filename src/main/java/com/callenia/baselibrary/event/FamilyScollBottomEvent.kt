package com.callenia.baselibrary.event

/**
 * @Description 家族底部聊天
 */
data class FamilyScollBottomEvent(private var logid:String){
}
