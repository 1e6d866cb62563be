/*
 * Sends the chat page's server requests for the signed-in user and one other user through the
 * shared Retrofit service. Every method follows one path: it takes a key from getMethName and
 * stops if isRequesting returns true for that key and resultBack. Otherwise it builds a request
 * body from AppUtils.getUserId plus a parameter or the shared Constants.chatPageUserId,
 * subscribes, and routes both the result and any error into parseCallback under the same key. The
 * subscription is registered with addDisposable under that key too, so the guard, the callback and
 * the subscription share one name. Methods that read Constants.chatPageUserId depend on it holding
 * the intended id before they are called.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.CallOnlineRequest
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.IcebreakerRequest
import com.callenia.baselibrary.bean.LongLongIntRequest
import com.callenia.baselibrary.bean.LongLongRequest
import com.callenia.baselibrary.bean.PriceSettingResult
import com.callenia.baselibrary.bean.QuickGiftRequest
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RedPkgTaskRes
import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

/**
 * Keeps no request state of its own; in-flight checks, callback dispatch and disposal come from
 * RequestBase and are all keyed by the strings getMethName returns.
 */
class ChatPageModel: RequestBase(), ChatPageModelImpl {

    private val tag = "ChatPageModel_"

    override fun loadUserInfo(friendId: String, resultBack: RequestDataBack) {
        val targetId = AppUtils.toLong(friendId)
        // The id check runs before getMethName and isRequesting, so whenever AppUtils.toLong
        // yields 0L for friendId, nothing is subscribed and resultBack is never handed on.
        if (targetId == 0L) {
            return
        }

        val methName = getMethName()
        // When isRequesting returns true the call ends here, so no second request for this key is
        // built or subscribed.
        if (isRequesting(methName, resultBack)) {
            return
        }
        val request = QuickTipsRequest(AppUtils.getUserId(), targetId)

        // retryWhen sits before subscribe, so a failed call is resubscribed for as long as
        // RetryWithDelay allows, and the error lambda runs only once retrying stops; both lambdas
        // pass methName so parseCallback can match the outcome to this request.
        addDisposable(RetrofitHelper.service()
            .getImPageInfo(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    override fun priceSetting(friendId: Long, resultBack: RequestDataBack) {
        // Only exactly 0L is rejected; a negative id such as -5 passes here and is sent, whereas
        // follow rejects it with its <= 0 check.
        if (friendId == 0L) {
            return
        }

        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val req = UserReq(AppUtils.getUserId(), friendId)

        addDisposable(RetrofitHelper.service()
            .priceSetting(req)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    override fun priceReport(request: PriceSettingResult, resultBack: RequestDataBack) {
        // The caller's PriceSettingResult is sent as passed, with no id check here, so any
        // validation of its fields falls to the caller.
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        addDisposable(RetrofitHelper.service()
            .priceReport(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    /**
     * 获取任务中心
     */
    override fun requestRedPkgTask(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // The target id comes from the shared Constants.chatPageUserId rather than a parameter,
        // and no positivity check follows, so whatever AppUtils.toLong returns for it is sent.
        val req = UserReq(AppUtils.getUserId(), AppUtils.toLong(Constants.chatPageUserId))

        addDisposable(RetrofitHelper.service()
            .requestRedPkgTask(req)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    override fun reportRedPkgTask(taskId: Int, progress: Int, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // RedPkgTaskRes receives progress before taskId, the reverse of this method's parameter
        // order; both are Int, so swapping them would compile and report the wrong fields.
        val res = RedPkgTaskRes(AppUtils.getUserId(), AppUtils.toLong(Constants.chatPageUserId), progress, taskId)

        addDisposable(
            RetrofitHelper.service()
                .reportRedPkgTask(res)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*>? ->
                    parseCallback(result, methName, null, 0, true,null)
                }) { e: Throwable? ->
                    parseCallback(null, methName, null, 0, true, e)
                }, methName)
    }

    override fun requestGiftInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // Uses the same id pair as requestRedPkgTask, the signed-in user and
        // Constants.chatPageUserId, wrapped in RequestUserInfo instead of UserReq.
        val info = RequestUserInfo(
            AppUtils.getUserId(),
            AppUtils.toLong(Constants.chatPageUserId)
        )

        addDisposable(RetrofitHelper.service()
            .requestGiftList(info)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    /**
     *
     * a:自己uid
     * b:好友uid
     *
     */
    fun getC2cCommonInfo(request: UserReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // This check follows isRequesting, so a request with userId 0 returns only after
        // isRequesting has already been called with resultBack; only userId is checked here, not
        // the second id.
        if (request.userId <= 0) {
            return
        }

        // The success lambda passes false as the fifth parseCallback argument where most methods
        // pass true, while the error lambda still passes true; keep that split when editing the
        // chain.
        addDisposable(RetrofitHelper.service()
            .getC2cCommonInfo(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, false, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    /**
     * 快捷送礼
     */
    fun sendQuicklyGift(request: QuickGiftRequest, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // As in getC2cCommonInfo, only userId is validated and only after isRequesting, and the
        // success path again passes false to parseCallback.
        if (request.userId <= 0) {
            return
        }

        addDisposable(RetrofitHelper.service()
            .sendQuicklyGift(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, false, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    /**
     * im单聊获取提示内容
     */
    fun getImPageInfoTipsContent(request: UserReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // Same guard order as sendQuicklyGift, but here the success path passes true to
        // parseCallback.
        if (request.userId <= 0) {
            return
        }

        addDisposable(RetrofitHelper.service()
            .getImPageInfoTipsContent(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)
    }

    //视频秀展示
    override fun requestVideoShow(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        val request =
            LongLongRequest(AppUtils.getUserId(), AppUtils.toLong(Constants.chatPageUserId))

        // Both ids must be positive; if chatPageUserId converts to 0, secondLong is 0 and the
        // method returns with nothing sent.
        if (request.firstLong <= 0 || request.secondLong <= 0) {
            return
        }
        addDisposable(RetrofitHelper.service()
            .videoShow(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName)

    }


    //视频秀 邀请钻石
    override fun getInfoDiamondTaskInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val req = UserReq(
            AppUtils.getUserId(),
            AppUtils.toLong(Constants.chatPageUserId)
        )
        // Applies the same two-sided guard as requestVideoShow, here to UserReq's userId and
        // targetId fields.
        if (req.userId <= 0 || req.targetId <= 0) {
            return
        }

        addDisposable(
            RetrofitHelper.service()
                .getIncomeDiamondTaskInfo(req)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*>? ->
                    parseCallback(result, methName, null, 0, true, null)
                }) { e: Throwable? ->
                    parseCallback(null, methName, null, 0, true, e)
                }, methName
        )

    }

    //上报真人认证
    override fun reportVerify(type: Int, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val request = LongLongIntRequest(
            AppUtils.getUserId(),
            AppUtils.toLong(Constants.chatPageUserId), type
        )

        // type is passed through unchecked as the Int field; only the two ids are validated before
        // sending.
        if (request.firstLong <= 0 || request.secondLong <= 0) {
            return
        }

        addDisposable(
            RetrofitHelper.service()
                .reportVerifyInvite(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*>? ->
                    parseCallback(result, methName, null, 0, true, null)
                }) { e: Throwable? ->
                    parseCallback(null, methName, null, 0, true, e)
                }, methName
        )
    }

    override fun applySuggestionContentToken(sceneType: Int, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // No id check follows this request, and its success lambda passes false to parseCallback,
        // as getSuggestionContentByToken does.
        val request = LongLongIntRequest(
            AppUtils.getUserId(),
            AppUtils.toLong(Constants.chatPageUserId), sceneType
        )

        addDisposable(RetrofitHelper.service()
            .applySuggestionContentToken(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, false, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName
        )
    }

    override fun getSuggestionContentByToken(token: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // The token is sent as given, together with the signed-in user id, without any check in
        // this method.
        val request = IcebreakerRequest(AppUtils.getUserId(), token)

        addDisposable(RetrofitHelper.service()
            .getSuggestionContentByToken(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, false, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName
        )
    }

    //召唤弹窗
    override fun summonOnlinePage(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // The map is never filled, so the request body carries no fields from this side.
        val map = HashMap<String, Any>()

        addDisposable(RetrofitHelper.service()
                .summonOnlinePage(map)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*>? ->
                    parseCallback(result, methName, null, 0, true, null)
                }) { e: Throwable? ->
                    parseCallback(null, methName, null, 0, true, e)
                }, methName
        )

    }

    /**
     * 请求召唤开启
     * @param timeMinutes 开启召唤时长，单位分钟
     */
    override fun requestCallOnline(timeMinutes: Int?, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // Unlike the other requests, CallOnlineRequest carries no AppUtils.getUserId value;
        // timeMinutes may be null and is passed through as is.
        val request = CallOnlineRequest(AppUtils.toLong(Constants.chatPageUserId), timeMinutes)

        addDisposable(RetrofitHelper.service()
                .summonOnlineOpen(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*>? ->
                    parseCallback(result, methName, null, 0, true, null)
                }) { e: Throwable? ->
                    parseCallback(null, methName, null, 0, true, e)
                }, methName
        )


    }

    /**
     * 关注
     */
    fun follow(friendId: Long, resultBack: RequestDataBack) {
        // This guard runs before getMethName and isRequesting, so an id of 0 or below never
        // reaches isRequesting.
        if (friendId <= 0) {
            return
        }

        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        // The single friendId goes into a one-element mutable list, because Follow takes its ids
        // as a list.
        val follow = Follow(AppUtils.getUserId(), mutableListOf(friendId))

        addDisposable(RetrofitHelper.service()
            .follow(follow)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, methName, null, 0, true, null)
            }) { e: Throwable? ->
                parseCallback(null, methName, null, 0, true, e)
            }, methName
        )
    }
}
