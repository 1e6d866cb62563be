/*
 * Builds a bottom-sheet dialog that shows one chat room's details and management entries.
 * Arguments written by newInstance are read back in initArgs, and the owner/manager flags then
 * decide which rows and edit controls appear. Room data comes from ChatRoomRoomDetailsViewModel:
 * loadRoomDetails triggers a request, and the mLiveData4RoomDetails observer redraws the card
 * through updateRoomDetails. Notice and name events from EventBus re-run that same request. Follow
 * state lives in an activity-scoped view model, so it is shared with the host activity and the
 * button is redrawn only by its LiveData observer.
 */
package com.daltavia.module_chatroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomOnlineUserAdapter
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomDetailsBinding
import com.daltavia.module_chatroom.event.ChatRoomUpdateNoticeEvent
import com.daltavia.module_chatroom.manager.ChatRoomActManager
import com.daltavia.module_chatroom.router.ChatRoomRouter
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomRoomDetailsViewModel
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomRoomDetailsList
import com.daltavia.pins_chatroom.dialog.ChatRoomCreateRoomDialog
import com.daltavia.pins_chatroom.event.ChatRoomUpdateNameEvent
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间详情弹窗
 **/
class ChatRoomDetailsDialog : BaseDialogFragment() {

    companion object {
        /**
         * @param isOwner 是否为房主
         * @param isManager 是否为房间管理员
         * @param roomId 房间id
         * @param source 弹窗来源
         */
        fun newInstance(
            isOwner: Boolean,
            isManager: Boolean,
            roomId: Long,
            source: String
        ): ChatRoomDetailsDialog {
            // The argument keys written here must match the keys read in initArgs. A missing key
            // silently falls back to that field's initial value.
            val dialog = ChatRoomDetailsDialog()
            val args = Bundle()
            args.putBoolean("room_user_owner", isOwner)
            args.putBoolean("room_user_manage", isManager)
            args.putLong("intent_room_id", roomId)
            args.putString("intent_open_source", source)
            dialog.arguments = args
            // Uses the bottom style, closes on back press or outside touch, and sets dimAmount to
            // 0 so the screen behind is not darkened.
            dialog.config = ConfigStyle.BOTTOM.also {
                it.cancelable = true
                it.canceledOnTouchOutside = true
                it.dimAmount = 0F
            }
            return dialog
        }
    }

    // 是否房主
    private var isRoomOwner = true

    // 是否管理员
    private var isRoomManager = false

    // 房间id
    var mRoomId: Long = 0

    // 内容来源
    private var mSource: String = ""

