/*
 * Turns the dating video screen's requests into model calls and sends the results back to the
 * view. Each public method hands the model a RequestDataBack. On code 0 that callback passes the
 * typed result to the view. On other codes it sends the code to SettingUtil.errorCode, or, for the
 * video list, to view.onFail. A successful video list also queues its video paths on one of three
 * download helpers, chosen by the request's b value. onDestroy only reaches the model.
 */
package zyxd.fish.live.mvp.presenter

import android.app.Activity
import android.text.TextUtils
import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.GetDiscountsVideoPoolStatusRes
import com.callenia.baselibrary.bean.VideoPoolItem
import com.callenia.baselibrary.bean.VideoPoolList
import com.callenia.baselibrary.bean.VideoPoolReq
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import zyxd.fish.live.mvp.contract.DatingVideoView
import zyxd.fish.live.mvp.model.DatingVideoModel
import zyxd.fish.live.utils.SettingUtil

/**
 * describe：约会视频
 */
class DatingVideoPre(private val view: DatingVideoView?) {

    /**
     * Built on first use, so calling onDestroy before any request still creates a model just to
     * forward the call.
     */
    private val model by lazy {
        DatingVideoModel()
    }
    /**
     * Each helper is created only when a list of its type first arrives, and then lives as long as
     * the presenter, so later lists add tasks to the same helper.
     */
    private val highBeautyDownLoader by lazy {
        VideoDownloadHelper("videoHighBeauty")
    }
    private val specialOfferDownLoader by lazy {
        VideoDownloadHelper("videoSpecialOffer")
    }
    private val activeDownLoader by lazy {
        VideoDownloadHelper("videoActive")
    }

    /**
     * The view gets back the same type it sent, and a non-empty server message is also shown as a
     * toast; a transport failure reaches onFail, which does nothing, so the view hears nothing
     * then.
     */
    fun updateDiscountsVideoPool(activity: Activity, type: Int, curIndex: Int = 0) {
        model.updateDiscountsVideoPool(type, curIndex, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {
            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    view?.updateDiscountsVideoPool(type)
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg)
                    }
                } else {
                    SettingUtil.errorCode(code, activity, msg)
                }
            }
        })
    }

    /**
     * With code 0 but a null result, no view method is called at all.
     */
    fun checkDiscountsVideoPoolResult(activity: Activity) {
        model.checkDiscountsVideoPoolResult(object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {
            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    any?.let {
                        view?.getVideoPoolPrice(it as CheckDiscountsVideoPoolRes)
                    }
                } else {
                    SettingUtil.errorCode(code, activity, msg)
                }
            }
        })
    }

    /**
     * Same handling as the price check: code 0 with a non-null result goes to the view, other
     * codes go to SettingUtil.errorCode.
     */
    fun getDiscountsVideoPoolStatus(activity: Activity) {
        model.getDiscountsVideoPoolStatus(object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {
            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    any?.let {
                        view?.getDiscountsVideoPoolStatus(it as GetDiscountsVideoPoolStatusRes)
                    }
                } else {
                    SettingUtil.errorCode(code, activity, msg)
                }
            }
        })
    }

    /**
     * Unlike the other requests, both a transport failure and a non-zero code reach view.onFail,
     * so the screen can always leave its loading state.
     */
    fun getVideoPoolList(request: VideoPoolReq, tag: String) {
        model.getVideoPoolList(request, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {
                view?.onFail(code, msg)
            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    any?.let {
                        // The view is updated before any download is queued, and the request's b
                        // value picks which helper gets the paths.
                        view?.onSuccess(it as VideoPoolList)
                        downloadVideo(it as VideoPoolList, request.b)
                    }
                } else {
                    view?.onFail(code, msg)
                }
            }
        })
    }

    /**
     * A null or empty list returns at once, and a type other than 1, 2 or 3 matches no branch, so
     * nothing is queued.
     */
    private fun downloadVideo(list: VideoPoolList, type: Int) {
        val items = list.a
        if (items.isNullOrEmpty()) {
            return
        }
        when (type) {//(1-特价,2-美颜,3-动态)
            1 -> {
                startDownloadVideo(specialOfferDownLoader, items)
            }
            2 -> {
                startDownloadVideo(highBeautyDownLoader, items)
            }
            3 -> {
                startDownloadVideo(activeDownLoader, items)
            }
        }
    }

    /**
     * Items whose i is empty are skipped, and the rest become full paths through
     * AppUtils.getCompletePath. For example, three items with one empty i queue two tasks.
     */
    private fun startDownloadVideo(loader: VideoDownloadHelper, list: List<VideoPoolItem>) {
        for (item in list) {
            if (!TextUtils.isEmpty(item.i)) {
                val url = AppUtils.getCompletePath(item.i)
                loader.addTask(url)
            }
        }
    }

    fun onDestroy() {
        model.onDestroy()
    }

}
