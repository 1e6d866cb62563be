package com.daltavia.module_chatroom.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.module_chatroom.bean.ChatRoomFamilyInfoBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.manager.ChatRoomActType
import com.daltavia.module_chatroom.message.bean.ChatMsgUserInfoBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.dialog.ChatRoomOpenRedEnvelopesDialog
import com.daltavia.pins_chatroom.dialog.ChatRoomSkyRedEnvelopesDialog
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.base.BaseFragment
import kotlinx.coroutines.launch

class ChatRoomFragment :
    BaseFragment(),
    IChatRoomView {
    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var mRoomId: Long = 0
    private var mSource: String = ""
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null
    private var mFamilyInfo: ChatRoomFamilyInfoBean? = null

    private fun handleOpenRedEnvelopes(msgData: ChatRoomMsgBean, position: Int) {
        val data = msgData.data as? ChatMsgRedEnvelopesBean ?: return
        val userInfo = msgData.userInfo
        val message = msgData.message

        if (message?.localCustomInt == 1) {
            message.localCustomInt = 0
            message.localCustomData = data.title
        }
        if (message?.localCustomInt == 0 && data.expireTimestamp <= ServerTimeUtil.now()) {
            message.localCustomInt = 30
            message.localCustomData = "红包已过期"
            getRedEnvelopesModel().refreshRedEnvelopesIconResult.postValue(data)
            getRedEnvelopesModel().receiveRedEnvelopesResult.postValue(Pair(position, message))
        }
        when (message?.localCustomInt) {
            -1 -> {
                ChatRoomPinsRouter.launchRedPacketDetailActivity(mRoomId, data.uuid, mSource)
            }

            28 -> {
                ChatRoomPinsRouter.launchRedPacketDetailActivity(mRoomId, data.uuid, mSource)
            }

            29, 30 -> {
                handleOpenRedEnvelopesDialog(msgData, data, userInfo, message, position)
            }

            else -> {
                if (data.type == 4 &&
                    data.openTimestamp <= ServerTimeUtil.now() &&
                    data.expireTimestamp > ServerTimeUtil.now()
                ) {
                    handleShowSkyRedEnvelopes(data, message, position)
                } else {
                    handleOpenRedEnvelopesDialog(msgData, data, userInfo, message, position)
                }
            }
        }
    }

    private fun handleOpenRedEnvelopesDialog(
        msgData: ChatRoomMsgBean,
        data: ChatMsgRedEnvelopesBean,
        userInfo: ChatMsgUserInfoBean?,
        message: V2TIMMessage?,
        position: Int
    ) {
        if (userInfo != null) {
            ChatRoomOpenRedEnvelopesDialog.newInstance(
                data,
                userInfo.avatarUrl,
                userInfo.name,
                mRoomId,
                msgData.msgId,
                message,
                position,
                "语聊房点击打开红包"
            ).show(childFragmentManager, "ChatRoomOpenRedEnvelopesDialog")
        } else {
            ChatRoomOpenRedEnvelopesDialog.newInstance(
                data,
                null,
                null,
                mRoomId,
                msgData.msgId,
                message,
                position,
                "语聊房点击打开红包"
            ).show(childFragmentManager, "ChatRoomOpenRedEnvelopesDialog")
        }
    }

    private fun handleShowSkyRedEnvelopes(
        data: ChatMsgRedEnvelopesBean,
        message: V2TIMMessage?,
        position: Int
    ) {
        ChatRoomSkyRedEnvelopesDialog.newInstance(
            data,
            null,
            null,
            mRoomId,
            message?.msgID,
            message,
            position,
            "语聊房点击打开红包"
        ).show(childFragmentManager, "ChatRoomSkyRedEnvelopesDialog")
    }

    private fun observeOpenSkyRedEnvelopes() {
        getRedEnvelopesModel().skyRedEnvelopesResult.observe(this) {
            val data = it.first
            val message = it.second.first
            val position = it.second.second
            if (data != null && data.type == 2) {
                ChatRoomOpenRedEnvelopesDialog.newInstance(
                    data,
                    null,
                    null,
                    mRoomId,
                    message?.msgID,
                    message,
                    position,
                    "语聊房高空红包倒计时结束后弹窗"
                ).show(childFragmentManager, "ChatRoomOpenRedEnvelopesDialog")
            }
        }
    }

    private fun observeRedEnvelopesHistory() {
        getMessageViewModel().redEnvelopesHistory.observe(this) { value ->
            value?.let {
                mBinding.crrRedEnvelopesIconParent.initData(it, this)
            }
        }
    }

    private fun observeUnreadCountChange() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedFlows.flowChatRoomMoreNewMessageUnreadCount.observe(viewLifecycleOwner) {
                    with(mBinding.crrMoreIconParent) {
                        if (it == 0) {
                            gone(unreadCount)
                        } else {
                            setUnreadText(it.limitNum(), mRoomId)
                        }
                    }
                }
            }
        }
    }

    private fun observeMoreTabPositionChange() {
        getMViewModel().mMoreGuideResult.observe(this) {
            if (it != -1 && getActivityFunctionManager().showMoreFunctionGuide()) {
                when (it) {
                    1 -> {
                        visible(mBinding.chatRoomGuidePosition1)
                        gone(mBinding.chatRoomGuidePosition2)
                    }

                    else -> {
                        gone(mBinding.chatRoomGuidePosition1)
                        visible(mBinding.chatRoomGuidePosition2)
                    }
                }
            } else {
                gone(mBinding.chatRoomGuidePosition1)
                gone(mBinding.chatRoomGuidePosition2)
            }
        }
    }

    private fun observeLiveDataChange() {
        getMViewModel().mLiveData4RoomMenus.observe(this) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前的上下麦的状态 刷新底部按钮：${it.size}")
            }
            updateMenuData(it)
        }
        getMViewModel().mLiveData4BannerList.observe(this) {
            inputBannerData()
        }
        getGlobalRoomViewModel().mLiveData4HeartbeatResult.observe(this) {
            LogUtil.d(TAG, "刷新麦位信息入口 21")
            updateOnlineUserInfo(it)
        }
        getGlobalRoomViewModel().mLiveData4NetworkQuality.observe(this) {
            updateNetworkQuality(it)
        }
        getGlobalRoomViewModel().mLiveData4MicVolumeInfo.observe(this) {
            updateMicVolumeInfo(it)
        }
        getMicManageViewModel().mLiveData4MicStatus.observe(this) {
            getLrcViewModel().updateMusicOperationAccess(mRoomId, it != null && it == 2)
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前的上下麦的状态,mLiveData4MicStatus.observe ：" + it)
            }
            updateMicManageView(it)
            getMViewModel().updateBottomMicMenuByUpDownState(it)
        }
        getMicManageViewModel().mLiveData4InitUpMicMuteStatus.observe(this) {
            onSelfSeatChange(it.first, true, it.second)
            LogUtil.d(TAG, "当前的上下麦的状态 onSelfSeatMuteStatusChange B")
            onSelfSeatMuteStatusChange(it.first, true, !it.second, false)
        }
        getFollowViewMode().followStateResult.observe(this) {
            updateFollowState(it)
            mRoomDetailsBean = mRoomDetailsBean?.copy(
                isFollow = it
            )
        }
        observeAtUserDataChange()
        getGiftViewModel().mLiveData4SendGiftConfigPair.observe(this) {
            handleSendGiftTimes(it.first, it.second)
        }
        getGiftViewModel().mLiveData4SendGiftEffectTimeProgress.observe(this) {
            handleEffectTimeProgress(it)
        }
        getPartyBoxViewModel().mLiveData4PartyBoxReceiveStatus.observe(this) {
        }
        getPartyBoxViewModel().mLiveData4PartyBoxEffectTimeProgress.observe(this) {
            updateBoxProgress(it)
        }
        getPartyBoxViewModel()
            .mLiveDataCanReceiveNum
            .observe(this) {
                updateBoxNum(it)
            }
        getMessageViewModel()
            .remindDialogResult
            .observe(this) {
                showRemindDialog(it.second)
            }
        getMicManageViewModel()
            .mLiveData4DataErrorOrEmpty
            .observe(this) {
                showRemindDialog(it.second)
            }
        getMViewModel().mLiveData4RoomBasicConfig.observe(this) {
            mFamilyInfo = it?.familyId
            handleRoomFamily(it?.familyInfoVO)
            observeFollowState(it?.guideFollowRoomCountdown)
            handleOperationPopup(it?.marketList)
        }
        observeLrcChange()
        observeMusicAction()
        observeMusicSwitch()
        observerModify()
        observerRefreshMusicPlayList()
        observeInitBeforeNewMsg()
        observeSelfMicChange()
        observeLrcData()
        observeReceiveRedEnvelopes()
        observeOpenSkyRedEnvelopes()
        observeRefreshRedEnvelopesIcon()
        observeRedEnvelopesHistory()
        observeUnreadCountChange()
        observeMoreTabPositionChange()
    }

    private fun handleOperationPopup(data: MutableList<banner>?) {
        if (data.isNullOrEmpty()) return
        if (getActivityFunctionManager().showOperationPopup()) {
            data.forEach { item ->
                getActivityFunctionManager().addTask(item, ChatRoomActType.OPERATION_POPUP)
            }
        }
    }
}
