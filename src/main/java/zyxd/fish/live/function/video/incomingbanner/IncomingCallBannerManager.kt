/*
 * Shows and drives one incoming video-call banner: handleEvent keeps the event, moves the state
 * through reduceIncomingCallBanner, starts a countdown and loads the caller's name and avatar, and
 * render copies the state onto the bound views. Timeout, reject, answer, dismiss and each new
 * event go through resetActiveWork, which cancels the timer, disposes the request and clears the
 * current event, so no old work keeps running. bind must run before anything can be shown, and
 * after release every public method returns at once.
 */
package zyxd.fish.live.function.video.incomingbanner

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.zenvivik.jml.R

import io.reactivex.disposables.Disposable

import zyxd.fish.live.api.ApiService
import zyxd.fish.live.event.LiveCallEve
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.utils.MyCountDownTimer
import zyxd.fish.live.utils.ToastUtil

/**
 * 视频来电接听/拒绝弹窗的状态管理，计时器与网络请求均由实例自行持有。
 */
class IncomingCallBannerManager(
    private val hostCallback: HostCallback,
    private val apiService: ApiService = RetrofitHelper.getApiService(ApiService::class.java)
) {

    /**
     * Filled by bind and nulled by release; while they are null, render and the click wiring do
     * nothing.
     */
    private var container: View? = null
    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var countdownView: TextView? = null
    private var rejectView: View? = null
    private var answerView: View? = null

    /**
     * Only reduceIncomingCallBanner produces new values, and its isReleased flag guards every
     * entry point.
     */
    private var state = IncomingCallBannerState()
    private var timer: MyCountDownTimer? = null
    private var requestDisposable: Disposable? = null
    /**
     * The request callbacks compare against this by identity to drop results for an event that was
     * replaced or cleared.
     */
    private var currentEvent: LiveCallEve? = null

    fun bind(rootView: View) {
        if (state.isReleased) {
            return
        }
        container = rootView.findViewById(R.id.live_call_re)
        avatarView = rootView.findViewById(R.id.live_call_img)
        nameView = rootView.findViewById(R.id.live_call_name)
        countdownView = rootView.findViewById(R.id.live_call_num)
        rejectView = rootView.findViewById(R.id.live_call_refuse)
        answerView = rootView.findViewById(R.id.live_call_answer)
        render()
    }

    fun handleEvent(event: LiveCallEve, context: IncomingCallBannerContext) {
        if (state.isReleased) {
            return
        }
        // Stopped before any check, so even an event the host refuses, or a cancellation, ends the
        // ring tone.
        RingToneHelper.getInstance().stop("47")
        if (!hostCallback.canShowIncomingCall(context.anchorId)) {
            return
        }

        // A time of 0 is a cancellation, as built by
        // IncomingCallBannerRoute.createCancellationEvent, and closes the banner.
        if (event.time == 0L) {
            dismiss()
            return
        }

        // A caller id that is not a number drops the event silently and leaves any banner already
        // shown as it was.
        val callerId = event.userid.toLongOrNull() ?: return
        // Clears the previous call's work first, which also reports caller 0 to the host before
        // the new id is reported below.
        resetActiveWork()
        currentEvent = event
        currentContext = context
        rejectView?.setOnClickListener { rejectCurrentCall() }
        answerView?.setOnClickListener { answerCurrentCall() }
        state = reduceIncomingCallBanner(
            state,
            IncomingCallBannerAction.Incoming(callerId)
        )
        hostCallback.onCallerChanged(callerId)
        render()
        startCountdown()
        requestDisposable = apiService.getLiveRoomUserInfo(
            getLiveRoomUserInfoReq(
                context.currentUserId,
                context.roomUserId,
                callerId
            )
        ).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe(
                { result ->
                    if (state.isReleased || currentEvent !== event) {
                        // An older response arriving after a newer event or a dismiss must not
                        // overwrite the current caller's name.
                        return@subscribe
                    }
                    // A non-zero code only shows the message and keeps the banner and its
                    // countdown; a missing data object closes it.
                    if (result.code != 0) {
                        ToastUtil.showToast(result.msg)
                        return@subscribe
                    }
                    val data = result.data as? getLiveRoomUserInfoData
                    if (data == null) {
                        dismiss()
                        return@subscribe
                    }
                    nameView?.text = data.nickName
                    avatarView?.let { GlideUtilNew.loadRound(it, data.avatarUrl, GlideEnum.ALL, 8) }
                },
                { error ->
                    if (state.isReleased || currentEvent !== event) {
                        return@subscribe
                    }
                    ToastUtil.showToast(error.message)
                }
            )
    }

    /**
     * Context of the shown event; answerCurrentCall needs its source, and it is cleared together
     * with currentEvent.
     */
    private var currentContext: IncomingCallBannerContext? = null

    fun dismiss() {
        if (state.isReleased) {
            return
        }
        // Work stops before the state changes, and the host is told last, after the views are
        // hidden.
        resetActiveWork()
        state = reduceIncomingCallBanner(state, IncomingCallBannerAction.Dismiss)
        render()
        hostCallback.onBannerDismissed()
    }

    /** 宿主销毁时调用，不可逆地释放所有引用。 */
    fun release() {
        if (state.isReleased) {
            return
        }
        resetActiveWork()
        // Unlike dismiss and answer, release does not call onBannerDismissed.
        state = reduceIncomingCallBanner(state, IncomingCallBannerAction.Release)
        render()
        container = null
        avatarView = null
        nameView = null
        countdownView = null
        rejectView?.setOnClickListener(null)
        rejectView = null
        answerView?.setOnClickListener(null)
        answerView = null
    }

    private fun answerCurrentCall() {
        val event = currentEvent ?: return
        val context = currentContext ?: return
        val callBean = event.callBean
        val inviteBean = event.inviteBean
        val callEvent = event
        // The coordinator gets whether each bean is present; the launch lambda needs both beans
        // non-null, because checkNotNull throws otherwise.
        val handled = IncomingCallAnswerCoordinator.answer(
            bannerShown = callBean != null,
            activityReady = inviteBean != null,
            callerId = callEvent.userid,
            onBeforeAnswer = hostCallback::onBeforeAnswer
        ) {
            CallAgent.startAnswerActivity(
                checkNotNull(callBean),
                checkNotNull(inviteBean),
                callEvent.userid,
                1,
                context.source
            )
        }
        // When the answer is not handled, the banner, timer and listeners stay as they were.
        if (!handled) {
            return
        }
        resetActiveWork()
        state = reduceIncomingCallBanner(state, IncomingCallBannerAction.Answer)
        render()
        hostCallback.onBannerDismissed()
    }

    private fun rejectCurrentCall() {
        val event = currentEvent ?: return
        val callBean = event.callBean
        val inviteBean = event.inviteBean
        val rejected = IncomingCallRejectCoordinator.reject(
            isVisible = callBean != null,
            isEnabled = inviteBean != null,
            callerId = event.userid
        ) {
            CallAgent.videoDialogReject(checkNotNull(callBean), event.userid, checkNotNull(inviteBean), 1)
        }
        // Reject closes through dismiss, so the host gets the same Dismiss state and callback as
        // on a timeout, while answer uses the Answer action.
        if (rejected) {
            dismiss()
        }
    }

    private fun startCountdown() {
        timer?.cancel()
        // Built with 8000 ms and a 1000 ms interval; onFinish dismisses, so an unanswered call
        // closes by itself.
        timer = object : MyCountDownTimer(8000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // If something else hid the container, the banner counts as gone and its work is
                // cleaned up instead of ticking on.
                if (container?.visibility != View.VISIBLE) {
                    dismiss()
                    return
                }
                state = reduceIncomingCallBanner(
                    state,
                    IncomingCallBannerAction.Tick
                )
                render()
            }

            override fun onFinish() {
                dismiss()
            }
        }.start(8000L)
    }

    /**
     * Shared by every path that replaces or ends a call; it leaves the state alone, so each caller
     * applies its own reducer action afterwards.
     */
    private fun resetActiveWork() {
        timer?.cancel()
        timer = null
        requestDisposable?.dispose()
        requestDisposable = null
        currentEvent = null
        currentContext = null
        rejectView?.setOnClickListener(null)
        answerView?.setOnClickListener(null)
        hostCallback.onCallerChanged(0L)
    }

    private fun render() {
        container?.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        // For example, remainingSeconds 5 shows "(5s)"; a hidden banner gets empty text.
        countdownView?.text = if (state.isVisible) {
            "(" + state.remainingSeconds + "s)"
        } else {
            ""
        }
    }

    interface HostCallback {
        /**
         * Checked for each event after the ring tone stop; false ignores the event without
         * touching the banner.
         */
        fun canShowIncomingCall(anchorId: Long): Boolean

        /**
         * 点“接听”后交给宿主启动实际通话，返回是否已处理。
         */
        fun onBeforeAnswer(launchAnswer: () -> Unit): Boolean

        /**
         * Gets the new caller id for each accepted event and 0 whenever active work is reset.
         */
        fun onCallerChanged(caller: Long) {}

        /** 弹窗被拒绝/取消/超时/点接听后关闭时回调。 */
        fun onBannerDismissed() {}
    }
}
