/*
 * Shows a full-screen red envelope rain popup over a chat room, with a looping SVGA background, an
 * envelope icon and a three-second countdown. Launch values travel in the arguments Bundle, while
 * newInstance sets the envelope bean and IM message directly on fields. The envelope counts as
 * opened once the scale animator callback fires or the shared view model emits a receive result.
 * When the countdown ends, an opened envelope is claimed through the view model; otherwise the
 * dialog closes. Any refresh result from the view model closes the dialog, and receive codes -1
 * and 28 first open the red packet detail page.
 */
package com.daltavia.pins_chatroom.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.SvgaPlayUtil2
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.databinding.ThreexdjyChatroomDialogSkyRedEnvelopesBinding
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.interf.Callback
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.ViewScaleAnimator
import java.text.DecimalFormat

class ChatRoomSkyRedEnvelopesDialog : BaseDialogFragment() {
    private var mUserIconUrl: String? = null
    private var mUserName: String? = null
    private var mRoomId: Long = 0
    private var mMsgUUid: String? = null
    /**
     * Read by onFinish to choose between claiming and closing; initView resets it to false.
     */
    private var mIsOpenRedEnvelopes: Boolean = false
    private var mMessage: V2TIMMessage? = null
    /**
     * Set by setDataInfo and not restored from arguments; while it is null, loadBgSvaga and
     * initClickBgIcon do nothing.
     */
    private var mRedEnvelopesBean: ChatMsgRedEnvelopesBean? = null
    private var mPosition: Int = 0
    private val svgaPlaer: SvgaPlayUtil2 by lazy { SvgaPlayUtil2() }
    private val animator: ViewScaleAnimator by lazy { ViewScaleAnimator() }
    private var countDownTimer: CountDownTimer? = null
    private var mSource: String? = null
    /**
     * Scoped to the parent fragment, so the dialog shares this instance with its host;
     * requireParentFragment throws IllegalStateException when the dialog has no parent fragment.
     */
    private val redEnvelopesModel: ChatRoomRedEnvelopesViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Seconds remaining, rewritten on each tick, so the 5.0 start value is replaced on the first
     * tick.
     */
    private var currentTime: Double = 5.0
    private lateinit var mBinding: ThreexdjyChatroomDialogSkyRedEnvelopesBinding

    companion object {
        fun newInstance(
            redEnvelopesBean: ChatMsgRedEnvelopesBean,
            userIconUrl: String?,
            userName: String?,
            roomId: Long,
            msgUUid: String?,
            message: V2TIMMessage?,
            position: Int,
            source: String
        ): ChatRoomSkyRedEnvelopesDialog {
            val fragment = ChatRoomSkyRedEnvelopesDialog()
            val args = Bundle()
            args.putString("userIconUrl", userIconUrl)
            args.putString("userName", userName)
            args.putLong("roomId", roomId)
            args.putString("msgUUid", msgUUid)
            args.putInt("position", position)
            args.putString("source", source)
            fragment.arguments = args
            // Centered, with no dimming behind it, and dismissible by back press or outside tap.
            fragment.setConfig(ConfigStyle.CENTER.apply {
                dimAmount = 0F
                cancelable = true
                canceledOnTouchOutside = true
            })
            // The bean and message bypass the Bundle and go straight into fields.
            fragment.setDataInfo(redEnvelopesBean, message)
            return fragment

        }
    }

    private fun setDataInfo(redEnvelopesBean: ChatMsgRedEnvelopesBean, message: V2TIMMessage?) {
        mMessage = message
        mRedEnvelopesBean = redEnvelopesBean
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogSkyRedEnvelopesBinding.inflate(layoutInflater)

        return mBinding.root
    }


