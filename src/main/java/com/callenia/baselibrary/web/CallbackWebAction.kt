/*
 * Callbacks a web page host implements to update its title, run scripts, show loading and close or
 * go back.
 */
package com.callenia.baselibrary.web

/**
 * 类介绍：连接交互
 */
interface CallbackWebAction {

    fun updateTitle(title: String?)

    fun invokeJsFun(js: String)

    fun showLoading()

    fun hideLoading()

    fun closePage()

    fun handleBackAction()
}
