/*
 * Presenter for the family chat screen: it forwards family requests (gifts, sign-in, applications,
 * moderation, roles, red packets, games, following) to FamilyChatModel or RequestManager and turns
 * each result into callbacks, toasts or LiveData updates. Successful gift sends feed a combo
 * streak: the last request, target and gift are kept, sendGiftTimes counts repeats, and a
 * 60-second countdown in the view's coroutine scope drives sendGiftEffectTimeProgress down from
 * 100 before clearing the streak. A separate path tracks which gift's detail is shown, tagging
 * each detail request with an increasing version so late replies for an older selection are
 * dropped. Callers should call onDestroy so the model is released and the countdown and streak are
 * cleared.
 */
package zyxd.fish.live.ui.family

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.AuditJoinFamilyReq
import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.FamilyGameJoinReq
import com.callenia.baselibrary.bean.FamilyGiftItem
import com.callenia.baselibrary.bean.FamilyImPageInfoReq
import com.callenia.baselibrary.bean.FamilyUserDataInfoReq
import com.callenia.baselibrary.bean.FamilyWishGiftInfoBean
import com.callenia.baselibrary.bean.FamilyWishGiftInfoReq
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.ForbidFamilyReq
import com.callenia.baselibrary.bean.GameStartData
import com.callenia.baselibrary.bean.GiveFamilyGiftReq
import com.callenia.baselibrary.bean.JoinFamilyApplyListReq
import com.callenia.baselibrary.bean.OutFamilyReq
import com.callenia.baselibrary.bean.SetRoleReq
import com.callenia.baselibrary.bean.getFamilyOnlineListData
import com.callenia.baselibrary.dialog.CommonGradientTipsDialog
import com.callenia.baselibrary.dialog.CommonGradientTipsDialogConfig
import com.callenia.baselibrary.event.FamilyGiftEvent
import com.callenia.baselibrary.event.FamilyGiftWallSendEvent
import com.callenia.baselibrary.extras.yes
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.callback.CallbackIntString
import zyxd.fish.live.callback.CallbackString
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.family.gift.FamilyGiftSelectionGuard
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.SettingUtil

/**
 * The view is optional; when it is null, online-list updates and the combo countdown are skipped,
 * because both reach the UI through it.
 */
class FamilyChatPresenter(val view: FamilyChatView? = null) {

    private val tag = "FamilyChatPresenter_"
    private val model: FamilyChatModel by lazy { FamilyChatModel() }
    /**
     * These three fields describe the last successful send and are what continueGiveFamilyGift
     * resends; resetGiftDeliverCountdown nulls the request and target, which is enough to stop
     * resending because the request is checked first.
     */
    var mTempGiveFamilyGiftReq: GiveFamilyGiftReq? = null
    var mTempGiveFamilyGiftInfo: FamilyGiftEvent? = null
    var mSendGiftConfigPair: Pair<FamilyGiftItem, Int>? = null

    /**
     * Identify the gift whose detail is on screen; handleGiftInfoOnSendSuccess compares against
     * them, and giftDetailRequestVersion is bumped on every selection so only the newest request's
     * reply is applied.
     */
    var selectedGiftDetailUserId: Long = 0L
    var selectedGiftDetailId: Int = 0
    var giftDetailRequestVersion: Long = 0L

