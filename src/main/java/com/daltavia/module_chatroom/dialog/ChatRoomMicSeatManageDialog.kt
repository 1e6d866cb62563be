/*
 * Shows a bottom sheet for managing one mic seat in a voice room. newInstance packs room id, seat
 * number, lock and mute state, log tag and source into arguments; initView reads them back and
 * then sets the title and the lock/mute items from them. Each button sends a request through an
 * app-scoped GlobalChatRoomMicManageViewModel, or opens the share dialog, and then dismisses this
 * dialog. The lock and mute items show the action that would flip the current state, and their
 * requests carry 2 when the seat is already locked or muted and 1 otherwise.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogMicSeatManageBinding
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

/**
 * 语音房麦位管理
 */
class ChatRoomMicSeatManageDialog : BaseDialogFragment() {

    private lateinit var mBinding: ThreexdjyChatroomDialogMicSeatManageBinding
    private var mRoomId = 0L
    /**
     * -1 until initArgs reads the seat number from arguments.
     */
    private var mCurrSeatNum = -1
    /**
     * Lock and mute flags decide both the item labels and the action code sent in the requests.
     */
    private var isLockSeat = false
    private var isMuteSeat = false
    private var mRoomLogTag = ""
    private var mSource = ""

    // viewModel
    private val micManageViewModel by lazy {
        // Obtained from the app-level provider, so the ViewModel instance is not scoped to this
        // dialog.
        ArmsUtils.appViewModelProvider()[GlobalChatRoomMicManageViewModel::class.java]
    }

    /**
     * 获取DialogFragment的宽度
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 创建ViewBinding并返回根View
     */
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogMicSeatManageBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * 初始化View
     * @param view 根View
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs must come first: the title and the lock/mute items read the fields it fills.
        initArgs()
        initTitleBar()
        registerViewClick()
        updateLockItem()
        updateMuteItem()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        observeLiveDataChange()
    }

    /**
     * 懒加载
     */
    override fun lazyLoad() {
    }

    /***************************************方法、属性***************************************/


    /**
     * 获取传参相关
     */
    private fun initArgs() {
        arguments?.apply {
            mRoomId = getLong("intent_room_id", mRoomId)
            mCurrSeatNum = getInt("room_user_seat", mCurrSeatNum)
            mRoomLogTag = getString("room_log_tag", mRoomLogTag)
            // getBoolean yields false when the key is missing, so the seat is treated as unlocked
            // and unmuted.
            isLockSeat = getBoolean(KEY_SEAT_LOCK_STATUS)
            isMuteSeat = getBoolean(KEY_SEAT_MUTE_STATUS)
            mSource = getString("intent_open_source", mSource)
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // For seat 3 the title reads "3号麦位管理".
        mBinding.titleBar.setTitle("${mCurrSeatNum}号麦位管理")
    }


    /**
     * 注册View点击事件
     */
    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener {
            dismiss()
        }
        // 上麦
        mBinding.llUpMic.click {
            // Requests moving onto this seat, then closes without waiting for a result.
            micManageViewModel.requestUpMic(mRoomId, mCurrSeatNum, mRoomLogTag)
            dismiss()
        }
        // 锁麦
        mBinding.llLockMic.click {
            // The second argument is passed as a fixed 0L and the caller's id as the user; e.g. a
            // locked seat sends 2 and an unlocked one sends 1.
            micManageViewModel.requestLockMic(
                mRoomId,
                0L,
                AppAccountHelper.getUserId(),
                mRoomLogTag,
                mCurrSeatNum,
                if (isLockSeat) 2 else 1
            )
            dismiss()
        }
        // 禁麦
        mBinding.llCloseMic.click {
            // Same toggle rule as locking: a muted seat sends 2, an unmuted one sends 1.
            micManageViewModel.requestMuteMic(
                mRoomId,
                AppAccountHelper.getUserId(),
                mCurrSeatNum,
                if (isMuteSeat) 2 else 1
            )
            dismiss()
        }
        // 邀请
        mBinding.btInvitation.click {
            // The share dialog is opened on parentFragmentManager, so it stays up after this
            // dialog dismisses.
            showShareDialog()
            dismiss()
        }
    }


    /**
     * Shows the opposite action: a locked seat shows the unlock icon and "解锁", an unlocked one
     * shows "锁麦".
     */
    private fun updateLockItem() {
        if (isLockSeat) {
            mBinding.ivLockMic.setImageResource(R.mipmap.threexdjy_chatroom_seat_manage_unlock_ic)
            mBinding.tvLockMic.text = "解锁"
        } else {
            mBinding.ivLockMic.setImageResource(R.mipmap.threexdjy_chatroom_seat_manage_lock_ic)
            mBinding.tvLockMic.text = "锁麦"
        }
    }

    /**
     * A muted seat offers "开麦" with the turn-off icon; otherwise "闭麦" with the turn-on icon.
     */
    private fun updateMuteItem() {
        if (isMuteSeat) {
            mBinding.ivCloseMic.setImageResource(R.mipmap.threexdjy_chatroom_seat_manage_turn_off_ic)
            mBinding.tvCloseMic.text = "开麦"
        } else {
            mBinding.ivCloseMic.setImageResource(R.mipmap.threexdjy_chatroom_seat_manage_turn_on_ic)
            mBinding.tvCloseMic.text = "闭麦"
        }

    }


    private fun showShareDialog() {
        ChatRoomShareDialog.newInstance("麦位管理弹窗", "VOICE_ROOM")
            .show(parentFragmentManager, "ChatRoomShareDialog")
    }

    /***************************************LiveDataBus***************************************/

    /**
     * 监听LiveDataBus相关
     */
    private fun observeLiveDataChange() {
    }

    /***************************************内部类、接口***************************************/

    companion object {
        /**
         * Argument keys for the seat's lock and mute state, written by newInstance and read by
         * initArgs.
         */
        const val KEY_SEAT_LOCK_STATUS = "seat_lock_status"
        const val KEY_SEAT_MUTE_STATUS = "seat_mute_status"

        /**
         * source defaults to ""; the dialog is cancelable, closes on outside touch and has no
         * background dimming.
         */
        fun newInstance(
            roomId: Long,
            curSeatNum: Int,
            isLock: Boolean,
            isMute: Boolean,
            roomLogTag: String,
            source: String = ""
        ): ChatRoomMicSeatManageDialog {
            return ChatRoomMicSeatManageDialog().apply {
                val arg = Bundle()
                arg.putLong("intent_room_id", roomId)
                arg.putInt("room_user_seat", curSeatNum)
                arg.putBoolean(KEY_SEAT_LOCK_STATUS, isLock)
                arg.putBoolean(KEY_SEAT_MUTE_STATUS, isMute)
                arg.putString("room_log_tag", roomLogTag)
                arg.putString("intent_open_source", source)
                arguments = arg
                this.config = ConfigStyle.BOTTOM.apply {
                    cancelable = true
                    dimAmount = 0f
                    canceledOnTouchOutside = true
                }
            }

        }
    }

}
