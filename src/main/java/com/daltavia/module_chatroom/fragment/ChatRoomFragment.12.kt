package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.event.EventMicGuideInfo
import com.callenia.baselibrary.event.EventsMoreFunctionGuideInfo
import com.callenia.baselibrary.event.TotalUnreadCountEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.daltavia.frame.utils.KeyboardUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.dialog.ChatRoomUserInfoDialog
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.module_chatroom.viewmodel.GlobalChatRoomMessageViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    companion object {
        fun newInstance(
            roomId: Long,
            roomType: Int,
            roomDetails: ChatRoomEnterDetailsBean,
            source: String
        ): ChatRoomFragment {
            return ChatRoomFragment().apply {
                // The details bean is held only as a field, outside the Bundle, so after the
                // fragment is recreated only the three argument values below are present.
                this.mRoomDetailsBean = roomDetails
                this.arguments = Bundle().apply {
                    putLong("intent_room_id", roomId)
                    putInt("intent_room_type", roomType)
                    putString("intent_open_source", source)
                }
            }
        }
    }

    private var mRoomId: Long = 0
    internal lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null
    private val globalRoomMessageViewModel: GlobalChatRoomMessageViewModel =
        GlobalChatRoomMessageViewModel.createGlobalMsgViewModel()
    private var followCountDownTimer: CountDownTimer? = null
    private var musicSwitchState: Int = 0
    private var guideJob: Job? = null
    internal var hasInitLrcAdapter = false
    private var chatRoomUserInfoDialog: ChatRoomUserInfoDialog? = null

    /**
     * 处理banner数据
     */
    private fun inputBannerData() {
        getMViewModel().getMLiveData4BannerList().value?.run {
            if (this.isNotEmpty()) {
                mBinding.banner.visible()

                // 创建并设置 BannerAdapter 实例
                val adapter = ChatRoomBannerAdapter(this, this@ChatRoomFragment)
                mBinding.banner.setAdapter(adapter)

                // 设置轮播指示器
                val indicator = MyDrawableIndicator(
                    requireContext(),
                    R.drawable.threexdjy_theme_shape_dot_banner_normal,
                    R.drawable.threexdjy_theme_shape_dot_banner_circle_selected
                )

                // Auto-looping is enabled only with more than one banner, switching every 6000 ms;
                // the observer ties banner playback to this fragment's lifecycle.
                mBinding.banner
                    .isAutoLoop(size > 1)
                    .apply { this.setLoopTime(1000 * 6) }
                    .setIndicator(indicator).setBannerRound(AppUtils.dip2px(5f))
                    .setIndicatorGravity(2)
                    .addBannerLifecycleObserver(this@ChatRoomFragment)
            } else {
                mBinding.banner.gone()
            }
        } ?: run {
            mBinding.banner.gone()
        }
    }

    private fun observerModify() {
        globalRoomMessageViewModel.getModifyResult().observe(this@ChatRoomFragment) {
            when (it.optType) {
                112 -> {
                    handelMusicSwitch(it.voiceRoomInfo.musicSwitch)
                }

                107 -> {
                    // The local bean and the modify view model both take the switch as true only
                    // when the value is 1.
                    mRoomDetailsBean?.chatSwitch = it.voiceRoomInfo.chatSwitch == 1
                    getModifyRoomViewModel().setChatSwitchStatus(it.voiceRoomInfo.chatSwitch == 1)


                }
            }
        }
    }

    private fun observerRefreshMusicPlayList() {
        getLrcViewModel().getMMusicPlayRefreshResult().observe(this@ChatRoomFragment) {
            //如果刷新的时候  播放列表为空 且  本地没有在播放的歌曲  说明是最后一首歌已经结束
            if ((it.isNullOrEmpty()
                        && MusicPlayerHelper.getInstance().getLocalPlayingMusicInfo() == null)
            ) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "刷新当前的的播放接口啊 2")
                }
                handleMusicPlayListFinish()
            }
        }
    }

    override fun onDestroyView() {
        // The flag is cleared here and in onDestroy, and set again in onResume, so it is true only
        // while this fragment is resumed.
        Constants.isOnChatRoomActivity = false
        cancelFollowCountDownTimer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        Constants.isOnChatRoomActivity = false
        EventBus.getDefault().apply {
            // Unregistering happens only when registered, so repeated destroy calls do nothing
            // extra.
            if (this.isRegistered(this@ChatRoomFragment)) {
                this.unregister(this@ChatRoomFragment)
            }
        }

        cancelFollowCountDownTimer()
        super.onDestroy()
        LogUtil.d(TAG, "语聊房接收消息啊 fragment onDestroy")
        getVoiceRoomWindow().releaseResources()
        // View-bound resources are torn down only when the fragment is being removed or its
        // activity is finishing, so a destroy without either of those leaves the room's views and
        // state in place.
        if(ChatRoomMusicUiSafety.shouldReleaseViewResources(isRemoving,activity?.isFinishing)){
            mBinding.root.run {
                this.animate().setListener(null).cancel()
            }
            //退出后禁止更新歌词
            mBinding.chatRoomLrcRv.adapter = null

            //清除麦位区视图
            mBinding.cosRoomMicContain.removeAllViews()
            updateMicManageView(0)
            mBinding.crrRedEnvelopesIconParent.safeRelease()
            globalRoomMessageViewModel.onUserExitRoom()
            mRoomDetailsBean = null
        }
        releaseUserInfoDialog()
    }

    private fun releaseUserInfoDialog() {
        val dialog = childFragmentManager.findFragmentByTag("ChatRoomUserInfoDialog") as? ChatRoomUserInfoDialog
        if (dialog != null && dialog.isAdded) {
            try {
                // State may already be saved by this point, so the dismiss allows state loss, and
                // an IllegalStateException is caught so destruction continues.
                dialog.dismissAllowingStateLoss()
            } catch (exception: IllegalStateException) {
                exception.printStackTrace()
            }
        }
        chatRoomUserInfoDialog = null
    }

    private fun handleMusicLrcView(play: Boolean) {
        if (play) {
            mBinding.chooseSongIcon.gone()
            mBinding.chatRoomMusicPlayParent.visible()
        } else {
            val localUserId =
                MusicPlayerHelper.getInstance().getLocalPlayingMusicInfo().takeIf { it != null && it.userId == AppAccountHelper.getUserId() }
            if (localUserId != null) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "重置加载歌词的地方 6")
                }
                resetLrcAdapter()
                // The choose-song icon is shown again only while the music switch state is
                // nonzero.
                if (musicSwitchState != 0) {
                    handleChooseMusicIcon()
                }
                mBinding.chatRoomMusicPlayParent.gone()
            }
        }
    }

    private fun resetLrcAdapter(){
        // Clearing this flag makes the next lyric data initialise the adapter again.
        hasInitLrcAdapter = false
        mBinding.chatRoomLrcRv.stopScroll()
        getMLrcAdapter().resetResource()
        getLrcDataViewModel().clearSafely()
    }

    private fun refreshLrcData() {
        hasInitLrcAdapter = false
        mBinding.chatRoomLrcRv.stopScroll()
        getMLrcAdapter().resetResource()
        getLrcDataViewModel().clearSafely()
    }

    private fun initKeyBordListener() {
        KeyboardUtils.SoftKeyBoardListener(mBinding.root) {
            // The keyboard height moves the root up by that amount, e.g. 600 px gives translationY
            // of -600; a height of 0 restores it.
            val newMargin = if (it == 0) 0f else -it.toFloat()
            updateChatContentMarginByKeyBord(
                mBinding.includedMsgListLayout.chatRoomMessageParent,
                newMargin.toInt()
            )
            mBinding.root.animate().setDuration(100).translationY(newMargin).start()
            if (it > 0) {
                showInputView()
            } else {
                hideInputView()
            }
            scrollToMessageBottom()

        }
    }

    private fun observeFollowState(guideFollowRoomCountdown: Int?) {
        // Any running timer is cancelled first, so at most one countdown is active; a null, zero
        // or negative value leaves none running.
        cancelFollowCountDownTimer()
        if (guideFollowRoomCountdown == null || guideFollowRoomCountdown <= 0) {
            return
        }
        // Seconds become milliseconds, e.g. 30 gives a 30000 ms countdown with 1000 ms ticks.
        val updatedMillis = (guideFollowRoomCountdown * 1000).toLong()
        followCountDownTimer = object : CountDownTimer(updatedMillis, 1000) {
            override fun onFinish() {
                // 添加生命周期检查
                val canExecuteTask = viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
                    ?.isAtLeast(Lifecycle.State.CREATED) == true
                try {
                    if (!isAdded || isRemoving || !canExecuteTask) return
                    getMViewModel().requestSendGuideAttentionMsg(mRoomId)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // This runs on every path, including the early return, so a finished timer
                    // never stays referenced.
                    followCountDownTimer = null
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        followCountDownTimer?.start()
    }

    private fun cancelFollowCountDownTimer() {
        followCountDownTimer?.cancel()
        followCountDownTimer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveConUnReadCount(unreadCountEvent: TotalUnreadCountEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMicGuideEvent(event: EventMicGuideInfo) {
        // The previous guide coroutine is cancelled so only the latest mic guide runs; the
        // launched job ends with the fragment's lifecycle.
        guideJob?.cancel()
        guideJob = lifecycleScope.launch {
            handleMicGuideEvent(eventMicGuideInfo = event, fragment = this@ChatRoomFragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMoreGuideEvent(event: EventsMoreFunctionGuideInfo) {
        guideJob?.cancel()

        // A negative interval only closes the more-functions guide by redrawing the menu, and no
        // new guide job is started.
        if (event.intervalTime < 0) {
            // 关闭更多功能引导
            getMBottomMenuAdapter().notifyDataSetChanged()
            return
        }

        guideJob = lifecycleScope.launch {
            handleMoreGuideEvent(event, this@ChatRoomFragment)
        }
    }


    override fun useEventBus(): Boolean {
        return true
    }

    override fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()
        Constants.isOnChatRoomActivity = true
    }

    /**
     * 单首歌播放完成
     */
    private fun handelMusicSinglePlayFinish() {
    }
}
