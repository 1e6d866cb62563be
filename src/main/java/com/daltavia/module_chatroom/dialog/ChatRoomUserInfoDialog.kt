/*
 * Shows a bottom dialog about one user in a voice chat room: a profile card, a gift panel, a list
 * of the other users on seats and, for owners and managers, a bubble menu of room actions.
 * newInstance packs flags and ids into the arguments and hands over the seat list as a field.
 * initView then reads the arguments, builds the card and gift area, wires the clicks and fills the
 * seat list; initData registers the LiveData observers and asks the details view model for card
 * data only when the card is shown. Card data arrives through mLiveData4UserInfo and drives
 * handleUserCardInfo, while the parent-scoped gift view model feeds a repeat-send countdown view
 * inflated on demand from a ViewStub. Room actions pass through a confirmation dialog into
 * handleUserMangerAction, which sends the request and then flips the local copy of the toggled
 * state.
 */
package com.daltavia.module_chatroom.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.therouter.TheRouter
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.TUIToastUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomDialogOnlineUserAdapter
import com.daltavia.module_chatroom.bean.ChatRoomUserInfoBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatPopUserManageBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogUserInfoBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubGiftDeliveringBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomEmptyCounterViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomGiftViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomRoomDetailsViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomUserOperateViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_chatroom.dialog.ChatRoomSendRedEnvelopesDialog
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.dialog.BubbleConfigStyle
import com.daltavia.pins_common.dialog.CommonBubbleDialog
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.NameUtils
import com.daltavia.pins_gift.bean.ChatRoomGiftPlayItem
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.callback.GiftItemClickCallback
import com.daltavia.pins_gift.callback.SendGiftClickCallback
import com.daltavia.pins_gift.fragment.GiftBasicGiftPanelFragment
import com.daltavia.pins_gift.viewmodel.GiftPinsViewModel

/**
 * Every mutable field below starts at a default that initArgs keeps whenever the matching argument
 * key is absent, so the keys written in newInstance and read in initArgs must stay identical.
 */
