package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.manager.giftplay.GiftPlayChannel
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.adapter.ChatRoomBottomMenuAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomLrcAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomOnlineUserAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomProxyMessageAdapter
import com.daltavia.module_chatroom.bean.ChatRoomFamilyInfoBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.dialog.ChatRoomExitRoomDialog
import com.daltavia.module_chatroom.manager.ChatRoomActManager
import com.daltavia.module_chatroom.message.viewmodel.ChatRoomMessageViewModel
import com.daltavia.module_chatroom.micview.ChatRoomVoiceRoomWindowView
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomGiftViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomLrcViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomPartyBoxViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomViewModel
import com.daltavia.module_chatroom.viewmodel.ConversationViewModel
import com.daltavia.module_chatroom.viewmodel.GlobalChatRoomMessageViewModel
import com.daltavia.module_chatroom.viewmodel.MicManageViewModel
import com.daltavia.module_chatroom.viewmodel.RoomPartyGameViewModel
import com.daltavia.module_chatroom.widget.ChatRoomLrcLayoutManager
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_chatroom.viewmodel.ChatRoomSettingsManageViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding

    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null

    private var mRoomId = 0L
    private var mRoomType = 0

    /**
     * app模块提供的通讯功能
     */
    private val appModuleRouter: IAppService? by lazy {
        ARouter.getInstance().navigation(IAppService::class.java)
    }

    private val voiceRoomWindow by lazy {
        // Uses the application context so the window view does not hold onto the activity.
        ChatRoomVoiceRoomWindowView(requireContext().applicationContext)
    }

    private var sendContentText = ""

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; the viewModels()
     * ones below live only as long as this fragment.
     */
    private val mViewModel: ChatRoomViewModel by activityViewModels()
    private val messageViewModel: ChatRoomMessageViewModel by viewModels()
    private val lrcViewModel: ChatRoomMusicViewModel by activityViewModels()
    private val giftViewModel: ChatRoomGiftViewModel by viewModels()
    private val partyBoxViewModel: ChatRoomPartyBoxViewModel by viewModels()
    private val micManageViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(MicManageViewModel::class.java)
    }
    private val globalRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(RoomPartyGameViewModel::class.java)
    }
    /**
     * Read eagerly when the fragment is constructed, unlike the lazy app-scoped view models beside
     * it.
     */
    private val globalRoomMessageViewModel = ArmsUtils.appViewModelProvider()
        .get(GlobalChatRoomMessageViewModel::class.java)

    private val mBottomMenuAdapter by lazy {
        ChatRoomBottomMenuAdapter(mViewModel)
    }

    private val lrcDataViewModel: ChatRoomLrcViewModel by viewModels()
    private val redEnvelopesModel by viewModels<ChatRoomRedEnvelopesViewModel>()
    private val conversationViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
    }

    private val mChatMsgAdapter by lazy {
        ChatRoomProxyMessageAdapter()
    }
    private val mLrcAdapter by lazy {
        ChatRoomLrcAdapter()
    }
    private val mOnlineUserAdapter by lazy {
        ChatRoomOnlineUserAdapter()
    }
    private val giftPlayChannel by lazy {
        // Needs mBinding, so it must not be touched before the binding is assigned.
        GiftPlayChannel(this, mBinding.root)
    }
    private val activityFunctionManager by lazy {   //活动
        ChatRoomActManager(this, roomFragmentManager)
    }
    private val lrcLayoutManager by lazy {
        ChatRoomLrcLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    // 关注 VM
    private val followViewMode by activityViewModels<ChatRoomFollowViewModel>()

    // 房间设置 VM
    private val modifyRoomViewModel: ChatRoomSettingsManageViewModel by viewModels()

    // 是否房主
    private var isRoomOwner = true

    // 判断返回键
    private var mBackLastTime: Long = 0

    // 连续按返回键时弹出退出房间弹窗
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 如果2次返回按钮点击小于1.5秒就弹出退出房间弹窗
            val curTime = System.currentTimeMillis()
            // A second press within 1500 ms of the previous one opens the exit dialog; the first
            // press only records its time. Example: presses at 10000 and 11200 ms differ by 1200,
            // so the dialog shows.
            if (curTime - mBackLastTime < 1500) {
                /**
                 * 来源分类: 返回键退出
                 */
                ChatRoomExitRoomDialog.newInstance("backPress退出房间", mRoomType, mRoomId, isRoomOwner).show(
                    childFragmentManager,
                    "ChatRoomExitRoomDialog"
                )
            }
            // Updated on every press, including the one that opened the dialog, so a third quick
            // press compares against the second and can show the dialog again.
            mBackLastTime = curTime
        }
    }

    /**
     * 等待消息表
     */
    private val waitMessageMap by lazy {
        mutableMapOf<String, Boolean>()
    }

    /**
     * 音乐按钮状态
     * -1 默认
     * 0 关闭音乐
     * 1 开启音乐
     */
    private var musicSwitchState: Int = -1

    companion object {
        fun newInstance(
            roomId: Long,
            roomType: Int,
            roomDetails: ChatRoomEnterDetailsBean,
            source: String
        ): ChatRoomFragment =
            ChatRoomFragment().apply {
                // Kept in a field rather than the Bundle, so it is not restored if the system
                // recreates the fragment; after recreation it is null and the mRoomDetailsBean?.
                // updates are skipped.
                this.mRoomDetailsBean = roomDetails
                // Room id, type and source travel in arguments so they survive recreation, unlike
                // mRoomDetailsBean.
                arguments = Bundle().apply {
                    putLong("intent_room_id", roomId)
                    putInt("intent_room_type", roomType)
                    putString("intent_open_source", source)
                }
            }
    }

    /**
     *  音乐播放按钮处理
     */
    private fun handelMusicSwitch(state: Int) { //默认-1, 0表示关闭音乐，1表示开启音乐
        musicSwitchState = state
        // States other than 0 and 1, such as the default -1, change nothing here except storing
        // the state and hiding the song icon below.
        when (state) {
            0 -> {
                if (ConfigValue.isOpenLog) LogUtil.d(TAG, "重置加载歌词的地方 5")
                // Clears lyrics before the views are hidden and the player is disabled, so no
                // stale lyric stays in the adapter when music turns off.
                resetLrcAdapter()
                mRoomDetailsBean?.chatSwitch = false
                modifyRoomViewModel.setMusicSwitchStatus(false)
                mBinding.chatRoomMusicPlayParent.gone()
                mBinding.chatRoomMusicName.setText("")
                mBinding.chatRoomMusicTime.setText("")
                handleMusicLrcView(false)
                // Playback is disabled before the board action is sent, matching the order of the
                // on branch where it is enabled first.
                MusicPlayerHelper.instance.setMusicPlaybackEnabled(false)
                MusicPlayerHelper.instance.sendMusicPlayBoardAction(3)
            }

            1 -> {
                // Enabled before the choose-music icon is handled so that step sees playback
                // already on.
                MusicPlayerHelper.instance.setMusicPlaybackEnabled(true)
                handleChooseMusicIcon()
                mRoomDetailsBean?.chatSwitch = true
                modifyRoomViewModel.setMusicSwitchStatus(true)
            }
        }
        // Runs for every state, so only state 1 shows the song icon.
        mBinding.chooseSongIcon.visibility = if (state == 1) View.VISIBLE else View.GONE //控制点歌图标的显示
    }

    private fun handleGiftBtnBeatEffect(svgaDeliverSend: SVGAImageView, isBeat: Boolean) {
        if (isBeat) { //显示赠送的动效
            svgaDeliverSend.visibility = View.VISIBLE
            // The animation is only started here; the hide branch sets the view to GONE without
            // stopping it.
            svgaDeliverSend.startAnimation()
        } else { //隐藏赠送的动效
            svgaDeliverSend.visibility = View.GONE
        }
    }

    private fun handleRoomFamily(familyInfo: ChatRoomFamilyInfoBean?) {
        // A family with an empty name is treated the same as no family and the label is hidden.
        if (familyInfo != null && familyInfo.familyName.isNotEmpty()) { //家族名字
            mBinding.includedTopBarLayout.tvFamilyName.text = "家族：${familyInfo.familyName}"
            mBinding.includedTopBarLayout.tvFamilyName.visibility = View.VISIBLE
            // The click listener is set again each time this runs, replacing the previous one, so
            // it always uses the latest groupId.
            mBinding.includedTopBarLayout.tvFamilyName.click {
                appModuleRouter?.startFammilyHomeActivity(requireActivity(), familyInfo.groupId) //跳转家族详情页
            }
        } else {
            mBinding.includedTopBarLayout.tvFamilyName.visibility = View.GONE
        }
    }

}
