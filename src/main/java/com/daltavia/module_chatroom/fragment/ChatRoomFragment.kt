/*
 * Runs the voice chat room screen: it reads the room id, type and open source from its arguments
 * and takes the room details bean straight from newInstance, then initView registers clicks and
 * LiveData observers before initRoomInfo builds the mic seat window, message list, bottom menu and
 * lyric list. initData then joins the IM group, the music room and the RTC room, and replays the
 * caller's own seat state. After that, changes arrive through the IChatRoomView callbacks
 * (messages, seat changes, gifts, red envelopes, notices) and through observers on activity-,
 * fragment- and app-scoped view models and EventBus events. Shared mutable state includes
 * mRoomDetailsBean, isRoomOwner and isRoomManager, the pending-message map and hasInitLrcAdapter,
 * which gates every lyric scroll.
 */
package com.daltavia.module_chatroom.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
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
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.manager.giftplay.GiftPlayChannel
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.adapter.ChatRoomBottomMenuAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomLrcAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomOnlineUserAdapter
import com.daltavia.module_chatroom.dialog.ChatRoomExitRoomDialog
import com.daltavia.module_chatroom.manager.ChatRoomActManager
import com.daltavia.module_chatroom.message.viewmodel.ChatRoomMessageViewModel
import com.daltavia.module_chatroom.micview.ChatRoomVoiceRoomWindowView
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomGiftViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomLrcViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomPartyBoxViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomViewModel
import com.daltavia.module_chatroom.widget.ChatRoomLrcLayoutManager
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_chatroom.viewmodel.ChatRoomSettingsManageViewModel
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.daltavia.module_chatroom.bean.ChatRoomMsgPartyBoxBean
import com.daltavia.module_chatroom.message.adapter.ChatRoomMsgAdapter
import com.daltavia.pins_chatroom.bean.ChatRoomHeartbeatBean
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.dialog.ChatRoomMicFaceDialog
import com.daltavia.module_chatroom.manager.ChatRoomActType
import com.daltavia.pins_account.helper.AppAccountHelper
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.daltavia.module_chatroom.bean.ChatRoomMoreMenuBean
import com.daltavia.module_chatroom.dialog.ChatRoomDetailsDialog
import com.daltavia.module_chatroom.message.ChatRoomMsgEnum
import com.daltavia.module_chatroom.message.bean.ChatMsgEnterRoomBean
import com.daltavia.module_chatroom.message.bean.ChatMsgFollowBean
import com.daltavia.module_chatroom.message.bean.ChatMsgGiftBean
import com.daltavia.module_chatroom.message.bean.ChatMsgInviteFollowBean
import com.daltavia.module_chatroom.message.bean.ChatMsgTextBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callenia.baselibrary.bean.banner
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.module_chatroom.message.bean.ChatMsgUserInfoBean
import com.daltavia.pins_chatroom.dialog.ChatRoomOpenRedEnvelopesDialog
import com.daltavia.pins_chatroom.dialog.ChatRoomSkyRedEnvelopesDialog
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import android.view.Gravity
import android.view.LayoutInflater
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.manager.giftplay.GiftPlayType
import com.callenia.baselibrary.manager.giftplay.OrdinaryGiftPlayEntity
import com.callenia.baselibrary.manager.giftplay.TranslationAnimateEntity
import com.callenia.baselibrary.utils.HomePageIndex
import com.therouter.TheRouter
import com.daltavia.module_chatroom.bean.ChatRoomBottomMenuBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatPopNoticeBinding
import com.daltavia.module_chatroom.dialog.ChatRoomMoreMenuDialog
import com.daltavia.module_chatroom.dialog.ChatRoomRankDialog
import com.daltavia.pins_appconfig.utils.IMMessageUtil
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_common.dialog.BubbleConfigStyle
import com.daltavia.pins_common.dialog.CommonBubbleDialog
import com.daltavia.pins_common.router.service.IChatRoomService
import android.Manifest
import android.text.Selection
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.AtUserInfoBean
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.daltavia.module_chatroom.dialog.ChatRoomMicSeatManageDialog
import com.daltavia.pins_appconfig.utils.CommonUtil
import com.daltavia.pins_chatroom.viewmodel.ChatRoomMicEntryPolicy
import com.daltavia.pins_rtc.bean.VolumeInfo
import android.view.ViewStub
import androidx.fragment.app.FragmentManager
import com.daltavia.module_chatroom.message.bean.ChatMsgChangeAdminBean
import kotlinx.coroutines.delay
import androidx.core.view.ViewCompat
import com.opensource.svgaplayer.SVGACallback
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxBean
import com.daltavia.module_chatroom.dialog.ChatRoomMusicDialog
import com.daltavia.module_chatroom.dialog.ChatRoomPartyBoxDialog
import com.daltavia.module_chatroom.message.bean.ChatMsgMicFaceBean
import com.daltavia.pins_rtc.trtc.TRTCEngine
import android.view.ViewGroup
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.daltavia.module_chatroom.event.ChatRoomShowUserCardEvent
import com.daltavia.pins_chatroom.event.ChatRoomUpdateNameEvent
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.interfaces.MusicActionType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callenia.baselibrary.event.EventMicGuideInfo
import com.callenia.baselibrary.event.EventsMoreFunctionGuideInfo
import com.callenia.baselibrary.event.TotalUnreadCountEvent
import com.callenia.baselibrary.view.MyDrawableIndicator
import org.greenrobot.eventbus.EventBus

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    companion object {
        /**
         * initData compares mSource against the same literal text instead of this constant; a
         * match marks re-entry from a minimized room, which restores background music and
         * suppresses the room-sound-off toast.
         */
        private const val SOURCE_ROOM_MINIMIZE = "房间最小化"

        /**
         * Only the id, type and source go into the arguments bundle; the details bean is assigned
         * to the field directly, so callers must build the fragment here, and every setup step in
         * initRoomInfo and initData reads that field.
         */
        fun newInstance(
            roomId: Long,
            roomType: Int,
            roomDetails: ChatRoomEnterDetailsBean,
            source: String
        ): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            fragment.mRoomDetailsBean = roomDetails
            val bundle = Bundle()
            // These three keys must match the ones read back in initArgs; a missing key leaves the
            // field at its current default.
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

    /**
     * Assigned in onCreateContentView; the lazy giftPlayChannel and every view access depend on
     * it, so anything that runs before that point would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding

    // 未读留言数量
    private var unReadMessageCount = 0

    // 歌词适配器是否已初始化
    private var hasInitLrcAdapter = false

    // 是否显示底部更多按钮
    private var showMoreDialog = false

    /**
     * Filled from the basic config's familyId on each config update and handed unchanged to the
     * more-menu dialog.
     */
    private var mFamilyInfo: ChatRoomFamilyInfoBean? = null

    /**
     * Starts as true and is recomputed from ownerId only inside initRoomInfo, so it stays true
     * when there is no details bean. It decides follow-button visibility, seat-dialog access and
     * whether RTC is entered as speaker.
     */
    private var isRoomOwner: Boolean = true

    /**
     * Role value 10 sets this at entry; onAdminChange flips it later when the current user is
     * granted or stripped of admin.
     */
    private var isRoomManager: Boolean = false

    /**
     * Last music description shown in the name bubble; handleLoadMusicInfo skips redraws while the
     * text is unchanged, and handleLoadLrcBoard clears it so the next play-time tick redraws.
     */
    private var musicBaseInfo: String? = null

    /**
     * Shared by the mic guide and more-function guide events: each new event cancels whichever
     * guide coroutine is still pending before launching its own.
     */
    private var guideJob: Job? = null

    /**
     * Debounce handle for onMicUserChange; every seat update cancels the previous job so the open
     * user dialog refreshes its occupied-seat list only once per burst.
     */
    private var micUserChangeJob: Job? = null

    /**
     * Null means the user was not on a seat at entry. It selects the initData branch that replays
     * onSelfSeatChange and stops initRoomOwnerMic from applying a second time.
     */
    private var initialSelfMicInfo: ChatRoomMicInfoBean? = null

    // 来源
    private var mSource = ""

    /**
     * Null until the gift-delivering stub is inflated by handleSendGiftTimes or
     * handleEffectTimeProgress; a ViewStub can be inflated only once, so this null check is the
     * guard.
     */
    private var giftDeliveringViewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding? = null

    /**
     * Null until showPartyBox inflates the box stub; updateBoxNum, updateBoxReceiveStatus and
     * updateBoxProgress silently do nothing before then.
     */
    private var boxCountdownViewBinding: ThreexdjyChatroomViewStubBoxCountdownBinding? = null

    /**
     * Mirrors the input box text. The text watcher rewrites it on every edit, loadAtUserInfo
     * appends mention text to it, and sendMessage trims and sends it, then empties it.
     */
    private var sendContentText: String = ""

    // 关注倒计时
    private var followCountDownTimer: CountDownTimer? = null

    // 用户详情栏
    private var chatRoomUserInfoDialog: ChatRoomUserInfoDialog? = null

    /**
     * Sets up the public chat list, then subscribes to room notices and asks for history; live
     * messages that arrive before history is loaded are parked by addNewMessage until
     * waitNewMsgResult fires.
     */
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
            // With the animator removed, inserts and updates are drawn instantly, so a burst of
            // incoming messages never queues animations.
            it.itemAnimator = null
        }
        // 聊天列表
        mBinding.includedMsgListLayout.rvRoomMsg.adapter = mChatMsgAdapter
        // 设置公聊监听（消息、@、点赞）
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, so the collection runs until the
            // fragment itself is destroyed rather than only while the view exists.
            messageViewModel.chatNoticeMessageFlow.collect {
                // The room's notices open the list, at positions 0, 1, ... before the history.
                it?.forEachIndexed { index, bean -> addNewMessageToPosition(bean, index) }
            }
        }
        // Loads history for the current room; the bean may be null here, and the view model
        // receives it as is.
        messageViewModel.getMessageHistory(mRoomDetailsBean)
    }

    /**
     * The input panel must be shown first: requestFocus fails on a view that is gone, and the soft
     * keyboard is only requested when focus succeeds.
     */
    private fun showKeyboard() {
        // 输入框聚焦
        showInputView()
        mBinding.edInput.isFocusable = true
        mBinding.edInput.isFocusableInTouchMode = true
        if (mBinding.edInput.requestFocus()) {
            // 自动弹出键盘
            KeyboardUtils.showSoftInput(activity?.window, mBinding.root)
        }
    }

    /**
     * Hides the panel before the keyboard so the bottom menu bar reappears at once; the keyboard
     * listener also calls hideInputView when the keyboard height drops to zero.
     */
    private fun hideKeyboard() {
        hideInputView()
        KeyboardUtils.hideSoftInput(activity?.window, mBinding.root)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initChatInputView() {
        // 编辑栏背景的占位View,处理点击区域从而隐藏手机键盘
        mBinding.vBottomInputViewPlaceholder.setOnTouchListener { _, _ ->
            hideKeyboard()
            // Returning false leaves the touch unconsumed, so views under the placeholder still
            // receive it.
            false
        }

        mBinding.includedBottomMenuLayout.tvInputView.click {
            showKeyboard()
        }

        // Installs the keyboard height listener that lifts the whole root and toggles the input
        // panel; showChooseMusicRemindDialog removes and re-installs it around the music dialog.
        initKeyBordListener()

        // 聊天输入框监听
        mBinding.edInput.doAfterTextChanged {
            // Each edit copies the text into sendContentText; the mention list is emptied once the
            // text is empty or no longer contains an @, so stale mentions are never attached to a
            // later message.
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
                if (!edit.contains("@")) {
                    messageViewModel.chatRoomAtUerList.clear()
                }
            }

            // Typing a trailing @ opens the rank dialog to pick a user, then strips that @. For
            // input "hi@" the dialog opens and the box is set back to "hi"; that setText fires
            // this watcher again, but "hi" does not end with @, so there is no loop.
            if (sendContentText.isNotEmpty() && sendContentText.endsWith("@")) {
                showRoomRankDialog("语聊房@用户")
                // 移除最后一个@
                sendContentText = sendContentText.removeSuffix("@")
                mBinding.edInput.setText(sendContentText)
            }
        }
    }

    /**
     * app模块提供的通讯功能
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    /**
     * A single window view built on the application context; initMicWindowView releases it,
     * detaches it from the container and re-attaches it, so the same instance is reused.
     */
    private val voiceRoomWindow by lazy {
        ChatRoomVoiceRoomWindowView(requireContext().applicationContext)
    }

    /**
     * Activity-scoped models (this one, the music model and the follow model) are shared with
     * dialogs and other fragments of the activity; the viewModels() ones live only as long as this
     * fragment.
     */
    private val mViewModel: ChatRoomViewModel by activityViewModels()

    private val messageViewModel: ChatRoomMessageViewModel by viewModels()

    private val lrcViewModel: ChatRoomMusicViewModel by activityViewModels()

    private val giftViewModel: ChatRoomGiftViewModel by viewModels()

    private val partyBoxViewModel: ChatRoomPartyBoxViewModel by viewModels()

    /**
     * Obtained from the app-wide provider, so mic state survives the activity and is shared by
     * every room screen that reads it.
     */
    private val micManageViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomMicManageViewModel::class.java)
    }

    private val globalRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }

    /**
     * Unlike the neighbouring app-scoped models, this one is fetched eagerly when the fragment
     * object is constructed.
     */
    private val globalRoomMessageViewModel = ArmsUtils.appViewModelProvider()
        .get(GlobalChatRoomMessageViewModel::class.java)

    /**
     * Internal so other classes in the module can reach the adapter; receiveMoreGuideEvent also
     * refreshes it to drop the guide marker.
     */
    internal val mBottomMenuAdapter by lazy {
        ChatRoomBottomMenuAdapter(mViewModel)
    }

    private val lrcDataViewModel: ChatRoomLrcViewModel by viewModels()

    private val redEnvelopesModel by viewModels<ChatRoomRedEnvelopesViewModel>()


    private val mChatMsgAdapter by lazy {
        ChatRoomMsgAdapter()
    }

    private val mLrcAdapter by lazy {
        ChatRoomLrcAdapter()
    }

    private val mOnlineUserAdapter by lazy {
        ChatRoomOnlineUserAdapter(false)
    }

    /**
     * Created on first use with mBinding.root as its host, so the first gift or entry effect must
     * come after the view is inflated.
     */
    private val giftPlayChannel by lazy {
        GiftPlayChannel(this, mBinding.root)
    }

    private val activityFunctionManager by lazy {   //活动
        // Receives childFragmentManager, so any activity popups it shows are children of this
        // fragment.
        ChatRoomActManager(this, getRoomFragmentManager())
    }

    private val lrcLayoutManager by lazy {
        // The custom layout manager's isFirst() result selects which branch scrollLrcPosition
        // takes.
        ChatRoomLrcLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    // 关注 VM
    private val followViewMode by activityViewModels<ChatRoomFollowViewModel>()

    // 房间设置 VM
    private val modifyRoomViewModel: ChatRoomSettingsManageViewModel by viewModels()

    // 连续按返回键时弹出退出房间弹窗
    private val backPressCallback = object : OnBackPressedCallback(true) {
        // The callback is always enabled, so it swallows every back press; a single press only
        // records the time. First press at t=10000 stores 10000, second at t=11200 gives 1200 <
        // 1500 and shows the exit dialog; the very first press compares against 0 and never shows
        // it.
        override fun handleOnBackPressed() {
            // 如果2次返回按钮点击小于1.5秒就弹出退出房间弹窗
            val curTime = System.currentTimeMillis()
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
            // press opens the dialog again.
            mBackLastTime = curTime
        }
    }

    /**
     * 音乐按钮状态
     * -1 默认
     * 0 关闭音乐
     * 1 开启音乐
     */
    private var musicSwitchState: Int = -1

    /**
     *  音乐播放按钮处理
     */
    private fun handelMusicSwitch(state: Int) { //默认-1, 0表示关闭音乐，1表示开启音乐
        // Driven by the modify message 112. State 0 tears down lyrics, the music bubble and
        // playback; state 1 re-enables playback and the choose-song icon. Any other value only
        // stores the state and, via the last line, hides the icon.
        musicSwitchState = state
        when (state) {
            0 -> {
                if (ConfigValue.isOpenLog) LogUtil.d(TAG, "重置加载歌词的地方 5")
                resetLrcAdapter()
                mRoomDetailsBean?.chatSwitch = false
                modifyRoomViewModel.musicSwitchStatus = false
                mBinding.chatRoomMusicPlayParent.gone()
                mBinding.chatRoomMusicName.setText("")
                mBinding.chatRoomMusicTime.setText("")
                handleMusicLrcView(false)
                MusicPlayerHelper.instance.setMusicPlaybackEnabled(false)
                MusicPlayerHelper.instance.sendMusicPlayBoardAction(3)
            }

            1 -> {
                MusicPlayerHelper.instance.setMusicPlaybackEnabled(true)
                handleChooseMusicIcon()
                mRoomDetailsBean?.chatSwitch = true
                modifyRoomViewModel.musicSwitchStatus = true
            }
        }
        // The choose-song icon is shown only when music is switched on; a 0 or an unknown value
        // hides it.
        mBinding.chooseSongIcon.visibility = if (state == 1) View.VISIBLE else View.GONE //控制点歌图标的显示
    }

    /**
     * Started by tapping the countdown bar in the gift-delivering view and hidden again by the
     * SVGA onFinished callback.
     */
    private fun handleGiftBtnBeatEffect(svgaDeliverSend: SVGAImageView, isBeat: Boolean) {
        if (isBeat) { //显示赠送的动效
            svgaDeliverSend.visibility = View.VISIBLE
            svgaDeliverSend.startAnimation()
        } else { //隐藏赠送的动效
            svgaDeliverSend.visibility = View.GONE
        }
    }

    private fun handleRoomFamily(familyInfo: ChatRoomFamilyInfoBean?) {
        // A null info or an empty family name hides the label. The click listener is set again on
        // every config update, so it always opens the group id of the latest info.
        if (familyInfo != null && familyInfo.familyName.isNotEmpty()) { //家族名字
            mBinding.includedTopBarLayout.tvFamilyName.text = "家族：${familyInfo.familyName}"
            mBinding.includedTopBarLayout.tvFamilyName.visibility = View.VISIBLE
            mBinding.includedTopBarLayout.tvFamilyName.click {
                appModuleRouter?.startFammilyHomeActivity(requireActivity(), familyInfo.groupId) //跳转家族详情页
            }
        } else {
            mBinding.includedTopBarLayout.tvFamilyName.visibility = View.GONE
        }
    }

    // 赠送礼物次数展示
    private fun handleSendGiftTimes(giftInfo: GiftItemInfoBean?, times: Int) {
        // The inflate listener runs synchronously inside inflate(), so the binding is already set
        // when the apply block below runs.
        if( giftDeliveringViewBinding == null) {
            mBinding.viewStubGiftDelivering.setOnInflateListener { _, view ->
                giftDeliveringViewBinding = ThreexdjyChatroomViewStubGiftDeliveringBinding.bind(view)
                giftDeliveringViewBinding?.let { inflatedGiftDeliveringView(it) }
            }
            mBinding.viewStubGiftDelivering.inflate()
        }

        giftDeliveringViewBinding?.apply {
            // A count of zero or less hides the whole panel; a positive count shows it, updates
            // the number, plays the scale animation and loads the gift icon, or an empty path when
            // the gift is null.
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
        // Passing true adds one to the counter per incoming message off-screen; passing false
        // resets it. At 99 the next message makes 100 and the label switches to the capped "99+"
        // text.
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
        // The counter shows only for two or more boxes: a count of 1 or 0 hides it, a count of 3
        // shows "3".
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
        // The owner never sees the follow button; other users see it only while they do not follow
        // the room, and it disappears once the follow result arrives.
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
        // Heartbeats come from the app-scoped room model, which can still hold data from a
        // different room, so the room id check below filters them.
        if (roomInfo != null) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG,
                    "当前的上下麦的状态 刷新麦位信息心跳：${Gson().toJson(roomInfo)}"
                )
                LogUtil.d(TAG,
                    "当前的上下麦的状态 刷新麦位信息心跳：${mRoomId}_${roomInfo.roomId}"
                )
            }

            // A heartbeat for another room is dropped before any view is touched.
            if (roomInfo.roomId != mRoomId) return


            mBinding.includedTopBarLayout.tvRoomHotValue.text = roomInfo.hotValueDesc
            // A null user list resets the online-user adapter to empty.
            mOnlineUserAdapter.setNewInstance(roomInfo.userVoList?.toMutableList())
            mBinding.includedTopBarLayout.tvOnlineNum.text = ChatRoomUtils.formatNumber(roomInfo.onlineUserCount)
            mBinding.includedTopBarLayout.llOnlineUser.visibility = View.VISIBLE

            // Seat data in the heartbeat is pushed through the same seat refresh used by the
            // message path.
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

    /**
     * The first box in the list is treated as current for the icon and the on-mic rule; the whole
     * list goes to calculateBoxStatus, which feeds the progress and receivable-count LiveData
     * observed in observeLiveDataChange.
     */
    override fun showPartyBox(partyBoxMsg: ChatRoomMsgPartyBoxBean) {
        inflatedPartBoxViewStub()

        val partyBoxList = partyBoxMsg.partyBoxList
        val currentPartyBox = partyBoxList.firstOrNull()
        val count = partyBoxList.size
        partyBoxViewModel.calculateBoxStatus(partyBoxMsg.currentTimeMillis, partyBoxMsg.partyBoxList)
        boxCountdownViewBinding?.apply {
            // An empty list hides the box view; otherwise the receive badge is shown and the click
            // listener is replaced so it uses this message's list and rule URL.
            if (currentPartyBox != null && count > 0) {
                ImageLoaderUtils.loadIconNoBg(ivBoxIcon, currentPartyBox.icon)
                this@ChatRoomFragment.updateBoxReceiveStatus(true)
                this.viewContainer.click {
                    handleReceiveBox(currentPartyBox.needOnMic, partyBoxList.toMutableList(), partyBoxMsg.ruleUrl)
                }
                root.visibility = View.VISIBLE
            } else
                root.visibility = View.GONE
        }
    }

    /**
     * Checks whether the bottom attached child is fully visible, which is how addNewMessage
     * decides to auto-scroll. First visible 10 with 6 children gives 15; if position 15 is
     * completely visible it returns true, if 15 is cut off the result is 14 and it returns false.
     * An empty list gives -1 against -2, so it returns true.
     */
    private fun isLastItemVisibleCompleted(): Boolean {
        val layoutManager = mBinding.includedMsgListLayout.rvRoomMsg.layoutManager as? LinearLayoutManager ?: return false


        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val childCount = layoutManager.childCount
        return lastCompletelyVisibleItemPosition >= layoutManager.findFirstVisibleItemPosition() + childCount - 1
    }

    override fun onCreateContentView(): Any {
        // The binding is kept for the fragment's lifetime; onDestroy still uses it after
        // super.onDestroy.
        mBinding = ThreexdjyChatroomFragmentChatRoomBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Without a details bean the whole room setup is skipped. Self seat info is computed before
     * the seat window is built and before initData reads it; the owner auto-mic step runs last
     * because it needs both the seat window and that info.
     */
    private fun initRoomInfo() {
        mRoomDetailsBean?.let { roomConfig ->
            isRoomOwner = AppAccountHelper.isUserSelf(roomConfig.ownerId)
            // Role value 10 marks a room manager.
            isRoomManager = roomConfig.roomUserRole == 10
            initialSelfMicInfo = micManageViewModel.initSelfMicInfo(roomConfig)
            initMicWindowView()
            handleRoomDetails()
            initChatMsgView()
            initMicManageView()
            initBottomMenu()
            initLrcRecycleView()
            initChooseMusicIcon()
            initLrcPlayByMinChatRoom()
            //初始化运营数据
            initOperationData()
            //房主上麦
            initRoomOwnerMic()
        }
    }

    /**
     * 初始化运营数据
     */
    private fun initOperationData() {
        // Owner status is set before the newcomer-guide task is queued, so the manager knows the
        // role when it handles the task.
        activityFunctionManager.setOwner(isRoomOwner)
        activityFunctionManager.addTask(null, ChatRoomActType.NEW_COMER_GUIDE)
    }

    /**
     * 房主上麦
     */
    private fun initRoomOwnerMic() {
        // A global one-shot flag set elsewhere when a room is created; it is cleared right away so
        // later entries do not auto-apply, and the owner applies for the nearest free seat only if
        // not already seated.
        if (Constants.isCreateRoom) {
            Constants.isCreateRoom = false
            if (initialSelfMicInfo == null) {
                onMicStatusContainClick(micManageViewModel.mLiveData4MicStatus.value)
            }
        }
    }

    private fun initRtcRoom() {
        // Room args are reset on every entry, but the RTC room is entered only when the entry
        // policy accepts the open source.
        globalRoomViewModel.initChatRoomArgs()
        mRoomDetailsBean?.takeIf {
            ChatRoomRtcEntryPolicy.shouldEnterRtc(mSource)
        }?.let { voiceRoomConfig ->
            globalRoomViewModel.enterRoom(
                voiceRoomStr = voiceRoomConfig.voiceRoomStream,
                isSpeaker = isRoomOwner,
                sdkAppId = voiceRoomConfig.sdkAppId,
                appSig = voiceRoomConfig.userSig,
                privateKey = voiceRoomConfig.privateMapKey
            )
        }
        // The stored room sound flag is true when sound is on, so it is negated; this runs even
        // when RTC entry was skipped.
        globalRoomViewModel.muteAllRemoteAudio(!MMKVRoomConstant.getChatRoomSound(mRoomId))
    }

    /**
     * Order matters: arguments must be read before anything uses mRoomId, and observers are
     * registered before initRoomInfo so they catch values posted during setup.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        Constants.isOnChatRoomActivity = true
        LogUtil.d(TAG, "语聊房接收消息啊 initView()")

        initArgs()
        initTitleBar()
        registerViewClick()
        observeLiveDataChange()
        initRoomInfo()
        initChatInputView()
        initTopOnlineUserView()
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        handleMusicLrcSwitch()
    }

    private fun initArgs() {
        arguments?.let { bundle ->
            mRoomId = bundle.getLong("intent_room_id", mRoomId)
            mRoomType = bundle.getInt("intent_room_type", mRoomType)
            mSource = bundle.getString("intent_open_source", mSource)
        }
    }

    /**
     * 初始化标题
     */
    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.viewEmptyBar)
    }

    /**
     * 初始化mic管理页面
     */
    private fun initMicWindowView() {
        // The same window instance is reused; detaching it from the container before addView
        // avoids adding a view that still has a parent, which Android rejects with
        // IllegalStateException.
        voiceRoomWindow.releaseResources()
        mBinding.cosRoomMicContain.removeAllViews()
        voiceRoomWindow.onInitRoomConfig(
            viewLifecycleOwner,
            mRoomDetailsBean,
            this,
            isRoomOwner,
            micManageViewModel
        )
        mBinding.cosRoomMicContain.addView(voiceRoomWindow)
    }

    /**
     * 检查 LRC 函数
     */
    private fun checkLrcAdapterConsistency() {
        // Compares the adapter count with the layout manager count; on a mismatch the full refresh
        // is posted because notifying the adapter during a layout pass throws. Called from the
        // layout change listener and from scrollLrcPosition.
        val adapter = mBinding.chatRoomLrcRv.adapter ?: return
        val rv = mBinding.chatRoomLrcRv
        val lm = rv.layoutManager ?: return
        val itemCount = adapter.itemCount
        val layoutItemCount = lm.itemCount

        if (itemCount != layoutItemCount) {
            Log.w("ConsistencyCheck", "检测到不一致，重新同步")
            rv.post { adapter.notifyDataSetChanged() }
        }
    }

    /**
     * 初始化歌词 RecyclerView
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initLrcRecycleView() {
        mBinding.chatRoomLrcRv.apply {
            adapter = mLrcAdapter
            layoutManager = lrcLayoutManager
            setHasFixedSize(true)

            // Every layout change re-runs the consistency check, so a count mismatch left after
            // clearing or loading lyrics is repaired on the next pass.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                checkLrcAdapterConsistency()
            }

            // 添加点击事件监听 麦上坐席view
            setOnTouchListener { _, event ->
                val voiceRoomWindow = voiceRoomWindow
                val ownerAreaView = voiceRoomWindow.getSeatViewBySeatNum(0)
                if (ownerAreaView != null && event != null) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val location = IntArray(2)
                        ownerAreaView.getLocationOnScreen(location)
                        // rawX and rawY are screen coordinates, so the seat bounds are built from
                        // getLocationOnScreen to compare in the same space.
                        val rect = Rect(
                            location[0],
                            location[1],
                            location[0] + ownerAreaView.width,
                            location[1] + ownerAreaView.height
                        )
                        if (rect.contains(x, y)) {
                            val seatUid = voiceRoomWindow.getSeatUidBySeatNum(0)
                            // A uid above zero means the seat is occupied and opens the user card;
                            // otherwise the empty-seat flow runs.
                            if (seatUid > 0) {
                                onUserSeatClick(0, seatUid)
                            } else {
                                onEmptySeatClick(0)
                            }
                        }
                    }
                }
                true
            }
        }
    }

    /**
     * 初始化点歌开关
     */
    private fun initChooseMusicIcon() {
        // Uses the entry bean; handleChooseMusicIcon instead reads lrcViewModel.musicSwitchInfo,
        // which only exists after initMusicSwitchData runs in initData.
        mRoomDetailsBean?.let { roomDetails ->
            val musicSwitch = roomDetails.musicSwitch
            if (musicSwitch) {
                mBinding.chooseSongIcon.visible()
            } else {
                mBinding.chooseSongIcon.gone()
            }
        }
    }

    private fun handleChooseMusicIcon() {
        lrcViewModel.musicSwitchInfo?.let { switchInfo ->
            if (switchInfo.switchStatus) {
                mBinding.chooseSongIcon.visible()
            } else {
                mBinding.chooseSongIcon.gone()
            }
        }
    }

    /**
     * 初始化底部功能栏
     */
    private fun initBottomMenu() {
        mBinding.includedBottomMenuLayout.rvBottomMenu.adapter = mBottomMenuAdapter
        // Dispatches on menuType; the bottom menu list itself comes from requestRoomMenus through
        // mLiveData4RoomMenus.
        mBottomMenuAdapter.setOnItemClickListener { _, _, position ->
            val item = mBottomMenuAdapter.getItem(position)

            when (item.menuType) {
                // 发聊天消息
                "menu_chat" -> {
                    jumpToChatAct()
                }
                // 打开礼物面板
                "menu_gift" -> {
                    // Seat -1 with user 0 opens the gift panel without a target and without the
                    // info card; getSeatMuteStatus returns false for seat -1.
                    showChatRoomGiftDialog(
                        userId = 0,
                        seatNum = -1,
                        showInfoCard = false
                    )
                }
                // 开关麦
                "menu_microphone" -> {
                    // Looks up the caller's own seat; when the user is not seated the lookup is
                    // null and the tap does nothing. A seat muted by the room blocks the tap with
                    // a toast.
                    voiceRoomWindow.getSeatViewBySeatUid(AppAccountHelper.getUserId())?.takeIf { chatRoomSeatItemView ->
                        if (chatRoomSeatItemView.getSeatMuteStatus()) {
                            ToastUtil.showToast("当前麦位闭麦中，暂无法操作")
                            return@setOnItemClickListener
                        }
                        true
                    }?.let { seatItemView ->
                        val isMute = true
                        // True exactly when the item currently shows the turn-on icon. The value
                        // is then passed as the new mute state to the seat handler (with fromUser
                        // true, so it is used unchanged), to both global mic calls, and it picks
                        // the toast text.
                        val isCancelMute = item.menuRes == R.mipmap.threexdjy_chatroom_menu_mic_turn_on_ic
                        LogUtil.d(TAG,"当前的上下麦的状态 onSelfSeatMuteStatusChange A")
                        onSelfSeatMuteStatusChange(
                            seatNum = seatItemView.mSeatNum,
                            upMic = true,
                            isMuteMic = isCancelMute,
                            fromUser = isMute
                        )
                        LogUtil.d(TAG,"当前的上下麦的状态 updateMicSwitch A")
                        globalRoomViewModel.updateMicSwitch(isCancelMute)
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d(TAG, "当前的上下麦的状态 点击底部麦位：$isCancelMute")
                        }
                        globalRoomViewModel.updateSelfMuteMicStatus(isCancelMute)
                        // Tells the mic model the change came from the user's own tap.
                        micManageViewModel.updateMicBySelfClick()
                        ToastUtil.showToast(if (isCancelMute) "麦克风已静音" else "麦克风已打开")
                    }
                }
                // 打开麦位表情面板
                "menu_mic_face" -> {
                    val vo = mViewModel.mLiveData4RoomBasicConfig.value
                    // With no emoji categories in the basic config the tap does nothing.
                    val emojiList = vo?.emojisCategorizeList ?: emptyList()
                    if (emojiList.isNotEmpty()) {
                        val micFaceDialog = ChatRoomMicFaceDialog.newInstance(emojiList, "底部菜单")
                        micFaceDialog.show(childFragmentManager, "ChatRoomMicFaceDialog")
                    }
                }
                // 打开更多功能弹窗
                "menu_menu" -> {
                    // Marks the more-function guide as seen before the dialog opens, so the guide
                    // marker is not shown again.
                    activityFunctionManager.markMoreFunctionGuide()
                    showMoreDialog = true
                    showMoreMenuDialog()
                }

                else -> {
                    Log.d(TAG, "initBottomMenu: 未知类型")
                }
            }
        }
    }

    /**
     * Runs after initView. The fragment registers itself as the chat room view, so IM events come
     * back through the IChatRoomView overrides below; a null bean sends an empty group id.
     */
    override fun initData() {
        LogUtil.d(TAG, "语聊房接收消息啊 initData()")
        // 直播间 IM 处理
        globalRoomMessageViewModel.onUserEnterRoom(
            roomId = mRoomId,
            imGroupId = mRoomDetailsBean?.groupId ?: "",
            chatRoomView =  this@ChatRoomFragment,
            selfSeatNum = initialSelfMicInfo?.position
        )

        //音乐sdk
        mRoomDetailsBean?.let { roomConfig ->
            MusicPlayerHelper.getInstance().enterMusicRoom(roomConfig.roomId, roomConfig.musicSwitch)
        }
        //语音sdk
        initRtcRoom()

        //第一次进入判断是否在麦上: 为空表示不在麦上
        if (initialSelfMicInfo != null) {
            // Seated at entry: the seat change is replayed with micStatus 1 treated as muted. Not
            // seated: RTC is told the user has no seat action.
            initialSelfMicInfo?.let { micInfo ->
                onSelfSeatChange(micInfo.position, true, micInfo.micStatus == 1)
            }
        }else{
            globalRoomViewModel.updateSeatAction(false)
        }
        // Seeds chat and music switch flags from the bean; sendMessage later reads
        // chatSwitchStatus from this model.
        modifyRoomViewModel.initRoomSwitchStatus(mRoomDetailsBean)
        mViewModel.requestRoomMenus(mRoomId, mRoomType)
        mViewModel.requestBannerList(mRoomId)

        // Must run before anything that calls handleChooseMusicIcon, since that reads the switch
        // info created here.
        initMusicSwitchData()

        // 检查本地没有缓存音乐信息
        MusicPlayerHelper.getInstance().run {
            val musicInfo = localPlayingMusicInfo
            if (musicInfo == null) {
                // 恢复进入时的缓存歌曲
                mRoomDetailsBean?.musicInfoVo?.let { entryMusic ->
                    restoreEntryMusic(entryMusic, initialSelfMicInfo != null)
                }
            }
        }

        // 检查后台音乐
        mRoomDetailsBean?.let {
            // Re-entry from a minimized room resumes the track that was playing in the background.
            if (mSource == "房间最小化") {
                MusicPlayerHelper.getInstance().recoverActiveMusic()
            }
        }

        //房间声音已关闭时提示用户
        if (mSource != "房间最小化"   // 最小化进入的就不提示
            && !MMKVRoomConstant.getChatRoomSound(mRoomId)
        ) {
            ToastUtil.showToast("房间声音已关闭，可在更多-房间声音中开启")
        }
    }

    /**
     * 多语言切换的放 ui 绑定
     */
    fun onLanguageChanged(code: String) {
        // Only logs; no view text is rebound here.
        LogUtil.d(TAG, "语聊房接收消息啊 onLanguageChanged()")
    }

    /**
     * Stores the room bean and a switch menu entry on the activity-scoped music model;
     * handleChooseMusicIcon and the more-menu flow read that entry.
     */
    private fun initMusicSwitchData() {
        mRoomDetailsBean?.let {
            // Music on maps to 1 and off to 0, the same values handelMusicSwitch uses.
            musicSwitchState = if (it.musicSwitch) 1 else 0
            lrcViewModel.roomInfo = it
            lrcViewModel.initMusicAction()
            lrcViewModel.musicSwitchInfo =
                ChatRoomMoreMenuBean(
                    menuType = "menu_room_music",
                    menuIcon = R.mipmap.threexdjy_chatroom_menu_room_music_ic,
                    menuName = "房间音乐",
                    switchStatus = it.musicSwitch,
                    showSwitch = true,
                )
        }
    }

    /**
     * 注册页面点击事件
     */
    private fun registerViewClick() {

        mBinding.includedTopBarLayout.ivExitRoom.click {
            // A user tap is never forced, so exitRoom shows the confirmation dialog.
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
            // A null or empty notice shows a toast instead of the bubble.
            if (mRoomDetailsBean?.roomNotice.isNullOrEmpty()) {
                ToastUtil.showToast("暂无公告")
            } else {
                showRoomNoticePop(mRoomDetailsBean?.roomNotice)
            }
        }

        //聊天页面事件监听
        mChatMsgAdapter.setOnItemChildClickListener { _, view, position ->
            val msg = mChatMsgAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.chatRoomMsgContent -> {
                    when (msg.msgType) {
                        ChatRoomMsgEnum.TEXT_MSG -> {
                            val textMsg = msg.data as? ChatMsgTextBean ?: return@setOnItemChildClickListener
                            // A non-zero clickAtUserId takes priority over the sender. It is reset
                            // to 0 and the item is redrawn, so the next tap on the same message
                            // goes to the sender.
                            if (textMsg.clickAtUserId != 0L) { // 点击的是被艾特的用户
                                onUserSeatClick(voiceRoomWindow.getSeatNumByUid(textMsg.clickAtUserId), textMsg.clickAtUserId)
                                textMsg.clickAtUserId = 0L
                                mChatMsgAdapter.notifyItemChanged(position)
                                hideKeyboard()
                                return@setOnItemChildClickListener
                            }
                            // System messages carry no sender; only a positive uid opens a card.
                            if (textMsg.userId > 0) {
                                onUserSeatClick(voiceRoomWindow.getSeatNumByUid(textMsg.userId), textMsg.userId)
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
                // Taps on the header, avatar or top row open the sender's card for text and red
                // envelope messages only.
                R.id.chatRoomTextMsgTopParent, R.id.ivChatRoomMsgAvatar, R.id.llChatRoomMsgTop -> {
                    when (msg.msgType) {
                        ChatRoomMsgEnum.TEXT_MSG, ChatRoomMsgEnum.RED_ENVELOPES_MSG -> {
                            if (msg.userId > 0) {
                                onUserSeatClick(voiceRoomWindow.getSeatNumByUid(msg.userId), msg.userId)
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
                        onUserSeatClick(voiceRoomWindow.getSeatNumByUid(enterRoomMsg.userId), enterRoomMsg.userId)
                        hideKeyboard()
                    }
                    if (msg.msgType == ChatRoomMsgEnum.FOLLOW_MSG) {
                        val followMsg = msg.data as? ChatMsgFollowBean ?: return@setOnItemChildClickListener
                        onUserSeatClick(voiceRoomWindow.getSeatNumByUid(followMsg.userId), followMsg.userId)
                        hideKeyboard()
                    }
                }
                R.id.giftSender, R.id.giftReceiver -> {
                    if (msg.msgType == ChatRoomMsgEnum.GIFT_SEND_MSG) {
                        val giftMsg = msg.data as? ChatMsgGiftBean ?: return@setOnItemChildClickListener
                        // The same handler serves both names in a gift line; the view id picks the
                        // sender or the receiver.
                        val uid = if (view.id == R.id.giftSender) giftMsg.senderId else giftMsg.receiverId
                        onUserSeatClick(voiceRoomWindow.getSeatNumByUid(uid), uid)
                        hideKeyboard()
                    }
                }
                R.id.tvInviteFollowBtn -> {
                    // The cast runs before the type check, so a message whose data is not an
                    // invite-follow bean returns early; only trigger type 6 reports a follow.
                    val inviteFollowMsg = msg.data as? ChatMsgInviteFollowBean ?: return@setOnItemChildClickListener
                    if (msg.msgType == ChatRoomMsgEnum.INVITE_FOLLOW_MSG && inviteFollowMsg.triggerType == 6) {
                        followViewMode.reportFollowRoom(mRoomId)
                    }
                }
            }
        }

        //长按进行 AT 用户
        mChatMsgAdapter.setLongClickListener { _, _, position ->
            val msg = mChatMsgAdapter.getItemOrNull(position)
            // Only a missing item leaves the long press unconsumed; every other type consumes it
            // even when nothing is done.
            if (msg == null) {
                false
            } else {
                when (msg.msgType) {
                    ChatRoomMsgEnum.TEXT_MSG, ChatRoomMsgEnum.RED_ENVELOPES_MSG -> {
                        msg.userInfo?.name?.let { name ->
                            followViewMode.addAtUserInfo(msg.userId, name, false)
                        }
                    }
                    else -> {
                    }
                }
                true
            }
        }
        addMessageRecycleViewScrollListener()
        addClickUnReadMessageListener()

        mBinding.includedTopBarLayout.btnFollowRoom.click {
            followViewMode.reportFollowState(mRoomId)
        }

        mBinding.btnSendMsg.click {
            // Type 1 is the plain message type; sendMessage switches it to 4 when mentions are
            // attached.
            sendMessage(1, sendContentText)
        }

        mBinding.includedSeatManageLayout.cosMicStatusContain.click {
            activityFunctionManager.markMicGuide()
            mBinding.ivChatRoomGuideUoMic.gone()
            // Hides the up-mic guide once the user touches the mic control, then acts on the
            // current mic status.
            onMicStatusContainClick(micManageViewModel.mLiveData4MicStatus.value)
        }
        addChooseSongListener()

        // The icon strip reports the tapped envelope and a type value that
        // handleClickRedEnvelopesIcon branches on.
        mBinding.crrRedEnvelopesIconParent.setClick { obj, type ->
            if (obj is ChatMsgRedEnvelopesBean) {
                handleClickRedEnvelopesIcon(obj, type)
            }
        }
    }

    override fun addRedEnvelopes(info: ChatMsgRedEnvelopesBean) {
        // The fragment is passed along with the data so the strip can call back into it.
        mBinding.crrRedEnvelopesIconParent.addData(info, this)
    }

    /**
     * An envelope without a uuid is ignored. result pairs the list position (first) with the
     * unopened message (second). A one-shot countdown flag sends type 1 straight to the sky
     * dialog; otherwise type 0, or type 1 once expired, goes to the open flow, and an unexpired
     * type 1 goes to the sky dialog. Any other type does nothing.
     */
    private fun handleClickRedEnvelopesIcon(data: ChatMsgRedEnvelopesBean, type: Int) {
        data.uuid?.let {
            val result = mChatMsgAdapter.getUnOpnRedEnvelopes(it)
            // The flag is cleared first, so only the first tap after the countdown finishes takes
            // this branch.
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
            // Example: type 1 with expireTimestamp 1000 and server time 1200 is expired and goes
            // to the open flow; with server time 900 it falls through to the sky dialog.
            if ((type == 1 && data.expireTimestamp <= ServerTimeUtil.now()) || type == 0) {
                if (result == null) {
                    // When the envelope is no longer in the list, a stand-alone message is built
                    // with user 0 and position 0, so the dialog opens without avatar or name.
                    handleOpenRedEnvelopes(ChatRoomMsgBean(userId = 0L, msgType = ChatRoomMsgEnum.RED_ENVELOPES_MSG, data = data), 0)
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

    /**
     * Uses the IM message's localCustomInt as a local state for the envelope. A value of 1 is
     * first reset to 0 with the title, and 0 becomes 30 once expired; the final value picks the
     * detail page, the open dialog or, for an open type 4 envelope, the sky dialog. A null message
     * falls through to the last branch.
     */
    private fun handleOpenRedEnvelopes(msgData: ChatRoomMsgBean, position: Int) {
        val data = msgData.data as? ChatMsgRedEnvelopesBean ?: return
        val userInfo = msgData.userInfo
        val message = msgData.message

        if (message?.localCustomInt == 1) {
            message.localCustomInt = 0
            message.localCustomData = data.title
        }
        // When the envelope has expired, posting both results makes the observers drop the
        // floating icon, revoke the unopened record and redraw the list item.
        if (message?.localCustomInt == 0 && data.expireTimestamp <= ServerTimeUtil.now()) {
            message.localCustomInt = 30
            message.localCustomData = "红包已过期"
            redEnvelopesModel.refreshRedEnvelopesIconResult.postValue(data)
            redEnvelopesModel.receiveRedEnvelopesResult.postValue(Pair(position, message))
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
                // Type 4 goes to the sky dialog only inside its window: opened at or before now
                // and expiring after now. Outside it the normal open dialog is used.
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
        // Without sender info the dialog is opened with null avatar and name; the other arguments
        // are identical.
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
        // The message id is taken from the IM message when there is one; a null message passes
        // null for both.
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
        // The result is cast back to a pair. Only a type 2 envelope opens the dialog, at the
        // position stored on the data, or 0 when the data is missing.
        redEnvelopesModel.skyRedEnvelopesResult.observe(this) {
            val pair = it as Pair<*, *>
            val data = pair.first as? ChatMsgRedEnvelopesBean
            val message = pair.second as? V2TIMMessage
            val position = data?.position ?: 0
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
        // History results initialize the floating icon strip; a null value is ignored.
        messageViewModel.redEnvelopesHistory.observe(this) { value ->
            value?.let {
                mBinding.crrRedEnvelopesIconParent.initData(it, this)
            }
        }
    }

    private fun observeMoreTabPositionChange() {
        mViewModel.mMoreGuideResult.observe(this) {
            // A value of -1, or a manager that no longer shows the guide, hides both markers; 1
            // shows the first position and any other value shows the second.
            if (it != -1 && activityFunctionManager.showMoreFunctionGuide()) {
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

    /**
     * Every observer uses the fragment itself as owner, so they stay attached until onDestroy
     * rather than onDestroyView.
     */
    private fun observeLiveDataChange() {
        mViewModel.mLiveData4RoomMenus.observe(this) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前的上下麦的状态 刷新底部按钮：${it.size}")
            }
            updateMenuData(it)
        }
        mViewModel.mLiveData4BannerList.observe(this) {
            inputBannerData()
        }
        globalRoomViewModel.mLiveData4HeartbeatResult.observe(this) {
            LogUtil.d(TAG, "刷新麦位信息入口 21")
            updateOnlineUserInfo(it)
        }
        globalRoomViewModel.mLiveData4NetworkQuality.observe(this) {
            updateNetworkQuality(it)
        }
        globalRoomViewModel.mLiveData4MicVolumeInfo.observe(this) {
            updateMicVolumeInfo(it as ArrayList<VolumeInfo>)
        }
        micManageViewModel.mLiveData4MicStatus.observe(this) {
            // Music actions are allowed only at status 2, the on-mic status also used by
            // applyMicStatus checks.
            lrcViewModel.updateMusicOperationAccess(mRoomId, it != null && it == 2)
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前的上下麦的状态,mLiveData4MicStatus.observe ：" + it)
            }
            updateMicManageView(it)
            mViewModel.updateBottomMicMenuByUpDownState(it)
        }
        micManageViewModel.mLiveData4InitUpMicMuteStatus.observe(this) { status ->
            val it = status as Pair<Int, Boolean>
            onSelfSeatChange(it.first, true, it.second)
            LogUtil.d(TAG, "当前的上下麦的状态 onSelfSeatMuteStatusChange B")
            onSelfSeatMuteStatusChange(it.first, true, !it.second, false)
        }
        followViewMode.followStateResult.observe(this) {
            updateFollowState(it)
            // The details bean is a data class, so copy keeps the cached follow flag current for
            // later reads without changing other fields.
            mRoomDetailsBean = mRoomDetailsBean?.copy(
                isFollowRoom = it
            )
        }
        observeAtUserDataChange()
        giftViewModel.mLiveData4SendGiftConfigPair.observe(this) {
            // first is the gift and second the number of times it has been sent.
            handleSendGiftTimes(it.first, it.second)
        }
        giftViewModel.mLiveData4SendGiftEffectTimeProgress.observe(this) {
            handleEffectTimeProgress(it)
        }
        partyBoxViewModel.mLiveData4PartyBoxReceiveStatus.observe(this) {
        }
        partyBoxViewModel.mLiveData4PartyBoxEffectTimeProgress.observe(this) {
            updateBoxProgress(it)
        }
        partyBoxViewModel
            .mLiveDataCanReceiveNum
            .observe(this) {
                updateBoxNum(it)
            }
        messageViewModel
            .remindDialogResult
            .observe(this) {
                showRemindDialog(it.second)
            }
        micManageViewModel
            .mLiveData4DataErrorOrEmpty
            .observe(this) {
                showRemindDialog(it.second)
            }
        mViewModel.mLiveData4RoomBasicConfig.observe(this) {
            // A new config re-renders the family label, restarts the follow guide timer and queues
            // operation popups.
            mFamilyInfo = it?.familyId
            handleRoomFamily(it?.familyInfoVO)
            observeFollowState(it?.guideFollowRoomCountdown)
            handleOperationPopup(it?.marketList?.toMutableList())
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
        observeMoreTabPositionChange()
    }

    private fun handleOperationPopup(data: MutableList<banner>?) {
        // Popups are queued only when the list is non-empty and the activity manager still allows
        // them; each banner becomes its own task.
        if (data.isNullOrEmpty()) return
        if (activityFunctionManager.showOperationPopup()) {
            data.forEach { item ->
                activityFunctionManager.addTask(item, ChatRoomActType.OPERATION_POPUP)
            }
        }
    }

    // 消息初始化完成前收到的新消息，初始化后再统一添加
    private val waitMessageMap by lazy { LinkedHashMap<String, ChatRoomMsgBean>() }

    private fun observeOpenSkyRedEnvelopes(pair: Pair<ChatMsgRedEnvelopesBean, V2TIMMessage>) {
        handleShowSkyRedEnvelopes(pair.first, pair.second, pair.first.position)
    }

    private fun observeReceiveRedEnvelopes() {
        redEnvelopesModel.receiveRedEnvelopesResult.observe(this) {
            // The pair is the list position and the updated IM message; the item is redrawn only
            // when a message is present.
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
                // Both the floating icon and the adapter's unopened record are removed for the
                // envelope, so a later icon tap cannot find it.
                mBinding.crrRedEnvelopesIconParent.removeData(it)
                mChatMsgAdapter.revokeUnOpnRedEnvelopes(it.uuid)
            }
        }
    }

    private fun showRemindDialog(content: String?) {
        // An empty or null text shows nothing.
        if (content.isNullOrEmpty()) {
            return
        }
        CommonTipsDialog.newInstance(
            CommonTipsDialogConfig("提示", content, "", "我知道了", false, 0, true, true),
            "语聊房消息提示"
        ).show(getRoomFragmentManager(), "MuteUserTipDialog")
    }

    private fun updateMicManageView(status: Int) {
        ChatRoomMicButtonBinding.render(mBinding.includedSeatManageLayout, status)
    }

    private fun onMicStatusContainClick(status: Int?) {
        // Status 2 means seated, so a tap leaves the mic; status 1 is a pending application;
        // anything else, including null, applies for the nearest free seat.
        when (status) {
            2 -> {
                // 下麦操作
                requestDownMic(AppAccountHelper.getUserId(), 0)
            }
            1 -> {
                // 申请中
                ToastUtil.showToast("申请中，请耐心等待房主同意")
            }
            else -> {
                // 申请麦位
                val availableSeat = voiceRoomWindow.getRecentSeatNum()
                // -1 from getRecentSeatNum means every seat is taken; the failure is also tracked
                // with that reason.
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
        // A forced exit finishes the activity immediately; otherwise the user must confirm in the
        // dialog.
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

    private fun observeInitBeforeNewMsg() {
        // The queued live messages are replayed in arrival order through addNewMessage and the map
        // is cleared; an empty map returns at once.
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

        // Until history has loaded, live messages are parked so they cannot land above older
        // history; messages flagged as history go straight in.
        if (!messageViewModel.hasInitMsg && !bean.isHistoryMsg) {
            waitMessageMap[bean.msgId] = bean
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "语聊房接收消息啊  addNewMessage 缓存")
            }
            return
        }

        mChatMsgAdapter.addData(bean)
        // The list follows new messages only when the user is already at the bottom; otherwise it
        // stays put and the unread label counts up.
        if (isLastItemVisibleCompleted()) {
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
        // Inserted at the given index, then the list jumps to the bottom regardless of the current
        // scroll position.
        mChatMsgAdapter.addData(position, bean)
        scrollToMessageBottom()
    }

    override fun resetChatMsg() {
        // Clears the visible list and the locally stored group history, so old messages do not
        // come back on the next history load.
        mChatMsgAdapter.setNewInstance(null)
        mRoomDetailsBean?.run {
            IMMessageUtil.clearGroupHistoryMessage(groupId, null)
        }
    }

    //region 网络质量
    private fun updateNetworkQuality(quality: Int) {
        // Higher quality values are worse: 4 or more shows the error icon, 3 the warning icon, 2
        // or less the normal icon.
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
        // A per-room setting turns gift effects off; then neither the full-screen effect nor the
        // flying icon plays.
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
        // Entry effects go through the same queued gift channel, so they play in order with gift
        // effects.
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
        // A user id of 0 updates every seat counter; any other id updates only that user's seat,
        // if the user is seated.
        if (userId == 0L) {
            voiceRoomWindow.updateAllSeatCounterValue(counter)
        } else {
            voiceRoomWindow.getSeatViewBySeatUid(userId)?.updateSeatCounterValue(counter)
        }
    }

    private fun showRoomNoticePop(noticeContent: String?) {
        // The bubble is anchored below the notice button, with 10dp border margin, 12dp padding
        // and 10dp vertical offset.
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

    /**
     * A null bean leaves the top bar untouched. After wiring the online-user click, it replays the
     * cached heartbeat so the bar shows data before the next heartbeat arrives.
     */
    private fun initTopView(roomDetail: ChatRoomEnterDetailsBean?) {
        if (roomDetail == null) return

        //房间名称
        mBinding.includedTopBarLayout.tvRoomName.text = roomDetail.roomName

        //房间图标
        updateRoomCover(roomDetail.roomCover)

        //初始化关注
        followViewMode.updateFollowState(roomDetail.isFollowRoom)

        //在线用户头像列表
        mOnlineUserAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mOnlineUserAdapter.getItem(position)
            showChatRoomUserInfoDialog(item.userId)
        }
        LogUtil.d(TAG, "刷新麦位信息入口 22")
        updateOnlineUserInfo(globalRoomViewModel.mLiveData4HeartbeatResult.value)
    }

    /**
     * A null status counts as 0, not seated; 2 means seated.
     */
    val applyMicStatus: Int
        get() = micManageViewModel.mLiveData4MicStatus.value ?: 0

    val isOnMic: Boolean
        get() = 2 == applyMicStatus

    private fun updateMenuData(dataList: List<ChatRoomBottomMenuBean>) {
        mBottomMenuAdapter.setNewInstance(dataList.toMutableList())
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

    /**
     * Closing the room to chat: the activity is finished, the room is minimized through the chat
     * room service, the player is flagged as minimized, and the home screen switches to the chat
     * tab. initLrcPlayByMinChatRoom reads and clears that flag on the next entry.
     */
    private fun jumpToChatAct() {
        activity?.finish()

        TheRouter.get(IChatRoomService::class.java)?.handleRoomMinimize()
        MusicPlayerHelper.getInstance().isMinChatRoomState = true
        AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
    }

    private fun realExitRoom() {
        activity?.finish()
    }

    override fun onEmptySeatClick(seatNum: Int) {
        // Owners and managers get the seat management dialog; other users apply for that seat
        // directly.
        if (isRoomOwner || isRoomManager) {
            showSeatManageDialog(seatNum)
        } else {
            onRealApplyMicrophone(seatNum)
        }
    }

    private fun showSeatManageDialog(seatIndex: Int) {
        val seatView = voiceRoomWindow.getSeatViewBySeatNum(seatIndex)
        // The dialog opens with the seat's current lock and mute flags; an unknown seat index does
        // nothing.
        if (seatView != null) {
            val isLock = seatView.getSeatLockStatus()
            val isMute = seatView.getSeatMuteStatus()
            val log = mRoomDetailsBean?.roomLogTag ?: ""
            val dialog =
                ChatRoomMicSeatManageDialog.newInstance(mRoomId, seatIndex, isLock, isMute, log)
            dialog.show(childFragmentManager, "ChatRoomMicSeatManageDialog")
        }
    }

    private fun updateMicVolumeInfo(infoData: ArrayList<VolumeInfo>) {
        infoData.forEach { info ->
            val seatView = voiceRoomWindow.getSeatViewBySeatUid(AppUtils.toLong(info.userId))
            // A volume above 10 turns the speaking ripple on, 10 or less turns it off; users
            // without a seat are skipped.
            seatView?.updateSeatRipple(info.volume > 10)
        }
    }

    private fun onRealApplyMicrophone(seatIndex: Int) {
        // The up-mic request is sent only when the recording permission result is 1.
        PermissionAgent.checkRequest(this, { flag ->
            if (flag == 1) {
                micManageViewModel.requestUpMic(
                    mRoomId,
                    seatIndex,
                    mRoomDetailsBean?.roomLogTag ?: ""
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
        if (userId > 0) {
            val seatNum = getSeatNumByUid(userId)
            showChatRoomGiftDialog(userId, seatNum, true)
        }
    }

    /**
     * Also used for the user card: the dialog instance is kept so onMicUserChange can refresh its
     * seated user list, and it is cleared when the dialog dismisses.
     */
    fun showChatRoomGiftDialog(userId: Long, seatNum: Int, showInfoCard: Boolean) {
        val isOwner = isRoomOwner
        val isManager = isRoomManager
        val roomId = mRoomId
        val seatMute = getSeatMuteStatus(seatNum)
        val logTag = mRoomDetailsBean?.roomLogTag
        val originFrom = "礼物面板"
        chatRoomUserInfoDialog = ChatRoomUserInfoDialog.newInstance(
            isOwner,
            isManager,
            roomId,
            userId,
            seatNum,
            seatMute,
            showInfoCard,
            logTag ?: "",
            voiceRoomWindow.getOccupiedSeatUsers(),
            originFrom
        )
        chatRoomUserInfoDialog?.setOnDialogListener(onDismiss = {
            chatRoomUserInfoDialog = null
        })
        chatRoomUserInfoDialog?.show(childFragmentManager, "ChatRoomUserAccessLogDialog")
    }

    /**
     * Seat -1, an unknown seat or a missing seat view all count as not muted.
     */
    private fun getSeatMuteStatus(seatNum: Int): Boolean {
        var muted = false
        if (-1 != seatNum) {
            val seatView = voiceRoomWindow.getSeatViewBySeatNum(seatNum)
            if (seatView != null) {
                muted = seatView.getSeatMuteStatus()
            }
        }
        return muted
    }

    private fun addMessageRecycleViewScrollListener() {
        mBinding.includedMsgListLayout.rvRoomMsg.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // When scrolling stops with the bottom child fully visible, the unread label is reset
            // and hidden.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isLastItemVisibleCompleted()) {
                            loadUnReadMessage(isVisible = false)
                        }
                    }
                }
            }
        })
    }

    private fun addClickUnReadMessageListener() {
        // Tapping the unread label clears the counter and jumps to the newest message.
        mBinding.includedMsgListLayout.chatRoomNewMessage.click {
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
            // Guard against stacking the 4dp spacing on a repeated call.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(AppUtils.dip2px(context,4F),0)
                )
            }
            adapter = mOnlineUserAdapter
        }
    }

    /**
     * The parameter only decides whether the empty check runs; the text actually sent is
     * sendContentText. Example: input "  hi\n" is trimmed to "hi" and sent; input of only spaces
     * shows the empty-content toast and nothing is sent.
     */
    fun sendMessage(sendMsgType: Int, messageContent: String) {
        var msgTpe = sendMsgType
        if (!TextUtils.isEmpty(messageContent)) {
            sendContentText = sendContentText.trim()
            if (TextUtils.isEmpty(sendContentText)) {
                ToastUtil.showToast("请输入聊天内容")
                return
            }
        }
        mRoomDetailsBean?.apply {
            val chatSwitchStatus = modifyRoomViewModel.chatSwitchStatus
            // When the public chat is switched off the input is cleared and nothing is sent.
            if (!chatSwitchStatus) {
                mBinding.edInput.setText("")
                ToastUtil.showToast("聊天公屏已关闭")
                // This leaves only the apply block, but it is the last statement, so the method
                // ends here.
                return@apply
            }
            val atUserList = messageViewModel.chatRoomAtUerList
            // Mentions are copied so clearing the model's list later does not change what was
            // sent; with mentions the type becomes 4 and the extension carries their user ids.
            val atUser = if (atUserList.size > 0) ArrayList(atUserList) else null
            val extension = if (atUserList.size > 0) atUserList.mapTo(ArrayList()) { it.userId } else null
            if (atUserList.size > 0) {
                msgTpe = 4
            }
            sendContentText = sendContentText.trim()
            if (!TextUtils.isEmpty(sendContentText)) {
                // Line breaks are removed after trimming, so "a\nb" is sent as "ab".
                sendContentText = sendContentText.replace("\n", "")
            }
            messageViewModel.sendChatMessage(
                groupId,
                roomId,
                mRoomDetailsBean?.roomLogTag ?: "",
                msgTpe,
                sendContentText,
                extension,
                atUser
            )
            // Clearing the input triggers the text watcher, which also empties the mention list.
            sendContentText = ""
            mBinding.edInput.setText("")
        }
    }

    private fun observeAtUserDataChange() {
        followViewMode.atUserResult.observe(this) { data ->
            if (data.isFromDialog) {
                // Mentions picked in a dialog are inserted 100ms later, after the dialog has had
                // time to go away, so the keyboard can take focus.
                mBinding.includedBottomMenuLayout.rvBottomMenu.postDelayed({
                    loadAtUserInfo(data)
                }, 100L)
            } else {
                loadAtUserInfo(data)
            }
        }
    }

    private fun loadAtUserInfo(data: AtUserInfoBean) {
        messageViewModel.chatRoomAtUerList.add(data)
        showKeyboard()
        val spiltStr = " @${data.userName} "
        sendContentText += spiltStr
        mBinding.edInput.setText(sendContentText)
        val list = ArrayList(messageViewModel.chatRoomAtUerList)
        val specialList = ArrayList<String>()
        list.forEach { info ->
            specialList.add("@${info.userName}")
        }
        val spanColorText =
            CommonUtil.specialTextColor(sendContentText, specialList, "#FFFF91B7")
        mBinding.edInput.setText(spanColorText)
        mBinding.edInput.editableText.apply {
            // setText resets the selection, so the cursor is moved back to the end of the text.
            val pos = length
            Selection.setSelection(this, pos)
        }
    }

    fun playGiftAnimation(infoList: List<ChatRoomMsgBean>) {
        if (infoList.isEmpty()) return
        infoList.forEach { info ->
            if (info.msgType == ChatRoomMsgEnum.GIFT_SEND_MSG) {
                val data = info.data
                if (data is ChatMsgGiftBean) {
                    TextUtils.isEmpty(data.giftShowURL)
                }
            }
        }
    }

    /**
     * The target index is fixed before the post; the scroll runs after the current layout pass, so
     * a just-added item is already laid out.
     */
    fun scrollToMessageBottom() {
        val itemCount = mChatMsgAdapter.itemCount - 1
        if (itemCount >= 0) {
            mBinding.includedMsgListLayout.rvRoomMsg.apply {
                post {
                    val manager = layoutManager
                    manager?.scrollToPosition(itemCount)
                }
            }
        }
    }

    fun getSeatNumByUid(userId: Long): Int {
        return voiceRoomWindow.getSeatNumByUid(userId)
    }

    fun requestDownMic(userId: Long, optUserId: Long) {
        val seatNum = getSeatNumByUid(userId)
        // Seat -1 means the user is not on any seat; if that user is the caller, only the local
        // status is cleared.
        if (seatNum != -1) {
            micManageViewModel.requestDownMic(userId, mRoomId, seatNum, optUserId)
        } else {
            if (ChatRoomMicEntryPolicy.isSelfMicOperation(AppAccountHelper.getUserId(), userId)) {
                micManageViewModel.updateLocalSelfMicStatus(false)
            }
        }
    }

    /**
     * Updates the seat view and link effect, then the cached self seat. A burst of updates within
     * 500ms refreshes the open user card once: three updates 200ms apart cancel the first two
     * jobs.
     */
    override fun onMicUserChange(
        micSeatInfo: ChatRoomMicInfoBean,
        micUserInfo: ChatRoomMicUserInfoBean?
    ) {
        voiceRoomWindow.getSeatViewBySeatNum(micSeatInfo.position)?.also { seatView ->
            seatView.setMicSeatData(micSeatInfo)
            seatView.setSeatViewData(micUserInfo)
        }
        voiceRoomWindow.updateMicLinkEffect(micSeatInfo.position, micUserInfo)
        micUserChangeJob?.cancel()
        handleSelfMicInfo(micSeatInfo)

        micUserChangeJob = lifecycleScope.launch {
            delay(500L)
            chatRoomUserInfoDialog?.also { d ->
                d.updateOccupiedSeatUserAdapter(voiceRoomWindow.getOccupiedSeatUsers())
            }
        }
    }

    /**
     *
     * 单开一个处理方案，管理麦克风按钮的状态+UI的展示
     * */
    private fun handleSelfMicInfo(micSeatInfo: ChatRoomMicInfoBean) {
        if (ConfigValue.isOpenLog)
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：接收麦位信息：${Gson().toJson(micSeatInfo)}"
            )
        val mySelfMicLiveData = micManageViewModel.mMySelfMicInfoResult
        if (ConfigValue.isOpenLog)
            if (mySelfMicLiveData.value != null) {
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊：接收麦位信息cache：${Gson().toJson(mySelfMicLiveData.value)}"
                )
            }
        val micUserId = micSeatInfo.userId
        //上麦
        if (mySelfMicLiveData.value == null) {
            if (micUserId != 0L) {
                if (micUserId == AppAccountHelper.getUserId()) {
                    LogUtil.d(
                        TAG,
                        "当前的麦克风状态啊：上麦"
                    )
                    micManageViewModel.updateSelfMicInfoResult(micSeatInfo, source = "接收消息，上麦")
                }
            }
            //下麦
        } else if (micUserId == 0L && micSeatInfo.position == mySelfMicLiveData.value!!.position) {
            //如果就是当前的自己userID
            if (mySelfMicLiveData.value!!.userId == AppAccountHelper.getUserId()) {
                micSeatInfo.selfClickMicState = -1
                LogUtil.printLuYuJian(
                    TAG,
                    "当前的上下麦的状态 selfClickMicState = -1  number1"
                )
                micManageViewModel.updateSelfMicInfoResult(micSeatInfo, source = "接收消息，被抱下麦")
            }
        } else if (micUserId != 0L && micUserId == mySelfMicLiveData.value!!.userId) {
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：麦位开关状态变化1"
            )
            micSeatInfo.selfClickMicState = mySelfMicLiveData.value!!.selfClickMicState
            micManageViewModel.updateSelfMicInfoResult(micSeatInfo, source = "接收消息，切麦变化")
        } else if (mySelfMicLiveData.value!!.userId == 0L && micSeatInfo.position == mySelfMicLiveData.value!!.position) {
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：麦位开关状态变化2"
            )
            micSeatInfo.selfClickMicState = mySelfMicLiveData.value!!.selfClickMicState
            micManageViewModel.updateSelfMicInfoResult(micSeatInfo, source = "接收消息，麦位变化")
        } else if (micUserId == 0L && micSeatInfo.position == mySelfMicLiveData.value!!.position) {
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：下麦 selfClickMicState:${mySelfMicLiveData.value!!.selfClickMicState}"
            )
            micSeatInfo.selfClickMicState = mySelfMicLiveData.value!!.selfClickMicState
            micManageViewModel.updateSelfMicInfoResult(micSeatInfo, source = "接收消息，下麦")
        }
    }

    /**
     * Renders the caller's own seat state from the cached self info. Null does nothing;
     * selfClickMicState -1 treats it as leaving, clears the cache and unmutes the seat view;
     * micStatus 0 shows open or self-muted depending on selfClickMicState; any other micStatus
     * shows the seat as muted.
     */
    private fun observeSelfMicChange() =
        micManageViewModel.mMySelfMicInfoResult.observe(this@ChatRoomFragment) { it ->
            LogUtil.d(TAG, "当前的麦克风状态啊 回调接收")
            if (it == null) {
                //已下麦
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊,回调：麦克风关闭，下麦1"
                )
                return@observe
            }
            //切麦变化的时候，需要保证 audio的状态控制逻辑
            if (it.selfClickMicState == -1) {
                //关闭麦克风的状态
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊,回调：麦克风关闭，下麦2 selfClickMicState==-1"
                )
                //没有在麦上的时候，上麦按钮才显示
                mViewModel.updateBottomMicMenu(false, isOnMic = false, flag = 1)
                micManageViewModel.updateSelfMicInfoResult(null, source = "接收消息，下麦重置")
                voiceRoomWindow.updateSelfSeatMuteMicStatus(it.position, false)
                return@observe
            }
            if (it.micStatus == 0) {
                if (it.selfClickMicState == 0) {
                    //打开麦克风的状态
                    LogUtil.d(
                        TAG,
                        "当前的麦克风状态啊,回调：用户打开麦克风"
                    )
                    mViewModel.updateBottomMicMenu(true, isOnMic = true, flag = 2)
                    voiceRoomWindow.updateSelfSeatMuteMicStatus(it.position, false)
                } else {
                    //关闭麦克风的状态
                    LogUtil.d(
                        TAG,
                        "当前的麦克风状态啊,回调：用户关闭麦克风,position:${it.position}"
                    )
                    mViewModel.updateBottomMicMenu(false, isOnMic = true, flag = 3)
                    voiceRoomWindow.updateSelfSeatMuteMicStatus(it.position, true)
                }
            } else {
                //麦位被关闭
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊,回调：麦位关闭"
                )
                voiceRoomWindow.updateSelfSeatMuteMicStatus(it.position, true)
                mViewModel.updateBottomMicMenu(false, isOnMic = true, flag = 4)
            }

        }

    /**
     * 自己上麦/下麦回调
     */
    override fun onSelfSeatChange(seatNum: Int, upMic: Boolean, isMuteMic: Boolean) {
        // Going up marks the mic guide as seen and asks for the recording permission; only with
        // permission granted is RTC set to a seated action and the mic switch set from the stored
        // self-mute flag. The local status and the room model are updated whatever the permission
        // outcome.
        if (upMic) {
            activityFunctionManager.markMicGuide()
            mBinding.ivChatRoomGuideUoMic.gone()
            PermissionAgent.checkRequest(this, { enable ->
                if (enable == 1) {
                    //判断麦克风状态
                    val selfMuteMic = globalRoomViewModel.getSelfMuteMicStatus()
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(
                            TAG,
                            "当前刷新麦位的来源 selfMuteMic:${selfMuteMic}_isMuteMic:$isMuteMic"
                        )
                    globalRoomViewModel.updateSeatAction(true)
                    if (selfMuteMic) {
                        if (ConfigValue.isOpenLog)
                            LogUtil.d(
                                TAG,
                                "当前刷新麦位的来源 关闭麦克风"
                            )
                        //关闭麦克风
                        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch B")
                        globalRoomViewModel.updateMicSwitch(true)
                    } else {

                        if (ConfigValue.isOpenLog)
                            LogUtil.d(
                                TAG,
                                "当前刷新麦位的来源 打开麦克风"
                            )
                        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch C")
                        //打开麦克风
                        globalRoomViewModel.updateMicSwitch(false)
                    }
                }
            }, Manifest.permission.RECORD_AUDIO)
        } else {
            globalRoomViewModel.updateSeatAction(false)
        }
        micManageViewModel.updateLocalSelfMicStatus(upMic)
        mViewModel.onSelfSeatChange(upMic)
    }

    /**
     * 自己麦位开关麦回调
     */
    override fun onSelfSeatMuteStatusChange(
        seatNum: Int,
        upMic: Boolean,
        isMuteMic: Boolean,
        fromUser: Boolean
    ) {
        // A user tap uses the given flag as is. Otherwise, while seated, either the global
        // self-mute or the seat flag mutes. Example: fromUser false, upMic true, global mute true,
        // seat flag false gives muted.
        val muteMic = run {
            if (fromUser) {
                isMuteMic
            } else {
                //全局状态或麦位状态任一为静音，则视为静音
                if (upMic) {
                    (globalRoomViewModel.getSelfMuteMicStatus() || isMuteMic)
                } else {
                    isMuteMic
                }
            }
        }
        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch D")
        globalRoomViewModel.updateMicSwitch(!muteMic)
        voiceRoomWindow.updateSeatMuteMicStatus(seatNum, muteMic)
        // The cached self info is updated in place with the new seat number and posted again, so
        // its observer redraws the mic button.
        val oldDate = micManageViewModel.mMySelfMicInfoResult.value
        if (oldDate != null) {
            LogUtil.d(TAG, "当前的麦克风状态啊 刷新")
            oldDate.let {
                it.position = seatNum
            }
            micManageViewModel.updateSelfMicInfoResult(oldDate, source = "麦位状态刷新")
        }
        mViewModel.onSelfSeatMuteStatusChange(muteMic)
    }

    override fun onAdminChange(changeAdminBean: ChatMsgChangeAdminBean) {
        // 如果是自己被取消、设置管理员，切换行为对象
        if (AppAccountHelper.isUserSelf(changeAdminBean.userId)) {
            // Only the caller's own admin flag changes here; optType 1 grants the role, any other
            // value removes it.
            isRoomManager = changeAdminBean.optType == 1
        }
        // 找出对应的坑位
        val seatView = voiceRoomWindow.getSeatViewBySeatUid(changeAdminBean.userId)
        // The seat view is redrawn with role 10 or 0 and the new label; a user who is not seated
        // is not updated.
        seatView?.getMicUserInfo()?.also {
            seatView.updateUserInfo(
                it.copy(
                    roomRole = if (changeAdminBean.optType == 1) 10 else 0,
                    altLabel = changeAdminBean.altLabel
                )
            )
        }

    }

    /**
     * 房间公告更新
     */
    override fun onRoomNoticeUpdate(noticeInfo: String) {
        // Only the cached bean changes; the notice bubble reads it on the next tap.
        mRoomDetailsBean = mRoomDetailsBean?.copy(
            roomNotice = noticeInfo
        )
    }

    /**
     * 房间封面
     */
    override fun onRoomCoverUpdate(roomCover: String) {
        mRoomDetailsBean = mRoomDetailsBean?.copy(
            roomCover = roomCover
        )
        updateRoomCover(roomCover)
    }

    override fun getRoomFragmentManager(): FragmentManager {
        // Every dialog opened by this screen uses this manager, so they are children of the
        // fragment and are destroyed with it.
        return childFragmentManager
    }

    private fun showInputView() {
        mBinding.cosBottomInputVIew.visibility = View.VISIBLE
        mBinding.vBottomInputViewPlaceholder.visibility = View.VISIBLE
        // INVISIBLE keeps the bottom bar's space, so the layout does not jump while the input
        // panel covers it.
        mBinding.cosBottomContainer.visibility = View.INVISIBLE
    }

    private fun hideInputView() {
        mBinding.cosBottomInputVIew.visibility = View.GONE
        mBinding.vBottomInputViewPlaceholder.visibility = View.GONE
        mBinding.cosBottomContainer.visibility = View.VISIBLE
    }

    private fun onGiftDeliveringStubInflated(stub: ViewStub, stubInflated: View) {
        ThreexdjyChatroomViewStubGiftDeliveringBinding.bind(stubInflated).also {
            giftDeliveringViewBinding = it
            inflatedGiftDeliveringView(it)
        }
    }

    /**
     * Called from the heartbeat and from IM seat messages; without a bean no seat is refreshed.
     * The loop only logs the caller's own seat.
     */
    override fun refreshMicSeatUserInfo(micInfoList: List<ChatRoomMicInfoBean>) {
        mRoomDetailsBean?.let {
            //刷新麦位状态
            voiceRoomWindow.refreshMicUserInfo(it.roomId, it.roomLogTag, micInfoList)
            for (micInfo in micInfoList) {
                if (micInfo.userId == AppAccountHelper.getUserId()) {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG, "当前的上下麦的状态 麦位刷新信息：" + micInfo)
                }
            }
        }
    }

    override fun showMicFaceEffects(userId: Long, micFace: ChatMsgMicFaceBean) {
        voiceRoomWindow.showMicFaceEffects(userId, micFace)
    }

    private fun inflatedGiftDeliveringView(viewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding) {
        viewBinding.run {
            // Tapping the countdown bar sends the same gift again and plays the beat effect.
            this.pbDeliverCountdown.click {
                handleGiftBtnBeatEffect(svgaDeliverSend, true)
                giftViewModel.continueSendGift()
            }
            this.svgaDeliverSend.callback = object : SVGACallback {
                override fun onPause() {
                    // do nothing
                }

                // When the SVGA animation finishes the effect view is hidden again, ready for the
                // next tap.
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
     * Same one-shot inflate pattern as the gift view, but only the binding is stored; the click is
     * set by showPartyBox.
     */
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
        // Boxes that need a seat prompt the user to go up first; the dialog otherwise receives the
        // current seat status and a null list or URL as empty.
        if (needOnMic && !isOnMic) {
            showUpMicRemindTipsDialog("上麦后才能领取宝箱哦！", "领取宝箱")
        } else {
            ChatRoomPartyBoxDialog
                .newInstance(mRoomId, isOnMic, partyBoxList.orEmpty(), boxRuleUrl.orEmpty(), "宝箱弹窗")
                .show(childFragmentManager, "ChatRoomPartyBoxDialog")
        }
    }

    /**
     * 送礼动画的进度
     */
    private fun handleEffectTimeProgress(progress: Int) {
        // Progress can arrive before the gift count, so this path can also be the one that
        // inflates the gift view.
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
        // Selecting the name view enables its marquee scrolling.
        mBinding.chatRoomMusicName.isSelected = true
        lrcViewModel.mLrcCurrentPositionResult.observe(this) {
            // Position updates are ignored until the lyric list has been loaded.
            if (!hasInitLrcAdapter) return@observe
            if (ConfigValue.isOpenLog) LogUtil.d(
                    TAG,
                    "当前正在播放的歌词啊,更新的歌词的位置：$it${mLrcAdapter.data.size}"
            )
            gone(mBinding.chooseSongIcon)
            visible(mBinding.chatRoomMusicPlayParent)
            scrollLrcPosition(it)
        }
        lrcViewModel.mMusicPlayTimeResult.observe(this) {
            if (ConfigValue.isOpenLog) LogUtil.d(
                    TAG,
                    "正在倒计时的时间时长 回调刷新：" + it + MusicPlayerHelper.instance.playingMusicBaseInfo
            )
            // With music switched off every tick clears lyrics and hides both the choose-song icon
            // and the music bubble.
            if (musicSwitchState == 0) {//设置为不播放音乐或者关闭音乐
                resetLrcAdapter()
                gone(mBinding.chooseSongIcon)
                gone(mBinding.chatRoomMusicPlayParent)
                return@observe
            }
            // Lyrics are loaded lazily on the first tick after a reset; handleLoadLrcBoard marks
            // them loaded only when entries exist, so each later tick retries.
            if (!hasInitLrcAdapter) {
                handleLoadLrcBoard()
            }
            mBinding.chatRoomMusicTime.text = it
            scrollLrcPosition(-1)
            // A time of "00:00" marks the end of a track. Lyric entries are cleared, and when
            // remote lyric info exists it is dropped, playback finished and the play list
            // requested again.
            if (TextUtils.equals("00:00", it)) {
                mBinding.chatRoomMusicName.text = ""
                handelMusicSinglePlayFinish()
                MusicPlayerHelper.instance.lrcEntries.clear()
                if (MusicPlayerHelper.instance.lrcPlayInfoRemote != null) {
                    MusicPlayerHelper.instance.lrcPlayInfoRemote = null
                    MusicPlayerHelper.instance.playFinish()
                    lrcViewModel.getMusicInfoList(mRoomId, true, 0, "")
                }
            }
            handleLoadMusicInfo(MusicPlayerHelper.instance.playingMusicBaseInfo)
        }
    }

    private fun handleLoadLrcBoard() {
        val lrcEntries = MusicPlayerHelper.instance.lrcEntries
        // The list is cleared first so old lines never mix with new ones.
        resetLrcAdapter()
        if (lrcEntries.isNotEmpty()) {
            musicBaseInfo = null
            lrcViewModel.setPlayingMusic(null)
            if (ConfigValue.isOpenLog) LogUtil.d(TAG, "重置加载歌词的地方 1")
            lrcDataViewModel.updateItems(lrcEntries)
            hasInitLrcAdapter = true
        }
    }

    private fun addChooseSongListener() {
        // Observed with the view lifecycle, unlike most observers here, so the tip only shows
        // while the view exists.
        lrcViewModel.musicOrderRequiresMic.observe(viewLifecycleOwner) {
            if (applyMicStatus != 2) {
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
        // Also refreshes music access for the room with the current seat status before deciding.
        val micStatus = applyMicStatus == 2
        lrcViewModel.updateMusicOperationAccess(mRoomId, micStatus)
        if (!micStatus) {
            showUpMicRemindTipsDialog("上麦后才能点歌哦", "点歌上麦")
            return
        }
        //如果是主持人
        if (TRTCEngine.getInstance().getMIsAnchor()) {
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
        // Confirming applies for a seat through the mic control flow, unless the user is already
        // seated by then.
        CommonTipsDialogConfig(
                title = title,
                leftBtnText = "再想想",
                rightBtnText = "确定",
        ).let { dialogConfig ->
            CommonTipsDialog.newInstance(config = dialogConfig, source = mSource,
                    function = { confirm ->
                        if (confirm) {
                            if (applyMicStatus == 2) return@newInstance
                            onMicStatusContainClick(applyMicStatus)
                        }
                    })
                .show(childFragmentManager, "RemoveIntimacyTipDialog")
        }
    }

    /**
     * A second consumer of lyric positions that runs only while the fragment is at least STARTED;
     * it has no hasInitLrcAdapter check because scrollLrcPosition handles an empty list itself.
     */
    private fun observeLrcData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lrcViewModel.mLrcCurrentPositionResult.asFlow().collect { index ->
                    scrollLrcPosition(index)
                }
            }
        }
    }

    /**
     * 滚动歌词到指定位置
     */
    private fun scrollLrcPosition(index: Int) {
        // Negative indexes are signals: -2 snaps to the player's current line when the layout
        // manager is not at its first state, -1 (sent on each play-time tick) when it is. A real
        // index snaps there too, then highlights and smooth-scrolls to that index; each step runs
        // only when validPosition accepts the index for that count. Example: index 5 with 12 items
        // highlights 5 and scrolls to it.
        val adapter = mBinding.chatRoomLrcRv.adapter ?: return
        val layoutManager = mBinding.chatRoomLrcRv.layoutManager ?: return
        // A count mismatch means the list is mid-update; it is resynced and this scroll is
        // skipped.
        if (adapter.itemCount != layoutManager.itemCount) {
            checkLrcAdapterConsistency()
            return
        }
        if (ConfigValue.isOpenLog) {
            LogUtil.d(
                TAG,
                "当前的滚动位置歌词 adapterCount:${adapter.itemCount}_layoutCount:${layoutManager.itemCount}_index:${index}_position:${MusicPlayerHelper.getInstance().remoteLrcPosition}"
            )
        }
        // An empty list with lyrics in the player means the list was reset; it is reloaded instead
        // of scrolled.
        if (adapter.itemCount == 0) {
            if (MusicPlayerHelper.getInstance().lrcEntries.isNotEmpty()) {
                if (ConfigValue.isOpenLog) LogUtil.d(
                    TAG,
                    "当前的滚动位置歌词 adapterCount:校验加载歌词面板:${MusicPlayerHelper.getInstance().remoteLrcPosition}"
                )
                handleLoadLrcBoard()
            }
            return
        }
        if (index == -2) {
            if (lrcLayoutManager.isFirst().not()) {
                MusicPlayerHelper.getInstance().getCurrentUiLrcPosition().takeIf { it >= 0 }
                ?.let { position ->
                    ChatRoomMusicUiSafety.validPosition(position, adapter.itemCount)?.let {
                        mBinding.chatRoomLrcRv.stopScroll()
                        mLrcAdapter.setCurrentPosition(position)
                    }
                    ChatRoomMusicUiSafety.validPosition(position, layoutManager.itemCount)?.let {
                        lrcLayoutManager.smoothScrollToPosition(
                            mBinding.chatRoomLrcRv,
                            null,
                            position
                        )
                    }
                }
            }
        } else if (index == -1) {
            if (lrcLayoutManager.isFirst()) {
                MusicPlayerHelper.getInstance().getCurrentUiLrcPosition().takeIf { it >= 0 }
                ?.let { position ->
                    ChatRoomMusicUiSafety.validPosition(position, adapter.itemCount)?.let {
                        mBinding.chatRoomLrcRv.stopScroll()
                        mLrcAdapter.setCurrentPosition(position)
                    }
                    ChatRoomMusicUiSafety.validPosition(position, layoutManager.itemCount)?.let {
                        lrcLayoutManager.smoothScrollToPosition(
                            mBinding.chatRoomLrcRv,
                            null,
                            position
                        )
                    }
                }
            }
        } else {
            if (lrcLayoutManager.isFirst()) {
                MusicPlayerHelper.getInstance().getCurrentUiLrcPosition().takeIf { it >= 0 }
                ?.let { position ->
                    ChatRoomMusicUiSafety.validPosition(position, adapter.itemCount)?.let {
                        mBinding.chatRoomLrcRv.stopScroll()
                        mLrcAdapter.setCurrentPosition(position)
                    }
                    ChatRoomMusicUiSafety.validPosition(position, layoutManager.itemCount)?.let {
                        lrcLayoutManager.smoothScrollToPosition(
                            mBinding.chatRoomLrcRv,
                            null,
                            position
                        )
                    }
                }
            }
            ChatRoomMusicUiSafety.validPosition(index, adapter.itemCount)?.let {
                mBinding.chatRoomLrcRv.stopScroll()
                mLrcAdapter.setCurrentPosition(index)
            }
            ChatRoomMusicUiSafety.validPosition(index, layoutManager.itemCount)?.let {
                lrcLayoutManager.smoothScrollToPosition(mBinding.chatRoomLrcRv, null, index)
            }
        }
    }

    /**
     * 设置音乐信息气泡
     */
    private fun handleLoadMusicInfo(musicDesc: String?) {
        // TextUtils.equals treats two nulls as equal, so repeated null or identical text does not
        // touch the views.
        if (TextUtils.equals(musicDesc, musicBaseInfo)) return
        musicBaseInfo = musicDesc
        mBinding.chatRoomMusicName.text = musicDesc
        gone(mBinding.chooseSongIcon)
        visible(mBinding.chatRoomMusicPlayParent)
    }

    /**
     * 点歌板相关的，即为播放列表相关的监听
     */
    private fun observeMusicAction() {
        // Single-track and list switches clear the lyric list; a start renders the new track and a
        // list end shows the choose-song icon again.
        lrcViewModel.mActionTypeResult.observe(this) { bean ->
            when (bean.actionType) {
                MusicActionType.PLAY_LIST_FINISH -> {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG, "播放列表结束 2")
                    handleMusicPlayListFinish()
                }

                MusicActionType.START -> handleMusicPlayStart(bean.musicInfo)
                MusicActionType.PLAY_SINGLE_FINISH -> {
                    resetLrcAdapter()
                    handelMusicSinglePlayFinish()
                }

                MusicActionType.CLICK_MUSIC_LRC_SWITCH -> handleMusicLrcSwitch()
                MusicActionType.NEXT_MUSIC_ON_LIST,
                MusicActionType.NEXT_MUSIC_ON_BOARD,
                -> resetLrcAdapter()

                else -> {}
            }
        }
    }

    /**
     *  控制歌词的开关显示隐藏
     */
    private fun handleMusicLrcSwitch() {
        // Defaults to on. INVISIBLE keeps the list's space so the seat area does not shift when
        // lyrics are hidden.
        val lrcSwitch = MMKVCommonUtils.getBoolean(MMKVCommonKey.LRC_SWITCH, true)
        if (lrcSwitch) {
            visible(mBinding.chatRoomLrcRv)
        } else {
            invisible(mBinding.chatRoomLrcRv)
        }
    }

    /**
     * 背景音乐开关相关监听
     */
    private fun observeMusicSwitch() {
        // Not an observer: a one-time check that only acts when the activity-scoped model already
        // holds switch info at this point.
        lrcViewModel.musicSwitchInfo?.let {
            handleChooseMusicIcon()
        }
    }

    /**
     * 进入不同的房间之后，歌词面板的限制播放功能
     */
    private fun initLrcPlayByMinChatRoom() {
        // 最小化播放当前房间歌曲结束了则重新设置歌词
        if (MusicPlayerHelper.getInstance().isMinChatRoomState && MusicPlayerHelper.getInstance().localPlayingMusicInfo == null) {
            handleMusicPlayListFinish()
        }
        MusicPlayerHelper.getInstance().isMinChatRoomState = false
    }

    /**
     * 播放列表全部结束了的情况
     */
    private fun handleMusicPlayListFinish() {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "播放列表结束 3")
            LogUtil.d(TAG, "重置加载歌词的地方 3")
        }

        // 1.重置歌词面板

        resetLrcAdapter()

        // 2.隐藏音乐气泡，显示点播按钮
        handleChooseMusicIcon()
        gone(mBinding.chatRoomMusicPlayParent)
        mBinding.chatRoomMusicName.text = ""
        mBinding.chatRoomMusicTime.text = ""

        // The local track is dropped, so later checks such as the play list refresh see no track
        // playing.
        MusicPlayerHelper.getInstance().localPlayingMusicInfo = null
        MusicPlayerHelper.getInstance().playFinish()
    }

    /**
     * 重置歌词面板
     */
    private fun handleMusicPlayStart(music: ChatRoomMusicItemBean?) {
        // The previous track is finished and lyrics cleared first; a null track shows the
        // choose-song icon instead of the bubble.
        MusicPlayerHelper.getInstance().playFinish()
        if (ConfigValue.isOpenLog) LogUtil.d(TAG, "重置加载歌词的地方 4")
        resetLrcAdapter()
        music?.let {
            gone(mBinding.chooseSongIcon)
            visible(mBinding.chatRoomMusicPlayParent)
            // The bubble reads as name, a dash, then singer.
            mBinding.chatRoomMusicName.text = "${it.name}-${it.singer}"
        } ?: run {
            handleChooseMusicIcon()
            gone(mBinding.chatRoomMusicPlayParent)
        }
    }

    /**
     * EventBus delivers this on the main thread; useEventBus returning true means this fragment
     * subscribes, and onDestroy unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRoomNameEvent(event: ChatRoomUpdateNameEvent) {
        mBinding.includedTopBarLayout.tvRoomName.text = event.roomName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRoomUserCardEvent(event: ChatRoomShowUserCardEvent) {
        showChatRoomUserInfoDialog(event.userId)
    }

    /**
     * 差距不为 0 的时候 间距40
     * 差距为 0 的时候 间距为0
     */
    private fun updateChatContentMarginByKeyBord(container: View, margin: Int) {
        // Any non-zero keyboard offset gives a 40dp bottom margin and zero gives none. A keyboard
        // height of 800 yields -800 from the caller and so 40dp.
        val finalMargin = if (margin > 0 || margin < 0) {
            AppUtils.dip2px(40f)
        } else {
            0
        }

        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = finalMargin
        container.layoutParams = params
    }

    /**
     * 处理banner数据
     */
    private fun inputBannerData() {
        // A null or empty list hides the banner. Otherwise a new adapter is set, auto-looping only
        // with more than one item, every 6000ms, with rounded corners and the dot indicator.
        mViewModel.mLiveData4BannerList.value?.run {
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

                mBinding.banner
                    .isAutoLoop(size > 1)
                    .apply { this.setLoopTime(1000 * 6) }
                    .setIndicator(indicator).setBannerRound(AppUtils.dip2px(5f).toFloat())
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
        globalRoomMessageViewModel.modifyResult.observe(this@ChatRoomFragment) {
            // 112 carries the music switch and goes to handelMusicSwitch; 107 carries the chat
            // switch, where 1 means on, updating both the bean and the flag sendMessage reads.
            when (it.optType) {
                112 -> {
                    handelMusicSwitch(it.voiceRoomInfo.musicSwitch)
                }

                107 -> {
                    mRoomDetailsBean?.chatSwitch = it.voiceRoomInfo.chatSwitch == 1
                    modifyRoomViewModel.chatSwitchStatus = it.voiceRoomInfo.chatSwitch == 1


                }
            }
        }
    }

    private fun observerRefreshMusicPlayList() {
        // An empty list refresh with no local track means the last song has ended, so the play
        // list end flow runs.
        lrcViewModel.mMusicPlayRefreshResult.observe(this@ChatRoomFragment) {
            //如果刷新的时候  播放列表为空 且  本地没有在播放的歌曲  说明是最后一首歌已经结束
            if ((it.isNullOrEmpty()
                        && MusicPlayerHelper.getInstance().localPlayingMusicInfo == null)
            ) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "刷新当前的的播放接口啊 2")
                }
                handleMusicPlayListFinish()
            }
        }
    }

    override fun onDestroyView() {
        // The follow timer is cancelled with the view, since its onFinish would otherwise run
        // against a fragment without a view.
        Constants.isOnChatRoomActivity = false
        cancelFollowCountDownTimer()
        super.onDestroyView()
    }

    /**
     * Always releases the seat window and any open user dialog; the heavier cleanup (lyric
     * adapter, seat container, red envelope strip, IM exit, bean reset) runs only when the release
     * rule accepts the removing and finishing state.
     */
    override fun onDestroy() {
        Constants.isOnChatRoomActivity = false
        EventBus.getDefault().apply {
            if (this.isRegistered(this@ChatRoomFragment)) {
                this.unregister(this@ChatRoomFragment)
            }
        }

        cancelFollowCountDownTimer()
        super.onDestroy()
        LogUtil.d(TAG, "语聊房接收消息啊 fragment onDestroy")
        // Runs after super.onDestroy; the binding field still holds the views, so they can be
        // cleared here.
        voiceRoomWindow.releaseResources()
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
        // Uses the same tag the dialog was shown with; dismissAllowingStateLoss works after state
        // has been saved, and an IllegalStateException is only printed.
        val dialog = childFragmentManager.findFragmentByTag("ChatRoomUserAccessLogDialog") as? ChatRoomUserInfoDialog
        if (dialog != null && dialog.isAdded) {
            try {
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
            // The stop branch acts only when the local track was requested by the current user;
            // then lyrics reset and the choose-song icon returns unless music is switched off.
            val localUserId =
                MusicPlayerHelper.getInstance().localPlayingMusicInfo.takeIf { it != null && it.userId == AppAccountHelper.getUserId() }
            if (localUserId != null) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "重置加载歌词的地方 6")
                }
                resetLrcAdapter()
                if (musicSwitchState != 0) {
                    handleChooseMusicIcon()
                }
                mBinding.chatRoomMusicPlayParent.gone()
            }
        }
    }

    private fun resetLrcAdapter(){
        // The flag is cleared first so position observers stop scrolling before the list is
        // emptied.
        hasInitLrcAdapter = false
        mBinding.chatRoomLrcRv.stopScroll()
        mLrcAdapter.resetResource()
        lrcDataViewModel.clearSafely()
    }

    private fun refreshLrcData() {
        hasInitLrcAdapter = false
        mBinding.chatRoomLrcRv.stopScroll()
        mLrcAdapter.resetResource()
        lrcDataViewModel.clearSafely()
    }

    private fun initKeyBordListener() {
        // The callback receives the keyboard height. The root is translated up by that height over
        // 100ms, the message area gets its margin, and the input panel follows the keyboard; the
        // list then jumps to the newest message.
        KeyboardUtils.SoftKeyBoardListener(mBinding.root) {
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

    /**
     * Any earlier timer is cancelled first, so a config update restarts the countdown; a null or
     * non-positive value starts none. Example: 30 seconds becomes 30000ms, after which the follow
     * guide message is requested once.
     */
    private fun observeFollowState(guideFollowRoomCountdown: Int?) {
        cancelFollowCountDownTimer()
        if (guideFollowRoomCountdown == null || guideFollowRoomCountdown <= 0) {
            return
        }
        val updatedMillis = (guideFollowRoomCountdown * 1000).toLong()
        followCountDownTimer = object : CountDownTimer(updatedMillis, 1000) {
            override fun onFinish() {
                // 添加生命周期检查
                val canExecuteTask = viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
                    ?.isAtLeast(Lifecycle.State.CREATED) == true
                try {
                    if (!isAdded || isRemoving || !canExecuteTask) return
                    mViewModel.requestSendGuideAttentionMsg(mRoomId)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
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
        // Cancelling first means only the latest guide event is acted on.
        guideJob?.cancel()
        guideJob = lifecycleScope.launch {
            micGuideEventDelay(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMoreGuideEvent(event: EventsMoreFunctionGuideInfo) {
        guideJob?.cancel()

        // A negative interval means the guide is turned off, so the menu is redrawn without it and
        // no delay is started.
        if (event.intervalTime < 0) {
            // 关闭更多功能引导
            mBottomMenuAdapter.notifyDataSetChanged()
            return
        }

        guideJob = lifecycleScope.launch {
            moreGuideEventDelay(event)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()
        // Set again on resume, since onDestroyView and onDestroy clear this global flag.
        Constants.isOnChatRoomActivity = true
    }

    /**
     * 单首歌播放完成
     */
    private fun handelMusicSinglePlayFinish() {
    }
}
