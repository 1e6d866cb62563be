/*
 * Draws one mic seat of a voice chat room: an empty-seat layout or a user layout with avatar,
 * name, role icon, gift counter and mic-status icon. Seat data sets the ban and lock flags, user
 * calls set the mute flag, and each flag change redraws its icon. Animations all go through
 * SvgaManager: a once-per-user take-seat effect gated by the global view model, a looping
 * sound-wave ripple, and a two-stage face effect whose result URL is kept between stages.
 * mViewBinding is assigned only in getContentView, so every other method needs that call to have
 * happened first. releaseResources, also run on detach, clears every animation view and the static
 * face image.
 */
package com.daltavia.module_chatroom.micview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.callenia.baselibrary.utils.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.frame.utils.ktx.getCenterXYOnScreen
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomVoiceRoomSeatItemViewBinding
import com.daltavia.module_chatroom.micview.absview.AbsChatRoomVideoSeatItemView
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.NameUtils

class ChatRoomVoiceRoomSeatItemView(context: Context, attrs: AttributeSet?) : AbsChatRoomVideoSeatItemView(context, attrs) {
    private val TAG = "ChatRoomVoiceRoomSeatItemView"
    /**
     * Fetched once, on first use, from ArmsUtils.appViewModelProvider(). Only
     * playTakeSeatAnimation reads it, to decide whether a user's take-seat effect may play.
     */
    private val globalRoomViewModel: GlobalChatRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider()[GlobalChatRoomViewModel::class.java]
    }

    private fun initSeatNum() {
        // Seat number 3 gives the label "3麦".
        mViewBinding.tvEmptySeatNum.text = "${mSeatNum}麦"
    }

    /**
     * isMuteVoice comes from updateSeatMuteMicStatus and isForbidVoice from micStatus. Either one
     * alone is enough to show the mic-status icon.
     */
    private var isMuteVoice = false //用户是否闭麦
    private var isForbidVoice = false
    private var isLockSeat = false   //座位锁
    private var showCounter = true

    /**
     * While true, repeated updateSeatRipple(true) calls do not restart the wave. It is cleared on
     * hide, on a load error and in releaseResources.
     */
    private var isShowRippleAnim = false
    private var needShowRippleWhenLoaded = false
    /**
     * Result URL of the latest animated face effect. It is read only after that effect's first
     * animation finishes.
     */
    private var micFaceResultUrl = ""
    /**
     * One shared instance, so removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private val hideMicFaceRunnable = Runnable { mViewBinding.ivMicFace.visibility = GONE }

    private lateinit var mViewBinding: ThreexdjyChatroomVoiceRoomSeatItemViewBinding
    override fun getContentView(): Any {
        mViewBinding = ThreexdjyChatroomVoiceRoomSeatItemViewBinding.inflate(LayoutInflater.from(context))
        return mViewBinding.root
    }

    override fun initView(context: Context, contentView: View) {
        initSeatNum()
        setSeatViewData(null)
    }

    override fun setMicSeatData(micSeatInfo: ChatRoomMicInfoBean) {
        // micStatus 1 bans the mic and posStatus 1 locks the seat. With micStatus 1 the mic icon
        // shows even if the user is not muted.
        isForbidVoice = micSeatInfo.micStatus == 1//判断是否被ban麦
        updateMuteMicVisible()
        updateLockSeatStatus(micSeatInfo.posStatus == 1)
    }


    override fun setOnSeatItemClickListener(clickAction: (View?) -> Unit) {
        // All four targets get the same action, so the listener can tell them apart only by the
        // View it receives.
        mViewBinding.ivSeatIcon.click(1000, clickAction)
        mViewBinding.tvEmptySeatNum.click(1000, clickAction)
        mViewBinding.ivUserAvatar.click(1000, clickAction)
        mViewBinding.llSeatUserInfo.click(1000, clickAction)
    }

    override fun onEmptySeat() {
        releaseSvgaView(mViewBinding.svgaTakeSeat)
    }

    override fun onTakeSeat(userInfo: ChatRoomMicUserInfoBean) {
        // Releasing first stops any effect still running from an earlier user before the new one
        // starts.
        releaseSvgaView(mViewBinding.svgaTakeSeat)
        playTakeSeatAnimation(userInfo)
    }

    override fun updateUserInfo(userInfo: ChatRoomMicUserInfoBean) {
        with(mViewBinding) {
            tvUserName.text = userInfo.userName
            NameUtils.applyNickNameStyle(tvUserName, userInfo.colorNameList, ArmsUtils.getColor(R.color.white))
            // A blank headBox gives an empty frame; otherwise a frame resource is looked up from
            // headBox and sex.
            val headBox =
                if (userInfo.headBox.isNullOrBlank()) "" else ChatResourceLoader.getIconCoverCircleSvga(userInfo.headBox, userInfo.sex)
            ivUserAvatar.setAvatar(userInfo.userHeadImg, userInfo.sex, headBox)
            updateSeatCounterValue(userInfo.counter)
            val altLabel = userInfo.altLabel
            // The role icon shows only when altLabel is non-null and passes isNoEmpty; otherwise
            // it is hidden.
            if (altLabel != null && altLabel.isNoEmpty()) {
                ivUserRole.visibility = VISIBLE
                ImageLoaderUtils.loadIconNoBg(ivUserRole, altLabel)
            } else {
                ivUserRole.visibility = GONE
            }
        }
    }

    private fun playTakeSeatAnimation(userInfo: ChatRoomMicUserInfoBean) {
        val effectUrl = userInfo.micEffectUrl
        if (effectUrl.isNullOrEmpty()) {
            return
        }
        // If the view model refuses this userId, nothing plays and the container keeps its current
        // visibility.
        val canPlay = globalRoomViewModel.tryRecordMicEffectPlayback(userInfo.userId)
        if (!canPlay) {
            return
        }
        // Shown before loading starts. Both finish and error hide it again, so a failed load
        // leaves no empty box.
        mViewBinding.svgaTakeSeat.visibility = VISIBLE
        SvgaManager.playUrl(
            context = context,
            view = mViewBinding.svgaTakeSeat,
            url = effectUrl,
            options = SvgaPlayOptions.once(),
            listener = object : SvgaListener {
                override fun onFinished() {
                    mViewBinding.svgaTakeSeat.visibility = GONE
                }

                override fun onError(error: SvgaError) {
                    mViewBinding.svgaTakeSeat.visibility = GONE
                }
            },
        )
    }

    override fun handlerEmptySeatStatus(show: Boolean) {
        mViewBinding.llEmptySeat.visibility = if (show) VISIBLE else GONE
        // The two layouts are exclusive: exactly one of them is visible.
        mViewBinding.cosUserSeat.visibility = if (show) GONE else VISIBLE
    }

    override fun getAvatarCenterXYOnScreen(): Pair<Float, Float> {
        return mViewBinding.ivUserAvatar.getCenterXYOnScreen()
    }

    override fun getAvatarWidthHeight(): Pair<Int, Int> {
        return mViewBinding.ivUserAvatar.let {
            it.width to it.height
        }
    }


    override fun updateSeatRipple(show: Boolean) {
        if (show) {
            if (!isShowRippleAnim) {
                isShowRippleAnim = true
                needShowRippleWhenLoaded = true
                playSeatWave()
            }
        } else {
            needShowRippleWhenLoaded = false
            isShowRippleAnim = false
            // Hiding always releases the wave, even if it was not playing.
            SvgaManager.release(mViewBinding.svgaWave)
        }
        // Visibility follows show on every call, even when the wave is already running.
        mViewBinding.svgaWave.visibility = if (show) VISIBLE else GONE
    }

    /**
     * 循环播放麦位音浪动画。
     */
    private fun playSeatWave() {
        SvgaManager.playAsset(
            context = context.applicationContext,
            view = mViewBinding.svgaWave,
            assetName = "chatroom_mic_sound_wave.svga",
            options = SvgaPlayOptions.loop(),
            listener = object : SvgaListener {
                override fun onError(error: SvgaError) {
                    // A cancelled request leaves the flag unchanged. Other errors clear
                    // isShowRippleAnim so that the next show call tries again.
                    if (error == SvgaError.REQUEST_CANCELLED) {
                        return
                    }
                    // 加载失败时直接隐藏音浪。
                    isShowRippleAnim = false
                    mViewBinding.svgaWave.visibility = GONE
                }
            },
        )
    }

    /**
     * 头像表情 svga 播放结束的回调
     */
    // 表情结束后是否继续展示结果态，由 resultURL 决定。
    private fun onMicFaceEffectsFinished() {
        // First stage done: hide and release it, then move on to the result stage, if there is
        // one.
        mViewBinding.svgaMicFace.visibility = GONE
        SvgaManager.release(mViewBinding.svgaMicFace)
        if (micFaceResultUrl.isNotEmpty()) {
            // The check ignores case. "end.SVGA" plays in svgaMicFaceEnd, while "end.png" is
            // loaded into ivMicFace as a still image.
            if (micFaceResultUrl.endsWith(".svga", true)) {
                mViewBinding.ivMicFace.visibility = GONE
                mViewBinding.svgaMicFaceEnd.visibility = VISIBLE
                playMicFaceAnimation(mViewBinding.svgaMicFaceEnd, micFaceResultUrl) {
                    mViewBinding.svgaMicFaceEnd.visibility = GONE
                    SvgaManager.release(mViewBinding.svgaMicFaceEnd)
                }
            } else {
                mViewBinding.ivMicFace.visibility = VISIBLE
                mViewBinding.svgaMicFaceEnd.visibility = GONE
                ImageLoaderUtils.loadIconNoBg(mViewBinding.ivMicFace, micFaceResultUrl)
                // 静态结果图展示 1 秒后隐藏。
                mViewBinding.ivMicFace.removeCallbacks(hideMicFaceRunnable)
                mViewBinding.ivMicFace.postDelayed(hideMicFaceRunnable, 1000L)
            }
        }
    }

    /**
     * 释放动画并隐藏动画容器。
     */
    private fun releaseSvgaView(svga: com.opensource.svgaplayer.SVGAImageView) {
        SvgaManager.release(svga)
        svga.visibility = GONE
    }

    private fun updateMuteMicVisible() {
        // Hidden only when neither mute nor ban is set; otherwise visible.
        mViewBinding.ivUserMicrophoneStatus.visibility = if (!isMuteVoice && !isForbidVoice) {
            GONE
        } else {
            VISIBLE
        }
    }

    private fun updateSeatCounterVisible() {
        mViewBinding.llGiftValue.visibility = if (showCounter) {
            VISIBLE
        } else {
            GONE
        }
    }

    override fun updateSeatFaceEffects(effectsType: Int, effectsURL: String, resultURL: String) {
        // effectsType 为 1 时直接展示静态图，其余按 svga 动画播放。
        if (effectsType == 1) {
            // Any running face animation is released so it cannot overlap the still image.
            // resultURL is not used on this path.
            SvgaManager.release(mViewBinding.svgaMicFace)
            mViewBinding.svgaMicFace.visibility = GONE
            mViewBinding.ivMicFace.visibility = VISIBLE
            ImageLoaderUtils.loadIconNoBg(mViewBinding.ivMicFace, effectsURL)
            mViewBinding.ivMicFace.removeCallbacks(hideMicFaceRunnable)
            mViewBinding.ivMicFace.postDelayed(hideMicFaceRunnable, 1000L)
        } else {
            playMicFaceAnimation(mViewBinding.svgaMicFace, effectsURL) {
                onMicFaceEffectsFinished()
            }
            mViewBinding.svgaMicFace.visibility = VISIBLE
            // Stored after play starts. A newer effect overwrites it, so an older animation that
            // finishes later shows the newer result.
            micFaceResultUrl = resultURL
        }
    }

    override fun updateSeatCounterStatus(show: Boolean) {
        showCounter = show
        updateSeatCounterVisible()
    }

    override fun updateSeatCounterValue(counter: Long) {
        // Display format is left entirely to ChatRoomUtils.formatNumber.
        mViewBinding.tvGiftValue.text = ChatRoomUtils.formatNumber(counter)
    }

    override fun updateSeatMuteMicStatus(isMuteMic: Boolean) {
        LogUtil.d(TAG, "当前的麦克风状态啊 麦位状态,isMuteMic：$isMuteMic")
        isMuteVoice = isMuteMic
        updateMuteMicVisible()
    }

    override fun getSeatMuteStatus(): Boolean {
        // Returns the ban from seat data, not the user's own mute.
        return isForbidVoice
    }

    override fun getSeatLockStatus(): Boolean {
        return isLockSeat
    }

    private fun updateLockSeatStatus(isLock: Boolean) {
        this.isLockSeat = isLock
        with(mViewBinding) {
            // The lock and empty icons share one ImageView, so the last lock state set wins.
            ivSeatIcon.setImageResource(if (isLockSeat) R.mipmap.threexdjy_chatroom_seat_status_lock_ic else R.mipmap.threexdjy_chatroom_seat_status_empty_ic)
        }
    }

    /**
     * 播放一次 svga 资源动画
     * @param svgUrl 网络地址或 asset 资源名
     * @param ended 播放结束回调
     */
    private fun playMicFaceAnimation(svgaImageView: SVGAImageView, svgUrl: String, ended: () -> Unit) {
        // onError hides the view but does not call ended, so a failed first stage never reaches
        // the result stage. Cancelled requests change nothing.
        val listener = object : SvgaListener {
            override fun onFinished() {
                ended.invoke()
            }

            override fun onError(error: SvgaError) {
                if (error == SvgaError.REQUEST_CANCELLED) {
                    return
                }
                svgaImageView.visibility = GONE
            }
        }
        // The scheme check ignores case. Anything else, such as "face.svga", is loaded as an asset
        // name.
        if (svgUrl.startsWith("http://", true) || svgUrl.startsWith("https://", true)) {
            SvgaManager.playUrl(
                context = context.applicationContext,
                view = svgaImageView,
                url = svgUrl,
                options = SvgaPlayOptions.once(),
                listener = listener,
            )
            return
        }
        SvgaManager.playAsset(
            context = context.applicationContext,
            view = svgaImageView,
            assetName = svgUrl,
            options = SvgaPlayOptions.once(),
            listener = listener,
        )
    }

    override fun onDetachedFromWindow() {
        // Animations are released before the superclass detach runs.
        releaseResources()
        super.onDetachedFromWindow()
    }

    /**
     * 释放麦位上所有动画和静态表情容器。
     */
    fun releaseResources() {
        // Flags are reset so that the next updateSeatRipple(true) starts the wave again instead of
        // being skipped.
        needShowRippleWhenLoaded = false
        isShowRippleAnim = false
        releaseSvgaView(mViewBinding.svgaTakeSeat)
        releaseSvgaView(mViewBinding.svgaWave)
        releaseSvgaView(mViewBinding.svgaMicFace)
        releaseSvgaView(mViewBinding.svgaMicFaceEnd)
        // Clears the still face image; the SVGA views are already released above.
        mViewBinding.ivMicFace.setImageDrawable(null)
    }

    companion object
}
