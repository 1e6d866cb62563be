package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.ViewCompat
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.opensource.svgaplayer.SVGACallback
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubBoxCountdownBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubGiftDeliveringBinding
import com.daltavia.module_chatroom.dialog.ChatRoomMusicDialog
import com.daltavia.module_chatroom.dialog.ChatRoomPartyBoxDialog
import com.daltavia.module_chatroom.message.bean.ChatMsgMicFaceBean
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_rtc.trtc.TRTCEngine
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var mRoomId = 0L
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null
    private var hasInitLrcAdapter = false
    private var musicBaseInfo: String? = null
    private var mSource = ""
    private var musicSwitchState = 0
    private var giftDeliveringViewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding? = null

    override fun refreshMicSeatUserInfo(micInfoList: MutableList<ChatRoomMicInfoBean>) {
        mRoomDetailsBean?.let {
            //刷新麦位状态
            getVoiceRoomWindow().refreshMicUserInfo(it.roomId, it.roomLogTag, micInfoList)
            for (micInfo in micInfoList) {
                if (micInfo.userId == AppAccountHelper.userId) {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG, "当前的上下麦的状态 麦位刷新信息：" + micInfo)
                }
            }
        }
    }

    override fun showMicFaceEffects(userId: Long, micFace: ChatMsgMicFaceBean) {
        getVoiceRoomWindow().showMicFaceEffects(userId, micFace)
    }

    private fun inflatedGiftDeliveringView(viewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding) {
        viewBinding.run {
            this.pbDeliverCountdown.click {
                handleGiftBtnBeatEffect(svgaDeliverSend, true)
                getGiftViewModel().continueSendGift()
            }
            this.svgaDeliverSend.callback = object : SVGACallback {
                override fun onPause() {
                    // do nothing
                }

                override fun onFinished() {
                    handleGiftBtnBeatEffect(viewBinding.svgaDeliverSend, false)
                }

                override fun onRepeat() {
                    // do nothing
                }

                override fun onStep(frame: Int, percentage: Double) {
                    //do nothing
                }
            }
        }
    }

    /**
     * 盒子刷新的进度条
     */
    private var boxCountdownViewBinding: ThreexdjyChatroomViewStubBoxCountdownBinding? = null

    private fun inflatedPartBoxViewStub() {
        if (boxCountdownViewBinding == null) {
            mBinding.viewStubBox.setOnInflateListener { _, inflated ->
                boxCountdownViewBinding = ThreexdjyChatroomViewStubBoxCountdownBinding.bind(inflated)
            }
            mBinding.viewStubBox.inflate()

        }
    }

    private fun updateBoxProgress(progress: Int) {
        boxCountdownViewBinding?.pbBoxCountdown?.setProgress(progress)
    }

    private fun handleReceiveBox(needOnMic: Boolean, partyBoxList: MutableList<ChatRoomPartyBoxBean>?, boxRuleUrl: String?) {
        if (needOnMic && !isOnMic()) {
            showUpMicRemindTipsDialog("上麦后才能领取宝箱哦！", "领取宝箱")
        } else {
            ChatRoomPartyBoxDialog
                .newInstance(mRoomId, isOnMic(), partyBoxList, boxRuleUrl, "宝箱弹窗")
                .show(childFragmentManager, "ChatRoomPartyBoxDialog")
        }
    }

    /**
     * 送礼动画的进度
     */
    private fun handleEffectTimeProgress(progress: Int) {
        if (giftDeliveringViewBinding == null) {
            mBinding.viewStubGiftDelivering.setOnInflateListener { _, inflated ->
                giftDeliveringViewBinding = ThreexdjyChatroomViewStubGiftDeliveringBinding.bind(inflated)
                giftDeliveringViewBinding?.run {
                    inflatedGiftDeliveringView(this)
                }
            }
            mBinding.viewStubGiftDelivering.inflate()
        }
        giftDeliveringViewBinding?.pbDeliverCountdown?.setProgress(progress)

    }

    private fun observeLrcChange() {
        mBinding.chatRoomMusicName.isSelected = true
        getLrcViewModel().mLrcCurrentPositionResult.observe(this) {
            if (!hasInitLrcAdapter) return@observe
            if (ConfigValue.isOpenLog) LogUtil.d(
                    TAG,
                    "当前正在播放的歌词啊,更新的歌词的位置：$it${getMLrcAdapter().data.size}"
            )
            gone(mBinding.chooseSongIcon)
            visible(mBinding.chatRoomMusicPlayParent)
            scrollLrcPosition(it)
        }
        getLrcViewModel().mMusicPlayTimeResult.observe(this) {
            if (ConfigValue.isOpenLog) LogUtil.d(
                    TAG,
                    "正在倒计时的时间时长 回调刷新：" + it + MusicPlayerHelper.instance.playingMusicBaseInfo
            )
            if (musicSwitchState == 0) {//设置为不播放音乐或者关闭音乐
                resetLrcAdapter()
                gone(mBinding.chooseSongIcon)
                gone(mBinding.chatRoomMusicPlayParent)
                return@observe
            }
            if (!hasInitLrcAdapter) {
                handleLoadLrcBoard()
            }
            mBinding.chatRoomMusicTime.text = it
            scrollLrcPosition(-1)
            if (TextUtils.equals("00:00", it)) {
                mBinding.chatRoomMusicName.text = ""
                handelMusicSinglePlayFinish()
                MusicPlayerHelper.instance.lrcEntries.clear()
                if (MusicPlayerHelper.instance.lrcPlayInfoRemote != null) {
                    MusicPlayerHelper.instance.lrcPlayInfoRemote = null
                    MusicPlayerHelper.instance.playFinish()
                    getLrcViewModel().getMusicInfoList(mRoomId, true, 0, "")
                }
            }
            handleLoadMusicInfo(MusicPlayerHelper.instance.playingMusicBaseInfo)
        }
    }

    private fun handleLoadLrcBoard() {
        val lrcEntries = MusicPlayerHelper.instance.lrcEntries
        resetLrcAdapter()
        if (lrcEntries.isNotEmpty()) {
            musicBaseInfo = null
            getLrcViewModel().setPlayingMusic(null)
            if (ConfigValue.isOpenLog) LogUtil.d(TAG, "重置加载歌词的地方 1")
            getLrcDataViewModel().updateItems(lrcEntries)
        }
    }

    private fun addChooseSongListener() {
        getLrcViewModel().musicOrderRequiresMic.observe(viewLifecycleOwner) {
            if (getApplyMicStatus() != 2) {
                showUpMicRemindTipsDialog("上麦后才能点歌哦", "点歌上麦")
            }
        }
        mBinding.chooseSongIcon.click {
            showChooseMusicRemindDialog()
        }
        mBinding.progressBar.click {
            showChooseMusicRemindDialog()
        }
    }

    private fun showChooseMusicRemindDialog() {
        val micStatus = getApplyMicStatus() == 2
        getLrcViewModel().updateMusicOperationAccess(mRoomId, micStatus)
        if (!micStatus) {
            showUpMicRemindTipsDialog("上麦后才能点歌哦", "点歌上麦")
            return
        }
        //如果是主持人
        if (TRTCEngine.getInstance().mIsAnchor) {
            ChatRoomMusicDialog.newInstance(mRoomId, "语聊房点歌")
                .setOnDialogListener({
                    ViewCompat.setOnApplyWindowInsetsListener(
                            mBinding.root,
                            null
                    )
                }, {
                    if (view != null) {
                        initKeyBordListener()
                    }
                })
                .show(getRoomFragmentManager(), "")
            return
        }
        ToastUtil.showToast("麦位连接中，请稍后重试")
    }

    private fun showUpMicRemindTipsDialog(title: String, sourceTips: String) {
        CommonTipsDialogConfig(
                buttonCenter = false,
                basicTitle = "",
                tipsTitle = title,
                cancelTitle = "再想想",
                confirmTitle = "确定",
                autoDismiss = true
        ).let { dialogConfig ->
            CommonTipsDialog.newInstance(config = dialogConfig, source = mSource,
                    onConfirm = { confirm ->
                        if (confirm) {
                            if (getApplyMicStatus() == 2) return@newInstance
                            onMicStatusContainClick(getApplyMicStatus())
                        }
                    })
                .show(childFragmentManager, "RemoveIntimacyTipDialog")
        }
    }

    companion object {
        fun newInstance(
                roomId: Long,
                roomType: Int,
                roomDetails: ChatRoomEnterDetailsBean,
                source: String
        ): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            fragment.mRoomDetailsBean = roomDetails
            val args = Bundle()
            args.putLong("intent_room_id", roomId)
            args.putInt("intent_room_type", roomType)
            args.putString("intent_open_source", source)
            fragment.arguments = args
            return fragment
        }
    }

}