    /**
     * Assigned in onCreateContentView. Every other method touches views through it, so none of
     * them may run before the content view is created.
     */
    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomDetailsBinding
    private val mViewModel by viewModels<ChatRoomRoomDetailsViewModel>()
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }
    /**
     * The single adapter for the manager strip. updateThreeManagersView replaces its whole list on
     * each details update.
     */
    private val mOnlineUserAdapter by lazy { ChatRoomOnlineUserAdapter(true) }
    /**
     * Scoped to the activity, so every dialog instance in the same activity reads and writes one
     * shared follow state.
     */
    private val followViewMode by activityViewModels<ChatRoomFollowViewModel>()
    /**
     * Lazy, so the manager is only created when initGuideView or onDestroyView first uses it.
     */
    private val activityFunctionManager by lazy {
        ChatRoomActManager(this, childFragmentManager)
    }

    override fun getDialogWidth(): Int {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        return -1
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogChatRoomDetailsBinding.inflate(
            layoutInflater
        )
        return mBinding.root
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // initArgs must run first. dispenseOption and registerViewClick branch on isRoomOwner and
        // isRoomManager, and the click handlers capture mRoomId.
        initArgs()
        initView()
        initManagersView()
        dispenseOption()
        registerViewClick()
        showRoomDetailsCard()
        initGuideView()
    }

    /**
     * 等级显示引导
     */
    private fun initGuideView() {
        // Shows the guide only when the manager reports it should. markLevelGuide is called for
        // the same manager in onDestroyView.
        val isShowLevelGuide = activityFunctionManager.showLevelGuide()
        if (isShowLevelGuide) {
            mBinding.tvChatRoomGuideLevelBg.visible()
        } else {
            mBinding.tvChatRoomGuideLevelBg.gone()
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Seeds the button from whatever follow value already exists, or false if none does. Later
        // changes arrive through the observer in observeLiveDataChange.
        val isFollowRoom = followViewMode.followStateResult.value ?: false
        // 更新房间关注状态
        showRoomFollowState(isFollowRoom)
    }

    override fun initData() {
        observeLiveDataChange()
        // Sends mRoomId, so initArgs must already have run. Otherwise the request goes out with
        // the default 0.
        loadRoomDetails()
    }

    override fun lazyLoad() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 获取弹窗数据
     */
    private fun initArgs() {
        // With no arguments bundle, the fields keep their initial values: owner true, manager
        // false, id 0 and an empty source.
        arguments?.let {
            isRoomOwner = it.getBoolean("room_user_owner", isRoomOwner)
            isRoomManager = it.getBoolean("room_user_manage", isRoomManager)
            mRoomId = it.getLong("intent_room_id", mRoomId)
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    /**
     *  房主还是管理员
     */
    private fun dispenseOption() {
        // Visibility per role: an owner sees the visitor, notice, mute and background rows, with
        // the bottom container hidden. A manager who is not the owner sees the same rows minus
        // background, with the bottom container shown. Anyone else sees only the bottom container.
        // The password row is hidden for every role.
        if (isRoomOwner || isRoomManager) {
            mBinding.cosBottomContainer.isVisible = !isRoomOwner && isRoomManager
            mBinding.cosVisitorContainer.isVisible = true
            mBinding.cosNoticeContainer.isVisible = true
            mBinding.cosPasswordContainer.isVisible = false
            mBinding.cosBannedContainer.isVisible = true
            mBinding.cosBackgroundContainer.isVisible = isRoomOwner
        } else {
            mBinding.cosBottomContainer.isVisible = true
            // viewLineManager is changed only in this branch. For owners and managers it keeps its
            // layout visibility.
            mBinding.viewLineManager.isVisible = false
            mBinding.cosVisitorContainer.isVisible = false
            mBinding.cosNoticeContainer.isVisible = false
            mBinding.cosPasswordContainer.isVisible = false
            mBinding.cosBackgroundContainer.isVisible = false
            mBinding.cosBannedContainer.isVisible = false
        }
    }

    /**
     * 初始化管理员
     */
    private fun initManagersView() {
        mBinding.rvManagers.apply {
            setHasFixedSize(true)
            // The count check keeps a second call from stacking another 8dp spacing decoration on
            // the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(AppUtils.dip2px(context, 8f), 0))
            }
            adapter = mOnlineUserAdapter
        }
    }

    /**
     * 房间详情卡片
     */
    private fun showRoomDetailsCard() {
        // Null emissions are ignored, so the card keeps the last non-null details it drew.
        mViewModel.mLiveData4RoomDetails.observe(this) { info ->
            if (info != null) {
                updateRoomDetails(roomDetails = info)
            }
        }
    }

    /**
     * 设置房间详情
     */
    @SuppressLint("SetTextI18n")
    private fun updateRoomDetails(roomDetails: ChatRoomRoomDetailsList) {
        // The tag icon is hidden when labelSubImg is null, empty or whitespace. Otherwise it is
        // loaded.
        if (roomDetails.labelSubImg.isNullOrBlank()) {
            mBinding.ivTagIcon.gone()
        } else {
            mBinding.ivTagIcon.visible()
            ImageLoaderUtils.loadIconNoBg(mBinding.ivTagIcon, roomDetails.labelSubImg)
        }
        // 头像
        ImageLoaderUtils.loadCircleIcon(mBinding.ivRoomCover, roomDetails.roomCover)
        // 标题
        mBinding.tvRoomTitle.text = roomDetails.roomName
        mBinding.tvRoomId.text = "房间ID：${roomDetails.roomId}"

        ImageLoaderUtils.loadIconNoBg(mBinding.ivRoomLevelBg, roomDetails.roomLevelBgIcon)
        mBinding.tvRoomLevelName.text = roomDetails.roomLevelName
        mBinding.tvRoomLevelInfo.text = "等级${roomDetails.roomLevelId}"
        ImageLoaderUtils.loadCircleIcon(mBinding.ivRoomLevelAvatar, roomDetails.roomLevelIcon)
        // 家族信息

        if (roomDetails.familyId > 0) {
            mBinding.tvFamilyName.text = roomDetails.familyName
            mBinding.tvFamilyInfo.text = "家族ID：${roomDetails.familyId}"
            ImageLoaderUtils.loadCircleIcon(mBinding.ivFamilyAvatar, roomDetails.familyCover)
            mBinding.clFamily.isVisible = true
        } else {
            mBinding.clFamily.isVisible = false
        }

        updateThreeManagersView(roomDetails.adminUserVoList)

        // 公告
        var roomNotice = roomDetails.roomNotice
        // Keeps at most 20 characters, then adds an ellipsis. A 25-character notice becomes its
        // first 20 characters plus "...", which is 23 in total. A notice of exactly 20 characters
        // is shown unchanged.
        if (roomNotice.length > 20) {
            roomNotice = roomNotice.substring(0, 20) + "..."
        }
        mBinding.tvContentNotice.text = roomNotice
        mBinding.tvContentBanned.text = "共${roomDetails.muteNum}人被禁言"
        mBinding.tvContentVisitor.text = "今日共${roomDetails.todayVisitNum}人来过"
    }

    /**
     * 3个管理员
     */
    private fun updateThreeManagersView(list: List<ChatRoomMicUserInfoBean>?) {
        // A new list is built on every call. On null or empty input the adapter gets an empty
        // list, which clears managers shown earlier.
        val threeUsers = mutableListOf<ChatRoomMicUserInfoBean>()
        if (list.isNullOrEmpty()) {
            mBinding.tvContentManager.visible()
            mBinding.tvContentManager.text = "没有管理员"
        } else {
            // Example: 5 admins keep the first 3 in their original order. 2 admins are copied as
            // they are.
            if (list.size > 3) {
                threeUsers.addAll(list.subList(0, 3))
            } else {
                threeUsers.addAll(list)
            }
            mBinding.tvContentManager.gone()
        }
        mOnlineUserAdapter.setNewInstance(threeUsers)
    }

    /**
     * 点击事件
     */
    private fun registerViewClick() {
        // 返回
        mBinding.titleBar.setOnBackClickListener {
            dismiss()
        }
        // 修改房间信息弹窗
        mBinding.ivRoomCover.click {
            // Only the owner can open the edit dialog from the cover. Clicks from anyone else do
            // nothing.
            if (isRoomOwner) {
                showModifyRoomInfoDialog()
            }
        }

        if (isRoomOwner) {
            mBinding.tvModefyIcon.visible()
            mBinding.tvModefyIcon.click {
                showModifyRoomInfoDialog()
            }
        } else {
            mBinding.tvModefyIcon.gone()
        }

        // 复制 房间 Id
        mBinding.tvRoomId.click {
            val roomId = mViewModel.mLiveData4RoomDetails.value?.roomId
            AppUtils.copyData(roomId.toString())
        }
        // 家族
        mBinding.clFamily.click {
            // Does nothing until details have loaded. The safe call also skips navigation when the
            // router service lookup returned null.
            mViewModel.mLiveData4RoomDetails.value?.let {
                appModuleRouter?.startFammilyHomeActivity(
                    requireActivity(),
                    it.familyGroupNo
                )
            }
        }
        // 房间等级
        mBinding.clRoomLevel.click {
            val roomLevelH5Url = mViewModel.mLiveData4RoomDetails.value?.roomLevelH5Url ?: ""
            // A missing or blank level URL turns this click into a no-op.
            if (roomLevelH5Url.isNotBlank()) {
                val cwHalfDialog = CommonWebHalfDialog.newInstance(roomLevelH5Url, "房间等级")
                cwHalfDialog.show(childFragmentManager, "CommonWebHalfDialog")
            }
        }
        // 房间访客
        mBinding.cosVisitorContainer.click {
            // The visitor, manager and mute dialogs are all hosted by childFragmentManager, so
            // they belong to this dialog. Each one gets mRoomId and the owner flag.
            ChatRoomUserAccessLogDialog
                .newInstance("房间访客记录列表", mRoomId, isRoomOwner)
                .show(childFragmentManager, "ChatRoomUserAccessLogDialog")
        }
        // 房间管理员
        mBinding.cosManagerContainer.click {
            ChatRoomManagerOperateDialog
                .newInstance("房间管理员设置列表", mRoomId, isRoomOwner)
                .show(childFragmentManager, "ChatRoomManagerOperateDialog")
        }
        // 房间公告
        mBinding.cosNoticeContainer.click {
            val noticeContent = mViewModel.mLiveData4RoomDetails.value?.roomNotice ?: ""
            // Opens with the full notice from the loaded details, not the 20-character shortened
            // text shown in the row. It falls back to empty text before load.
            ChatRoomRouter.launchChatRoomNoticeActivity(
                source = "房间公告跳转",
                roomId = mRoomId,
                content = noticeContent
            )
        }
        // 房间密码
        mBinding.cosPasswordContainer.click {
            ToastUtil.showToast("房间密码")
        }
        // 房间背景
        mBinding.cosBackgroundContainer.click {
            val url = GlobalHtmlHelper.userDressUrl
            if (url.isNotBlank()) {
                appModuleRouter?.startMyWebPageActivity(requireActivity(), url, "装扮房间背景")
            }
        }
        // 房间禁言设置弹窗
        mBinding.cosBannedContainer.click {
            ChatRoomMuteOperateDialog
                .newInstance("房间禁言列表设置", mRoomId, isRoomOwner)
                .show(childFragmentManager, "ChatRoomMuteOperateDialog")
        }
        //分享
        mBinding.btnShare.click {
            // The share dialog is shown on parentFragmentManager because the next line dismisses
            // this dialog. Fragments held by childFragmentManager would be torn down along with
            // it.
            ChatRoomShareDialog.newInstance("房间详情分享", "VOICE_ROOM")
                .show(parentFragmentManager, "ChatRoomShareDialog")
            dismiss()
        }
        // 关注
        addFollowClickListener()
    }

    private fun addFollowClickListener() {
        mBinding.btnFollow.click {
            // Only reports the change. The button is redrawn when followStateResult emits, through
            // observeLiveDataChange.
            followViewMode.reportFollowState(mRoomId)
        }
    }

    private fun observeLiveDataChange() {
        // This observer is the only path that updates the follow button after the initial seed in
        // initView.
        followViewMode.followStateResult.observe(this) {
            showRoomFollowState(it)
        }
    }

    /**
     * 请求房间详情
     */
    private fun loadRoomDetails() {
        mViewModel.requestRoomDetails(mRoomId)
    }

    /**
     * 更新房间关注状态显示
     */
    private fun showRoomFollowState(isFollowRoom: Boolean) {
        val bgRes: Int
        val statusName: String
        // Followed rooms get the share-style background and the "already followed" label.
        // Unfollowed rooms get the gradient background and the "follow room" label.
        if (isFollowRoom) {
            bgRes = R.drawable.threexdjy_chatroom_shape_share_room_btn_bg
            statusName = "已关注"
        } else {
            bgRes = R.drawable.threexdjy_theme_select_button_gradient_bg
            statusName = "关注房间"
        }
        mBinding.btnFollow.setBackgroundResource(bgRes)
        mBinding.btnFollow.text = statusName
    }

    /**
     * 修改房间信息弹窗
     */
    private fun showModifyRoomInfoDialog() {
        // Details must have loaded with a non-empty label list. Otherwise the dialog does not
        // open. The check on the next lines is what keeps the labels!! below from throwing.
        val roomInfo = mViewModel.mLiveData4RoomDetails.value
        val roomId = roomInfo?.roomId
        val labels = roomInfo?.labelCfgList
        if (roomId != null && labels.isNullOrEmpty().not()) {
            ChatRoomCreateRoomDialog
                .newInstance(1, labels!!.toMutableList(), "", 0, roomId, roomInfo)
                .show(childFragmentManager, "ChatRoomDetailDialog")
        }
    }

    /**
     * 公告更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRoomNoticeEvent(event: ChatRoomUpdateNoticeEvent) {
        // Refreshes the whole card rather than patching the notice. The new data reaches
        // updateRoomDetails through the mLiveData4RoomDetails observer.
        mViewModel.requestRoomDetails(mRoomId)
    }

    /**
     * 房间名称更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRoomNameEvent(event: ChatRoomUpdateNameEvent) {
        // Uses the same full re-request as the notice event, so a renamed room is redrawn from
        // fresh server data.
        mViewModel.requestRoomDetails(mRoomId)
    }

    override fun onDestroyView() {
        // Called while the view is still alive, before super tears it down. This pairs with the
        // showLevelGuide check in initGuideView.
        activityFunctionManager.markLevelGuide()
        super.onDestroyView()
    }
}
