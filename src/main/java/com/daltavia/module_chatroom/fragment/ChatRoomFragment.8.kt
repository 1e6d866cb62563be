package com.daltavia.module_chatroom.fragment

import android.Manifest
import android.os.Bundle
import android.text.Selection
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.AtUserInfoBean
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.dialog.ChatRoomMicSeatManageDialog
import com.daltavia.module_chatroom.dialog.ChatRoomUserInfoDialog
import com.daltavia.module_chatroom.message.ChatRoomMsgEnum
import com.daltavia.module_chatroom.message.bean.ChatMsgGiftBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.utils.CommonUtil
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.viewmodel.ChatRoomMicEntryPolicy
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_rtc.bean.VolumeInfo

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    companion object {
        fun newInstance(
            roomId: Long, roomType: Int,
            roomDetails: ChatRoomEnterDetailsBean, source: String,
        ): ChatRoomFragment {
            return ChatRoomFragment().apply {
                // The details bean is set as a field, not put in the arguments, so it does not
                // survive the fragment being recreated by the system.
                mRoomDetailsBean = roomDetails
                val bundle = Bundle().apply {
                    putLong("intent_room_id", roomId)
                    putInt("intent_room_type", roomType)
                    putString("intent_open_source", source)
                }
                arguments = bundle
            }
        }
    }

    private var isRoomOwner: Boolean = true
    private var isRoomManager: Boolean = false
    private var mRoomId: Long = 0L
    private var unReadMessageCount = 0
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null
    private var chatRoomUserInfoDialog: ChatRoomUserInfoDialog? = null
    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var sendContentText = ""

    override fun onEmptySeatClick(seatNum: Int) {
        // Owners and managers get the seat-management dialog; everyone else applies to take the
        // seat.
        if (isRoomOwner || isRoomManager) {
            showSeatManageDialog(seatNum)
        } else {
            onRealApplyMicrophone(seatNum)
        }
    }

    private fun showSeatManageDialog(seatIndex: Int) {
        val seatView = getVoiceRoomWindow().getSeatViewBySeatNum(seatIndex)
        if (seatView != null) {
            val isLock = seatView.seatLockStatus
            val isMute = seatView.seatMuteStatus
            val log = mRoomDetailsBean?.getRoomLogTag() ?: ""
            val dialog =
                ChatRoomMicSeatManageDialog.newInstance(mRoomId, seatIndex, isLock, isMute, log)
            dialog.show(childFragmentManager, "ChatRoomMicSeatManageDialog")
        }
    }

    private fun updateMicVolumeInfo(infoData: ArrayList<VolumeInfo>) {
        infoData.forEach { info ->
            val seatView = getVoiceRoomWindow().getSeatViewBySeatUid(AppUtils.toLong(info.userId))
            // A volume above 10 counts as speaking and shows the ripple on that user's seat.
            seatView?.updateSeatRipple(info.volume > 10)
        }
    }

    private fun onRealApplyMicrophone(seatIndex: Int) {
        // The mic request is sent only when the RECORD_AUDIO check reports 1; any other result
        // does nothing.
        PermissionAgent.checkRequest(this, { flag ->
            if (flag == 1) {
                getMicManageViewModel().requestUpMic(
                    mRoomId,
                    seatIndex,
                    mRoomDetailsBean?.getRoomLogTag()
                )
            }
        }, Manifest.permission.RECORD_AUDIO)
    }

    override fun onUserSeatClick(seatNum: Int, seatUid: Long) {
        if (!AppAccountHelper.isUserSelf(seatUid)) {
            showChatRoomGiftDialog(seatUid, seatNum, true)
        } else {
            showChatRoomGiftDialog(seatUid, seatNum, true)
        }
    }

    fun showChatRoomUserInfoDialog(userId: Long) {
        // Ids of zero or below are ignored.
        if (userId > 0) {
            val seatNum = getSeatNumByUid(userId)
            showChatRoomGiftDialog(userId, seatNum, true)
        }
    }

    fun showChatRoomGiftDialog(userId: Long, seatNum: Int, showInfoCard: Boolean) {
        val isOwner = isRoomOwner
        val isManager = isRoomManager
        val roomId = mRoomId
        val seatMute = getSeatMuteStatus(seatNum)
        val logTag = mRoomDetailsBean?.getRoomLogTag()
        val originFrom = "礼物面板"
        chatRoomUserInfoDialog = ChatRoomUserInfoDialog.newInstance(
            isOwner,
            isManager,
            roomId,
            userId,
            seatNum,
            seatMute,
            showInfoCard,
            logTag,
            getVoiceRoomWindow().occupiedSeatUsers,
            originFrom
        )
        // The reference is dropped on dismiss so a closed dialog is not kept alive by the
        // fragment.
        chatRoomUserInfoDialog?.setOnDialogListener(onDismissComplete = {
            chatRoomUserInfoDialog = null
        })
        chatRoomUserInfoDialog?.show(childFragmentManager, "ChatRoomUserAccessLogDialog")
    }

    private fun getSeatMuteStatus(seatNum: Int): Boolean {
        var muted = false
        // A seat number of -1 means the user holds no seat, which reads as not muted.
        if (-1 != seatNum) {
            val seatView = getVoiceRoomWindow().getSeatViewBySeatNum(seatNum)
            if (seatView != null) {
                muted = seatView.seatMuteStatus
            }
        }
        return muted
    }

    private fun addMessageRecycleViewScrollListener() {
        mBinding.includedMsgListLayout.rvRoomMsg.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Reaching the bottom by hand counts as reading, so pending unread
                        // messages are loaded without showing the notice.
                        if (isLastItemVisibleCompleted()) {
                            loadUnReadMessage(isVisible = false)
                        }
                    }
                }
            }
        })
    }

    private fun addClickUnReadMessageListener() {
        mBinding.includedMsgListLayout.chatRoomNewMessage.click {
            // Tapping the new-message notice clears the unread count before jumping to the newest
            // message.
            unReadMessageCount = 0
            mBinding.includedMsgListLayout.chatRoomNewMessage.gone()
            scrollToMessageBottom()
        }
    }

    private fun onChatInputTouch(view: View, event: MotionEvent): Boolean {
        hideKeyboard()
        return true
    }

    private fun initTopOnlineUserView() {
        mBinding.includedTopBarLayout.rvOnlineUser.apply {
            setHasFixedSize(true)
            // The check stops a second spacing decoration from being added when the view is set up
            // again.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(AppUtils.dip2px(context,4F),0)
                )
            }
            adapter = getMOnlineUserAdapter()
        }
    }

    fun sendMessage(sendMsgType: Int, messageContent: String) {
        var msgTpe = sendMsgType
        if (!TextUtils.isEmpty(messageContent)) {
            sendContentText = sendContentText.trim()
            if (TextUtils.isEmpty(sendContentText)) {
                ToastUtil.showToast("请输入聊天内容")
                return
            }
        }
        // When the room details are null nothing is sent and the input is left untouched.
        mRoomDetailsBean?.apply {
            val chatSwitchStatus = getModifyRoomViewModel().chatSwitchStatus
            if (!chatSwitchStatus) {
                mBinding.edInput.setText("")
                ToastUtil.showToast("聊天公屏已关闭")
                // This leaves only the apply block, so nothing is sent and the mention list is
                // kept.
                return@apply
            }
            val atUserList = getMessageViewModel().chatRoomAtUerList
            val atUser = if (atUserList.size > 0) ArrayList(atUserList) else null
            // The extension list carries only user ids in the same order as atUser, so the
            // receiver can match each id to a mention.
            val extension = if (atUserList.size > 0) atUserList.mapTo(ArrayList()) { it.userId } else null
            if (atUserList.size > 0) {
                // Any pending mention turns the message into type 4, whatever type the caller
                // passed in.
                msgTpe = 4
            }
            sendContentText = sendContentText.trim()
            if (!TextUtils.isEmpty(sendContentText)) {
                // Newlines are stripped only after trimming, so inner line breaks are joined
                // rather than turned into spaces.
                sendContentText = sendContentText.replace("\n", "")
            }
            getMessageViewModel().sendChatMessage(
                groupId,
                roomId,
                getRoomLogTag(),
                msgTpe,
                sendContentText,
                extension,
                atUser
            )
            // Both the buffered text and the input are cleared only after a send is handed to the
            // view model; the early return above for a closed chat leaves sendContentText as it
            // was.
            sendContentText = ""
            mBinding.edInput.setText("")
        }
    }

    private fun observeAtUserDataChange() {
        getFollowViewMode().atUserResult.observe(this) { data ->
            if (data.isFromDialog) {
                // A mention picked from a dialog is applied 100 ms later, giving the dialog time
                // to close before the keyboard is shown and the input refilled.
                mBinding.includedBottomMenuLayout.rvBottomMenu.postDelayed({
                    loadAtUserInfo(data)
                }, 100L)
            } else {
                loadAtUserInfo(data)
            }
        }
    }

    private fun loadAtUserInfo(data: AtUserInfoBean) {
        getMessageViewModel().chatRoomAtUerList.add(data)
        showKeyboard()
        // The name is padded with spaces on both sides so consecutive mentions and typed text stay
        // apart, e.g. " @A  @B ".
        val spiltStr = " @${data.userName} "
        sendContentText += spiltStr
        mBinding.edInput.setText(sendContentText)
        // Every mention in the list is recoloured, not just the new one, because setText replaces
        // any earlier spans.
        val list = ArrayList(getMessageViewModel().chatRoomAtUerList)
        val specialList = ArrayList<String>()
        list.forEach { info ->
            specialList.add("@${info.userName}")
        }
        val spanColorText =
            CommonUtil.specialTextColor(sendContentText, specialList, "#FFFF91B7")
        mBinding.edInput.setText(spanColorText)
        // The cursor is moved to the end so typing continues after the inserted mention.
        mBinding.edInput.editableText.apply {
            val pos = length
            Selection.setSelection(this, pos)
        }
    }

    fun playGiftAnimation(infoList: List<ChatRoomMsgBean>) {
        if (infoList.isEmpty()) return
        infoList.forEach { info ->
            if (info.getMsgType() == ChatRoomMsgEnum.GIFT_SEND_MSG) {
                val data = info.getData()
                if (data is ChatMsgGiftBean) {
                    TextUtils.isEmpty(data.giftShowURL)
                }
            }
        }
    }

    fun scrollToMessageBottom() {
        // This is the last index, not a count; an empty adapter gives -1 and the scroll is
        // skipped.
        val itemCount = getMChatMsgAdapter().itemCount - 1
        if (itemCount >= 0) {
            mBinding.includedMsgListLayout.rvRoomMsg.apply {
                // The scroll is posted so it runs after the list has laid out newly added items.
                post {
                    val manager = layoutManager
                    manager?.scrollToPosition(itemCount)
                }
            }
        }
    }

    fun getSeatNumByUid(userId: Long): Int {
        return getVoiceRoomWindow().getSeatNumByUid(userId)
    }

    fun requestDownMic(userId: Long, optUserId: Long) {
        val seatNum = getSeatNumByUid(userId)
        // When the user holds no seat, only the local mic state of the current user is reset; no
        // request is sent.
        if (seatNum != -1) {
            getMicManageViewModel().requestDownMic(userId, mRoomId, seatNum, optUserId)
        } else {
            if (ChatRoomMicEntryPolicy.isSelfMicOperation(AppAccountHelper.userId, userId)) {
                getMicManageViewModel().updateLocalSelfMicStatus(false)
            }
        }
    }
}
