// The MVP view contract that the presenters talk to: loading and error callbacks.
package com.callenia.baselibrary.base

interface IView {
    fun showLoading()
    fun hideLoading()
    fun showError(code: Int, msgCode: Int, msg: String)
}
