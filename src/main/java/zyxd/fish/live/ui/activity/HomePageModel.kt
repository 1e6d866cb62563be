/*
 * Sends a set of network calls through ApiService and hands each response or error to the shared
 * parseCallback. Most request methods follow the same order. They build a string key, ask
 * isRequesting with that key and the caller's RequestDataBack, and return if it says so. Then they
 * build a request body, mostly from AppUtils.getUserId(), subscribe through ioToMain and
 * retryWhen(RetryWithDelay()), and register the Disposable with addDisposable. The same key goes
 * to isRequesting, addDisposable and parseCallback, so it must stay identical at all three places.
 * On success parseCallback gets the response with e = null, and on failure it gets null with the
 * throwable.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import com.callenia.baselibrary.bean.H5menuResult
import com.callenia.baselibrary.bean.HomeTopInfoReq
import com.callenia.baselibrary.bean.IntimacyInfoRequest
import com.callenia.baselibrary.bean.Location
import com.callenia.baselibrary.bean.RequestOnlineUserBean
import com.callenia.baselibrary.bean.SwitchConfigReq
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.sendchatupHttpResultV2
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.App
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.function.video.VideoChatHelper

/**
 * Takes isRequesting, addDisposable, parseCallback and getMethName from RequestBase and implements
 * HomePageModelImpl; every public method except getCashRedPackageInfo is an override.
 */
