/*
 * Sends requests through ApiService and reports the outcome through RequestDataBack instead of
 * returning Observables. Each method runs the same steps: take a key from getMethName(), stop if
 * isRequesting reports that key, check one field of the request, then subscribe and register the
 * Disposable with addDisposable under that key. Both success and error end in parseCallback with
 * the same key. That key links the in-flight check, the subscription and the callback, so new
 * methods should keep this order.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.AwardUserNewGuideReq
import com.callenia.baselibrary.bean.BindWeiChatReq
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.RewardCashRedReq
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.WindowInfoReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

class GuideDialogModel : RequestBase() {
    private val tag = "BannerListModel_"

    /**
     * Created on first use and shared by all methods of one instance.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun rewardCashRedPackage(cashId: Long, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        val req = RewardCashRedReq(AppUtils.getUserId(), cashId)
        // The check reads req.id of the built request. When it fails, the method returns after
        // isRequesting without subscribing or calling parseCallback, so resultBack gets no result
        // from this method.
        if (req.id <= 0) {
            return
        }
        // retryWhen comes after ioToMain, so RetryWithDelay decides whether the whole composed
        // chain is resubscribed. The error callback below only sees errors that RetryWithDelay
        // lets through.
        addDisposable(apiService.rewardCashRedPackage(req)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // The unchecked cast lets every endpoint's response use one parseCallback
                    // signature. At runtime only the HttpResult class is checked, not its type
                    // argument, so a payload mismatch shows up later where the data is read.
                    @Suppress("UNCHECKED_CAST")
                    val result = it as HttpResult<Any>
                    parseCallback(result, methName, null, 0, true, null)
                }, {
                    // On error the result is null and the Throwable goes last, while the middle
                    // arguments match the success call.
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }

    fun bindWeiChat(wxCode: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        // wxCode itself is not checked before sending; only req.a must be positive.
        val req = BindWeiChatReq(AppUtils.getUserId(), wxCode)
        if (req.a <= 0) {
            return
        }
        addDisposable(apiService.bindWeiChat(req)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    @Suppress("UNCHECKED_CAST")
                    val result = it as HttpResult<Any>
                    parseCallback(result, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }

    fun getWindowInfo(request: WindowInfoReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        // Here the check is on the caller-supplied startTime rather than on a user id, so a
        // request with startTime 0 is dropped without a callback.
        if (request.startTime <= 0) {
            return
        }
        addDisposable(apiService.getWindowInfo(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    @Suppress("UNCHECKED_CAST")
                    val result = it as HttpResult<Any>
                    parseCallback(result, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }

    fun awardUserNewGuide(request: AwardUserNewGuideReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        if (request.a <= 0) {
            return
        }
        addDisposable(apiService.awardUserNewGuide(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    @Suppress("UNCHECKED_CAST")
                    val result = it as HttpResult<Any>
                    parseCallback(result, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }

    fun getNewUserTaskTipsWindow(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        // Wraps only the current user id, so the request is not sent unless that id is positive.
        val id = UserId(AppUtils.getUserId())
        if (id.a <= 0) {
            return
        }
        addDisposable(apiService.getNewUserTaskTipsWindow(id)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    @Suppress("UNCHECKED_CAST")
                    val result = it as HttpResult<Any>
                    parseCallback(result, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }

    fun sendTaskResult(request: TaskInfoRequest, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        // A taskId of 0 or below ends the method before any subscription is added.
        if (request.taskId <= 0) {
            return
        }
        addDisposable(apiService.sendTaskResult(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    @Suppress("UNCHECKED_CAST")
                    val result = it as HttpResult<Any>
                    parseCallback(result, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }

    fun getC2cCommonInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        // The current user id fills both constructor arguments, and the check reads userId of the
        // result.
        val req = UserReq(AppUtils.getUserId(), AppUtils.getUserId())
        if (req.userId <= 0) {
            return
        }
        addDisposable(apiService.getC2cCommonInfo(req)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    @Suppress("UNCHECKED_CAST")
                    val result = it as HttpResult<Any>
                    parseCallback(result, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }
}
