package com.callenia.baselibrary.callback

/**
 * Callback delivering a payload (null when there is none) together with an integer code.
 */
fun interface CallBackObjInt {
    fun onBack(data: Any?, code: Int)
}
