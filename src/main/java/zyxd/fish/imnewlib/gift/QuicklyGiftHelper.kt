/*
 * Shows a quick-gift panel in a chat page for the user identified by receiveId.
 * requestQuicklyGiftConfig fetches common chat info; the first result with a positive gift id
 * inflates the ViewStub, and each such result fills in the gift's name, icon and price and a
 * circular countdown. Tapping the progress view sends the gift. A successful send or a
 * ChatQuicklyGiftReachEvent runs the fetch again to refresh the panel. The helper registers with
 * EventBus when it is built, and onViewDestroy must be called to cancel the timer, release the
 * model and unregister.
 */
package zyxd.fish.imnewlib.gift

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.callenia.baselibrary.bean.C2cCommonInfo
import com.callenia.baselibrary.bean.QuickGiftRequest
import com.callenia.baselibrary.bean.QuicklyGiftInfo
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.event.ChatQuicklyGiftReachEvent
import com.callenia.baselibrary.event.ErrorCodeEvent
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.view.MyCircleProgressView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.chatpage.ChatPageModel
import zyxd.fish.imnewlib.chatpage.ChatPagePresenter

/**
 * source is sent as a string in every send request, and receiveId is used both in the config fetch
 * and in the send.
 */
class QuicklyGiftHelper(
    private val viewStubQuicklyGift: ViewStub,
    private val receiveId: Long,
    private val source: Int
) {

    private val model by lazy { ChatPageModel() }

    var chatPresent: ChatPagePresenter? = null

    private var mQuicklyGiftView: View? = null
    private var mIvmGiftIcon: ImageView? = null
    private var mTvmGiftPrice: TextView? = null
    private var mTvmGiftName: TextView? = null
    private var mTvmGiftGuide: TextView? = null
    private var mPbGiftDeliverProgress: MyCircleProgressView? = null
    private var mGiftGuideGroup: Group? = null

    /**
     * At most one timer is meant to be running; it is cancelled before each refresh and on
     * destroy.
     */
    var countDownTask: CountDownTimer? = null

    /**
     * Registering here pairs with the unregister in onViewDestroy; if that call is skipped,
     * EventBus keeps a reference to this helper and keeps delivering events.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * A null result or a giftId of 0 or less hides the panel. A missing giftInfo gives giftId 0
     * and hides it too.
     */
    private fun handleHttpResult(data: C2cCommonInfo?) {
        val giftInfo = data?.giftInfo
        val giftId = if (null != data && null != giftInfo) giftInfo.giftId else 0
        if (null == data || giftId <= 0) {
            hideQuickGiftView()
        } else {
            // ViewStub.inflate can run only once, because the stub takes itself out of its parent.
            // This null check keeps later results from inflating a second time.
            if (null == mQuicklyGiftView) {
                inflatedQuicklyGiftView()
            }
            giftInfo?.let {
                viewStubQuicklyGift.visible()
                mQuicklyGiftView?.visible()
                updateQuicklyGiftInfo(it)
            }
        }
    }


    private fun inflatedQuicklyGiftView() {
        val inflate = viewStubQuicklyGift.inflate()
        mIvmGiftIcon = inflate.findViewById(R.id.iv_gift_icon)
        mTvmGiftPrice = inflate.findViewById(R.id.iv_gift_price)
        mTvmGiftName = inflate.findViewById(R.id.tv_gift_name)
        mTvmGiftGuide = inflate.findViewById(R.id.tv_gift_guide)
        mPbGiftDeliverProgress = inflate.findViewById(R.id.pb_gift_deliver_countdown)
        mGiftGuideGroup = inflate.findViewById(R.id.guideGroup)
        mQuicklyGiftView = inflate
        // Tapping the guide text hides only the guide group; the gift itself stays visible.
        mTvmGiftGuide?.setOnClickListener {
            hideQuickGiftGuide()
        }
    }

    private fun hideQuickGiftGuide() {
        mGiftGuideGroup?.visibility = View.GONE
    }

    private fun hideQuickGiftView() {
        mQuicklyGiftView?.visibility = View.GONE
    }

    private fun updateQuicklyGiftInfo(giftInfo: QuicklyGiftInfo) {
        mTvmGiftName?.text = giftInfo.giftName
        mIvmGiftIcon?.let { GlideUtilNew.load(it, giftInfo.giftIcon) }
        if (giftInfo.giftPrice > 0) {
            mTvmGiftPrice?.text = giftInfo.giftPrice.toString()
            mTvmGiftPrice?.visibility = View.VISIBLE
        } else {
            mTvmGiftPrice?.visibility = View.GONE
        }
        // Cancelling first stops an earlier timer from also writing to the same progress view
        // after a refresh.
        countDownTask?.cancel()
        // Current time is in seconds, to compare with the gift's start and end. Example: start
        // 1000, end 1600, now 1300 gives total 600 and remaining 300, so progress is 300*100/600 =
        // 50.
        val time = System.currentTimeMillis() / 1000
        val endTime = giftInfo.endTime
        val giftTotalTime = endTime - giftInfo.startTime
        val giftReaminTime = endTime - time
        if (giftTotalTime > 0) {
            upQuicklyGiftProgress((giftReaminTime * 100 / giftTotalTime).toInt())
            // A live countdown starts only when the gift window is shorter than 1800 seconds. A
            // longer window keeps the progress set above and does not update it.
            if (1800 > giftTotalTime) {
                startQuicklyGiftDown(giftReaminTime, giftTotalTime)
            }
        } else {
            upQuicklyGiftProgress(0)
        }
        // The listener is set again on each update so that it sends the latest giftInfo.
        // updateViewTime(500) filters out repeated taps.
        mPbGiftDeliverProgress?.setOnClickListener {
            if (AppUtils.updateViewTime(500)) {
                requestSendQuicklyGift(giftInfo)
            }
        }
    }

    private fun startQuicklyGiftDown(giftReaminTime: Long, totalTime: Long) {
        // Each tick takes the whole seconds left times 100, divided by the total. With 299500 ms
        // left and a total of 600, that is 299*100/600 = 49.
        countDownTask = object : CountDownTimer(giftReaminTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val remainTime: Long
                val l = (millisUntilFinished / 1000).toInt()
                remainTime = l * 100L
                val l2 = remainTime / totalTime
                upQuicklyGiftProgress(l2.toInt())
            }

            // When the countdown ends, the panel is hidden without a new fetch.
            override fun onFinish() {// 倒计时结束
                hideQuickGiftView()
            }
        }
        countDownTask?.start()
    }


    private fun upQuicklyGiftProgress(leaveTime: Int) {
        mPbGiftDeliverProgress?.setProgress(leaveTime, true)
    }

    /**
     * Whether the fetch succeeds or fails, the presenter's operation banner is set up after the
     * gift result is handled.
     */
    fun requestQuicklyGiftConfig() {
        val userReq = UserReq(AppUtils.getUserId(), receiveId)
        model.getC2cCommonInfo(userReq, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                handleHttpResult(null)
                chatPresent?.initOperationBanner()
            }

            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                // A non-zero code is handled like a failure, which hides the panel.
                if (code == 0) {
                    handleHttpResult(if (resultData is C2cCommonInfo) resultData else null)
                } else {
                    handleHttpResult(null)
                }
                chatPresent?.initOperationBanner()
            }
        })
    }


    /**
     * Cancel, release and unregister here so that neither the timer nor an event touches views
     * after the page is gone.
     */
    fun onViewDestroy() {
        countDownTask?.cancel()
        model.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun requestSendQuicklyGift(giftInfo: QuicklyGiftInfo) {
        val request =
            QuickGiftRequest(AppUtils.getUserId(), receiveId, giftInfo.giftId.toLong(), source.toString())
        model.sendQuicklyGift(request, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                ToastUtil.showToast(msg)
            }

            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                // After a successful send, the config is fetched again, so the panel shows the
                // next gift or hides.
                if (code == 0) {
                    ToastUtil.showToast("赠送成功~")
                    requestQuicklyGiftConfig()
                } else {
                    // A non-zero code is passed on as an ErrorCodeEvent for other subscribers, and
                    // the panel is left as it was.
                    EventBus.getDefault().post(ErrorCodeEvent(code, msg))
                }
            }
        })
    }

    /**
     * Delivered on the main thread, so the refresh it starts can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuicklyGiftReachEvent(event: ChatQuicklyGiftReachEvent) {
        requestQuicklyGiftConfig()
    }
}
