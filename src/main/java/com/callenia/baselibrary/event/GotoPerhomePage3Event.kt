package com.callenia.baselibrary.event

/**
 * @Description 去个人主页最外层滚动到顶部
 */
data class GotoPerhomePage3Event(private var logid:String){
}
