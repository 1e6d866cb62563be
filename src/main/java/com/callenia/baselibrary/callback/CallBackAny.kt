/*
 * Callback that hands back a status code, an optional message and an untyped payload.
 */
package com.callenia.baselibrary.callback

interface CallBackAny {
    fun onBack(code: Int, msg: String?, data: Any?)
}
