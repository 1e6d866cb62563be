/*
 * Sends a remark-name check through EtcModel, retried via RetryWithDelay, and hands the result or
 * the error message to the attached view if one exists; the subscription is registered with the
 * base presenter.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.RemarkNameRes
import com.callenia.baselibrary.utils.http.function.RetryWithDelay

import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.contract.EtcContract
import zyxd.fish.live.mvp.model.EtcModel

class EtcPresenter : BasePresenter<EtcContract.View>() {
    private val model: EtcModel by lazy { EtcModel() }

    fun checkRemarkNickname(payData: RemarkNameRes) {
        val checkRemarkNickname = model.checkRemarkNickname(
            payData
        ).retryWhen(RetryWithDelay()).subscribe({ results ->
            mView?.let {
                it.checkRemarkNicknameSuccess(results)
            }
        }, { e ->
            mView?.let {
                // Stream errors report codes 0 and 0; a null message becomes the text "null".
                it.showError(0, 0, "" + e.message)
            }
        })
        addSubscription(checkRemarkNickname)
    }
}
