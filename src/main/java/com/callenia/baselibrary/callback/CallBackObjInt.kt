package com.callenia.baselibrary.callback

/**
 * Callback delivering a non-null payload together with an integer code.
 */
fun interface CallBackObjInt {
    fun onBack(data: Any, code: Int)
}
