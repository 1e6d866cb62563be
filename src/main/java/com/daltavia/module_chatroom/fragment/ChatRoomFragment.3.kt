package com.daltavia.module_chatroom.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.manager.giftplay.GiftPlayChannel
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.adapter.ChatRoomBottomMenuAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomLrcAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomOnlineUserAdapter
import com.daltavia.module_chatroom.bean.ChatRoomMsgPartyBoxBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubBoxCountdownBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubGiftDeliveringBinding
import com.daltavia.module_chatroom.manager.ChatRoomActManager
import com.daltavia.module_chatroom.message.adapter.ChatRoomMsgAdapter
import com.daltavia.module_chatroom.message.viewmodel.ChatRoomMessageViewModel
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomGiftViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomLrcViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomPartyBoxViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomViewModel
import com.daltavia.module_chatroom.widget.ChatRoomLrcLayoutManager
import com.daltavia.pins_chatroom.bean.ChatRoomHeartbeatBean
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_chatroom.viewmodel.ChatRoomSettingsManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import com.daltavia.pins_gift.bean.GiftItemInfoBean

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    private var boxCountdownViewBinding: ThreexdjyChatroomViewStubBoxCountdownBinding? = null
    private var giftDeliveringViewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding? = null

    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var mRoomId: Long = 0
    private var unReadMessageCount = 0

    private var isRoomOwner = true

    // 赠送礼物次数展示
    private fun handleSendGiftTimes(giftInfo: GiftItemInfoBean?, times: Int) {
        if( giftDeliveringViewBinding == null) {
            mBinding.viewStubGiftDelivering.setOnInflateListener { _, view ->
                giftDeliveringViewBinding = ThreexdjyChatroomViewStubGiftDeliveringBinding.bind(view)
            }
            mBinding.viewStubGiftDelivering.inflate()
        }

        giftDeliveringViewBinding?.apply {
            if (times > 0) {
                root.visibility = View.VISIBLE
                tvGiftDeliverTimes.text = "$times "
                giftViewModel.playGiftDeliverScaleAnim(llGiftDeliverTimes)
                ImageLoaderUtils.loadCircleIcon(ivGiftIcon, giftInfo?.giftIcon ?: "")
            } else
                root.visibility = View.GONE
        }
    }


    // 上下麦是否显示
    private fun initMicManageView() {
        mBinding.includedSeatManageLayout.cosMicStatusContain.visibility = View.VISIBLE
    }

    // 是否显示未读消息
    private fun loadUnReadMessage(isVisible: Boolean) {
        if (isVisible) {
            unReadMessageCount++
            mBinding.includedMsgListLayout.chatRoomNewMessage.text = if (unReadMessageCount > 99) "99+条未读消息" else unReadMessageCount.toString() + "条未读消息"
        } else {
            unReadMessageCount = 0
            mBinding.includedMsgListLayout.chatRoomNewMessage.text = ""
        }
        mBinding.includedMsgListLayout.chatRoomNewMessage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /*
        更新通知宝箱数量
     */
    private fun updateBoxNum(boxCount: Int) {
        boxCountdownViewBinding?.apply {
            tvBoxNum?.let {
                it.text = boxCount.toString()
                val show = boxCount > 1
                it.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /*
       更新宝箱领取状态
     */
    private fun updateBoxReceiveStatus(canReceive: Boolean) {
        boxCountdownViewBinding?.apply {
            ivReceive?.visibility = if (canReceive) View.VISIBLE else View.GONE
        }
    }

    /*
        更新关注状态
     */
    private fun updateFollowState(isFollowRoom: Boolean) {

        val desc = if (isFollowRoom) "已关注" else "关注"
        val visible = if (isRoomOwner) {
            false
        } else {
            !isFollowRoom
        }
        mBinding.includedTopBarLayout.btnFollowRoom.visibility = if (visible) View.VISIBLE else View.GONE

        mBinding.includedTopBarLayout.btnFollowRoom.text = desc
    }

    /*
        刷新房间在线人数，热力值，在线用户及麦位等信息
     */
    private fun updateOnlineUserInfo(roomInfo: ChatRoomHeartbeatBean?) {
        if (roomInfo != null) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG,
                    "当前的上下麦的状态 刷新麦位信息心跳：${Gson().toJson(roomInfo)}"
                )
                LogUtil.d(TAG,
                    "当前的上下麦的状态 刷新麦位信息心跳：${mRoomId}_${roomInfo.roomId}"
                )
            }

            if (roomInfo.roomId != mRoomId) return


            mBinding.includedTopBarLayout.tvRoomHotValue.text = roomInfo.hotValueDesc
            mOnlineUserAdapter.setNewInstance(roomInfo.userVoList)
            mBinding.includedTopBarLayout.tvOnlineNum.text = ChatRoomUtils.formatNumber(roomInfo.onlineUserCount)
            mBinding.includedTopBarLayout.llOnlineUser.visibility = View.VISIBLE

            roomInfo.micInfoList?.also {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG,
                        "当前的上下麦的状态 刷新麦位信息入口 2"
                    )
                }

                refreshMicSeatUserInfo(it)
            }

        }else{
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG,
                    "刷新麦位信息入口 roomInfo == null"
                )
            }
        }
    }

    override fun showPartyBox(partyBoxMsg: ChatRoomMsgPartyBoxBean) {
        inflatedPartBoxViewStub()

        val partyBoxList = partyBoxMsg.partyBoxList
        val currentPartyBox = partyBoxList.firstOrNull()
        val count = partyBoxList.size
        partyBoxViewModel.calculateBoxStatus(partyBoxMsg.currentTimeMillis, partyBoxMsg.partyBoxList)
        boxCountdownViewBinding?.apply {
            if (currentPartyBox != null && count > 0) {
                ImageLoaderUtils.loadIconNoBg(ivBoxIcon, currentPartyBox.icon)
                this@ChatRoomFragment.updateBoxReceiveStatus(true)
                this.viewContainer.click {
                    handleReceiveBox(currentPartyBox.needOnMic, partyBoxList, partyBoxMsg.ruleUrl)
                }
                root.visibility = View.VISIBLE
            } else
                root.visibility = View.GONE
        }
    }

    internal val mViewModel by lazy {
        ViewModelProvider(this)[ChatRoomViewModel::class.java]
    }

    private val messageViewModel by lazy {
        ViewModelProvider(this)[ChatRoomMessageViewModel::class.java]

    }

    private val lrcViewModel by lazy {
        ViewModelProvider(this)[ChatRoomMusicViewModel::class.java]

    }

    private val giftViewModel by lazy {
        ViewModelProvider(this)[ChatRoomGiftViewModel::class.java]

    }

    private val partyBoxViewModel by lazy {
        ViewModelProvider(this)[ChatRoomPartyBoxViewModel::class.java]

    }

    private val micManageViewModel by lazy {
        ViewModelProvider(this)[GlobalChatRoomMicManageViewModel::class.java]

    }

    private val globalRoomViewModel by lazy {
        ViewModelProvider(this)[GlobalChatRoomViewModel::class.java]

    }

    internal val mBottomMenuAdapter by lazy {
        ChatRoomBottomMenuAdapter(context!!, ArrayList())

    }

    internal val lrcDataViewModel by lazy {
        ViewModelProvider(this)[ChatRoomLrcViewModel::class.java]

    }

    private val redEnvelopesModel by lazy {
        ViewModelProvider(this)[ChatRoomRedEnvelopesViewModel::class.java]

    }

    internal val conversationViewModel by lazy {
        ViewModelProvider(this)[ConversationViewModel::class.java]

    }


    // 聊天message adapter
    internal val mChatMsgAdapter by lazy {
        ChatRoomMsgAdapter(context!!, ArrayList()).apply {
            // 新消息插入后滚动到最新位置
            setOnItemInsertedListener { _, _ ->
                    mBinding.includedMsgListLayout.rvRoomMsg.postDelayed({
                        mBinding.includedMsgListLayout.rvRoomMsg.smoothScrollToPosition(0)
                    }, 200)
            }
        }

    }


    // 歌词adapter
    internal val mLrcAdapter by lazy {
        ChatRoomLrcAdapter(context!!, ArrayList())
    }


    // 在线用户 adapter
    private val  mOnlineUserAdapter by lazy {
        ChatRoomOnlineUserAdapter(context!!, ArrayList()).apply {
            setOnItemClickListener { _, data ->
                val userId =  data?.user?.id
                mViewModel.requestUserProfile(userId.toString())
            }
        }
    }


    // 礼物播放渠道
    private val giftPlayChannel by lazy {
        GiftPlayChannel()
    }

    private val activityFunctionManager  by lazy {
        ViewModelProvider(this)[ChatRoomActManager::class.java]
    }

    // 歌词
    private val lrcLayoutManager by lazy {
        ChatRoomLrcLayoutManager(context!!)
    }

    private fun isLastItemVisibleCompleted(): Boolean {
        val layoutManager = mBinding.includedMsgListLayout.rvRoomMsg.layoutManager as? LinearLayoutManager ?: return false


        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val childCount = layoutManager.childCount
        return lastCompletelyVisibleItemPosition >= layoutManager.findFirstVisibleItemPosition() + childCount - 1
    }

    private val followViewMode by lazy {
        ViewModelProvider(this)[ChatRoomFollowViewModel::class.java]
    }

    private val modifyRoomViewModel by lazy {
        ViewModelProvider(this)[ChatRoomSettingsManageViewModel::class.java]
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomFragmentChatRoomBinding.inflate(layoutInflater)
        return mBinding.root
    }
}
