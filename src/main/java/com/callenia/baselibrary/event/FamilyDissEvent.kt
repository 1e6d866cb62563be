package com.callenia.baselibrary.event

/**
 * @Description 解散家族事件
 */
data class FamilyDissEvent(var groupid:String, var type:Int){
}
