/*
 * Drives quick matching and video cover management for matchContract.View: starting and cancelling
 * a quick match, and listing, uploading, deleting and selecting video covers. Each method calls
 * the matching matchModel endpoint and retries as RetryWithDelay decides. It forwards results only
 * while a view is attached and passes the disposable to addSubscription. No loading overlay is
 * shown. Two endpoints return an HttpResult that is checked for code 0. The other four are cast
 * straight to refreshHello and handed to the view with no code check.
 */
package zyxd.fish.live.mvp.presenter

import android.util.Log
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.startmatch
import com.callenia.baselibrary.bean.startmatchRequest
import com.callenia.baselibrary.bean.uploadVideoCoverRequest
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter2
import zyxd.fish.live.mvp.contract.matchContract
import zyxd.fish.live.mvp.model.matchModel

/**
 * Built on BasePresenter2, which supplies the mView and addSubscription members used below.
 */
class matchPresenter : BasePresenter2<matchContract.View>() {


    private val model: matchModel by lazy {
        matchModel()
    }

    fun getstartQuickMatch(videoCall: startmatchRequest) {

        val disposable = model.startQuickMatch(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    val callAgainData = it as HttpResult<*>
                    // Code 0 means the payload is a startmatch. Any other code forwards the
                    // server's code, msgCode and msg to showError.
                    if (callAgainData.code != 0) {
                        showError(
                            callAgainData.code,
                            callAgainData.msgCode,
                            callAgainData.msg
                        )
                    } else {
                        getstartQuickMatchSuccess(callAgainData.data as startmatch)
                    }
                }

            }, {
                mView?.run {
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }

    fun getuploadVideoCover(videoCall: uploadVideoCoverRequest) {
        Log.i("matchpre", videoCall.toString())
        val disposable = model.getuploadVideoCover(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    // The upload response is cast directly to refreshHello, so no result code is
                    // checked here and the view interprets the payload.
                    val callAgainData = it as refreshHello
                    Log.i("matchpre", callAgainData.toString())
                    getuploadVideoCoverSuccess(callAgainData)

                }

            }, {
                mView?.run {
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }

    fun getmyVideoCoverList(videoCall: Test) {
        Log.i("matchpre", videoCall.toString())
        val disposable = model.getmyVideoCoverList(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    val callAgainData = it as HttpResult<*>
                    Log.i("matchpre", callAgainData.toString())
                    if (callAgainData.code != 0) {
                        showError(
                            callAgainData.code,
                            callAgainData.msgCode,
                            callAgainData.msg
                        )
                    } else {
                        // This line is reached only for code 0, where the payload is cast to
                        // myVideoCoverList.
                        getmyVideoCoverListSuccess(callAgainData.data as myVideoCoverList)
                    }

                }

            }, {
                mView?.run {
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }

    fun getdelVideoCover(videoCall: RequestUserInfo) {
        Log.i("matchpre", videoCall.toString())
        val disposable = model.getdelVideoCover(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    // Like upload, delete hands the refreshHello straight to the view without
                    // checking a result code.
                    val callAgainData = it as refreshHello
                    Log.i("matchpre", callAgainData.toString())
                    getdelVideoCoverSuccess(callAgainData)

                }

            }, {
                mView?.run {
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }

    fun getuseVideoCover(videoCall: RequestUserInfo) {
        Log.i("matchpre", videoCall.toString())
        val disposable = model.getuseVideoCover(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    // Selecting a cover follows the same unchecked refreshHello path as upload and
                    // delete.
                    val callAgainData = it as refreshHello
                    Log.i("matchpre", callAgainData.toString())
                    getuseVideoCoverSuccess(callAgainData)

                }

            }, {
                mView?.run {
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }


    /**
     * Cancelling takes the same Test request type as getmyVideoCoverList. Unlike the cover calls,
     * it logs neither the request nor the response.
     */
    fun getcancelQuickMatch(videoCall: Test) {

        val disposable = model.getcancelQuickMatch(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    val callAgainData = it as refreshHello
                    getcancelQuickMatchSuccess(callAgainData)

                }

            }, {
                mView?.run {
                    // A transport failure uses zeros for code and msgCode, with the throwable's
                    // message as the text.
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }

}
