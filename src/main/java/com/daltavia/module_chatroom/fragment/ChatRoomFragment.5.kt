package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomMoreMenuBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.dialog.ChatRoomDetailsDialog
import com.daltavia.module_chatroom.message.ChatRoomMsgEnum
import com.daltavia.module_chatroom.message.bean.ChatMsgEnterRoomBean
import com.daltavia.module_chatroom.message.bean.ChatMsgFollowBean
import com.daltavia.module_chatroom.message.bean.ChatMsgGiftBean
import com.daltavia.module_chatroom.message.bean.ChatMsgInviteFollowBean
import com.daltavia.module_chatroom.message.bean.ChatMsgTextBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_common.base.BaseFragment

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    companion object {

        /**
         * 创建实例
         */
        fun newInstance(
            roomId: Long,
            roomType: Int,
            roomDetails: ChatRoomEnterDetailsBean,
            source: String
        ): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            // The details bean is set on the field, not in the arguments Bundle, so a fragment
            // recreated by the system from its arguments has it null, and null-guarded code such
            // as initMusicSwitchData then does nothing.
            fragment.mRoomDetailsBean = roomDetails
            val bundle = Bundle()
            bundle.putLong("intent_room_id", roomId)
            bundle.putInt("intent_room_type", roomType)
            bundle.putString("intent_open_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding

    // 直播间的详情,保留原始数据
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null

    // 直播间的ID
    private var mRoomId: Long = 0L

    // 自己在房间中的身份
    private var isRoomOwner: Boolean = true
    private var isRoomManager: Boolean = false

    // 消息内容
    private var sendContentText: String? = null

    // 音乐相关
    private var musicSwitchState: Int = 0

    private fun initMusicSwitchData() {
        mRoomDetailsBean?.let {
            // musicSwitch is stored as 1 when on and 0 when off.
            musicSwitchState = if (it.musicSwitch) 1 else 0
            getLrcViewModel().setRoomInfo(it)
            getLrcViewModel().initMusicAction()
            getLrcViewModel().setMusicSwitchInfo(
                ChatRoomMoreMenuBean(
                    id = "menu_room_music",
                    imgRes = R.mipmap.threexdjy_chatroom_menu_room_music_ic,
                    text = "房间音乐",
                    switchOpen = it.musicSwitch,
                    switch = true,
                )
            )
        }
    }

    /**
     * 注册页面点击事件
     */
    private fun registerViewClick() {

        mBinding.includedTopBarLayout.ivExitRoom.click {
            // The flag values passed here belong to the exit button. Other exit paths may pass
            // different ones.
            exitRoom(true, false)
        }

        mBinding.includedTopBarLayout.cosRoomInfo.click {
            ChatRoomDetailsDialog.newInstance(isRoomOwner, isRoomManager, mRoomId, "房间信息")
                .show(childFragmentManager, "ChatRoomDetailsDialog")
        }

        mBinding.includedTopBarLayout.llOnlineUser.click {
            showRoomRankDialog("房间榜单")
        }

        mBinding.includedTopBarLayout.rtvRoomNotice.click {
            // A null or empty notice shows a toast instead of the popup.
            if (mRoomDetailsBean?.roomNotice.isNullOrEmpty()) {
                ToastUtil.showToast("暂无公告")
            } else {
                showRoomNoticePop(mRoomDetailsBean?.roomNotice)
            }
        }

        //聊天页面事件监听
        mChatMsgAdapter.setOnItemChildClickListener { _, view, position ->
            val msg = mChatMsgAdapter.getItemOrNull(position) as? ChatRoomMsgBean ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.chatRoomMsgContent -> {
                    when (msg.msgType) {
                        ChatRoomMsgEnum.TEXT_MSG -> {
                            val textMsg = msg.data as? ChatMsgTextBean ?: return@setOnItemChildClickListener
                            // A nonzero clickAtUserId means the click landed on an @mention span
                            // rather than the message body.
                            if (textMsg.clickAtUserId != 0L) { // 点击的是被艾特的用户
                                onUserSeatClick(getVoiceRoomWindow().getSeatNumByUid(textMsg.clickAtUserId), textMsg.clickAtUserId)
                                // The value is cleared and the item redrawn so that the next click
                                // on this message falls through to the sender branch below instead
                                // of reusing the old mention.
                                textMsg.clickAtUserId = 0L
                                mChatMsgAdapter.notifyItemChanged(position)
                                hideKeyboard()
                                return@setOnItemChildClickListener
                            }
                            // Non-positive user ids get no user card, so such text messages ignore
                            // the click.
                            if (textMsg.userId > 0) {
                                onUserSeatClick(getVoiceRoomWindow().getSeatNumByUid(textMsg.userId), textMsg.userId)
                                hideKeyboard()
                            }
                        }
                        ChatRoomMsgEnum.RED_ENVELOPES_MSG -> {
                            handleOpenRedEnvelopes(msg, position)
                        }
                        else -> {
                            return@setOnItemChildClickListener
                        }
                    }
                }
                // Header, avatar and top row all open the sender's card, but only for text and
                // red-envelope messages.
                R.id.chatRoomTextMsgTopParent, R.id.ivChatRoomMsgAvatar, R.id.llChatRoomMsgTop -> {
                    when (msg.msgType) {
                        ChatRoomMsgEnum.TEXT_MSG, ChatRoomMsgEnum.RED_ENVELOPES_MSG -> {
                            if (msg.userId > 0) {
                                onUserSeatClick(getVoiceRoomWindow().getSeatNumByUid(msg.userId), msg.userId)
                                hideKeyboard()
                            }
                        }
                        else -> {
                            return@setOnItemChildClickListener
                        }
                    }
                }
                R.id.chatRoomUserName -> {
                    if (msg.msgType == ChatRoomMsgEnum.ENTER_ROOM_MSG) {
                        val enterRoomMsg = msg.data as? ChatMsgEnterRoomBean ?: return@setOnItemChildClickListener
                        onUserSeatClick(getVoiceRoomWindow().getSeatNumByUid(enterRoomMsg.userId), enterRoomMsg.userId)
                        hideKeyboard()
                    }
                    if (msg.msgType == ChatRoomMsgEnum.FOLLOW_MSG) {
                        val followMsg = msg.data as? ChatMsgFollowBean ?: return@setOnItemChildClickListener
                        onUserSeatClick(getVoiceRoomWindow().getSeatNumByUid(followMsg.userId), followMsg.userId)
                        hideKeyboard()
                    }
                }
                R.id.giftSender, R.id.giftReceiver -> {
                    if (msg.msgType == ChatRoomMsgEnum.GIFT_SEND_MSG) {
                        val giftMsg = msg.data as? ChatMsgGiftBean ?: return@setOnItemChildClickListener
                        // The same message serves both names, so the clicked view id decides whose
                        // card opens.
                        val uid = if (view.id == R.id.giftSender) giftMsg.senderId else giftMsg.receiverId
                        onUserSeatClick(getVoiceRoomWindow().getSeatNumByUid(uid), uid)
                        hideKeyboard()
                    }
                }
                R.id.tvInviteFollowBtn -> {
                    val inviteFollowMsg = msg.data as? ChatMsgInviteFollowBean ?: return@setOnItemChildClickListener
                    // Only invite-follow messages with triggerType 6 report a room follow. Other
                    // trigger types ignore the button.
                    if (msg.msgType == ChatRoomMsgEnum.INVITE_FOLLOW_MSG && inviteFollowMsg.triggerType == 6) {
                        getFollowViewMode().reportFollowRoom(mRoomId)
                    }
                }
            }
        }

        //长按进行 AT 用户
        mChatMsgAdapter.setLongClickListener { _, _, position ->
            val msg = mChatMsgAdapter.getItemOrNull(position) as? ChatRoomMsgBean
            if (msg == null) {
                // Returning false leaves the long press unconsumed when the position holds no
                // ChatRoomMsgBean.
                false
            } else {
                when (msg.msgType) {
                    ChatRoomMsgEnum.TEXT_MSG, ChatRoomMsgEnum.RED_ENVELOPES_MSG -> {
                        // Without a user name no @ is added, but the press is still consumed.
                        msg.userInfo?.name?.let { name ->
                            getFollowViewMode().addAtUserInfo(msg.userId, name, false)
                        }
                    }
                    else -> {
                    }
                }
                // Every long press on a non-null message returns true, so it is consumed even when
                // nothing is added.
                true
            }
        }
        addMessageRecycleViewScrollListener()
        addClickUnReadMessageListener()

        mBinding.includedTopBarLayout.btnFollowRoom.click {
            getFollowViewMode().reportFollowState(mRoomId)
        }

        mBinding.btnSendMsg.click {
            sendMessage(1, sendContentText)
        }

        mBinding.includedSeatManageLayout.cosMicStatusContain.click {
            getActivityFunctionManager().markMicGuide()
            // Tapping the mic area marks the guide as seen and hides its overlay at once, before
            // the mic status action runs.
            mBinding.ivChatRoomGuideUoMic.gone()
            onMicStatusContainClick(getMicManageViewModel().mLiveData4MicStatus.value)
        }
        addChooseSongListener()

        mBinding.crrRedEnvelopesIconParent.setClick { obj, type ->
            if (obj is ChatMsgRedEnvelopesBean) {
                handleClickRedEnvelopesIcon(obj, type)
            }
        }
    }

    override fun addRedEnvelopes(info: ChatMsgRedEnvelopesBean) {
        mBinding.crrRedEnvelopesIconParent.addData(info, this)
    }

    private fun handleClickRedEnvelopesIcon(data: ChatMsgRedEnvelopesBean, type: Int) {
        // A bean with a null uuid cannot be matched to a list message, so the click is ignored.
        data.uuid?.let {
            val result = mChatMsgAdapter.getUnOpnRedEnvelopes(it)
            // finishCountTimeCallback is a one-shot flag: it is cleared here and the click returns
            // early, so the first click after it is set never opens the envelope, even when
            // expired or when type is 0.
            if (data.finishCountTimeCallback) {
                data.finishCountTimeCallback = false
                if (type == 1) {
                    if (result == null) {
                        handleShowSkyRedEnvelopes(data, null, 0)
                    } else {
                        handleShowSkyRedEnvelopes(data, result.second.message, result.first)
                    }
                }
                return
            }
            // Type 0 always opens. Type 1 opens only once expireTimestamp is at or before
            // ServerTimeUtil.now(), which compares against server time rather than the device
            // clock.
            if ((type == 1 && data.expireTimestamp <= ServerTimeUtil.now()) || type == 0) {
                if (result == null) {
                    // No matching unopened message is in the list, so the icon's data is wrapped
                    // in a new red-envelope message and position 0 is passed.
                    handleOpenRedEnvelopes(ChatRoomMsgBean(msgType = ChatRoomMsgEnum.RED_ENVELOPES_MSG, data = data), 0)
                } else {
                    handleOpenRedEnvelopes(result.second, result.first)
                }
                return
            }
            // 红包尚未过期
            if (type == 1) {
                if (result == null) {
                    handleShowSkyRedEnvelopes(data, null, 0)
                } else {
                    handleShowSkyRedEnvelopes(data, result.second.message, result.first)
                }
            }
        }
    }


}