class ChatRoomUserInfoDialog(
) : BaseDialogFragment() {

    /**
     * Hands the base class the fixed dialogWidth value declared further down.
     */
    override fun getDialogWidth(): Int = dialogWidth

    private lateinit var mBinding: ThreexdjyChatroomDialogUserInfoBinding

    /**
     * Stays null until the ViewStub is inflated by handleSendGiftTimes or
     * handleEffectTimeProgress; that null check is the only guard keeping inflate from being
     * called a second time on the same stub.
     */
    private var giftDeliveringViewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding? = null

    private var isRoomOwner = false

    private var isRoomManager = false

    /**
     * When true the profile card is shown and requested in initData; when false the card stays
     * hidden, no card request is made and the seat list area is shown instead.
     */
    internal var showInfoCard = false

    private var mRoomId = 0L

    internal var mTargetUserId = 0L

    private var mSource = ""

    private var mRoomLogTag = ""

    /**
     * Keeps -1 unless the argument is present; it is sent as the seat number in down-mic and
     * mute-mic requests.
     */
    private var mCurrSeatNum = -1

    /**
     * Decides the close-mic menu label and the value sent by the close-mic action, and is flipped
     * locally right after that request is issued.
     */
    private var isMuteVoice = false

    /**
     * Kept so closeUserManagePop can dismiss the bubble menu before a confirmation dialog opens.
     */
    private var userManageDialog: CommonBubbleDialog? = null

    /**
     * Holds the full seat list, the current user included; the adapter shows a filtered copy, so
     * isOnMic still finds the current user here.
     */
    private var occupiedSeatUsers: List<ChatRoomMicUserInfoBean>? = null

    /**
     * Created without locking, so it must only be touched from the main thread, which is where
     * every caller here runs.
     */
    internal val occupiedSeatUserAdapter: ChatRoomDialogOnlineUserAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatRoomDialogOnlineUserAdapter(
            occupiedSeatUsers
        ).apply {
            // Tapping a row replaces that item with a copy whose isSelected is inverted, then
            // recomputes the select-all state; with three rows of which two are selected, tapping
            // the third makes all() true and the select-all button takes the main colour.
            setOnItemClickListener { _, _, position ->
                val data = getItemOrNull(position) ?: return@setOnItemClickListener
                val selectStatus = data.isSelected
                setData(position, data.copy(isSelected = selectStatus.not()))
                isSelectAllUser = this.data.all { it.isSelected }
                updateSelectAllView()
            }
        }
    }

    /**
     * Mirrors whether every listed seat user is selected; updateSelectAllView turns it into the
     * button colour.
     */
    private var isSelectAllUser = false

    private val mViewModel by viewModels<ChatRoomRoomDetailsViewModel>()
    private val followViewMode by activityViewModels<ChatRoomFollowViewModel>()
    private val userOperateViewModel by viewModels<ChatRoomUserOperateViewModel>()
    private val userEmptyCounterViewModel by viewModels<ChatRoomEmptyCounterViewModel>()
    /**
     * Scoped to the parent fragment, so this dialog must be shown from a fragment's child manager;
     * requireParentFragment throws otherwise. The repeat-send countdown state is therefore shared
     * with the parent.
     */
    private val giftViewModel by viewModels<ChatRoomGiftViewModel>(
        { this.requireParentFragment() }
    )
    private val giftInfoViewModel by viewModels<GiftPinsViewModel>()

    /**
     * Taken from the activity's ViewModelProvider, so the mic, kick and down-mic requests go to
     * the instance shared with the rest of that activity.
     */
    private val micManageViewModel by lazy {
        ViewModelProvider(requireActivity())[GlobalChatRoomMicManageViewModel::class.java]
    }
    /**
     * Declared nullable and every use goes through ?., so without an IAppService the navigation
     * clicks do nothing.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    private val sendRedEnvelopesViewModel by viewModels<ChatRoomRedEnvelopesViewModel>()

    /**
     * Reads mRoomId on first access, so it must not be touched before initArgs; its first use is
     * setGiftContentFragment inside initCardInfo, which runs after initArgs.
     */
    private val giftPanelFragment: GiftBasicGiftPanelFragment by lazy {
        GiftBasicGiftPanelFragment.newInstance(
            mRoomId,
            AppAccountHelper.getUserId(),
            false,
            true,
            "用户资料卡",
            sendGiftClickCallback,
            giftItemClickCallback
        )
    }

    private val sendGiftClickCallback by lazy {
        SendGiftClickCallbackImpl(this)
    }

    /**
     * Forwards a gift tap only when the item carries a playItem; other items are ignored here.
     */
    private val giftItemClickCallback by lazy {
        object : GiftItemClickCallback {
            override fun onGiftItemClick(position: Int, item: GiftItemInfoBean) {
                item.playItem?.let { handlePlayGiftClick(it) }
            }
        }
    }

    private val dialogWidth = -1

    /**
     * Fills every card view from one ChatRoomUserInfoBean and is rerun whenever mLiveData4UserInfo
     * emits a non-null value.
     */
    private fun handleUserCardInfo(userInfo: ChatRoomUserInfoBean) {
        with(mBinding) {
            tvUserName.text = userInfo.userName
            NameUtils.applyNickNameStyle(
                tvUserName,
                userInfo.getColorNameList(),
                ArmsUtils.getColor(R.color.white)
            )
            ivAvatar.setAvatar(
                userInfo.userHeadImg,
                userInfo.sex,
                userInfo.headBox
            )
            // sex 0 picks the first icon and any other value the second; the same split below
            // decides whether the charm or the wealth level is shown.
            if (userInfo.sex == 0) {
                ivUserSex.setImageResource(
                    R.mipmap.threexdjy_sex_con0
                )
            } else {
                ivUserSex.setImageResource(
                    R.mipmap.threexdjy_sex_con1
                )
            }
            tvUserAge.text = userInfo.age.toString()
            llUserCertification.isVisible = userInfo.realPersonalAuth

            tvUserLocation.text = userInfo.location
            // The location row shows only for a non-blank location, so null, empty and whitespace
            // all hide it.
            llUserLocation.isVisible = !userInfo.location.isNullOrBlank()

            // user identity
            if (userInfo.altLabel.isNoEmpty()) {
                ivUserIdentity.isVisible = true
                ImageLoaderUtils.loadIconNoBg(ivUserIdentity, userInfo.altLabel!!)
            } else {
                ivUserIdentity.isVisible = false
            }

            // gift wall info
            tvGiftWallInfo.text = "已点亮${userInfo.lightGiftNum}/${userInfo.totalGiftNum}"

            // user family info
            if (userInfo.familyId > 0) {
                ImageLoaderUtils.loadCircleIcon(
                    ivFamilyAvatar,
                    userInfo.familyCover,
                )
                tvFamilyName.text = userInfo.familyName
                tvFamilyInfo.text = "家族ID：${userInfo.familyId}"
                clFamily.isVisible = true
            } else {
                clFamily.isVisible = false
            }

            // The follow label is refreshed only while the like container is visible, so a hidden
            // container keeps whatever it last showed.
            if (llUserLikeContainer.isVisible) {
                // follow handle
                handleFollow(userInfo.follow)
            }

            // user manage
            tvUserManage.isVisible = getUserManageShowStatus(userInfo.roomRole)

            // For sex 0 the charm level is shown, for others the wealth level; a negative level
            // hides cosUserGrade and skips the icon load, while 0 and above show the number and
            // its background.
            if (userInfo.sex == 0) {
                cosUserGrade.isVisible = userInfo.charmLevel >= 0
                if (userInfo.charmLevel >= 0) {
                    cosUserGrade.findViewById<TextView>(R.id.tvLevelNum).text =
                        userInfo.charmLevel.toString()
                    cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon).apply {
                        val levelBg = ChatResourceLoader.getChatRoomCharmLevelBg(userInfo.charmLevel)
                        ImageLoaderUtils.loadRoundIcon(this,levelBg,
                            placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg)
                    }
                }
            }else{
                cosUserGrade.isVisible = userInfo.wealthLevel >= 0
                if (userInfo.wealthLevel >= 0) {
                    cosUserGrade.findViewById<TextView>(R.id.tvLevelNum).text =
                        userInfo.wealthLevel.toString()
                    cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon).apply {
                        val levelBg = ChatResourceLoader.getChatRoomWealthLevelBg(userInfo.wealthLevel)
                        ImageLoaderUtils.loadRoundIcon(this,levelBg,
                            placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg)
                    }
                }
            }

            // user family guard
            val privilegeIcon = userInfo.familyPrivilegeIcon
            // Visible only for a non-null, non-empty icon; the ?: "" keeps the loader call
            // type-safe even though it runs only when the icon is present.
            ivPrivilege.isVisible = privilegeIcon.isNullOrEmpty().not()
            if (ivPrivilege.isVisible) {
                ImageLoaderUtils.loadIconNoBg(ivPrivilege, privilegeIcon ?: "")
            }
        }
    }

    /**
     * Shows and starts the SVGA beat animation on a repeat-send tap; the SVGA onFinished callback
     * calls this again with false to hide it.
     */
    private fun handleGiftBtnBeatEffect(svgaDeliverSend: SVGAImageView, visible: Boolean) {
        if (visible) {
            svgaDeliverSend.isVisible = true
            svgaDeliverSend.startAnimation()
        } else {
            svgaDeliverSend.isVisible = false
        }

    }

    /**
     * Inflates the delivering stub once if needed, then shows it with the count and gift icon when
     * times is above 0, and hides it for 0 or a negative count.
     */
    private fun handleSendGiftTimes(
        giftInfo: GiftItemInfoBean?,
        times: Int,
    ) {
        if (giftDeliveringViewBinding == null) {
            // The listener runs synchronously inside inflate, so giftDeliveringViewBinding is
            // already set when the run block below executes.
            mBinding.viewStubGiftDelivering.setOnInflateListener { _, inflated ->
                giftDeliveringViewBinding =
                    ThreexdjyChatroomViewStubGiftDeliveringBinding.bind(inflated).also {
                        inflatedGiftDeliveringView(it)
                    }
            }
            mBinding.viewStubGiftDelivering.inflate()
        }
        giftDeliveringViewBinding?.run {
            if (times > 0) {
                root.isVisible = true
                // The trailing space is part of the displayed count text; the scale animation is
                // played on the count container each time a count above 0 arrives.
                tvGiftDeliverTimes.text = "$times "
                giftViewModel.playGiftDeliverScaleAnim(llGiftDeliverTimes)
                // gift icon
                ImageLoaderUtils.loadCircleIcon(
                    ivGiftIcon,
                    giftInfo?.giftIcon ?: "",
                )
            } else {
                root.isVisible = false
            }
        }
    }

    /**
     * Decides the layout mode from showInfoCard and whether the target is the current user; it
     * must run after initArgs because it reads mTargetUserId and showInfoCard.
     */
    private fun initCardInfo() {
        val isTargetUserSelf = AppAccountHelper.isUserSelf(mTargetUserId)
        if (showInfoCard) {
            mBinding.tvAtUser.text = "@TA"
            updateUserCardInfoViewStatus(true)
            // On the card the action bar is hidden only when the target is the current user.
            mBinding.cosOperationParent.isVisible = !isTargetUserSelf
        } else {
            updateUserCardInfoViewStatus(false)
        }
        // For the current user the gift panel is hidden and the down-mic button appears only when
        // isOnMic finds them on a seat; for anyone else the gift panel fragment is attached and
        // the down-mic button is hidden.
        if (isTargetUserSelf) {
            mBinding.fcGiftContainer.isVisible = false
            mBinding.btDownMic.isVisible = isOnMic()
        } else {
            mBinding.btDownMic.isVisible = false
            setGiftContentFragment()
            mBinding.fcGiftContainer.isVisible = true
        }

        // The seat list is visible only in non-card mode here; initOccupiedSeatUserAdapter may
        // later set it again from the list contents.
        mBinding.llSeatUser.isVisible = !showInfoCard
    }

    /**
     * Wires the gift description tap and renders the selected gift's detail block from
     * GiftPinsViewModel.
     */
    private fun initGiftInfo() {
        with(mBinding) {
            ivGiftInfoBg.click {
                // Opens the description page only when descUrl is present and not blank.
                giftInfoViewModel.selectedGiftInfo?.descUrl?.let {
                    if (it.isBlank().not()) {
                        appModuleRouter?.showGiftInfoWebDialog(it)
                    }
                }
            }

            // Observed with the view lifecycle owner, so it stops when the dialog view is
            // destroyed; a null value hides the whole info block.
            giftInfoViewModel.mLiveData4GiftDetailInfo.observe(viewLifecycleOwner) {
                giftInfoLayout.isVisible = it != null
                if (it == null) return@observe

                ImageLoaderUtils.loadIconNoBg(ivGiftInfoBg, it.bgUrl ?: "")
                ImageLoaderUtils.loadIconNoBg(ivGiftInfoIcon, it.icon ?: "")
                tvGiftInfoTitle.text = it.title
                tvGiftInfoDesc.text = it.content
                tvGiftInfoProgressDesc.text = it.progressDesc
                pbWishGiftGuideProgress.isVisible = it.needProgress > 0
                if (it.needProgress > 0) {
                    // Progress is cur over need as a percentage, clamped to 0..100: curProgress 30
                    // and needProgress 120 give 25, while 150 over 120 gives 125 and is capped at
                    // 100. The division only runs when needProgress is above 0.
                    pbWishGiftGuideProgress.progress =
                        ((it.curProgress * 100 / it.needProgress).coerceIn(0, 100)).toInt()
                }
            }
        }
    }

    /**
     * Fills the seat list with everyone except the current user, showing the empty text when
     * nothing remains; it returns early whenever canUpdateOccupiedSeatUserView rejects the current
     * mode and binding state.
     */
    private fun initOccupiedSeatUserAdapter(list: List<ChatRoomMicUserInfoBean>?) {
        if (canUpdateOccupiedSeatUserView(showInfoCard, this::mBinding.isInitialized).not()) {
            return
        }
        mBinding.tvNullSeatUser.isVisible = list.isNullOrEmpty()
        mBinding.llSeatUser.isVisible = list.isNullOrEmpty().not()
        // The adapter is attached only once; later calls just replace its data.
        if (mBinding.rvSeatUser.adapter == null) {
            mBinding.rvSeatUser.adapter = occupiedSeatUserAdapter
        }
        // For a list of [self, A, B] the adapter gets [A, B]; a list holding only the current user
        // counts as empty and shows the empty text.
        val occupiedList = list?.filter { AppAccountHelper.isUserSelf(it.userId).not() }
        mBinding.tvNullSeatUser.isVisible = occupiedList.isNullOrEmpty()
        mBinding.llSeatUser.isVisible = occupiedList.isNullOrEmpty().not()
        occupiedSeatUserAdapter.setNewInstance(occupiedList?.toMutableList())
        // This method runs again on every seat update, so the select-all listener is installed
        // only when none exists yet.
        if (mBinding.tvSelectAllUser.hasOnClickListeners().not()) {
            mBinding.tvSelectAllUser.setOnClickListener {
                // Select-all inverts the flag and rewrites every row to match it, so tapping when
                // all are selected clears every row.
                isSelectAllUser = isSelectAllUser.not()
                updateSelectAllView()
                val dataList = occupiedSeatUserAdapter.data.map {
                    it.copy(isSelected = isSelectAllUser)
                }
                occupiedSeatUserAdapter.setList(dataList)
            }
        }
    }

    /**
     * Selected state uses the main colour; otherwise a fixed hex colour is parsed on each call.
     */
    private fun updateSelectAllView() {
        mBinding.tvSelectAllUser.delegate.backgroundColor = if (isSelectAllUser) {
            ArmsUtils.getColor(R.color.main_color)
        } else {
            Color.parseColor("#29294F")
        }
    }

    /**
     * Puts the gift panel into fcGiftContainer with replace, so repeated calls swap in the same
     * lazy fragment instead of stacking copies.
     */
    @SuppressLint("CommitTransaction")
    private fun setGiftContentFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            mBinding.fcGiftContainer.id,
            giftPanelFragment,
            "GiftBasicGiftPanelFragment"
        ).commit()
    }

    /**
     * Binds every card click once from initView; most handlers read the latest mLiveData4UserInfo
     * value and do nothing while it is null.
     */
    private fun registerViewClick() {
        // A tap on the outer root view closes the dialog.
        mBinding.llRootView.click {
            dismiss()
        }

        mBinding.ivAvatar.click {
            appModuleRouter?.startPersonaHomeActivity(
                requireActivity(),
                "$mTargetUserId", "语聊房用户资料卡"
            )
        }

        // The request follows the cached follow flag, so the label changes only once
        // handleUserCardInfo receives a new user info value.
        mBinding.llUserLikeContainer.setOnClickListener {
            // follow status handler
            mViewModel.mLiveData4UserInfo.value?.let {
                if (it.follow) {
                    mViewModel.cancelFollow(it .userId)
                } else {
                    mViewModel.follow(it .userId)
                }
            }
        }

        mBinding.tvAtUser.setOnClickListener {
            // Adds a mention using the name currently shown in tvUserName in the activity-scoped
            // follow view model, then closes the dialog.
            followViewMode.addAtUserInfo(mTargetUserId, mBinding.tvUserName.text.toString(), true)
            dismiss()
        }

        mBinding.llChatUserContainer.setOnClickListener {
            mViewModel.mLiveData4UserInfo.value?.let {
                appModuleRouter?.startChatActivity(
                    requireActivity(),
                    "${it.userId}",
                    it.userName,
                    it.userHeadImg,
                    "语聊房资料卡",
                )
            }
        }

        mBinding.clFamily.setOnClickListener {
            mViewModel.mLiveData4UserInfo.value?.let {
                appModuleRouter?.startFammilyHomeActivity(
                    requireActivity(), it.familyGroupNo
                )
            }
        }

        mBinding.clGiftWall.setOnClickListener {
            mViewModel.mLiveData4UserInfo.value?.let {
                appModuleRouter?.startMyWebPageActivity(requireActivity(), it.userGiftWallUrl,"礼物墙")
            }
        }

        mBinding.tvUserManage.setOnClickListener {
            mViewModel.mLiveData4UserInfo.value?.let { userInfo ->
                showUserManagePop(userInfo)
            }
        }

        mBinding.btDownMic.setOnClickListener {
            // Sends 0 as the operator id when the current user steps down themselves, unlike the
            // owner menu path, which passes the current user's id.
            handleDownMic(0)
            dismiss()
        }

        mBinding.addSendGiftUserIcon.setOnClickListener {

        }


    }

    /**
     * Inflates the binding that every other method reads; nothing may touch mBinding before this
     * runs.
     */
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogUserInfoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Order matters: arguments are read first, since initCardInfo, the gift panel and the seat
     * list all depend on them.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initCardInfo()
        initGiftInfo()
        registerViewClick()
        initOccupiedSeatUserAdapter(occupiedSeatUsers)

        observeGetRedPacketResult()
    }

    /**
     * Observers are registered before the card request so its response is not missed; no request
     * is made when the card is hidden.
     */
    override fun initData() {
        observeLiveDataChange()
        if (showInfoCard) {
            mViewModel.requestUserInfoCard(mRoomId, mTargetUserId)
        }
    }

    override fun lazyLoad() {
        initGiftDeliveringView()
    }

    /**
     * Renders the current send-gift pair straight away; a missing pair or missing count becomes 0,
     * which hides the delivering view.
     */
    private fun initGiftDeliveringView() {
        handleSendGiftTimes(
            giftViewModel.mLiveData4SendGiftConfigPair.value?.first,
            giftViewModel.mLiveData4SendGiftConfigPair.value?.second?.toInt() ?: 0
        )
    }

    /**
     * Each getter falls back to the field's current value, so missing keys leave the defaults
     * untouched.
     */
    private fun initArgs() {
        arguments?.run {
            isRoomOwner = getBoolean("room_user_owner", isRoomOwner)
            isRoomManager = getBoolean("room_user_manage", isRoomManager)
            mRoomId = getLong("intent_room_id", mRoomId)
            mTargetUserId = getLong("intent_user_id", mTargetUserId)
            showInfoCard = getBoolean("intent_page_status", showInfoCard)
            isMuteVoice = getBoolean(KEY_MUTE_STATUS, isMuteVoice)
            mCurrSeatNum = getInt("room_user_seat", mCurrSeatNum)
            mRoomLogTag = getString("room_log_tag", mRoomLogTag)
            mSource = getString("intent_open_source", mSource)
        }
    }

    /**
     * These observers use the dialog itself as lifecycle owner rather than the view lifecycle
     * owner.
     */
    private fun observeLiveDataChange() {

        with(mViewModel) {
            mLiveData4UserInfo.observe(this@ChatRoomUserInfoDialog) {
                // A null user info hides the card section instead of clearing its views.
                it?.run {
                    handleUserCardInfo(this)
                } ?: kotlin.run {
                    // hide user info card
                    updateUserCardInfoViewStatus(false)
                }
            }

        }

        with(giftViewModel) {
            // The count arrives as a number converted to Int; values above 0 show the repeat-send
            // view and 0 hides it.
            mLiveData4SendGiftConfigPair.observe(this@ChatRoomUserInfoDialog) {
                handleSendGiftTimes(it.first, it.second.toInt())
            }
            mLiveData4SendGiftEffectTimeProgress.observe(this@ChatRoomUserInfoDialog) {
                handleEffectTimeProgress(it)
            }

            // After a send succeeds, the gift panel receives the new coin total and the updated
            // gift entry.
            mLiveData4SendGiftResult.observe(this@ChatRoomUserInfoDialog) {
                giftPanelFragment.updateTotalCoins(it.totalCoins)
                giftPanelFragment.updateGiftItem(it.sendGiftId, it.giftInfo)
            }
        }
    }

    /**
     * The owner always sees the manage button; a manager sees it only when the target's roomRole
     * is below 10, so roomRole 0 gives true and 10 gives false.
     */
    private fun getUserManageShowStatus(roomRole: Int): Boolean {
        return isRoomOwner || (isRoomManager && 10 > roomRole)
    }

    private fun handleFollow(isFollow: Boolean) {
        if (isFollow) {
            mBinding.tvLikeStatus.text = "已喜欢"
            mBinding.ivLike.setImageResource(
                R.mipmap.threexdjy_mine_liked_ic
            )
        } else {
            mBinding.tvLikeStatus.text = "喜欢"
            mBinding.ivLike.setImageResource(
                R.mipmap.threexdjy_mine_like_ic
            )
        }
    }

    /**
     * A positive target id sends straight to that single user; otherwise a toast is shown, its
     * text chosen by whether isUserSelf matches the given id.
     */
    internal fun handleSendGiftClick(
        giftNum: Int,
        targetUserId: Long,
        giftInfo: GiftItemInfoBean
    ) {
        if (targetUserId > 0) {
            requestSendGift(giftNum, listOf(targetUserId), giftInfo)
        } else {
            if (AppAccountHelper.isUserSelf(targetUserId)) {
                TUIToastUtil.toastShortCenterMessage("不能送给自己哦~")
            } else {
                TUIToastUtil.toastShortCenterMessage("请选择需要赠送的对象")
            }
        }
    }

    /**
     * Sends one gift request for all given targets with this room's id and log tag.
     */
    internal fun requestSendGift(
        giftNum: Int,
        targetUserIds: List<Long>,
        giftInfo: GiftItemInfoBean
    ) {
        giftViewModel.sendGift(mRoomId, targetUserIds, mRoomLogTag, giftInfo, giftNum)
    }

    /**
     * Builds a fresh menu view on every open, so the labels always reflect the current userInfo
     * state, and anchors the bubble above tvUserManage.
     */
    private fun showUserManagePop(userInfo: ChatRoomUserInfoBean) {
        val config = BubbleConfigStyle()
        config.contentView =
            ThreexdjyChatroomDialogChatPopUserManageBinding.inflate(
                LayoutInflater.from(requireContext()), null, false
            )
                .apply {
                    // Labels and click handlers are set on the new view before it is handed to the
                    // bubble config.
                    this@ChatRoomUserInfoDialog.setUserManageView(this, userInfo)
                }.root
        config.clickedView = mBinding.tvUserManage
        config.showPosition = Gravity.TOP
        config.borderMargin = ArmsUtils.dp2px(8f)
        config.offsetX = -ArmsUtils.dp2px(16f)
        config.bubbleBackgroundColor = ArmsUtils.getColor(R.color.chatroom_manage_pop_color)
        config.bubbleBorderColor = ArmsUtils.getColor(R.color.chatroom_manage_pop_color)
        userManageDialog = CommonBubbleDialog.newInstance(
            config, "语聊房资料卡"
        )
        userManageDialog?.show(childFragmentManager, "UserManageBubbleDialog")
    }

    private fun closeUserManagePop() {
        userManageDialog?.dismiss()
    }

    /**
     * Decides which menu entries show and what they say from the viewer's role, whether the target
     * is the current user and whether the target is on a seat.
     */
    private fun setUserManageView(
        userManageViewBinding: ThreexdjyChatroomDialogChatPopUserManageBinding,
        userInfo: ChatRoomUserInfoBean
    ) {
        val isTargetUserSelf = AppAccountHelper.isUserSelf(mTargetUserId)
        // set set admin view and click
        if (isRoomOwner && isTargetUserSelf.not()) {
            userManageViewBinding.tvSetAdmin.isVisible = true
            var adminSetType = 0
            when (userInfo.roomRole) {
                0 -> {
                    userManageViewBinding.tvSetAdmin.text = "设为管理"
                    adminSetType = 1
                }
                10 -> {
                    userManageViewBinding.tvSetAdmin.text = "取消管理"
                    adminSetType = 2
                }
            }
            userManageViewBinding.tvSetAdmin.setOnClickListener {
                closeUserManagePop()
                with(
                    userManageViewBinding.tvSetAdmin.text.toString()
                ) {
                    showOperationTipDialog(
                        userInfo, this, if (adminSetType == 1) {
                            "设为 ${userInfo.userName} 管理权限？"
                        } else {
                            "取消 ${userInfo.userName} 的管理权限？"
                        }, MANAGE_TYPE_SET_ADMIN
                    )
                }
            }
        } else {
            userManageViewBinding.tvSetAdmin.isVisible = false
        }
        // manager operation mange view
        if (isRoomOwner && isTargetUserSelf) {
            if (isOnMic()) {
                handleClearHeart(
                    userManageViewBinding.tvClearHeart,
                    userInfo
                )
            }
            userManageViewBinding.tvCloseMic.isVisible = false
            userManageViewBinding.llUserOperation.isVisible = false
        } else {
            if (isOnMic()) {
                handleClearHeart(
                    userManageViewBinding.tvClearHeart,
                    userInfo
                )
                // The close-mic label follows isMuteVoice, which handleUserMangerAction flips
                // after each request.
                if (isMuteVoice) {
                    userManageViewBinding.tvCloseMic.text = "开麦"
                } else {
                    userManageViewBinding.tvCloseMic.text = "闭麦"
                }
                userManageViewBinding.tvCloseMic.setOnClickListener {
                    closeUserManagePop()
                    handleUserMangerAction(userInfo, MANAGE_TYPE_CLOSE_MIC)
                }
                // On a seat the mic block shows with the down-mic label; off a seat the same entry
                // gets the up-mic label and the mic block is hidden.
                userManageViewBinding.tvDownloadMic.text = "抱TA下麦"
                userManageViewBinding.llMicOperation.isVisible = true
            } else {
                userManageViewBinding.tvDownloadMic.text = "抱TA上麦"
                userManageViewBinding.llMicOperation.isVisible = false
            }
            userManageViewBinding.tvCloseMic.isVisible = true
            userManageViewBinding.llUserOperation.isVisible = true
        }

        // Mute labels and confirmation texts follow userInfo.mute, which is flipped locally after
        // the mute request.
        if (userInfo.mute) {
            userManageViewBinding.tvMute.text = "取消禁言"
        } else {
            userManageViewBinding.tvMute.text = "禁言"
        }
        userManageViewBinding.tvMute.setOnClickListener {
            closeUserManagePop()
            showOperationTipDialog(
                userInfo = userInfo,
                tipsTitle = if (userInfo.mute.not()) {
                    "对 ${userInfo.userName} 房间禁言"
                } else {
                    "取消 ${userInfo.userName} 的房间禁言"
                },
                tipsContent = if (userInfo.mute.not()) {
                    "被禁言后，${userInfo.muteTimeStr}内无法上麦及公屏聊天"
                } else {
                    "取消后可正常上麦及公屏聊天"
                },
                type = MANAGE_TYPE_MUTE_USER
            )
        }

        userManageViewBinding.tvKick.setOnClickListener {
            closeUserManagePop()
            showOperationTipDialog(
                userInfo = userInfo,
                tipsTitle = "踢出房间",
                tipsContent = "\"${userInfo.userName}\"被踢出后，${userInfo.kickTimeStr}内无法进入该房间",
                type = MANAGE_TYPE_KICK_USER
            )
        }

        // The confirmation text re-evaluates isOnMic when tapped, so it matches the current seat
        // list rather than the list when the menu opened.
        userManageViewBinding.tvDownloadMic.setOnClickListener {
            closeUserManagePop()
            showOperationTipDialog(
                userInfo = userInfo,
                tipsTitle = userManageViewBinding.tvDownloadMic.text.toString(),
                tipsContent = "是否抱\"${userInfo.userName}\" ${if (isOnMic()) "下麦" else "上麦"}？",
                type = MANAGE_TYPE_SET_MIC
            )
        }
    }

    /**
     * Shows a cancellable confirmation; only a confirm result runs the action, so cancelling or
     * tapping outside does nothing.
     */
    private fun showOperationTipDialog(
        userInfo: ChatRoomUserInfoBean,
        tipsTitle: String,
        tipsContent: String,
        type: Int
    ) {
        val config = CommonTipsDialogConfig(
            title = tipsTitle,
            content = tipsContent,
            leftBtnText = "再想想",
            rightBtnText = "确定",
            canceledOnTouchOutside = true,
            cancelable = true,
        )
        val commonTipsDialog = CommonTipsDialog.newInstance(config, "用户资料卡管理") {
            if (it) {
                handleUserMangerAction(userInfo, type)
            }
        }
        commonTipsDialog.show(childFragmentManager, "MuteUserTipDialog")
    }

    /**
     * Dispatches the confirmed action by type; the admin, mute and close-mic branches flip their
     * local state right after issuing the request so the next menu shows the toggled labels.
     */
    private fun handleUserMangerAction(userInfo: ChatRoomUserInfoBean, type: Int) {
        when (type) {
            MANAGE_TYPE_SET_MIC -> {
                // The same entry takes the user down when they are on a seat and puts them on one
                // otherwise, with the current user as operator.
                if (isOnMic()) {
                    handleDownMic(AppAccountHelper.getUserId())
                } else {
                    micManageViewModel.requestOptUserOnMic(
                        mRoomId,
                        mTargetUserId,
                        AppAccountHelper.getUserId(),
                        mRoomLogTag
                    )
                }
            }
            MANAGE_TYPE_SET_ADMIN -> {
                // roomRole 10 is treated as admin here: it sends 2 and sets the local role to 0,
                // while any other role sends 1 and sets it to 10.
                val isAdmin = 10 == userInfo.roomRole
                userOperateViewModel.operateAdminRequest(
                    0, mTargetUserId, if (isAdmin) 2 else 1, mRoomId
                )
                userInfo.roomRole = if (isAdmin) 0 else 10
            }
            MANAGE_TYPE_CLEAN_HEART -> {
                userEmptyCounterViewModel.requestEmptyCounter(mRoomId, AppAccountHelper.getUserId(), mTargetUserId)
            }
            MANAGE_TYPE_KICK_USER -> {
                micManageViewModel.requestKickUser(
                    mRoomId, mTargetUserId, AppAccountHelper.getUserId(), mRoomLogTag
                )
            }
            MANAGE_TYPE_MUTE_USER -> {
                // A muted user sends 2, an unmuted one sends 1, and the local flag is then
                // inverted.
                userOperateViewModel.operateMuteRequest(
                    0, mTargetUserId, if (userInfo.mute) 2 else 1, mRoomId
                )
                userInfo.mute = !userInfo.mute
            }
            MANAGE_TYPE_CLOSE_MIC -> {
                micManageViewModel.requestMuteMic(
                    mRoomId, AppAccountHelper.getUserId(), mCurrSeatNum, if (isMuteVoice) 2 else 1
                )
                isMuteVoice = !isMuteVoice
            }
        }
    }

    /**
     * True only when the target id appears in the full seat list; a null list counts as not on a
     * seat.
     */
    private fun isOnMic(): Boolean {
        return occupiedSeatUsers?.any { it.userId == mTargetUserId } ?: false
    }

    /**
     * Only wires the click; the entry's visibility is left to the layout.
     */
    private fun handleClearHeart(tvClearHeart: TextView, userInfo: ChatRoomUserInfoBean) {
        tvClearHeart.setOnClickListener {
            closeUserManagePop()
            showOperationTipDialog(
                userInfo = userInfo,
                tipsTitle = "清空心动值",
                tipsContent = "是否清空\"${userInfo.userName}\"的心动值？",
                type = MANAGE_TYPE_CLEAN_HEART
            )
        }
    }

    /**
     * Asks the shared mic view model to take the target off the seat held in mCurrSeatNum, with
     * optUid as operator.
     */
    private fun handleDownMic(optUid: Long) {
        micManageViewModel.requestDownMic(
            mTargetUserId,
            mRoomId,
            mCurrSeatNum,
            optUid
        )
    }

    private fun updateUserCardInfoViewStatus(visible: Boolean) {
        mBinding.cosUserInfo.isVisible = visible
    }

    /**
     * Entry point for outside seat updates: stores the list, with null stored as empty, then
     * refreshes the view only when the dialog is in a state that allows it.
     */
    fun updateOccupiedSeatUserAdapter(occupiedSeatUsers: List<ChatRoomMicUserInfoBean>?) {
        this.occupiedSeatUsers = occupiedSeatUsers ?: emptyList()
        if (canUpdateOccupiedSeatUserView(showInfoCard, this::mBinding.isInitialized).not()) {
            return
        }

        // An empty list clears the adapter, shows the empty text and hides the list.
        if (occupiedSeatUsers.isNullOrEmpty()) {
            mBinding.tvNullSeatUser.isVisible = true
            occupiedSeatUserAdapter.setNewInstance(null)
            mBinding.llSeatUser.isVisible = false
            return
        }
        // 保留已选中的状态
        val selectedMap = occupiedSeatUserAdapter.data.associateBy { it.userId }
        // 更新非选中状态的信息
        val seatList = occupiedSeatUsers.distinctBy { it.userId }
            .map {
                val selectStatus = selectedMap[it.userId]?.isSelected == true
                it.copy(isSelected = selectStatus)
            }

        // The merged list still goes through the shared fill path, which drops the current user
        // before display.
        initOccupiedSeatUserAdapter(seatList)

        // Computed from seatList, which may still include the current user, so that entry counts
        // toward the select-all state.
        isSelectAllUser = seatList.all { it.isSelected }
        updateSelectAllView()
    }

    /**
     * Inflates the delivering stub on first use, just as handleSendGiftTimes does, then pushes the
     * countdown progress into it.
     */
    private fun handleEffectTimeProgress(timeProgress: Int) {
        if (giftDeliveringViewBinding == null) {
            mBinding.viewStubGiftDelivering.setOnInflateListener { _, inflated ->
                giftDeliveringViewBinding =
                    ThreexdjyChatroomViewStubGiftDeliveringBinding.bind(inflated).also {
                        inflatedGiftDeliveringView(it)
                    }
            }
            mBinding.viewStubGiftDelivering.inflate()
        }
        giftDeliveringViewBinding?.run {
            // deliver progress
            pbDeliverCountdown.setProgress(timeProgress)
        }
    }

    /**
     * Runs once, from the stub's inflate listener, to wire the repeat-send tap and the beat
     * animation callback.
     */
    private fun inflatedGiftDeliveringView(viewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding) {
        with(viewBinding) {

            // click to send gift again handle
            pbDeliverCountdown.setOnClickListener {
                handleGiftBtnBeatEffect(svgaDeliverSend, true)
                giftViewModel.continueSendGift()
            }

            // btn beat effect handle
            svgaDeliverSend.callback = object : SVGACallback {
                override fun onFinished() {
                    handleGiftBtnBeatEffect(svgaDeliverSend, false)
                }

                override fun onPause() {

                }

                override fun onRepeat() {

                }

                override fun onStep(frame: Int, percentage: Double) {

                }
            }
        }
    }

    /**
     * When red envelope info arrives, opens the send dialog on the parent's fragment manager and
     * then closes this dialog, so the new dialog does not depend on this one staying alive.
     */
    private fun observeGetRedPacketResult() {
        sendRedEnvelopesViewModel.redEnvelopesInfoResult.observe(this) { redEnvelopeBean -> //发送红包
            val giftPanelFragment = ChatRoomSendRedEnvelopesDialog.newInstance(
                redEnvelopeBean, mRoomId.toString(), "语聊房发红包"
            )
            giftPanelFragment.show(
                this.parentFragmentManager, "ChatRoomSendRedEnvelopesDialog"
            )
            dismissAllowingStateLoss()
        }
    }

    //执行礼物播放逻辑，跳链接，或者请求红包数据
    internal fun handlePlayGiftClick(giftPlayItem: ChatRoomGiftPlayItem) {
        // playId 3 first requests red envelope data, and the observer above opens the send dialog
        // once it returns; any other playId hands playUrl to the app router.
        if (giftPlayItem.playId == 3) {
            sendRedEnvelopesViewModel.requestRedEnvelopesInfo(mRoomId) //先请求红包数据，返回再跳转
        } else {
            appModuleRouter?.handleAppJumpPage(
                28, giftPlayItem.playUrl, ""
            )
        }
    }

    /**
     * Action type codes passed from the menu to handleUserMangerAction; each branch there matches
     * exactly one of them.
     */
    companion object {

        const val KEY_MUTE_STATUS = "Key_Mute_Status"

        const val MANAGE_TYPE_SET_ADMIN = 1001

        const val MANAGE_TYPE_SET_MIC = 1002

        const val MANAGE_TYPE_CLEAN_HEART = 1003

        const val MANAGE_TYPE_KICK_USER = 1004

        const val MANAGE_TYPE_MUTE_USER = 1005

        const val MANAGE_TYPE_CLOSE_MIC = 1006

        /**
         * Writes every argument under the same keys initArgs reads; the seat list is set directly
         * on the instance rather than in the bundle.
         */
        fun newInstance(
            isRoomOwner: Boolean,
            isRoomManager: Boolean,
            mRoomId: Long,
            targetUserId: Long,
            currSeatNumber: Int,
            isMuteMic: Boolean,
            showInfoCard: Boolean,
            tag: String,
            occupiedSeatUsers: List<ChatRoomMicUserInfoBean>,
            roomSource: String
        ): ChatRoomUserInfoDialog {
            val fragment = ChatRoomUserInfoDialog()
            val bundle = Bundle()
            bundle.putBoolean("room_user_owner", isRoomOwner)
            bundle.putBoolean("room_user_manage", isRoomManager)
            bundle.putLong("intent_room_id", mRoomId)
            bundle.putLong("intent_user_id", targetUserId)
            bundle.putInt("room_user_seat", currSeatNumber)
            bundle.putBoolean("intent_page_status", showInfoCard)
            bundle.putBoolean(KEY_MUTE_STATUS, isMuteMic)
            bundle.putString("room_log_tag", tag)
            bundle.putString("intent_open_source", roomSource)
            fragment.arguments = bundle
            fragment.occupiedSeatUsers = occupiedSeatUsers
            // Shows the dialog as a bottom sheet with no dimming that closes on back or on an
            // outside tap.
            fragment.config = ConfigStyle.BOTTOM.apply {
                dimAmount = 0f
                cancelable = true
                canceledOnTouchOutside = true
            }
            return fragment
        }
    }

}
