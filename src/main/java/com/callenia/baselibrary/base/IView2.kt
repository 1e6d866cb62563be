// The second MVP view contract (IPresenter2): IView's callbacks plus a code-and-message error.
package com.callenia.baselibrary.base

interface IView2 {
    fun showLoading()
    fun hideLoading()
    fun showError(code: Int, msgCode: Int, msg: String)
    fun showError2(code: Int, msg: String)
}
