/*
 * Shows a centred dialog for opening one chat-room red envelope. It is built from a
 * ChatMsgRedEnvelopesBean and V2TIMMessage passed to newInstance, plus scalar values carried in
 * the argument Bundle. initView reads the arguments, wires the clicks, then picks a state: already
 * handled (message localCustomInt not 0), expired, counting down to openTimestamp, or openable.
 * Tapping open either asks the ChatRoomRedEnvelopesViewModel shared with the parent fragment to
 * receive a timed envelope, or hands a sky-drop envelope back to it and closes. ViewModel LiveData
 * results come back through observers that, after 700 ms, redraw the dialog or open the detail
 * page.
 */
package com.daltavia.pins_chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.setVisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.R
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.databinding.ThreexdjyChatroomOpenRedenvelopesViewBinding
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatRoomOpenRedEnvelopesDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyChatroomOpenRedenvelopesViewBinding
    private var mUserIconUrl: String? = null
    private var mUserName: String? = null
    var mRoomId: Long = 0L
    private var mMsgUUid: String? = null
    private var mRedEnvelopesBean: ChatMsgRedEnvelopesBean? = null
    private var mMessage: V2TIMMessage? = null
    /**
     * Gate for the open button; it is true only once openTimestamp has passed, either at setup or
     * when the countdown finishes.
     */
    private var isCanOpen: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Position passed in by the caller, forwarded unchanged in every ViewModel post and receive
     * call.
     */
    private var mPosition: Int = 0
    var mSource: String? = null
    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child fragment or
     * requireParentFragment throws; the parent sees the same LiveData this dialog posts to.
     */
    private val redEnvelopesModel: ChatRoomRedEnvelopesViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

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
        ): ChatRoomOpenRedEnvelopesDialog {
            val chatRoomOpenRedEnvelopesDialog = ChatRoomOpenRedEnvelopesDialog()
            val bundle = Bundle()
            bundle.putString("userIconUrl", userIconUrl)
            bundle.putString("userName", userName)
            bundle.putLong("roomId", roomId)
            bundle.putString("msgUUid", msgUUid)
            bundle.putInt("position", position)
            bundle.putString("source", source)
            chatRoomOpenRedEnvelopesDialog.arguments = bundle
            val configStyle = ConfigStyle.CENTER
            configStyle.dimAmount = 0f
            configStyle.cancelable = true
            configStyle.canceledOnTouchOutside = true
            chatRoomOpenRedEnvelopesDialog.setConfig(configStyle)
            // The bean and message are kept only in these fields, not in the Bundle written above.
            chatRoomOpenRedEnvelopesDialog.setDataInfo(redEnvelopesBean, message)
            return chatRoomOpenRedEnvelopesDialog
        }
    }

    private fun setDataInfo(redEnvelopesBean: ChatMsgRedEnvelopesBean, message: V2TIMMessage?) {
        mMessage = message
        mRedEnvelopesBean = redEnvelopesBean
    }

    private fun initArgs() {
        arguments?.let {
            // Each lookup falls back to the field's current value, so a missing key leaves the
            // field as it was.
            mUserIconUrl = it.getString("userIconUrl", mUserIconUrl)
            mUserName = it.getString("userName", mUserName)
            mRoomId = it.getLong("roomId", mRoomId)
            mMsgUUid = it.getString("msgUUid", mMsgUUid)
            mPosition = it.getInt("position", mPosition)
            mSource = it.getString("source", mSource)
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomOpenRedenvelopesViewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClick()
        initOpenRedEnvelopesView()
        initOpenRedEnvelopesTitle()
        observeReceiveRedEnvelopes()
        // Nothing below runs without a bean, so background, title and owner icon all depend on
        // newInstance having supplied one.
        mRedEnvelopesBean?.let { bean ->
            ImageLoaderUtils.loadRoundIcon(
                mBinding.ivRedEnvelopesBg, bean.openBackgroundImgURL, 4f
            )
            handleLoadTitle(bean)
            // The owner icon view is shown only for a non-empty URL, and only then is an image
            // loaded into it.
            mBinding.openRedImg.setVisible(!TextUtils.isEmpty(bean.ownerHeadImgURL))
            bean.ownerHeadImgURL?.let {
                it.takeIf { icon -> icon.isNotEmpty() }?.let { url ->
                    ImageLoaderUtils.loadRoundIcon(
                        mBinding.openRedImg, url, 4f
                    )
                }
            }
        }
    }

    private fun handleLoadTitle(redEnvelopes: ChatMsgRedEnvelopesBean) {
        val openBackgroundFontColor = redEnvelopes.openBackgroundFontColor
        // A non-empty colour must be a string Color.parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(openBackgroundFontColor)) {
            mBinding.openRedName.setTextColor(
                Color.parseColor(
                    openBackgroundFontColor
                )
            )
        }
        // 判断是否是天降红包
        if (redEnvelopes.type == 4) {
            mBinding.openRedName.visible()
            mBinding.openRedName.text = "天降红包惊喜来袭"
            return
        }
        // The argument name wins; the bean's ownerNickname is only a fallback, e.g. null userName
        // and ownerNickname "A" gives "A发出的红包".
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = redEnvelopes.ownerNickname
        }
        if (TextUtils.isEmpty(mUserName)) {
            mBinding.openRedName.gone()
        } else {
            mBinding.openRedName.visible()
            mBinding.openRedName.text = "${mUserName}发出的红包"
        }
    }

    private fun registerClick() {
        mBinding.openRedClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.openRedBtn.setOnClickListener {
            // 判断开启红包按钮是显示定时还是开启
            if (!isCanOpen) {
                return@setOnClickListener
            }
            mRedEnvelopesBean?.let { redEnvelopes ->
                handleOpenRedEnvelopesResult(redEnvelopes)
            }
        }
        mBinding.openRedNext.setOnClickListener {
            // The detail page opens only when both the bean and the source exist, but the dialog
            // closes either way.
            mRedEnvelopesBean?.let { redEnvelopes ->
                mSource?.let { source ->
                    ChatRoomPinsRouter.launchRedPacketDetailActivity(
                        mRoomId, redEnvelopes.uuid, source
                    )
                }
            }
            dismissAllowingStateLoss()
        }
    }

    private fun handleOpenRedEnvelopesResult(redEnvelopesBean: ChatMsgRedEnvelopesBean) {
        // 是否已抢
        val isReceived = (mMessage?.localCustomInt == 30)
        if (isReceived) {
            return
        }
        // Expiry is judged against server time, not the device clock.
        val isExpire = redEnvelopesBean.expireTimestamp <= ServerTimeUtil.now()
        // 是否过期
        if (isExpire) {
            return
        }
        // Types other than 3 and 4 fall through with no action.
        when (redEnvelopesBean.type) {
            // 定时红包
            3 -> {
                // The button is swapped for the animation while the request runs; the
                // receiveRedEnvelopesResult observer stops and hides the animation again.
                mBinding.openRedBtn.gone()
                mBinding.openRedSvga.visible()
                mBinding.openRedSvga.startAnimation()
                mRedEnvelopesBean?.uuid?.let { uuid ->
                    redEnvelopesModel.receiveRedEnvelopes(
                        mRoomId,
                        AppAccountHelper.getUserId(),
                        uuid,
                        mMessage?.msgID,
                        3,
                        mPosition,
                        mMessage,
                        redEnvelopesBean
                    )
                }
            }
            // 天降红包
            4 -> {
                // For sky-drop envelopes, the position is written onto the bean and the parent
                // handles the result through skyRedEnvelopesResult.
                redEnvelopesBean.position = mPosition
                redEnvelopesModel.skyRedEnvelopesResult.postValue(Pair(redEnvelopesBean, mMessage))
                dismissAllowingStateLoss()
            }

        }
    }

    internal fun initOpenRedEnvelopesView() {
        // Elvis binds tighter than ==, so a null message counts as 0 (not yet handled).
        if (mMessage?.localCustomInt ?: 0 == 0) {
            val redEnvelopes = mRedEnvelopesBean ?: return
            val isExpire = redEnvelopes.expireTimestamp <= ServerTimeUtil.now()
            if (isExpire) {
                // Marking the message 30 makes every later pass take the else branch and makes
                // handleOpenRedEnvelopesResult refuse it.
                mMessage?.localCustomInt = 30
                mMessage?.localCustomData = "红包已过期"
                mMessage?.let {
                    // Posting here also triggers this dialog's own observer, which re-runs this
                    // method after 700 ms; the second run then only hides the controls.
                    redEnvelopesModel.receiveRedEnvelopesResult.postValue(Pair(mPosition, it))
                }
                // Setting the title here lets initOpenRedEnvelopesTitle, which initView calls
                // next, show the expired text even when the message is null.
                redEnvelopes.title = "红包已过期"
                mBinding.tvOpenDesc.gone()
                mBinding.chatRoomEnvelopesProgress.gone()
                mBinding.chatRoomEnvelopesProgressBg.gone()
                redEnvelopesModel.refreshRedEnvelopesIconResult.postValue(redEnvelopes)
                return
            }
            // Milliseconds are truncated to whole seconds, e.g. 125900 ms ahead gives diff 125 and
            // a 125000 ms timer.
            val diff = (redEnvelopes.openTimestamp - ServerTimeUtil.now()) / 1000
            if (diff > 0) {
                isCanOpen = false
                mBinding.openRedNext.gone()
                startCountDownTimer(diff)
                mBinding.tvRedPackOpenTime.visible()
            } else {
                isCanOpen = true
                mBinding.openRedNext.visible()
                mRedEnvelopesBean?.openBackgroundFontColor?.takeIf { it.isNotEmpty() }?.let {
                    mBinding.openRedNext.setTextColor(Color.parseColor(it))
                }
                mBinding.tvRedPackOpenTime.gone()
                // This matches the value onTick's formula reaches when no time is left.
                mBinding.chatRoomEnvelopesProgress.setProgressCompat(300000, true)
                mBinding.openRedBtn.setImageResource(R.mipmap.threexdjy_bag_icon_kai)
                mBinding.openRedBtn.visible()
                mBinding.tvOpenDesc.gone()
                mBinding.chatRoomEnvelopesProgress.gone()
                mBinding.chatRoomEnvelopesProgressBg.gone()
            }
        } else {
            // A handled message gets no open button or countdown, only the title and the detail
            // link state.
            mBinding.openRedBtn.gone()
            mBinding.tvOpenDesc.gone()
            mBinding.chatRoomEnvelopesProgress.gone()
            mBinding.chatRoomEnvelopesProgressBg.gone()
        }
    }

    internal fun initOpenRedEnvelopesTitle() {
        mRedEnvelopesBean?.openBackgroundFontColor?.takeIf { it.isNotEmpty() }?.let {
            mBinding.openRedText.setTextColor(Color.parseColor(it))
        }
        // Despite its name, this holds display text: the message's localCustomData first, else the
        // bean title. When both are empty, the layout's existing text stays.
        var userUid = mMessage?.localCustomData ?: ""
        if (TextUtils.isEmpty(userUid)) {
            userUid = mRedEnvelopesBean?.title ?: ""
        }
        if (!TextUtils.isEmpty(userUid)) {
            mBinding.openRedText.text = userUid
        }
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    private fun observeReceiveRedEnvelopes() {
        redEnvelopesModel.receiveRedEnvelopesResult.observe(viewLifecycleOwner) {
            // page 是否可用
            if (isAdded && !isDetached) {
                lifecycleScope.launch {
                    delay(700)
                    if (isAdded && !isDetached) {
                        mBinding.openRedSvga.stopAnimation()
                        mBinding.openRedSvga.gone()
                        // Title first, so that text written into the message by the ViewModel is
                        // shown before the view state is recomputed from localCustomInt.
                        initOpenRedEnvelopesTitle()
                        initOpenRedEnvelopesView()
                    }
                }
            }
        }
        redEnvelopesModel.refreshRedEnvelopesIconResult.observe(viewLifecycleOwner) {
            if (isAdded && !isDetached) {
                lifecycleScope.launch {
                    delay(700)
                    if (isAdded && !isDetached) {
                        it?.let { redEnvelopes ->
                            if (redEnvelopes.receiveCode == -1 ||
                                redEnvelopes.receiveCode == 28
                            ) {
                                mSource?.let { source ->
                                    ChatRoomPinsRouter.launchRedPacketDetailActivity(
                                        mRoomId, redEnvelopes.uuid, source
                                    )
                                }
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startCountDownTimer(totalTime: Long) {
        // Cancelling first ensures only one timer writes to the views at a time.
        countDownTimer?.cancel()
        mBinding.tvOpenDesc.visible()
        mBinding.chatRoomEnvelopesProgress.visible()
        mBinding.chatRoomEnvelopesProgressBg.visible()
        // Ticks run once a second for totalTime seconds; onTick fires before the first second
        // elapses.
        countDownTimer = object : CountDownTimer(totalTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded && !isDetached) {
                    // Progress is 300000 minus the remaining ms, e.g. 120000 ms left gives 180000.
                    mBinding.chatRoomEnvelopesProgress.setProgressCompat(
                        (300000 - millisUntilFinished).toInt(), true
                    )
                    // e.g. 125000 ms left gives 125 s, minutes 2 and seconds 5, shown as "2分5秒后";
                    // under a minute, only seconds are shown.
                    val countdownSeconds = millisUntilFinished / 1000 // 转换为秒
                    val minutes = countdownSeconds / 60 // 计算分钟数
                    val remainingSeconds = countdownSeconds % 60 // 计算剩余秒数
                    if (minutes == 0L) {
                        mBinding.tvRedPackOpenTime.text = "${remainingSeconds}秒后"
                    } else {
                        mBinding.tvRedPackOpenTime.text = "${minutes}分${remainingSeconds}秒后"
                    }
                } else {
                    // The timer stops itself once the fragment is gone, so later ticks don't touch
                    // the binding.
                    this.cancel()
                }
            }

            override fun onFinish() {
                if (isAdded && !isDetached) {
                    // This mirrors the openable branch of initOpenRedEnvelopesView, so a finished
                    // countdown looks the same as opening a dialog after openTimestamp.
                    isCanOpen = true
                    mBinding.openRedNext.visible()
                    mRedEnvelopesBean?.openBackgroundFontColor?.takeIf { it.isNotEmpty() }?.let {
                        mBinding.openRedNext.setTextColor(Color.parseColor(it))
                    }
                    mBinding.tvRedPackOpenTime.gone()
                    mBinding.chatRoomEnvelopesProgress.gone()
                    mBinding.chatRoomEnvelopesProgressBg.gone()
                    mBinding.openRedBtn.setImageResource(R.mipmap.threexdjy_bag_icon_kai)
                    mBinding.openRedBtn.visible()
                    mBinding.tvOpenDesc.gone()
                    mRedEnvelopesBean?.let {
                        // A sky-drop envelope closes the dialog as soon as its countdown ends.
                        if (it.type == 4) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        countDownTimer?.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks and onFinish from using a binding whose view has been
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
