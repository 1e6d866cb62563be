/*
 * Shows a full-width bottom sheet with a chat room's extra actions, in three lists: function
 * switches, general entries and configured play items. The arguments passed to newInstance are
 * read by initView to build the lists, and initData then subscribes to the result streams. Item
 * clicks are routed by the item's menuType string. Sound and gift effects are toggled here and
 * saved per room. Password, chat, link-mic and counter changes go through modifyViewModel, whose
 * changeResult flips the row at the returned position. Remote room messages also rewrite the music
 * and chat switches. State shared with other screens lives in modifyViewModel (parent-fragment
 * scope) and lrcViewModel (activity scope).
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.therouter.TheRouter
import com.tencent.imsdk.v2.V2TIMCallback
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.adapter.ChatRoomMoreMenuAdapter
import com.daltavia.module_chatroom.adapter.ChatRoomPlayMenuAdapter
import com.daltavia.module_chatroom.bean.ChatRoomFamilyInfoBean
import com.daltavia.module_chatroom.bean.ChatRoomMoreMenuBean
import com.daltavia.module_chatroom.bean.ChatRoomPlayMenuBean
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.databinding.ChatroomDialogRoomMoreMenuBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomMoreMenuViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.module_chatroom.viewmodel.GlobalChatRoomMessageViewModel
import com.daltavia.pins_appconfig.utils.IMMessageUtil
import com.daltavia.pins_chatroom.dialog.ChatRoomSendRedEnvelopesDialog
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_chatroom.viewmodel.ChatRoomSettingsManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomMoreMenuDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "ChatRoomMoreMenuDialog"

        /**
         * Everything the sheet needs from its caller; roomReportURL and familyInfo may be null,
         * and their handlers treat null as described at their click branches.
         */
        data class ChatRoomMoreMenuArguments(
            val isRoomOwner: Boolean,
            val isRoomManager: Boolean,
            val roomId: Long,
            val roomReportURL:String?,
            val familyInfo: ChatRoomFamilyInfoBean?,
            val source:String
        )

        /**
         * Arguments are kept in a plain field rather than the fragment's Bundle, and the sheet is
         * set to be cancelable, with no dimming and closing on outside touches.
         */
        fun newInstance(arguments:ChatRoomMoreMenuArguments):ChatRoomMoreMenuDialog{
            val fragment = ChatRoomMoreMenuDialog()
            fragment.setArguments(arguments)
            val configStyle = ConfigStyle.BOTTOM
            configStyle.cancelable = true
            configStyle.dimAmount = 0f
            configStyle.canceledOnTouchOutside = true
            fragment.config = configStyle
            return fragment
        }
    }

    private lateinit var mBinding: ChatroomDialogRoomMoreMenuBinding
    /**
     * Fetched eagerly from the app-wide provider, so every instance of this dialog observes the
     * same modifyResult stream.
     */
    private val globalRoomMessageViewModel: GlobalChatRoomMessageViewModel = ArmsUtils.appViewModelProvider().get(GlobalChatRoomMessageViewModel::class.java)
    private val mViewModel: ChatRoomMoreMenuViewModel by viewModels()
    private val lrcViewModel: ChatRoomMusicViewModel by activityViewModels()
    private val mFunctionMenuAdapter: ChatRoomMoreMenuAdapter by lazy { ChatRoomMoreMenuAdapter() }
    private val mOtherMenuAdapter: ChatRoomMoreMenuAdapter by lazy { ChatRoomMoreMenuAdapter() }
    private val mPlayMenuAdapter: ChatRoomPlayMenuAdapter by lazy { ChatRoomPlayMenuAdapter() }
    private val appModuleRouter: IAppService? by lazy { TheRouter.get(IAppService::class.java) }
    /**
     * Scoped to the parent fragment, so the switch states read at build time are the ones the
     * hosting room screen holds; requireParentFragment throws IllegalStateException if this dialog
     * is not shown as a child of a fragment.
     */
    internal val modifyViewModel: ChatRoomSettingsManageViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val globalRoomViewModel: GlobalChatRoomViewModel by lazy { ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java) }
    private val sendRedEnvelopesViewModel: ChatRoomRedEnvelopesViewModel by viewModels()

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getDialogWidth(): Int =
        -1

    /**
     * This private field shadows Fragment.getArguments(); while it is null the function and
     * general menus stay empty and most click branches do nothing.
     */
    private var arguments: ChatRoomMoreMenuArguments? =null

    override fun onCreateContentView(): Any {
        mBinding = ChatroomDialogRoomMoreMenuBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initFunctionMenu()
        initOtherMenu()
        initPlayMenu()
    }

    override fun initData() {
        observeLiveDataChange()
        observeFunctionMenuAUpdateResult()
        observeGetRedPacketResult()
        observerModifyByRemote()
        // Marks on the activity-scoped music view model that the more-menu has been opened.
        lrcViewModel.setHasShowMoreDialog(true)
    }

    /**
     * 设置功能相关菜单
     */
    private fun initFunctionMenu() {
        mBinding.rvFunctionMenu.adapter = mFunctionMenuAdapter
        arguments?.let {
            // The five switch values come from the parent-scoped settings view model, and the two
            // role flags decide which function items the view model returns.
            val menuData = mViewModel.getFunctionMenuData(
                modifyViewModel.chatSwitchStatus,
                modifyViewModel.counterSwitchStatus,
                modifyViewModel.passwordSwitchStatus,
                modifyViewModel.linkMicSwitchStatus,
                modifyViewModel.musicSwitchStatus,
                it.isRoomOwner,
                it.isRoomManager
            )
            mFunctionMenuAdapter.setNewInstance(menuData.toMutableList())
            registerMenuClick(mFunctionMenuAdapter)

            // Owners and managers always see the function title; other users see it only when
            // their list is non-empty, so a plain member with zero items gets no empty heading.
            if (!it.isRoomOwner && !it.isRoomManager) {
                if (menuData.size > 0){
                    mBinding.tvFunctionTitle.visible()
                }else{
                    mBinding.tvFunctionTitle.gone()
                }
            } else {
                mBinding.tvFunctionTitle.visible()
            }
        }

    }

    /**
     * 设置通用菜单
     */
    private fun initOtherMenu() {
        mBinding.rvOtherMenu.adapter = mOtherMenuAdapter
        arguments?.let {
            val menuData = mViewModel.getOtherMenuData(it.roomId)
            mOtherMenuAdapter.setNewInstance(menuData.toMutableList())
            registerMenuClick(mOtherMenuAdapter)
        }
    }

    /**
     * 设置玩法配置列表
     */
    private fun initPlayMenu() {
        arguments?.let {
            // The request is made before observing; because LiveData replays its latest value to a
            // new observer, a result that arrives first is still delivered.
            mViewModel.getPlayMenuData(it.roomId, "")
        }
        mViewModel.mLiveData4PlayConfig.observe(this) {
            handlePlayMenuData(it?.playCfgItemList)
        }

        mBinding.rvGameplayMenu.adapter = mPlayMenuAdapter
        mPlayMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mPlayMenuAdapter.getItem(position)
            // 3 是发红包玩法
            if (item.playId == 3) {
                handleSendRedEnvelopes()
            } else {
                appModuleRouter?.handleAppJumpPage(28, item.playUrl, "")
            }
        }
    }

    /**
     * 处理玩法配置列表
     */
    private fun handlePlayMenuData(playCfgItemList: List<ChatRoomPlayMenuBean>?) {
        // A null or empty config hides both the gameplay title and its list instead of showing an
        // empty section.
        if (playCfgItemList == null || playCfgItemList.isEmpty()) {
            mBinding.tvGameplayTitle.visibility = View.GONE
            mBinding.rvGameplayMenu.visibility = View.GONE
        } else {
            mPlayMenuAdapter.setNewInstance(playCfgItemList.toMutableList())
            mBinding.tvGameplayTitle.visibility = View.VISIBLE
            mBinding.rvGameplayMenu.visibility = View.VISIBLE
        }
    }

    /**
     * 处理发送红包
     */
    private fun handleSendRedEnvelopes() {
        arguments?.let {
            // Only starts the fetch; the send dialog is opened by the observer in
            // observeGetRedPacketResult once the info arrives.
            sendRedEnvelopesViewModel.requestRedEnvelopesInfo(it.roomId)
        }
    }

    /**
     * 菜单点击事件
     */
    private fun registerMenuClick(menuAdapter: ChatRoomMoreMenuAdapter) {
        // The same listener is attached to both the function and the general adapter, so any
        // menuType can appear in either list; unknown types are only logged.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = menuAdapter.getItem(position)
            when(itemData.menuType){
                "menu_room_report" ->{
                    val activity = activity
                    val roomReportURL = arguments?.roomReportURL
                    // The report page needs both a host activity and a report URL; if either is
                    // missing the click does nothing and the sheet stays open.
                    if (activity != null && roomReportURL != null){
                        appModuleRouter?.startMyWebPageActivity(activity,roomReportURL,"意见反馈")
                    }
                }
                "menu_room_decoration" -> {
                    val activity = activity
                    if (activity != null){
                        appModuleRouter?.jumpToMyDressPage(activity)
                    }
                    dismissAllowingStateLoss()
                }
                "menu_room_feedback" -> {
                    appModuleRouter?.startHelpActivity(requireContext())
                }

                "menu_room_password" -> {
                    arguments?.let {
                        val roomId = it.roomId
                        // A request is sent only when the password switch is off, and it carries
                        // an empty password; a click while it is on does nothing in this branch.
                        if (!itemData.switchStatus) {
                            modifyViewModel.updateRoomPassword(roomId, "",position)
                        }
                    }
                }

                "menu_room_message" -> {
                    clickChatScreenTab(menuAdapter, itemData, position)
                }

                "menu_connect_mic" -> {
                    arguments?.let {
                        val roomId = it.roomId
                        // The current status, not the target, is sent together with the row
                        // position, and the row is flipped later when changeResult echoes that
                        // position.
                        modifyViewModel.updateLinkMicSwitch(roomId, itemData.switchStatus, position)
                    }
                }

                "menu_room_music" -> {
                    arguments?.let {
                        // The clicked row's position is stored in the item, and the item is shared
                        // through lrcViewModel so the music switch dialog can act on the same
                        // object that updateMenuByRemote later changes.
                        itemData.clickPosition = position
                        lrcViewModel.musicSwitchInfo = itemData
                        val musicSwitchDialog = ChatRoomMusicSwitchDialog.newInstance()
                        musicSwitchDialog.show(childFragmentManager, "语聊房开关面板")
                    }
                }

                "menu_room_manage" -> {
                    arguments?.let {
                       val chatDetailsDialog=ChatRoomDetailsDialog.newInstance(it.isRoomOwner,it.isRoomManager, it.roomId,"更多菜单")
                        chatDetailsDialog.show(childFragmentManager,"ChatRoomDetailsDialog")
                    }
                }

                "menu_room_share" -> {
                    val shareDialog = ChatRoomShareDialog.newInstance("分享弹窗连接", "VOICE_ROOM")
                    shareDialog.show(childFragmentManager, "ChatRoomShareDialog")
                }

                "menu_room_sound" -> {
                    arguments?.let {
                        val roomId = it.roomId
                        // A local-only toggle. Example: switchStatus true gives openAudio false,
                        // which saves false for the room, shows the row as off, mutes all remote
                        // audio, sets music volume to 0 and shows the closed toast. Turning it
                        // back on restores the saved music volume, defaulting to 100.
                        val openAudio = !itemData.switchStatus
                        MMKVRoomConstant.updateChatRoomSound(roomId, openAudio)
                        menuAdapter.setData(position, itemData.copy(switchStatus = openAudio))
                        globalRoomViewModel.muteAllRemoteAudio(!openAudio)
                        if (openAudio) {
                            val musicVolume = MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MUSIC_VOLUME,100)
                            MusicPlayerHelper.getInstance().updateVolume(musicVolume)
                        } else {
                            MusicPlayerHelper.getInstance().updateVolume(0)
                        }
                        ToastUtil.showToast(if (openAudio) "房间声音已开启" else "房间声音已关闭")
                    }
                }

                "menu_gift_amount" -> {
                    arguments?.let {
                        val roomId = it.roomId
                        // The counter dialog gets a callback instead of changing anything itself;
                        // the callback sends the status as it was at click time, and changeResult
                        // flips the row afterwards.
                        val counterControlDialog = ChatRoomOperateCounterDialog.newInstance("更多菜单，计数器控制", itemData.switchStatus, roomId) {
                            modifyViewModel.updateCounterSwitch(roomId, itemData.switchStatus, position)
                        }
                        counterControlDialog.show(childFragmentManager, "ChatRoomOperateCounterDialog")
                    }
                }

                "menu_gift_effect" -> {
                    arguments?.let {
                        val roomId = it.roomId
                        // Stored only per room on the device; no server request is made, so the
                        // row is updated directly with the new value.
                        val openGiftEffects = !itemData.switchStatus
                        ToastUtil.showToast(if (openGiftEffects) "礼物特效已开启" else "礼物特效已关闭")
                        MMKVRoomConstant.updateChatRoomGiftEffects(roomId, openGiftEffects)
                        menuAdapter.setData(position, itemData.copy(switchStatus = openGiftEffects))
                    }
                }
                "menu_room_family" ->{
                    // Without family info, or with familyId 0, the user goes to the family plaza;
                    // otherwise the family chat opens with the id "family_" plus familyId, so 42
                    // becomes "family_42". Each path closes the sheet when an activity is
                    // available.
                    val familyInfo = arguments?.familyInfo
                    if (familyInfo == null){
                        activity?.let {
                            appModuleRouter?.startFamilyPlazaActivity(it, "语聊房更多")
                            dismissAllowingStateLoss()
                        }
                        return@setOnItemClickListener
                    }
                    activity?.let {activity->
                        if (familyInfo.familyId == 0L){
                            appModuleRouter?.startFamilyPlazaActivity(activity, "语聊房更多")
                            dismissAllowingStateLoss()
                            return@setOnItemClickListener
                        }
                        appModuleRouter?.startFamilyChatActivity(activity, "family_" + familyInfo.familyId,"语聊房更多")
                        dismissAllowingStateLoss()
                    } ?: activity?.let {
                        appModuleRouter?.startFamilyPlazaActivity(it, "语聊房更多")
                        dismissAllowingStateLoss()
                    }
                }

                else -> {
                    LogUtil.d(TAG, "未知菜单跳转类型")
                }
            }
        }
    }

    private fun clickChatScreenTab(
        menuAdapter: ChatRoomMoreMenuAdapter,
        itemData: ChatRoomMoreMenuBean,
        position: Int
    ) {
        //1.如果当前公屏打开的状态，则关闭并二次确认是否清空聊天内容
        //2.如果当前公屏关闭的状态，则点击后直接开启公屏消息
        //3.此项的开关状态完全跟随远端
        if (itemData.switchStatus) {
            // Closing the public chat needs a confirmation because it also wipes the room's
            // message history.
            val configStyle = CommonTipsDialogConfig(
                title = "是否关闭聊天公屏？",
                content = "关闭后将清空当前房间聊天记录",
                rightBtnText = "确定",
                leftBtnText = "再想想",
            )

            val specialTipsDialog = CommonTipsDialog.newInstance(configStyle, "房间内") {
                // Only a false result from the tips dialog goes on to clear history and turn the
                // chat off.
                if (!it) {
                    arguments?.let {
                        val roomId = it.roomId
                        // The switch request is sent only after the group history has been
                        // cleared; on error only the SDK description is shown as a toast, and the
                        // switch and the row stay as they were.
                        IMMessageUtil.clearGroupHistoryMessage(modifyViewModel.groupId, object : V2TIMCallback {
                            override fun onSuccess() {
                                modifyViewModel.updateChatSwitch(roomId, itemData.switchStatus, position)
                            }

                            override fun onError(code: Int, desc: String?) {
                                ToastUtil.showToast(desc)
                            }
                        })
                    }
                }
            }
            specialTipsDialog.show(childFragmentManager, "聊天公屏关闭提示弹窗")
        } else {
            arguments?.let {
                val roomId = it.roomId
                // Opening needs no confirmation; the row is changed only when changeResult reports
                // this position back.
                modifyViewModel.updateChatSwitch(roomId, itemData.switchStatus, position)
            }
        }
    }

    /**
     * Flips a row's switch only when the item shows a switch, and replaces the item with a copy
     * rather than changing it in place.
     */
    private fun updateItemSwitchStatus(menuAdapter: ChatRoomMoreMenuAdapter, position: Int) {
        val itemData = menuAdapter.getItem(position)
        if (itemData.showSwitch) {
            val targetStatus = !itemData.switchStatus
            menuAdapter.setData(position, itemData.copy(switchStatus = targetStatus))
        }
    }


    fun setArguments(arguments: ChatRoomMoreMenuArguments) {
        this.arguments = arguments
    }

    private fun observeFunctionMenuAUpdateResult() {
        // The emitted value is a row index in the function adapter, taken from the original click,
        // so it stays correct only while that list has not been rebuilt in the meantime.
        modifyViewModel.changeResult.observe(this) { position ->
            val itemData = mFunctionMenuAdapter.getItem(position)
            mFunctionMenuAdapter.setData(position, itemData.copy(switchStatus = !itemData.switchStatus))
        }
    }

    private fun observeGetRedPacketResult() {
        // The send dialog goes on the parent's fragment manager, because child fragments are
        // removed along with this dialog when it is dismissed right after.
        sendRedEnvelopesViewModel.redEnvelopesInfoResult.observe(this) { bean ->
            arguments?.let {
                val showRedEnvelopesDialog = ChatRoomSendRedEnvelopesDialog.newInstance(bean, it.roomId.toString(), "语聊房发红包")
                showRedEnvelopesDialog.show(parentFragmentManager, "ChatRoomSendRedEnvelopesDialog")
                dismissAllowingStateLoss()
            }
        }
    }

    private fun observeLiveDataChange() {

    }

    override fun lazyLoad() {
    }

    private fun observerModifyByRemote() {
        globalRoomMessageViewModel.modifyResult.observe(this) {
            // Type 112 carries the room's music switch and type 107 the chat switch; other types
            // are ignored by this menu.
            when (it.optType) {
                112 -> {
                    updateMenuByRemote("menu_room_music", it.voiceRoomInfo.musicSwitch)
                }

                107 -> {
                    updateMenuByRemote("menu_room_message", it.voiceRoomInfo.chatSwitch)
                }
            }
        }
    }

    /**
     * A nonzero state means on, so 0 turns the row off and 1 turns it on. Only the first row whose
     * menuType matches is changed in place and redrawn, and an empty list returns at once.
     */
    private fun updateMenuByRemote(menuType: String, state: Int) {
        val menuAdapterList = mFunctionMenuAdapter.data
        if (menuAdapterList.isNullOrEmpty()) {
            return
        }

        menuAdapterList.forEachIndexed { index, chatRoomMoreMenuBean ->
            if (chatRoomMoreMenuBean.menuType == menuType) {
                chatRoomMoreMenuBean.switchStatus = state != 0
                if (menuType == "menu_room_music") {
                    // The music item is also the object held in lrcViewModel.musicSwitchInfo, so
                    // that copy is kept in step with a change pushed by the server.
                    lrcViewModel.musicSwitchInfo?.switchStatus = chatRoomMoreMenuBean.switchStatus
                }
                mFunctionMenuAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