    /**
     * Grows the view from 1x to 2x about its centre in 200 ms, then REVERSE with repeatCount 1
     * shrinks it back, 400 ms in total. One lazily built instance is shared by every call to
     * playGiftDeliverScaleAnim.
     */
    private val mGiftDeliverScaleAnim: ScaleAnimation by lazy {
        val scaleAnim = ScaleAnimation(
            1f,
            2f,
            1f,
            2f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnim.apply {
            duration = 200
            fillAfter = true
            repeatMode = Animation.REVERSE
            repeatCount = 1
        }
    }

    /**
     * Combo count of consecutive sends, where 0 means no streak; sendGiftEffectTimeProgress is the
     * remaining countdown as a percentage from 100 to 0.
     */
    val sendGiftTimes = MutableLiveData<Int>(0)
    val sendGiftEffectTimeProgress = MutableLiveData<Int>(100)
    /**
     * Cache of locally built detail beans for gifts with maxCount other than 1, keyed by itemId;
     * it is emptied whenever the gift list loads again.
     */
    private val giftInfoMap = ArrayMap<Int, FamilyWishGiftInfoBean>()
    /**
     * Countdown length in milliseconds; mCurrTime counts down from it in 1000 ms steps.
     */
    private val mTotalTime = 60 * 1000
    private var mCurrTime = mTotalTime
    private var mJob4GiftDeliverCountdown: Job? = null
    val mLiveData4FamilyWishGiftInfo = MutableLiveData<FamilyWishGiftInfoBean?>()

    fun getFamilyGiftList(familyId: String, callBackAny: CallBackAny?) {
        model.getFamilyGiftList(familyId, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                // Nothing is delivered to the caller when data is null, and the detail cache is
                // cleared only on a non-null reply, so cached beans are rebuilt against the fresh
                // list.
                data?.apply {
                    giftInfoMap.clear()
                    callBackAny?.onBack(code, msg, data)
                }
            }

            override fun onFail(
                msg: String?,
                code: Int,
                data: Any?,
                flag: Int
            ) {
                ToastUtil.showToast(msg ?: "获取礼物列表失败")
            }
        })
    }

    /**
     * 赠送家族礼物
     */
    fun giveFamilyGift(
        giftEvent: FamilyGiftEvent,
        gift: FamilyGiftItem,
        count: Int,
        request: GiveFamilyGiftReq,
        callBackAny: CallBackAny
    ) {
        // 赠送次数
        var giftTime = sendGiftTimes.value ?: 0
        request.times = giftTime

        model.giveFamilyGift(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                data?.apply { callBackAny.onBack(code, msg, this) }
                // Any non-null message is passed to SettingUtil.successCode whatever the code, but
                // streak and countdown changes below happen only when code is 0.
                msg?.apply { SettingUtil.successCode(ActivityUtils.getTopActivity(), msg) }
                if (code == 0) {
                    // The running countdown is cancelled first so an old loop and the one started
                    // below never both decrement mCurrTime.
                    cancelGiftDeliverCountdown()
                    // Streak rules, e.g. with the count at 3: the same target, gift and quantity
                    // gives 4; a different target or gift restarts at 1; the same target and gift
                    // with another quantity gives 4 but replaces the stored request and config.
                    when {
                        // 第一次发送礼物
                        mTempGiveFamilyGiftReq == null -> {
                            mTempGiveFamilyGiftReq = request
                            mSendGiftConfigPair = Pair(gift, count)
                            mTempGiveFamilyGiftInfo = giftEvent
                            updateSendGiftTimes(1)
                        }
                        // 连续发送
                        giftEvent.userId == mTempGiveFamilyGiftInfo?.userId
                                && request.giftId == mTempGiveFamilyGiftReq?.giftId
                                && request.giftNum == mTempGiveFamilyGiftReq?.giftNum -> updateSendGiftTimes(
                            giftTime + 1
                        )
                        // 送不同的礼物次数都从1开始
                        else -> {
                            if (giftEvent.userId != mTempGiveFamilyGiftInfo?.userId || request.giftId != mTempGiveFamilyGiftReq?.giftId) {
                                updateSendGiftTimes(1)
                            } else {
                                updateSendGiftTimes(giftTime + 1)
                            }
                            mTempGiveFamilyGiftReq = request
                            mSendGiftConfigPair = Pair(gift, count)
                            mTempGiveFamilyGiftInfo = giftEvent
                        }
                    }

                    // Only sends whose event source is 1 post FamilyGiftWallSendEvent.
                    if (giftEvent.source == 1) {
                        // 通知礼物墙已送出礼物
                        EventBus.getDefault().post(FamilyGiftWallSendEvent(true))
                    }
                    startGiftDeliverCountdown()
                    // request.userId is passed as the familyId argument and matched against
                    // selectedGiftDetailUserId, so the on-screen detail is refreshed only when
                    // this send used the displayed gift.
                    handleGiftInfoOnSendSuccess(request.userId, gift)
                }
            }

            override fun onFail(
                msg: String?,
                code: Int,
                data: Any?,
                flag: Int
            ) {
                ToastUtil.showToast(msg ?: "赠送失败")
            }
        })
    }

    /**
     * 执行家族签到
     */
    fun executeFamilySign(familyId: String, callBackAny: CallBackAny) {
        model.executeFamilySign(familyId, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                // The caller gets every successful reply, including non-zero codes and null data;
                // the message goes to successCode when present.
                callBackAny.onBack(code, msg, data)
                msg?.apply { SettingUtil.successCode(ActivityUtils.getTopActivity(), msg) }
            }

            override fun onFail(
                msg: String?,
                code: Int,
                data: Any?,
                flag: Int
            ) {
                ToastUtil.showToast(msg ?: "签到失败")
            }
        })
    }

    /**
     * 处理家族加入申请
     */
    fun auditJoinFamilyApply(request: AuditJoinFamilyReq, callBack: CallbackIntString?) {
        model.auditJoinFamilyApply(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                msg?.apply { SettingUtil.successCode(ActivityUtils.getTopActivity(), msg) }
                // The caller's callback runs for any code, so checking it is left to the caller;
                // failures only show the server message, if any.
                callBack?.onCallback(code, msg)
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
                msg?.apply { ToastUtil.showToast(msg) }
            }
        })
    }

    /**
     * 获取家族申请列表
     */
    fun joinFamilyApplyList(request: JoinFamilyApplyListReq, callBackAny: CallBackAny?) {
        model.joinFamilyApplyList(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                // Failures are ignored here, so the caller hears nothing when the request fails.
                callBackAny?.onBack(code, msg, data)
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
            }
        })
    }

    /**
     * 查看家族用户弹窗数据
     */
    fun getFamilyUserDataInfo(request: FamilyUserDataInfoReq, callBackAny: CallBackAny?) {
        model.getFamilyUserDataInfo(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                // The callback is skipped when data is null, even if the code is 0.
                data?.apply { callBackAny?.onBack(code, msg, data) }
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
            }
        })
    }

    /**
     * 获取在线列表信息
     */
    fun getFamilyOnlineList(groupId: String) {
        var request = FamilyImPageInfoReq(CacheData.mUserId, groupId)
        model.getFamilyOnlineList(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                // A non-zero code is reported through errorCode, but the view is still updated
                // with data cast to getFamilyOnlineListData, or null when the cast fails.
                if (code != 0) {
                    SettingUtil.errorCode(code, ActivityUtils.getTopActivity(), msg)
                }
                view?.updateFamilyOnlineInfo(data as? getFamilyOnlineListData)
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
            }
        })
    }

    fun forbidSendMsg(request: ForbidFamilyReq, callBack: CallbackIntString?) {
        model.forbidSendMsg(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                // Like setRole and auditJoinFamilyApply, the callback receives every code;
                // failures are silent.
                msg?.apply { SettingUtil.successCode(ActivityUtils.getTopActivity(), msg) }
                callBack?.onCallback(code, msg)
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
            }
        })
    }

    fun kickOut(request: OutFamilyReq, callBack: CallbackIntString?) {
        model.kickOut(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                msg?.apply { SettingUtil.successCode(ActivityUtils.getTopActivity(), msg) }
                // Unlike the other moderation calls, the callback runs only when code is 0;
                // pullBlackUser depends on this to keep its dialog open after a rejected request.
                val flag = code == 0
                flag.yes {
                    callBack?.onCallback(code, msg)
                }
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
                msg?.apply { ToastUtil.showToast(msg) }
            }
        })
    }

    fun setRole(request: SetRoleReq, callBack: CallbackIntString?) {
        model.setRole(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?, msg: String?, tip: String?, code: Int, pageTotal: Int?,
                extra: Any?, flag: Int
            ) {
                msg?.apply { SettingUtil.successCode(ActivityUtils.getTopActivity(), msg) }
                callBack?.onCallback(code, msg)
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
            }
        })
    }

    //连续发礼
    fun continueGiveFamilyGift(callBackAny: CallBackAny) {
        // Resends the stored gift. If the request, target or config is missing, the inner let
        // yields null and the streak is reset instead; when all three exist, giveFamilyGift
        // returns Unit, so neither reset runs.
        mTempGiveFamilyGiftReq?.let { req ->
            mTempGiveFamilyGiftInfo?.let { info ->
                mSendGiftConfigPair?.let { pair ->
                    giveFamilyGift(
                        info,
                        pair.first,
                        pair.second,
                        req,
                        callBackAny
                    )
                }
            } ?: resetGiftDeliverCountdown()
        } ?: resetGiftDeliverCountdown()
    }

    fun updateSendGiftTimes(i: Int) {
        // postValue makes this callable from any thread; observers and value see the new count
        // only after the main thread handles it.
        sendGiftTimes.postValue(i)
    }

    private fun startGiftDeliverCountdown() {
        // When the view or its scope is absent, no countdown starts and mCurrTime keeps its
        // earlier value.
        view?.viewScope?.apply {
            mCurrTime = mTotalTime
            updateEffectiveTime(100)
            mJob4GiftDeliverCountdown = launch {
                // Worked ticks: after 15 s mCurrTime is 45000 and progress is 100 * 45000 / 60000
                // = 75; on the 60th tick it reaches 0, progress 0, and the streak is reset.
                if (isActive && mCurrTime > 0) {
                    do {
                        delay(1000)
                        mCurrTime -= 1000
                        val currProgress = 100 * mCurrTime / mTotalTime
                        updateEffectiveTime(currProgress)
                        if (mCurrTime == 0) {
                            // Reset cancels this same job, so the while check sees isActive false
                            // and the loop ends.
                            resetGiftDeliverCountdown()
                        }
                    } while (isActive && mCurrTime > 0)
                }
            }
        }
    }

    /**
     * Cancels the countdown, posts a count of 0 and forgets the last request and target;
     * mSendGiftConfigPair is kept but is never used while the request is null.
     */
    private fun resetGiftDeliverCountdown() {
        cancelGiftDeliverCountdown()
        updateSendGiftTimes(0)
        mTempGiveFamilyGiftReq = null
        mTempGiveFamilyGiftInfo = null
    }

    private fun updateEffectiveTime(i: Int) {
        // Uses value, not postValue, so it must be called on the main thread, as LiveData requires
        // for setValue.
        sendGiftEffectTimeProgress.value = i
    }

    private fun cancelGiftDeliverCountdown() {
        mJob4GiftDeliverCountdown?.cancel()
    }

    fun addGiftAnimation(
        giftAnimationQueue: GiftAnimationQueue,
        context: Context?,
        gift: FamilyGiftItem
    ) {
        // Returns early without a context, because the resource domain is read from it.
        if (context == null) {
            return
        }
        // Type 2 is queued as an SVGA task with flag 13 and type 3 as an MP4 task with flag 14;
        // other types queue nothing. The URL is the source domain joined with the gift
        // description.
        if (gift.type == 2) {
            val sourcePath = DataUtil.getSourceDomain(context) + gift.description
            if (!TextUtils.isEmpty(sourcePath)) {
                giftAnimationQueue.enqueue(
                    GiftAnimationTask(
                        url = sourcePath, type = GiftAnimationType.SVGA,
                        pageName = "FamilyChatActivity", flag = 13
                    )
                )
            }
        } else if (gift.type == 3) {
            val mp4 = DataUtil.getSourceDomain(context) + gift.description
            if (!TextUtils.isEmpty(mp4)) {
                giftAnimationQueue.enqueue(
                    GiftAnimationTask(
                        url = mp4, type = GiftAnimationType.MP4,
                        pageName = "FamilyChatActivity", flag = 14
                    )
                )
            }
        }
    }

    fun onDestroy() {
        // The model is released first; the reset then cancels the countdown and clears the streak,
        // posting a count of 0.
        model?.onDestroy()
        resetGiftDeliverCountdown()
    }

    private fun handleGiftInfoOnSendSuccess(familyId: Long, gift: FamilyGiftItem) {
        // Only a send matching both the displayed user and the displayed item reloads the detail;
        // other sends leave it unchanged.
        if (selectedGiftDetailUserId != familyId || selectedGiftDetailId != gift.itemId) {
            return
        }
        onFamilyGiftSelected(familyId, gift)
    }

    /**
     * Records the selection and bumps the version before any request, so replies for earlier
     * selections fail the version check in requestWishGiftInfo.
     */
    fun onFamilyGiftSelected(selectedGiftDetailUserId: Long, gift: FamilyGiftItem) {
        this.selectedGiftDetailUserId = selectedGiftDetailUserId
        selectedGiftDetailId = gift.itemId
        giftDetailRequestVersion += 1
        // Gifts with maxCount 1 fetch their detail from the server; others use a local bean that
        // carries only bigIconUrl. If none is cached and the URL is null or empty, null is
        // published.
        if (gift.maxCount == 1) {
            requestWishGiftInfo(
                FamilyWishGiftInfoReq(selectedGiftDetailUserId, gift.itemId),
                giftDetailRequestVersion
            )
        } else {
            var info = giftInfoMap[gift.itemId]
            if (info == null && gift.bigIconUrl?.isNotEmpty() == true) {
                info = FamilyWishGiftInfoBean("", "", "", 0, 0, "", gift.bigIconUrl)
                giftInfoMap[gift.itemId] = info
            }
            updateWishGiftInfo(info)
        }
    }

    /**
     * The callback compares requestVersion with the current giftDetailRequestVersion, e.g. select
     * A (version 1) then B (version 2): A's late reply has 1 ≠ 2 and is dropped.
     */
    private fun requestWishGiftInfo(req: FamilyWishGiftInfoReq, requestVersion: Long) {
        this.model.requestWishGiftInfo(req, requestVersion, object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                tip: String?,
                code: Int,
                pageTotal: Int?,
                extra: Any?,
                flag: Int
            ) {
                // All three checks must pass: newest version, same user, and
                // FamilyGiftSelectionGuard.shouldApplyGiftDetail accepting the selected and
                // requested item ids.
                if (requestVersion == giftDetailRequestVersion && selectedGiftDetailUserId == req.userId &&
                    FamilyGiftSelectionGuard.shouldApplyGiftDetail(selectedGiftDetailId, req.itemId)
                ) {
                    // A reply whose data is not a FamilyWishGiftInfoBean publishes null.
                    updateWishGiftInfo(data as? FamilyWishGiftInfoBean)
                }
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
                // On failure the same checks apply, so only the current selection's detail is
                // cleared to null.
                if (requestVersion == giftDetailRequestVersion && selectedGiftDetailUserId == req.userId &&
                    FamilyGiftSelectionGuard.shouldApplyGiftDetail(selectedGiftDetailId, req.itemId)
                ) {
                    updateWishGiftInfo(null)
                }
            }
        })
    }

    fun updateWishGiftInfo(bean: FamilyWishGiftInfoBean?) {
        // Uses value, so it must run on the main thread.
        this.mLiveData4FamilyWishGiftInfo.value = bean
    }

    fun playGiftDeliverScaleAnim(view: View?) {
        // Every view shares the one animation instance from mGiftDeliverScaleAnim; a null view
        // does nothing.
        view?.startAnimation(mGiftDeliverScaleAnim)
    }

    fun checkSendGiftParams(request: GiveFamilyGiftReq, callBackAny: CallBackAny) {
        model.requestGiveFamilyGiftCheck(request, object : RequestDataBack {
            // On failure a toast is shown and the callback still runs, so the caller gets both
            // outcomes through one callback.
            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
                ToastUtil.showToast(msg ?: "赠送失败")
                callBackAny.onBack(code, msg, data)
            }

            override fun onSuccess(
                data: Any?,
                msg: String?,
                tip: String?,
                code: Int,
                pageTotal: Int?,
                extra: Any?,
                flag: Int
            ) {
                callBackAny.onBack(code, msg, data)
            }

        })
    }

    fun pullBlackUser(familyId: String, userId: Long, callBack: CallbackString?) {
        // Blacklisting is done through the kick-out request, with the current user as operator,
        // the single target in a list and a final argument of 1.
        val req = OutFamilyReq(
            com.callenia.baselibrary.utils.CacheData.mUserId, familyId,
            mutableListOf(userId), 1
        )
        val sure = AppUtils.getString(R.string.sure)
        val cancel = AppUtils.getString(R.string.cancel)
        val tips =
            CommonGradientTipsDialogConfig(
                title = "拉黑后ta无法加入你的家族，确定要拉黑吗？",
                content = "若要解除拉黑，请到家族设置->家族黑名单中移除哦",
                rightBtnText = sure,
                leftBtnText = cancel,
                showCloseIcon = true,
                cancelable = false,
                canceledOnTouchOutside = false
            )
        // No dialog is shown when there is no top activity; the non-cancelable dialog closes only
        // through its buttons.
        ActivityUtils.getTopActivity()?.let {
            val dialog =
                CommonGradientTipsDialog.newInstance(tips, "") { button_type, dialogFragment ->
                    when (button_type) {
                        CommonGradientTipsDialog.TYPE_CANCEL -> {
                            dialogFragment.dismiss()
                        }
                        CommonGradientTipsDialog.TYPE_SURE -> {
                            // kickOut calls back only on code 0, so on a rejected request the
                            // dialog stays open and callBack is not told of success.
                            kickOut(req, CallbackIntString { code, msg ->
                                dialogFragment.dismiss()
                                callBack?.onCallback("拉黑成功")
                            })
                        }
                        CommonGradientTipsDialog.TYPE_CLOSE -> {
                            dialogFragment.dismiss()
                        }
                        else -> {}
                    }
                }
            dialog.show((it as FragmentActivity).supportFragmentManager, "BlackUserDialog")
        }

    }

    /**
     * 更新关注状态
     */
    fun requestUpdateFollowStatus(
        context: Activity,
        isLike: Boolean,
        userId: Long,
        resultCallBack: (isAttention: Boolean) -> Unit
    ) {
        // resultCallBack receives the new follow state only on code 0; a non-zero code shows the
        // message and leaves the caller uninformed.
        val callBack = object : RequestBack() {
            override fun onSuccess(data: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(data, msg, code, flag)
                if (code != 0) {
                    ToastUtil.showToast(msg)
                } else {
                    // The new state is the inverse of the old one, e.g. isLike true and a
                    // successful unfollow yields false.
                    resultCallBack.invoke(!isLike)
                }
            }
        }

        // isLike true means the user is followed now, so cancelFollow is sent; otherwise follow is
        // sent with a one-element id list.
        if (isLike) {//取关
            RequestManager.cancelFollow(
                context,
                CancelFollow(
                    CacheData.mUserId, userId
                ), null, callBack
            )
        } else { //关注
            RequestManager.follow(context, Follow(CacheData.mUserId, mutableListOf(userId)), null, callBack)
        }
    }

    fun grabFamilyRedPackage(req: FamilyImPageInfoReq, callBackAny: CallBackAny?) {
        this.model.grabFamilyRedPackage(req, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
              // Only a non-null failure message is shown; the caller is not called back on
              // failure.
              msg?.also {
                  ToastUtil.showToast(it)
              }
            }

            override fun onSuccess(
                data: Any?,
                msg: String?,
                tip: String?,
                code: Int,
                pageTotal: Int?,
                extra: Any?,
                flag: Int
            ) {
                // The caller gets every successful reply whatever the code, but the success
                // message is shown only when code is 0.
                callBackAny?.onBack(code, msg, data)
                if (code == 0) {
                    msg?.let {
                        SettingUtil.successCode(ZyBaseAgent.getActivity(),
                            it)
                    }
                }
            }
        })
    }

    fun joinFamilyGame(familyId: Int, gameId: String, roomId: String) {
        // The request uses the user id from the base library's CacheData, not the
        // zyxd.fish.live.data one imported above.
        val req = FamilyGameJoinReq(com.callenia.baselibrary.utils.CacheData.mUserId, familyId, gameId, roomId)
        this.model.requestJoinFamilyGame(req, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {
                msg?.also {
                    ToastUtil.showToast(it)
                }
            }

            override fun onSuccess(
                data: Any?,
                msg: String?,
                tip: String?,
                code: Int,
                pageTotal: Int?,
                extra: Any?,
                flag: Int
            ) {
                if (code == 0) {
                    // A code-0 reply whose data is not GameStartData ends silently; otherwise the
                    // value read from it is opened as a web page only when it is non-null and
                    // non-empty.
                    val gameData: GameStartData = data as? GameStartData ?: return
                    val url = gameData.a
                    url?.takeIf { it.isNotEmpty() }?.let {
                        AppUtils.jumpToMyWebPage(ZyBaseAgent.getActivity(), it, "", true)
                    }
                } else {
                    // A non-zero code shows the server message when present; nothing is opened.
                    msg?.also {
                        ToastUtil.showToast(it)
                    }
                }

            }
        })
    }
}
