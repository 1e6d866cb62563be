/*
 * Defines the actions a web page host performs for script-side code: running or evaluating
 * JavaScript, title, loading indicator, closing, refreshing and back handling.
 */
package com.callenia.baselibrary.callback

import android.webkit.ValueCallback

interface CallbackWebAction {

    fun invokeJsFun(script:String)

    /**
     * Unlike invokeJsFun, this path can hand the script's result back through resultCallback.
     */
    fun evaluateJsFun(script:String,resultCallback: ValueCallback<String>?)

    fun updateTitle(title:String)
    fun closePage()
    fun showLoading()
    fun hideLoading()

    fun refreshPage()

    fun handleBackAction()
}
