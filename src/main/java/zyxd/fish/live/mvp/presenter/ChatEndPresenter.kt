/*
 * Sends call-rejection and call-cancellation requests through ChatEndModel, each wrapped in
 * retryWhen(RetryWithDelay()) and registered with addSubscription. Both subscribers leave the view
 * untouched on success and on error, so callers receive no outcome from either method.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.mvp.model.ChatEndModel

class ChatEndPresenter : BasePresenter<ChatEndContract.View?>() {

    private val TAG = "ChatEndPresenter_"
    private val model by lazy { ChatEndModel() }

    /**
     * 拒接通话
     */
    fun getrejectCall(videoCall: VideoCallReject) {
        // Only the reject path writes a log line before sending.
        LogUtil.logLogic(TAG, "电话拒接：okay")
        val disposable = model.rejectCall(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                mView?.apply {

                }
            }, { error ->
                mView?.apply {

                }
            })
        addSubscription(disposable)
    }

    /**
     * Same flow as getrejectCall, but with a VideoCall request and no log line.
     */
    fun getcancelCall(videoCall: VideoCall) {
        val disposable = model.cancelCall(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                mView?.apply {

                }
            }, { error ->
                mView?.apply {

                }
            })
        addSubscription(disposable)
    }


}
