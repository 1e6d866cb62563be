package zyxd.fish.live.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.SendGiftBean
import com.tencent.imsdk.conversation.IMAgent
import java.util.ArrayList
import kotlin.Lazy
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.check_face.AnswerFacePromptController
import zyxd.fish.live.manager.AnswerPageHelper
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.mvp.presenter.AcceptPresenter
import zyxd.fish.live.mvp.presenter.ChatEndPresenter
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.presenter.AnswerPresenter
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.view.VideoRedEnvelopeRainView
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.utils.SoftManager
import zyxd.fish.live.web.CallTransparentWebHelper

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {
    var gold: Long = 0
    var isanswer2 = false
    var isbigwindows = true
    val TAG = "AnswerActivity"
    private var callReportTime = 40
    private var keyMap = ""
    private var userId = ""
    private var userNick = ""
    private var userAvatar = ""
    private var callType = 2
    var BalanceTime = -1
    var mExtraType = 2
    private var str_roomid = ""
    private var isSmall = true
    private var messageData: MutableList<MessageBean> = ArrayList()
    private val mGiftUtils by lazy {
        GiftUtils()
    }
    private val mPresenter: AcceptPresenter by lazy { AcceptPresenter() }
    private val mPresenter2: ChatEndPresenter by lazy { ChatEndPresenter() }
    private val mPresenter3: ChatPresenter by lazy { ChatPresenter() }
    private val pageHelper: AnswerPageHelper by lazy { AnswerPageHelper() }
    /**
     * Uses applicationContext so the animation queue does not hold a reference to this activity.
     */
    val giftAnimationQueue: GiftAnimationQueue by lazy { GiftAnimationQueue(applicationContext) }
    private val answerPresenter: AnswerPresenter by lazy { AnswerPresenter(this) }
    /**
     * Held as an explicit Lazy so its initialization state can be checked; the controller is then
     * built only once the face-prompt views are needed.
     */
    private val answerFacePromptControllerDelegate: Lazy<AnswerFacePromptController> = lazy {
        AnswerFacePromptController(
            findViewById<LinearLayout>(R.id.answer_face_prompt),
            findViewById<TextView>(R.id.answer_face_prompt_content),
            findViewById<TextView>(R.id.answer_face_prompt_status)
        )
    }
    private val answerFacePromptController: AnswerFacePromptController by answerFacePromptControllerDelegate
    private val quicklyGiftHelper: QuicklyGiftHelper by lazy {
        // Constants.answerUserId is read when the helper is first accessed, not when the activity
        // is created, so it must already be set by then.
        QuicklyGiftHelper(
            findViewById<ViewStub>(R.id.viewStubQuicklyGift),
            AppUtils.toLong(Constants.answerUserId),
            2
        )
    }
    /**
     * The close callback hides the same container the helper renders into, so dismissing the page
     * also removes its frame from the call screen.
     */
    private val callTransparentWebHelper: CallTransparentWebHelper by lazy {
        // callRedPacketH5Container is declared below but is itself lazy, so it is resolved on
        // first use here rather than at construction.
        CallTransparentWebHelper(this, callRedPacketH5Container) {
            callRedPacketH5Container.visibility = View.GONE
        }
    }
    private val callRedPacketH5Container: FrameLayout by lazy {
        findViewById<FrameLayout>(com.zenvivik.jml.R.id.call_red_packet_h5_container)
    }
    private val redEnvelopeRainEntryView: VideoRedEnvelopeRainView by lazy {
        findViewById<VideoRedEnvelopeRainView>(com.zenvivik.jml.R.id.redEnvelopeRainEntryView)
    }
    private val callPayIcon: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_pay_icon) }
    private val callPayIconTime: TextView by lazy { findViewById<TextView>(com.zenvivik.jml.R.id.call_pay_icon_time) }
    private val callBalanceLin: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_balance_lin) }
    private val callBalanceTime: TextView by lazy { findViewById<TextView>(com.zenvivik.jml.R.id.call_balance_time) }
    private val callBalancePay: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_balance_pay) }
    private val callBalanceClose: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_balance_close) }

    private var isOpenSpeaker = true
    private var isFrontCamera = true
    /**
     * SoftManager needs the activity, so it is created lazily on the first keyboard event rather
     * than during field initialization.
     */
    private val mSoftManager: SoftManager by lazy { SoftManager(this).init() }

    private var largeGift: MutableList<SendGiftBean> = ArrayList()
    private val onSoftKeyBoardChangeListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            // With the keyboard shown the message list is resized with 80; on hide it is restored
            // with 160, so both values change together.
            mSoftManager.dynamicChangeListViewH(80, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
        }

        // Hiding the keyboard also hides the v_hide overlay and the send-message bar, so the input
        // row never stays visible without the keyboard.
        override fun keyBoardHide(height: Int) {
            val vHide = findViewById<View>(R.id.v_hide)
            vHide.visibility = View.GONE
            val layoutSendMsg = findViewById<RelativeLayout>(R.id.layout_send_msg)
            layoutSendMsg.visibility = View.GONE
            mSoftManager.dynamicChangeListViewH(160, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
        }

    }

    private var JPvideo_time = 5000

    // Rejects the incoming call when it has not been answered within 30 seconds
    private val timeout = object : CountDownTimer(30000L, 1000L) {
        override fun onFinish() {
            RingToneHelper.instance.stop("20")
            IMAgent.callingType = 0
            Constants.isRefuseCall = 1
            // actionReject runs only when AppUtils.updateViewTime(2000) passes, so within that
            // 2000 ms window the timeout still stops the ring and sets the flags but sends no
            // reject.
            if (AppUtils.updateViewTime(2000)) {
                actionReject(9, 2)
            }
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    private var state = 1

    private var room_id = ""
    private val videoRemindHelper by lazy { AnswerRechargeVideoRemindHelper() }
    private val CALLER_HANGUP = "callerHangup"
}