    /**
     * Arguments are read before the timer starts because onFinish passes mRoomId and mPosition to
     * the claim; the countdown begins as soon as the view is set up.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mIsOpenRedEnvelopes = false
        initArgs()
        loadBgSvaga()           //天降红包雨背景
        initClickBgIcon()       //初始化红包
        startCountDownTimer(3)     //开始计时
        registerClickView()
        observeRedEnvelopes()
        observeRedEnvelopesResult()
    }

    private fun registerClickView() {
        //关闭监听
        addClickCloseListener()
        //红包监听
        addClickRedEnvelopesListener()
    }

    private fun addClickCloseListener() {
        //关闭
        mBinding.ivRedEnvelopesClose.setOnClickListener {
            svgaPlaer.onDestroy()
            svgaPlaer.clear()
            // Releases the SVGA player before dismissing, the same teardown used when the
            // countdown expires unopened.
            dismissAllowingStateLoss()
        }

    }

    private fun addClickRedEnvelopesListener() {

        //红包动画
        animator.setElasticScaleAnimation(
            mBinding.tvRedEnvelopsIconParent,
            object : Callback {
                // Marks the envelope opened and reveals the top background; the claim itself waits
                // until the countdown ends.
                override fun callback() {
                    mIsOpenRedEnvelopes = true
                    mBinding.rflRedEnvelopesTopBg.visible()
                }
            })

    }

    //观察开启红包
    private fun observeRedEnvelopes() {
        // Any emitted value, whatever its content, marks the envelope as opened.
        redEnvelopesModel.receiveRedEnvelopesResult.observe(this) { _ ->
            mIsOpenRedEnvelopes = true
        }
    }

    private fun initArgs() {
        arguments?.let {
            // Each getter falls back to the field's current value when the key is absent.
            mUserIconUrl = it.getString("userIconUrl", mUserIconUrl)
            mUserName = it.getString("userName", mUserName)
            mRoomId = it.getLong("roomId", mRoomId)
            mMsgUUid = it.getString("msgUUid", mMsgUUid)
            mPosition = it.getInt("position", mPosition)
            mSource = it.getString("source", mSource)

        }
    }


    private fun loadBgSvaga() {
        //天降红包背景
        mRedEnvelopesBean?.let { it ->
            svgaPlaer.playUrlLoop(
                /* svgaImageView = */mBinding.svgaRedEnvelopesBg,
                /* url = */ it.heavenShowImgURL
            )
        }

    }

    private fun initClickBgIcon() {
        mRedEnvelopesBean?.let { redEnvelopesBean ->
            redEnvelopesBean.heavenOpenImgURL?.let { url ->
                ImageLoaderUtils.loadIcon(
                    imageView = mBinding.ivRedEnvelopsIconBg,
                    path = url
                )
            }
        }

    }

    private fun startCountDownTimer(totalTime: Long) {
        countDownTimer?.cancel()//取消
        // Ticks every 10 ms so the label updates smoothly; for totalTime 3 the timer runs for 3000
        // ms.
        countDownTimer = object : CountDownTimer(totalTime * 1000L, 10L) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops ticking once the fragment is no longer attached, so the label is not
                // written to after that.
                if (isAdded.not() || isDetached) {
                    cancel()//取消
                    return
                }
                // For example, 1500 ms left gives 1.5, and the label shows 1.50s.
                currentTime = millisUntilFinished / 1000.0
                val time = DecimalFormat("0.00").format(currentTime).toString() + "s"
                mBinding.tvRedEnvelopsTime.text = time
            }

            override fun onFinish() {
                if (isAdded.not() || isDetached) {
                    return
                }
                // Claims only when the envelope is opened and the bean has a uuid; an opened
                // envelope with a null uuid sends no request and leaves the dialog showing.
                if (mIsOpenRedEnvelopes) {//打开红包
                    mRedEnvelopesBean?.let { redEnvelopesBean ->
                        redEnvelopesBean.uuid?.let { uuid ->
                            redEnvelopesModel.receiveRedEnvelopes(
                                /* roomId = */mRoomId,
                                /* userId = */AppAccountHelper.getUserId(),
                                /* uuid = */uuid,
                                /* msgID = */mMessage?.msgID,
                                /* chatRedPacketType = */4,
                                /* position = */mPosition,
                                /* message = */mMessage,
                                /* currentRedEnvelopesBean = */redEnvelopesBean
                            )
                        }

                    }

                } else {
                    // Not opened in time, so the animation stops and the dialog closes.
                    svgaPlaer.onDestroy()
                    svgaPlaer.clear()
                    dismissAllowingStateLoss()
                }
            }
        }.start()
    }

    private fun observeRedEnvelopesResult() {
        // Receives the result posted after a claim; a null bean skips navigation but still closes
        // the dialog.
        redEnvelopesModel.refreshRedEnvelopesIconResult.observe(this) { bean ->
            svgaPlaer.onDestroy()
            svgaPlaer.clear()
            //跳转到红包详情
            bean?.let {
                if (TextUtils.isEmpty(mSource)) {
                    // Default source label, used when none was passed in.
                    mSource = "天降红包雨"
                }
                when (it.receiveCode) {
                    -1, 28 -> {
                        ChatRoomPinsRouter.launchRedPacketDetailActivity(
                            mRoomId,
                            bean.uuid,
                            mSource
                        )
                    }
                    else -> {

                    }
                }

            }
            // Dismisses whatever the receive code was.
            dismissAllowingStateLoss()

        }
    }

    /**
     * 抖动
     */
    private fun shake(view: View) {
        val animator = ObjectAnimator.ofFloat(
            view, "translationY",
            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
        )
        animator.duration = 500
        animator.start()
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    /**
     * Cancelling here keeps onFinish from running after the view is destroyed; the player is
     * released again even if a close path already did so.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        svgaPlaer.onDestroy()
        svgaPlaer.clear()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
