/*
 * Runs two HelloModel requests on BasePresenter2, each retried via RetryWithDelay and registered
 * with addSubscription. Responses go to the attached HelloContract view: a non-zero code goes to
 * showError2 with the code and message, code 0 delivers the data to the matching success method,
 * and stream errors go to showError with zero codes.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.HelloContentAdviceListRequest
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.utils.http.function.RetryWithDelay

import zyxd.fish.live.base.BasePresenter2
import zyxd.fish.live.mvp.contract.HelloContract
import zyxd.fish.live.mvp.model.HelloModel

class HelloPresenter : BasePresenter2<HelloContract.View>() {
    private val model: HelloModel by lazy { HelloModel() }

    fun getHelloContentAdviceList(json: HelloContentAdviceListRequest) {
        val connect =model.getHelloContentAdviceList(json).retryWhen(RetryWithDelay()).subscribe({ result ->
            mView?.let {
                if (result.code != 0) {
                    it.showError2(result.code, result.msg)
                } else {
                    // Only code 0 carries data.
                    it.getHelloContentAdviceListSuccess(result.data)
                }
            }
        }, { e ->
            mView?.let {
                // Nothing is reported if no view is attached when the error arrives; a null
                // message becomes the text "null".
                it.showError(0, 0, "" + e.message)
            }
        })
        addSubscription(connect)
    }

    fun getuploadVoiceSign(json: delHelloContentRequest) {
        // Uses the same code split as getHelloContentAdviceList, delivering data to
        // getuploadVoiceSignSuccess.
        val connect =model.getuploadVoiceSign(json).retryWhen(RetryWithDelay()).subscribe({ result ->
            mView?.let {
                if (result.code != 0) {
                    it.showError2(result.code, result.msg)
                } else {
                    it.getuploadVoiceSignSuccess(result.data)
                }
            }
        }, { e ->
            mView?.let {
                it.showError(0, 0, "" + e.message)
            }
        })
        addSubscription(connect)
    }

}
