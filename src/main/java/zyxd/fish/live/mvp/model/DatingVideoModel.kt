package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.DisCountVideoPoolReq
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.VideoPoolReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

/**
 * 约会视频池：列表、特价池的加入/检查/状态
 */
class DatingVideoModel : RequestBase() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun updateDiscountsVideoPool(type: Int, curIndex: Int, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.updateDiscountsVideoPool(DisCountVideoPoolReq(AppUtils.getUserId(), type, curIndex)).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun checkDiscountsVideoPoolResult(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.checkDiscountsVideoPoolResult(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun getDiscountsVideoPoolStatus(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.getDiscountsVideoPoolStatus(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun getVideoPoolList(request: VideoPoolReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.getVideoPoolList(request).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }
}
