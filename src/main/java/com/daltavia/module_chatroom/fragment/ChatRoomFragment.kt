package com.daltavia.module_chatroom.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.KeyboardUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomFamilyInfoBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubBoxCountdownBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubGiftDeliveringBinding
import com.daltavia.module_chatroom.dialog.ChatRoomUserInfoDialog
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.module_chatroom.viewmodel.GlobalChatRoomMessageViewModel
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_common.base.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    companion object {
        private const val SOURCE_ROOM_MINIMIZE = "房间最小化"

        fun newInstance(
            roomId: Long,
            roomType: Int,
            roomDetails: ChatRoomEnterDetailsBean,
            source: String
        ): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            // The details bean is set on the field, not put in the arguments, so it is lost if the
            // fragment is re-created from its saved state. Only the id, type and source come back
            // from the Bundle.
            fragment.mRoomDetailsBean = roomDetails
            val bundle = Bundle()
            bundle.putLong("intent_room_id", roomId)
            bundle.putInt("intent_room_type", roomType)
            bundle.putString("intent_open_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 房间id
    private var mRoomId: Long = 0
    //房间类型
    private var mRoomType: Int = 0
    //后台返回信息
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null


    // 退出返回
    private var mBackLastTime: Long = 0

    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding

    // 未读留言数量
    private var unReadMessageCount = 0

    // 歌词适配器是否已初始化
    private var hasInitLrcAdapter = false


    // 是否显示底部更多按钮
    private var showMoreDialog = false
    private var mFamilyInfo: ChatRoomFamilyInfoBean? = null

    private var isRoomOwner: Boolean = true
    private var isRoomManager: Boolean = false
    private var musicSwitchState: Int = 0
    private var musicBaseInfo: String? = null

    private var guideJob: Job? = null
    private var micUserChangeJob: Job? = null
    private var initialSelfMicInfo: ChatRoomMicInfoBean? = null

    // 来源
    private var mSource = ""


    private val appModuleRouter by lazy { AppModuleRouterInit() }

    private val voiceRoomWindow by lazy { mBinding.roomContainer.viewVoiceRoomWindow }

    private var giftDeliveringViewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding? = null

    private var boxCountdownViewBinding: ThreexdjyChatroomViewStubBoxCountdownBinding? = null


    private var sendContentText: String = ""


    // 关注倒计时
    private var followCountDownTimer: CountDownTimer? = null

    // 用户详情栏
    private var chatRoomUserInfoDialog: ChatRoomUserInfoDialog? = null
    private val mViewModel: ChatRoomModel by viewModels()
    private val messageViewModel: ChatRoomMessageViewModel by viewModels()
    private val lrcViewModel by viewModels<ChatRoomLrcViewModel>()
    private val giftViewModel by viewModels<GiftViewModel>()
    private val partyBoxViewModel by viewModels<PartyBoxViewModel>()
    private val micManageViewModel by viewModels<MicManageViewModel>()
    private val globalRoomViewModel by viewModels<GlobalRoomViewModel>()
    // 全站消息
    private val globalRoomMessageViewModel: GlobalChatRoomMessageViewModel = GlobalChatRoomMessageViewModel()
    private val mBottomMenuAdapter: ChatRoomBottomMenuAdapter by lazy { ChatRoomBottomMenuAdapter() }

    private val lrcDataViewModel by viewModels<ChatRoomLrcDataViewModel>()
    private val redEnvelopesModel by viewModels<RedEnvelopesViewModel>()

    // 会话列表
    private val conversationViewModel by viewModels<ChatRedPacketConversationViewModel>()

    // 消息列表
    val mChatMsgAdapter: ChatRoomMsgAdapter by lazy { ChatRoomMsgAdapter() }
    // 歌词列表
    private val mLrcAdapter: ChatRoomLrcAdapter by lazy { ChatRoomLrcAdapter(this) }
    // 在线用户列表
    private val mOnlineUserAdapter: ChatRoomOnlineUserAdapter by lazy {
        ChatRoomOnlineUserAdapter(
            context,
            this.presenter,
            this.mSource.orEmpty()
        )
    }

    // 礼物播放通道
    private val giftPlayChannel: ChatRoomGiftPlayChannel by lazy { ChatRoomGiftPlayChannel() }

    // 运营活动组件
    private val activityFunctionManager: ChatRoomActivityFunctionManager by lazy {
        // The activity manager is built lazily from mBinding, so it must not be touched before the
        // binding exists.
        ChatRoomActivityFunctionManager(
            lifecycle, lifecycleScope, mBinding.includedFunction, giftPlayChannel, globalRoomViewModel.pushEvent
        )
    }

    private val lrcLayoutManager by lazy {
        // view?.context is null if this is first read before the view is created, and the manager
        // then keeps no context.
        SpeedyLinearLayoutManager(view?.context, SpeedyLinearLayoutManager.VERTICAL, false)
    }

    // 关注
    private val followViewMode by viewModels<FollowViewModel>()

    // 房间信息内容修改
    private val modifyRoomViewModel by viewModels<ModifyRoomViewModel>()

    // 返回事件
    private val backPressCallback = object : OnBackPressedCallback(true) {
        // Back always hides the input and the keyboard while this callback is enabled, so the
        // default back action does not run from here.
        override fun handleOnBackPressed() {
            hideKeyboard()
        }
    }

    // 等待弹窗消息队列
    private val waitMessageMap: WaitMessageMap by lazy {
        // The wait-message queue is created on first use and needs mBinding to be set by then.
        WaitMessageMap(this, mBinding.chatDisplayLayout) { waitMessage, input ->
            showWaitMessage(waitMessage, input)
        }
    }


    private fun initChatMsgView() {
        // 聊天列表视图
        if (mBinding.includedMsgListLayout.rvRoomMsg.itemDecorationCount == 0) {
            val msgRvDecoration = DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
            msgRvDecoration.setDrawable(resources.getDrawable(R.drawable.threexdjy_chatroom_pinned_list_divider))
            mBinding.includedMsgListLayout.rvRoomMsg.addItemDecoration(msgRvDecoration)
        }
        // 关闭默认动画
        mBinding.includedMsgListLayout.rvRoomMsg.let {
            it.itemAnimator?.also { itemAnimator ->
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                itemAnimator.changeDuration = 0L
                itemAnimator.addDuration = 0L
                itemAnimator.moveDuration = 0L
                itemAnimator.removeDuration = 0L
            }
            // Zeroing the durations and then clearing the animator leaves no item animation, so
            // each message is added without a flash or a running change animation.
            it.itemAnimator = null
        }
        // 聊天列表
        mBinding.includedMsgListLayout.rvRoomMsg.adapter = mChatMsgAdapter
        // 设置公聊监听（消息、@、点赞）
        lifecycleScope.launch {
            messageViewModel.chatNoticeMessageFlow.collect {
                when (it.noticeType) {
                    ChatNoticeType.Message -> {
                        // Data of the wrong type for its notice type is skipped and does not stop
                        // collection.
                        val messageItem = it.data as? ChatRoomMessageItem ?: return@collect
                        // 等待弹窗消息不更新消息列表
                        if (!(messageItem.getChatMessage()?.showAtTop ?: false)) {
                            mChatMsgAdapter.addData(messageItem)
                            // Scrolling to itemCount - 1 needs at least one item, otherwise the
                            // position would be -1.
                            mChatMsgAdapter.itemCount.takeIf { itemCount -> itemCount > 0 }
                                ?.also { itemCount ->
                                    mBinding.includedMsgListLayout.rvRoomMsg.smoothScrollToPosition(itemCount - 1)
                                }
                        }
                    }
                    ChatNoticeType.At -> {
                        val message: ChatRoomMessage = it.data as? ChatRoomMessage ?: return@collect
                        // Mentions sent by the current user open no reminder dialog.
                        if (!checkIsMine(message)) {
                            ChatRoomReminderInfoDialog().setData(
                                getCurrentAppCompatActivity(), message
                            ).show()
                        }
                    }
                    ChatNoticeType.Linked -> {
                        // 通知点赞状态
                        refreshLoveState(it.data as? ChatRoomLinkedLoverMessage)
                    }
                    else -> {

                    }
                }
            }
        }
        // History is loaded after the collector is launched, so messages coming through the flow
        // are not missed before collection starts.
        messageViewModel.getMessageHistory(mRoomDetailsBean)
    }

    private fun showKeyboard() {
        // 输入框聚焦
        showInputView()
        // Both focus flags are set before requestFocus, which fails on a view that cannot take
        // focus. The keyboard is shown only when focus was gained.
        mBinding.edInput.isFocusable = true
        mBinding.edInput.isFocusableInTouchMode = true
        if (mBinding.edInput.requestFocus()) {
            // 自动弹出键盘
            KeyboardUtils.showSoftInput(activity?.window, mBinding.root)
        }
    }

    private fun hideKeyboard() {
        hideInputView()
        KeyboardUtils.hideSoftInput(activity?.window, mBinding.root)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initChatInputView() {
        // 编辑栏背景的占位View,处理点击区域从而隐藏手机键盘
        mBinding.vBottomInputViewPlaceholder.setOnTouchListener { _, _ ->
            hideKeyboard()
            // Returning false leaves the touch unconsumed, so the views under the placeholder
            // still get it while the keyboard hides.
            false
        }

        mBinding.includedBottomMenuLayout.tvInputView.click {
            showKeyboard()
        }

        initKeyBordListener()

        // 聊天输入框监听
        mBinding.edInput.doAfterTextChanged {
            val edit = AppUtils.getEditText(mBinding.edInput)
            sendContentText = edit
            //  聊天文字颜色设置
            mBinding.edInput.setTextColor(Color.WHITE)
            // 如果聊天内容为空，发送按钮隐藏
            if (edit.isEmpty()) {
                mBinding.btnSendMsg.gone()
                messageViewModel.chatRoomAtUerList.clear()
            } else {
                // 发送按钮显示
                mBinding.btnSendMsg.visible()
                // Once no "@" is left in the text, the list of users to notify is cleared so a
                // sent message does not mention someone who was deleted.
                if (!edit.contains("@")) {
                    messageViewModel.chatRoomAtUerList.clear()
                }
            }

            // Typing "@" at the end opens the user picker, and the "@" is then removed so the
            // picker can put in the name itself. Because setText fires this listener again, the
            // check runs once more, but the text no longer ends in "@", so the picker opens only
            // once.
            if (sendContentText.isNotEmpty() && sendContentText.endsWith("@")) {
                showRoomRankDialog("语聊房@用户")
                // 移除最后一个@
                sendContentText = sendContentText.removeSuffix("@")
                mBinding.edInput.setText(sendContentText)
            }
        }
    }


    /**
     * 显示输入框
     */
    private fun showInputView() {
        mBinding.vBottomInputViewPlaceholder.visible()
        mBinding.inputView.visible()
    }

    /**
     * 隐藏输入框
     */
    private fun hideInputView() {
        mBinding.vBottomInputViewPlaceholder.gone()
        mBinding.inputView.gone()
    }

    fun getUserMine(): LiveMember? = presenter?.getUserMine()

    /**
     * 判断是否是自己的消息
     */
    private fun checkIsMine(message: ChatRoomMessage?): Boolean {
        // A null message is never counted as mine, so an @ reminder for it would still be shown.
        if (message == null) return false
        val mId = getUserMine()?.id ?: ""
        // The sender id is compared to the current user's id ignoring case. With no current user
        // the id is empty, so only a message with an empty sender id would count as mine.
        return message.senderMemberId.equals(mId, true)
    }
}
