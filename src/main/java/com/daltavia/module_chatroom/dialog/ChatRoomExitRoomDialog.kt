/*
 * Shows the top-anchored exit menu of a chat room, where the user can close the room, minimize it,
 * leave it, share it, or tap the blank areas to dismiss the menu. Arguments are written into a
 * Bundle by newInstance and copied into fields by initArgs during initView, and those fields
 * decide which actions are visible. Close and leave both end in realExitRoom. realExitRoom resets
 * the global Constants flags, the music player and the shared app-scoped view models, then ends
 * either the dialog or the host activity. Minimize instead finishes the activity and marks the
 * room as floating.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.TimeUtils
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.Constants
import com.hjq.window.EasyWindowManager
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomExitRoomBinding
import com.daltavia.module_chatroom.utils.TuiRouterLeakCleaner
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.constant.ChatRoomType
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IChatRoomService
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import java.util.Calendar

class ChatRoomExitRoomDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateContentView, so initView, initData and every click listener rely on it
     * having run first.
     */
    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomExitRoomBinding

    private var mRoomId = 0L
    private var mRoomType=0

    private val dialogWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Both view models come from the app-wide provider, so changes made here are seen by every
     * screen holding the same instances.
     */
    private val globalRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }
    private val micManageViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomMicManageViewModel::class.java)
    }

    private var mSource: String = ""
    /**
     * Defaults to true, so a missing argument shows the owner's close action.
     */
    private var isRoomOwner: Boolean = true

    companion object {

        /**
         * The Bundle keys used here must match the ones read back in initArgs, or the fields keep
         * their defaults.
         */
        fun newInstance( source: String, roomType: Int, roomId: Long,
                        isRoomOwner: Boolean): ChatRoomExitRoomDialog =
            ChatRoomExitRoomDialog().apply {
                val bundle = Bundle()
                bundle.putString("intent_open_source", source)
                bundle.putInt("intent_room_type", roomType)
                bundle.putLong("intent_room_id", roomId)
                bundle.putBoolean("room_user_owner", isRoomOwner)
                arguments = bundle
                // The dialog is cancelable, is dismissed by an outside touch, and has no dim
                // behind it.
                config = ConfigStyle.TOP.apply {
                    cancelable = true
                    canceledOnTouchOutside = true
                    dimAmount = 0f
                }
            }
    }

    override fun getDialogWidth(): Int = dialogWidth


    override fun onCreateContentView(): Any {
        ThreexdjyChatroomDialogChatRoomExitRoomBinding.inflate(layoutInflater).also {
            mBinding = it
        }
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceStat: Bundle?) {
        // initArgs has to run before exitRoomIconView, because the visibility rules read the
        // parsed owner flag and room type.
        initArgs()
        exitRoomIconView()
        registerViewClick()
    }

    override fun initData() {
        StatusBarUtils.setTopBarSafeMarginTop(mBinding.cosRoot)
    }

    override fun lazyLoad() {
    }

    override fun onStart() {
        super.onStart()
        fitsSystemWindows()
    }


    override fun onDestroy() {
        TuiRouterLeakCleaner.clear(this)
        super.onDestroy()
    }

    private fun initArgs() {
        arguments?.let { argument->
            mSource = argument.getString("intent_open_source", mSource)
            mRoomId = argument.getLong("intent_room_id", mRoomId)
            mRoomType = argument.getInt("intent_room_type", mRoomType)
            isRoomOwner = argument.getBoolean("room_user_owner", isRoomOwner)
        }
    }

    private fun exitRoomIconView() {
        mBinding.llClose.isVisible = isRoomOwner
        // In a personal room, leave is shown only to non-owners. For other room types, the leave
        // action keeps the visibility set by the layout.
        if(mRoomType == ChatRoomType.CHAT_ROOM_PERSONAL.type){
            mBinding.llExit.isVisible = !isRoomOwner
        }
    }

    private fun registerViewClick() {
        mBinding.llClose.setOnClickListener {
            showCloseRoomTipDialog()
        }
        mBinding.llMinimize.setOnClickListener {
            onToMinimize()
        }
        mBinding.llExit.setOnClickListener {
            // The exit confirmation is shown at most once per day
            if(TimeUtils.isToday(MMKVRoomConstant.getShowExitRoomDialogStatus(AppAccountHelper.getUserId()))){
                // The confirmation was already shown today, so the user leaves at once and the
                // activity is finished.
                realExitRoom(true, false)
            }else{
                showExitRoomTipDialog()
                // Today's timestamp is stored as soon as the tip is shown, even if the user then
                // backs out of it.
                MMKVRoomConstant.updateShowExitRoomDialogStatus(AppAccountHelper.getUserId(), Calendar.getInstance().timeInMillis)
            }
        }
        mBinding.llShare.setOnClickListener {
            // This menu is dismissed before the share dialog opens on the same parent fragment
            // manager.
            closeDialog()
            showShareDialog()
        }
        mBinding.viewBarSpace.setOnClickListener {
            closeDialog()
        }
        mBinding.viewBottomSpace.setOnClickListener {
            closeDialog()
        }
    }

    private fun showExitRoomTipDialog(){
        val config = CommonTipsDialogConfig("确定退出房间", "退出房间将结束语聊房", "确定", "再想想", false, 0, true, true)
        CommonTipsDialog.newInstance(config, source = "房间内"){
            // Only a false result from the tip dialog's callback leads to leaving the room.
            if (!it) {
                realExitRoom(true, false)
            }
        }.show(parentFragmentManager, "ExitRoomTipDialog")
    }

    private fun showCloseRoomTipDialog(){
        val config = CommonTipsDialogConfig("确定关播？", "关播后聊天室热度将减少，且不再对外展示", "确定", "再想想", false, 0, true, true)
        CommonTipsDialog.newInstance(config, source = "房间内"){
            if (!it) {
                Constants.isOnChatRoomFloat = false
                Constants.isOnChatRoomActivity = false
                // Passing false, true ends the room as owner and dismisses only this dialog, so
                // the activity is not finished here.
                realExitRoom(false, true)
            }
        }.show(parentFragmentManager, "ExitRoomTipDialog")
    }

    /**
     * needCloseAct chooses between finishing the host activity and only dismissing this dialog.
     * isOwnerCloseRoom is passed to handleExitRoom.
     */
    private fun realExitRoom(needCloseAct: Boolean, isOwnerCloseRoom: Boolean){
        Constants.isOnChatRoomFloat = false
        Constants.isOnChatRoomActivity = false
        globalRoomViewModel.mRoomDetails
        MusicPlayerHelper.getInstance().recycleRes()
        // Clears this user's mic info and sets the mic status to 0 before the room exit is
        // handled.
        micManageViewModel.updateSelfMicInfoResult(null, "关播退出房间")
        micManageViewModel.updateMicStatus(0)
        globalRoomViewModel.handleExitRoom(isOwnerCloseRoom)
        if(needCloseAct){
            closeAct()
        }else{
            closeDialog()
        }
        // Runs after either branch and cancels every floating window that EasyWindowManager knows
        // about.
        EasyWindowManager.cancelAllWindow()
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun closeAct() {
        activity?.finish()
    }

    private fun onToMinimize(){
        closeAct()
        // The floating flag is set true here, which is the opposite of the exit paths, where both
        // flags are cleared.
        Constants.isOnChatRoomFloat = true
        Constants.isOnChatRoomActivity = false
        val iChatRoomService = TheRouter.get(IChatRoomService::class.java)
        // TheRouter may return null, and in that case the safe call skips the minimize handling.
        iChatRoomService?.handleRoomMinimize()
        MusicPlayerHelper.getInstance().isMinChatRoomState = true
    }

    private fun showShareDialog() {
        ChatRoomShareDialog.newInstance("分享弹窗连接", "VOICE_ROOM").show(parentFragmentManager, "ChatRoomShareDialog")
    }

}
