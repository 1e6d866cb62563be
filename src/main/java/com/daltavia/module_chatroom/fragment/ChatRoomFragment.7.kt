package com.daltavia.module_chatroom.fragment

import android.view.Gravity
import android.view.LayoutInflater
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.manager.giftplay.GiftPlayType
import com.callenia.baselibrary.manager.giftplay.OrdinaryGiftPlayEntity
import com.callenia.baselibrary.manager.giftplay.TranslationAnimateEntity
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomBottomMenuBean
import com.daltavia.module_chatroom.bean.ChatRoomFamilyInfoBean
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatPopNoticeBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.dialog.ChatRoomExitRoomDialog
import com.daltavia.module_chatroom.dialog.ChatRoomMoreMenuDialog
import com.daltavia.module_chatroom.dialog.ChatRoomRankDialog
import com.daltavia.module_chatroom.message.bean.ChatMsgGiftBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.utils.IMMessageUtil
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.dialog.BubbleConfigStyle
import com.daltavia.pins_common.dialog.CommonBubbleDialog
import com.daltavia.pins_common.router.service.IChatRoomService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var mRoomType = 0
    private var mRoomId = 0L
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null
    var isRoomOwner = true
        private set
    private var isRoomManager = false
    private var mFamilyInfo: ChatRoomFamilyInfoBean? = null

    // 消息初始化完成前收到的新消息，初始化后再统一添加
    private val waitMessageMap by lazy { LinkedHashMap<String, ChatRoomMsgBean>() }

    private fun observeOpenSkyRedEnvelopes(pair: Pair<ChatMsgRedEnvelopesBean, V2TIMMessage>) {
        handleShowSkyRedEnvelopes(pair.first, pair.second, pair.first.position)
    }

    private fun observeReceiveRedEnvelopes() {
        redEnvelopesModel.receiveRedEnvelopesResult.observe(this) {
            // The list row is refreshed only when the claim result r is non-null, and p is that
            // row's adapter position.
            it.let { (p, r) ->
                if (r != null) {
                    mChatMsgAdapter.notifyItemChanged(p)
                }
            }
        }
    }

    private fun observeRefreshRedEnvelopesIcon() {
        redEnvelopesModel.refreshRedEnvelopesIconResult.observe(this) {
            it?.let {
                // The expired envelope's icon is removed and any unopened envelope message with
                // the same uuid is withdrawn from the list, so neither one can still be tapped.
                mBinding.crrRedEnvelopesIconParent.removeData(it)
                mChatMsgAdapter.revokeUnOpnRedEnvelopes(it.uuid)
            }
        }
    }

    private fun showRemindDialog(content: String?) {
        // A null or empty notice shows no dialog at all.
        if (content.isNullOrEmpty()) {
            return
        }
        CommonTipsDialog.newInstance(
            CommonTipsDialogConfig("提示", content, "", "我知道了", false, 0, true, true),
            "语聊房消息提示"
        ).show(roomFragmentManager, "MuteUserTipDialog")
    }

    private fun updateMicManageView(status: Int) {
        ChatRoomMicButtonBinding.render(mBinding.includedSeatManageLayout, status)
    }

    private fun onMicStatusContainClick(status: Int?) {
        // Mic status 2 means on mic, so a tap steps down; 1 means an application is pending; any
        // other value, including null, starts a new application.
        when (status) {
            2 -> {
                // 下麦操作
                requestDownMic(AppAccountHelper.userId, 0)
            }
            1 -> {
                // 申请中
                ToastUtil.showToast("申请中，请耐心等待房主同意")
            }
            else -> {
                // 申请麦位
                val availableSeat = voiceRoomWindow.getRecentSeatNum()
                // getRecentSeatNum returns -1 when no seat is free. The failure is tracked so that
                // a full room shows up in analytics.
                if (availableSeat == -1) {
                    ToastUtil.showToast("房间暂无空闲麦位哦")

                    micManageViewModel.trackUpMicFailedEvent("麦位已满")
                } else {
                    onRealApplyMicrophone(availableSeat)
                }
            }
        }
    }

    private fun showRoomRankDialog(source: String = "") {
        val roomRankRuleURL =
            mViewModel.mLiveData4RoomBasicConfig.value?.roomRankRuleURL ?: ""
        ChatRoomRankDialog.newInstance(
            isRoomOwner,
            isRoomManager,
            mRoomId,
            source,
            roomRankRuleURL
        ).show(childFragmentManager, "ChatRoomRankDialog")
    }

    override fun exitRoom(fromUser: Boolean, isForced: Boolean) {
        // A forced exit closes the room at once; a normal exit asks the user first through the
        // exit dialog.
        if (isForced) {
            realExitRoom()
        } else {
            ChatRoomExitRoomDialog.newInstance(
                "ivExit点击退出房间",
                mRoomType,
                mRoomId,
                isRoomOwner
            ).show(childFragmentManager, "ChatRoomExitRoomDialog")
        }
    }

    /**
     * Flushes messages parked before the initial load. LinkedHashMap keeps arrival order, so they
     * are appended in the order received. The map is cleared only after all of them are re-added,
     * and by then hasInitMsg must be true or addNewMessage would park them again.
     */
    private fun observeInitBeforeNewMsg() {
        messageViewModel.waitNewMsgResult.observe(this) {
            if (waitMessageMap.isEmpty()) {
                return@observe
            }
            waitMessageMap.forEach {
                addNewMessage(it.value)
            }
            waitMessageMap.clear()
        }
    }

    override fun addNewMessage(bean: ChatRoomMsgBean) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "语聊房接收消息啊  addNewMessage")
        }

        // Until the message list has finished its initial load, live (non-history) messages are
        // parked in waitMessageMap keyed by msgId, so a repeated msgId replaces the earlier copy
        // instead of being shown twice. History messages always pass straight through.
        if (!messageViewModel.hasInitMsg && !bean.isHistoryMsg) {
            waitMessageMap[bean.msgId] = bean
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "语聊房接收消息啊  addNewMessage 缓存")
            }
            return
        }

        mChatMsgAdapter.addData(bean)
        // If the user is already at the bottom, the list follows the new message. Otherwise the
        // scroll position is kept and only the unread indicator is updated.
        if (isLastItemVisibleCompleted) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "语聊房接收消息啊  addNewMessage 消息1")
            }
            loadUnReadMessage(false)
            scrollToMessageBottom()
        } else {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "语聊房接收消息啊  addNewMessage 消息2")
            }
            loadUnReadMessage(true)
        }
    }

    override fun addNewMessageToPosition(bean: ChatRoomMsgBean, position: Int) {
        // Same parking rule as addNewMessage. A parked message loses its requested position: the
        // flush in observeInitBeforeNewMsg appends it at the end via addNewMessage.
        if (!messageViewModel.hasInitMsg && !bean.isHistoryMsg) {
            waitMessageMap[bean.msgId] = bean
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "语聊房接收消息啊  addNewMessage 消息3")
            }
            return
        }
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "语聊房接收消息啊  addNewMessage 消息4")
        }
        mChatMsgAdapter.addData(position, bean)
        scrollToMessageBottom()
    }

    override fun resetChatMsg() {
        // Clears the adapter's list first, then drops the group's local IM history so older
        // messages are not shown again. History is cleared only when room details are known.
        mChatMsgAdapter.setNewInstance(null)
        mRoomDetailsBean?.run {
            IMMessageUtil.clearGroupHistoryMessage(groupId, null)
        }
    }

    //region 网络质量
    private fun updateNetworkQuality(quality: Int) {
        // Quality 4 and above shows the error icon, 3 shows the warning icon, and anything up to 2
        // shows the normal icon. For example, quality 3 gives the warning icon.
        val statusIc = if (quality > 3) {
            R.mipmap.threexdjy_common_wifi_status_error_ic
        } else if (quality > 2) {
            R.mipmap.threexdjy_common_wifi_status_warning_ic
        } else {
            R.mipmap.threexdjy_common_wifi_status_normal_ic
        }
        mBinding.includedTopBarLayout.ivNetStatus.setImageResource(statusIc)
    }
    //endregion

    override fun onGiftSend(bean: ChatMsgGiftBean) {
        // When gift effects are switched off for this room, neither the full-screen effect nor the
        // flying icon is queued.
        if (!MMKVRoomConstant.getChatRoomGiftEffects(mRoomId)) return

        // 播放礼物特效
        giftPlayChannel.add(
            GiftPlayType.Ordinary(
                OrdinaryGiftPlayEntity(
                    bean.giftShowURL,
                    bean.giftIconURL
                )
            )
        )

        //收礼用户的座位
        val seatView =
            voiceRoomWindow.getSeatViewBySeatUid(bean.receiverId) ?: return
        // The start point is the centre of the receiver's avatar in screen coordinates, so the
        // flying icon starts over that avatar whatever the layout nesting.
        val avatarCenterXYOnScreen = seatView.getAvatarCenterXYOnScreen()
        //收礼用户头像在屏幕上的中心点
        val startX = avatarCenterXYOnScreen.first.toFloat()
        val startY = avatarCenterXYOnScreen.second.toFloat()
        //收礼用户头像宽高
        val width = seatView.getAvatarWidthHeight().first
        val height = seatView.getAvatarWidthHeight().second
        giftPlayChannel.add(
            GiftPlayType.TranslationAnimate(
                TranslationAnimateEntity(
                    startX,
                    startY,
                    width,
                    height,
                    bean.giftIconURL
                )
            )
        )
    }

    override fun showEnterEffects(rideShowUrl: String) {
        giftPlayChannel.add(GiftPlayType.Ordinary(OrdinaryGiftPlayEntity(rideShowUrl)))
    }

    /**
     * 更新麦位显示计时器
     */
    override fun updateSeatCounterSwitch(isOpen: Boolean) {
        voiceRoomWindow.updateSeatCounterSwitch(isOpen)
    }

    /**
     * 更新用户座位计时器显示
     * @param userId(0:更新所有人；非0：更新当前用户)
     * @param counter (开麦时间)
     */
    override fun updateUserCounterValue(userId: Long, counter: Long) {
        // A userId of 0 means the counter is applied to every seat; any other id updates only that
        // user's seat, and nothing happens if that user holds no seat.
        if (userId == 0L) {
            voiceRoomWindow.updateAllSeatCounterValue(counter)
        } else {
            voiceRoomWindow.getSeatViewBySeatUid(userId)?.updateSeatCounterValue(counter)
        }
    }

    private fun showRoomNoticePop(noticeContent: String?) {
        val style = BubbleConfigStyle()
        val contentBinding = ThreexdjyChatroomDialogChatPopNoticeBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        contentBinding.tvContent.text = noticeContent
        style.contentView = contentBinding.root
        style.clickedView = mBinding.includedTopBarLayout.rtvRoomNotice
        style.showPosition = Gravity.BOTTOM
        style.borderMargin = ArmsUtils.dp2px(10f)
        style.borderPadding = ArmsUtils.dp2px(12f)
        style.offsetY = ArmsUtils.dp2px(10f)
        CommonBubbleDialog.newInstance(style, "房间公告")
            .show(childFragmentManager, "RoomNoticeBubbleDialog")
    }

    private fun handleRoomDetails() {
        initTopView(mRoomDetailsBean)
    }

    private fun initTopView(roomDetail: ChatRoomEnterDetailsBean?) {
        // Nothing in the top bar changes until room details exist.
        if (roomDetail == null) return

        //房间名称
        mBinding.includedTopBarLayout.tvRoomName.text = roomDetail.roomName

        //房间图标
        updateRoomCover(roomDetail.roomCover)

        //初始化关注
        followViewMode.updateFollowState(roomDetail.isFollowRoom)

        //在线用户头像列表
        mOnlineUserAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mOnlineUserAdapter.getItem(position) as ChatRoomMicUserInfoBean
            showChatRoomUserInfoDialog(item.userId)
        }
        LogUtil.d(TAG, "刷新麦位信息入口 22")
        // The online-user row is filled from the latest heartbeat result already held, so it shows
        // without waiting for the next heartbeat.
        updateOnlineUserInfo(globalRoomViewModel.mLiveData4HeartbeatResult.value)
    }

    val applyMicStatus: Int
        get() = micManageViewModel.mLiveData4MicStatus.value ?: 0

    /**
     * A missing mic status counts as 0 through applyMicStatus, so the user is treated as off mic
     * until a status arrives.
     */
    val isOnMic: Boolean
        get() = 2 == applyMicStatus

    private fun updateMenuData(dataList: List<ChatRoomBottomMenuBean>) {
        mBottomMenuAdapter.setNewInstance(dataList)
    }

    //更多菜单点击
    private fun showMoreMenuDialog() {
        val roomReportURL = mViewModel.mLiveData4RoomBasicConfig.value?.roomReportURL ?: ""

        val dialog = ChatRoomMoreMenuDialog.newInstance(
            ChatRoomMoreMenuDialog.Companion.ChatRoomMoreMenuArguments(
                isRoomOwner,
                isRoomManager,
                mRoomId,
                roomReportURL,
                mFamilyInfo,
                "底部菜单"
            )
        )
        dialog.show(childFragmentManager, "ChatRoomMenuDialog")
    }

    private fun updateRoomCover(cover: String?) {
        ImageLoaderUtils.loadCircleIcon(
            mBinding.includedTopBarLayout.ivRoomAvatar,
            AppUtils.getCompletePath(cover)
        )
    }

    private fun jumpToChatAct() {
        // Minimising finishes the activity, hands the room over to the minimised state in the
        // service, marks music playback as minimised and switches the home page to the chat tab.
        activity?.finish()

        TheRouter.get(IChatRoomService::class.java)?.handleRoomMinimize()
        MusicPlayerHelper.getInstance().minChatRoomState = true
        AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
    }

    private fun realExitRoom() {
        activity?.finish()
    }
}
