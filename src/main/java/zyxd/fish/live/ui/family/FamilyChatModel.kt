/*
 * Wraps the family-chat HTTP calls to ApiService, and every public method follows the same
 * sequence: build a request key, ask the inherited isRequesting whether to stop, check the user ID
 * (or, in giveFamilyGift, the gift count), then subscribe to the Retrofit observable with the
 * shared scheduler transformer and RetryWithDelay. Success and error both go to the inherited
 * parseCallback, and the subscription is registered through addDisposable under the same key, so
 * RequestBase owns the disposable's lifecycle. The resultBack argument reaches only isRequesting;
 * no subscribe lambda references it. Most keys are just the method name, while requestWishGiftInfo
 * builds a finer key per user, gift item and wish.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.AuditJoinFamilyReq
import com.callenia.baselibrary.bean.FamilyGameJoinReq
import com.callenia.baselibrary.bean.FamilyHomeReq
import com.callenia.baselibrary.bean.FamilyImPageInfoReq
import com.callenia.baselibrary.bean.FamilyUserDataInfoReq
import com.callenia.baselibrary.bean.FamilyWishGiftInfoReq
import com.callenia.baselibrary.bean.ForbidFamilyReq
import com.callenia.baselibrary.bean.GiveFamilyGiftReq
import com.callenia.baselibrary.bean.JoinFamilyApplyListReq
import com.callenia.baselibrary.bean.OutFamilyReq
import com.callenia.baselibrary.bean.SetRoleReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.ui.family.gift.FamilyGiftSelectionGuard

class FamilyChatModel : RequestBase() {
    private val tag: String = "FamilyChatModel_"
    /**
     * Built on first access through RetrofitHelper, so creating the model makes no Retrofit call;
     * every later request reuses that one instance, and Kotlin's default lazy mode synchronizes
     * the first initialization.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun getFamilyGiftList(familyId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        // The key is the bare method name, independent of familyId, so calls to this method for
        // two different families share one key.
        val reqKey = methName
        // This runs before any validation, so even a call that the userId check rejects has
        // already been passed to isRequesting with its resultBack.
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        val request = FamilyHomeReq(AppUtils.getUserId(), familyId)
        // AppUtils.getUserId() is read fresh on each call; a value of 0 or below, e.g. 0, ends the
        // method with no request and no call to parseCallback.
        if (request.userId <= 0) {
            return
        }

        // retryWhen sits after compose, so a failed call is resubscribed according to
        // RetryWithDelay; the error lambda runs only once that retry handler gives up.
        addDisposable(apiService.getFamilyGiftList(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                // One parseCallback serves both outcomes: the first argument carries the response
                // or null, and the last carries the Throwable or null.
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun giveFamilyGift(request: GiveFamilyGiftReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        // Only the gift count is checked here, not userId: giftNum 0 or −1 returns silently, while
        // giftNum 1 proceeds to the request.
        if (request.giftNum <= 0) {
            return
        }

        addDisposable(apiService.giveFamilyGift(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun executeFamilySign(familyId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        // Same request shape as getFamilyGiftList, with the user ID taken from AppUtils rather
        // than from the caller.
        val request = FamilyHomeReq(AppUtils.getUserId(), familyId)
        if (request.userId <= 0) {
            return
        }

        addDisposable(apiService.executeFamilySign(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun auditJoinFamilyApply(request: AuditJoinFamilyReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }
        // Here userId comes from the caller's request object, not from AppUtils.
        if (request.userId <= 0) {
            return
        }

        addDisposable(apiService.auditJoinFamilyApply(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                // The success path passes false as the fifth argument, where getFamilyGiftList
                // passes true; the error path below still passes true.
                parseCallback(it, methName, null, 0, false, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun joinFamilyApplyList(request: JoinFamilyApplyListReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(apiService.joinFamilyApplyList(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                // As in auditJoinFamilyApply, success passes false and error passes true for the
                // fifth argument.
                parseCallback(it, methName, null, 0, false, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun getFamilyUserDataInfo(request: FamilyUserDataInfoReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(apiService.getFamilyUserDataInfo(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun getFamilyOnlineList(request: FamilyImPageInfoReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        // Same caller-supplied userId guard as the other request-object methods; 0 or below sends
        // nothing.
        if (request.userId <= 0) {
            return
        }

        addDisposable(apiService.getFamilyOnlineList(request)

            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun forbidSendMsg(request: ForbidFamilyReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        // Same key, guard and retry sequence as kickOut and setRole; only the ApiService endpoint
        // differs.
        addDisposable(apiService.forbidSendMsg(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun kickOut(request: OutFamilyReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(apiService.kickOut(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    fun setRole(request: SetRoleReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(apiService.setRole(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                parseCallback(it, methName, null, 0, true, null)
            }, {
                parseCallback(null, methName, null, 0, true, it)
            }), reqKey)
    }

    /**
     * 获取家族心愿礼物信息
     * @param request 家族心愿礼物信息请求参数
     * @param wishId 心愿ID，每次点击都必须作为独立槽位排队，不能被上一个礼物详情请求挤掉。
     * @param resultBack 结果回调
     */
    fun requestWishGiftInfo(request: FamilyWishGiftInfoReq, wishId: Long, resultBack: RequestDataBack) {
        // The key joins the method name, request.userId, request.itemId and wishId, so clicking
        // wish 3 and then wish 4 on the same item yields two different keys. Clicking the same
        // wish twice yields the same key. The key is built before the userId check, so it may
        // contain a userId of 0.
        val reqKey = FamilyGiftSelectionGuard.buildGiftDetailRequestKey(getMethName(), request.userId, request.itemId, wishId)
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(
            apiService.getFamilyWishGiftInfo(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe(
                        {
                            // Here parseCallback receives the composite reqKey, not the bare
                            // method name, so whatever reads that argument sees the per-wish key.
                            parseCallback(it, reqKey, null, 0, false, null)
                        },
                        {
                            parseCallback(null, reqKey, null, 0, true, it)
                        }),
            reqKey
        )
    }

    /**
     * 检查是否可以赠送家族礼物
     * @param request 赠送家族礼物请求参数
     * @param resultBack 结果回调
     */
    fun requestGiveFamilyGiftCheck(request: GiveFamilyGiftReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        // The key is the plain method name, so checks for different gifts or counts all share one
        // key.
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(
            apiService.returnGiveFamilyGiftCheck(request,)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe(
                    {
                        // From here on, parseCallback gets reqKey, which in this method equals
                        // methName.
                        parseCallback(it, reqKey, null, 0, false, null)
                    },
                    {
                        parseCallback(null, reqKey, null, 0, true, it)
                    }),
            reqKey
        )
    }


    /**
     * 抢红包
     * @param request 家族IM页面信息请求参数
     * @param resultBack 结果回调
     */
    fun grabFamilyRedPackage(request: FamilyImPageInfoReq, resultBack: RequestDataBack) {
        // This method takes the same FamilyImPageInfoReq as getFamilyOnlineList, but its key comes
        // from this method's own getMethName call.
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(
                apiService.grabFamilyRedPackage(request)
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe(
                                {
                                    // Both outcomes pass true as the fifth argument, matching the
                                    // earlier methods rather than requestGiveFamilyGiftCheck.
                                    parseCallback(it, reqKey, null, 0, true, null)
                                },
                                {
                                    parseCallback(null, reqKey, null, 0, true, it)
                                }),
                reqKey
        )
    }

    /**
     * 请求加入家族游戏
     * @param request 家族游戏加入请求参数
     * @param resultBack 结果回调
     */
    fun requestJoinFamilyGame(request: FamilyGameJoinReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        val reqKey = methName
        if (isRequesting(reqKey, resultBack)) {
            return
        }

        if (request.userId <= 0) {
            return
        }

        addDisposable(
            apiService.gameJoin(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe(
                    {
                        // Success passes false and error passes true, the same split as
                        // requestWishGiftInfo.
                        parseCallback(it, reqKey, null, 0, false, null)
                    },
                    {
                        parseCallback(null, reqKey, null, 0, true, it)
                    }),
            reqKey
        )
    }


}