class HomePageModel : RequestBase(), HomePageModelImpl {
    private val tag = "HomePageModel_"
    /**
     * Created through RetrofitHelper on first use, so a model that never sends a request never
     * builds the service.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }


    override fun requestTvWall(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val userId = AppUtils.getUserId()
        // retryWhen sits before subscribe, so the error branch sees a throwable only once
        // RetryWithDelay stops resubscribing; until then the caller gets no callback at all.
        addDisposable(apiService.getTVNotifyContent(UserId(userId)).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) }, { t ->
                    parseCallback(null, methName, null, 0, isTips = true, e = t)
                }), methName)
    }


    override fun singleRequest(resultBack: RequestDataBack) {
        val methodName = getMethName()

        if (isRequesting(methodName, resultBack)) {
            return
        }
        val userId = AppUtils.getUserId()
        // Same shape as requestTvWall; only the endpoint differs, and the key still comes from
        // getMethName.
        addDisposable(apiService.singleRequest(UserId(userId)).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t ->
                    parseCallback(t, methodName, null, 0, isTips = true, e = null)
                },
                        { t ->
                            parseCallback(null, methodName, null, 0, isTips = true, e = t)
                        }), methodName
        )
    }


    override fun switchConfig(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Combines the user id and app version with two fixed string literals; editing those
        // literals changes what the server receives from every install.
        val switchConfigReq = SwitchConfigReq(AppUtils.getUserId(), SystemUtil.getAppVer(),
                "3.7.0", "jml_huawei")
        addDisposable(apiService.switchConfig(switchConfigReq).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun reportLocation(longitude: Double, latitude: Double, address: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val location = Location(AppUtils.getUserId(), longitude.toString(), latitude.toString())
        // The string is written before the upload starts, so it stays stored even if the upload
        // later fails. It is the location's string form, an underscore, then the address: address
        // "Main St" gives the location text followed by "_Main St".
        SpUtils2.putString(SpKey.KEY_LOCATION,location.toString()+"_"+address)
        addDisposable(apiService.uploadLocation(location).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun requestUserData(request: RequestOnlineUserBean, requestName: String,
                                 resultBack: RequestDataBack) {
        // Uses the caller's requestName as the key instead of getMethName, so list requests under
        // different names may run at once, while a repeat of a name already in flight is turned
        // away by isRequesting.
        val methodName = requestName
        if (isRequesting(methodName, resultBack)) {
            return
        }
        addDisposable(apiService.onlineUserList(request).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methodName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methodName, null, 0, isTips = true, e = t) })
                , methodName)
    }

    override fun girlQuickHelloRequest(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val test = Test(AppUtils.getUserId())
        // Sends the user id wrapped in Test rather than UserId; the response is parsed under this
        // method's key like the others.
        addDisposable(apiService.getchatuplist(test).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun girlQuickHelloSend(checkUserIdList: MutableList<Long>, checkVoiceId: String,
                                    checkTextId: String, checkPhotoId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The fixed 0 and true sit between the text id and the photo id; the arguments are
        // positional, so their order must match the sendchatupHttpResultV2 constructor.
        val sendChatListHttpResultV2 = sendchatupHttpResultV2(AppUtils.getUserId(),
                checkUserIdList, checkVoiceId, checkTextId, 0, true, checkPhotoId)
        addDisposable(apiService.sendAutoHelloInfo(sendChatListHttpResultV2).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun requestHtmlInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Like the other single-id requests, this reads the user id at call time, so a request
        // sent after the user changes carries the new id.
        addDisposable(apiService.getHtmlUrl(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun requestScreen(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        addDisposable(apiService.screen(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun requestConversationBaseInfo(userIdList: List<String>, resultBack: RequestDataBack) {
        val requestBean = IntimacyInfoRequest(AppUtils.getUserId(), userIdList)
        // Appending the request bean makes the key depend on its string form, so requests for
        // different user id lists are not treated as duplicates of one another. The bean is built
        // before the key for this reason.
        val methodName = getMethName() + requestBean
        if (isRequesting(methodName, resultBack)) {
            return
        }
        addDisposable(apiService.requestIntimacyInfoListV2(requestBean).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methodName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methodName, null, 0, isTips = true, e = t) }), methodName
        )
    }

    override fun getFirstPayGoodsListApp(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Single-id request; the response goes to parseCallback unchanged under the getMethName
        // key.
        addDisposable(apiService.getFirstPayGoodsListApp(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun requestDailySign(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The daily sign query goes to requestTask with a UserId body.
        addDisposable(apiService.requestTask(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun reportDailySign(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The sign report sends the user id wrapped in H5menuResult instead of UserId, unlike the
        // query in requestDailySign.
        addDisposable(apiService.requestDaySign(H5menuResult(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun requestReciprocal(resultBack: RequestDataBack) {
        // A zero id leaves the method without a request and without touching resultBack.
        val targetUserId = AppUtils.getChatOrVideoUserId()
        if (targetUserId != 0L) {
            val methName = getMethName()
            if (isRequesting(methName, resultBack)) {
                return
            }
            addDisposable(apiService.getReciprocal(UserReq(AppUtils.getUserId(), targetUserId))
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ t ->
                        if (AppUtils.getChatOrVideoUserId() != 0L) {
                            parseCallback(t, methName, null, 0, isTips = true, e = null)
                        }
                    },
                            { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
            )
        }
    }

    override fun hang(resultBack: RequestDataBack) {
        // With no hang-up info the method ends before leaving the room or calling the server.
        val hangUpInfo = AppUtils.getHangUpInfo() ?: return

        // 退出通话
        App.sCall().exitRoom2(AppUtils.longToStr(hangUpInfo.b))

        // The room exit above runs before this duplicate check, so the room is left on every call
        // that has hang-up info, even when a disconnect request is already in flight.
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Read at call time and sent with the four hang-up fields in order in VideoCall.
        var videoRoomId = VideoChatHelper.getVideoCallRoomId()
        // 挂断通话
        addDisposable(apiService.disconnectCall(VideoCall(hangUpInfo.a,hangUpInfo.b,hangUpInfo.c,hangUpInfo.d,videoRoomId)).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                // Same partner-id guard as requestReciprocal. This method passes isTips = false in
                // both branches, where the other requests pass true.
                if (AppUtils.getChatOrVideoUserId() != 0L) {
                    parseCallback(it, methName, null, 0, isTips = false, e = null)
                }
            }, {
                parseCallback(null, methName, null, 0, isTips = false, e = it)
            }), methName
        )
    }

    override fun requestHomeTopInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The UI type is widened to Long to fit HomeTopInfoReq, alongside the user id.
        addDisposable(apiService.getHomeTopInfo(HomeTopInfoReq(AppUtils.getUserId(), AppUtils.getUiType().toLong())).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    override fun requestFamilyTopInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Family info is requested with the same single UserId body and default tips behaviour.
        addDisposable(apiService.getUserFamilyInfo(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }

    /**
     * Declared without override, so callers need a HomePageModel reference rather than
     * HomePageModelImpl to reach it.
     */
    @SuppressLint("CheckResult")
    fun getCashRedPackageInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val userId = AppUtils.getUserId()
        // The duplicate check has already run; a zero or negative user id then ends the call with
        // no request and no callback to resultBack.
        if (userId <= 0) {
            return
        }
        addDisposable(apiService.getCashRedPackageInfo(UserId(userId)).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ t -> parseCallback(t, methName, null, 0, isTips = true, e = null) },
                        { t -> parseCallback(null, methName, null, 0, isTips = true, e = t) }), methName
        )
    }
}
