/*
 * Shows a bottom dialog that hosts a list of muted users for one room. newInstance stores the
 * source, room id and owner flag in the arguments. initView reads them back, wires the title bar's
 * back button to dismiss, then places a ChatRoomUserInfoListFragment in the container with the
 * room id and owner flag. initData and lazyLoad do nothing here.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomMuteOperateBinding
import com.daltavia.module_chatroom.fragment.ChatRoomUserInfoListFragment
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

/**
 * 房间禁言操作弹窗页面
 */
class ChatRoomMuteOperateDialog : BaseDialogFragment() {

    /** flag **/
    private var isRoomOwner = false
    /** 传递数据 **/
    private var mSource = ""
    private var mRoomId = 0L

    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomMuteOperateBinding

    companion object {
        /**
         *
         * 创建 ChatRoomMuteOperateDialog 实例
         * @param source   来源
         * @param mRoomId   房间ID
         * @param isRoomOwner   是否为房主
         */
        fun newInstance(
            source: String,
            mRoomId: Long,
            isRoomOwner: Boolean,
        ): ChatRoomMuteOperateDialog {
            val fragment = ChatRoomMuteOperateDialog()
            val bundle = Bundle()
            bundle.putString("intent_open_source", source)
            bundle.putLong("intent_room_id", mRoomId)
            bundle.putBoolean("room_user_owner", isRoomOwner)
            fragment.arguments = bundle
            fragment.config = ConfigStyle.BOTTOM.apply {
                cancelable = true
                canceledOnTouchOutside = true
                dimAmount = 0f
            }
            return fragment
        }
    }

    override fun getDialogWidth(): Int = ConstraintLayout.LayoutParams.MATCH_PARENT

    override fun onCreateContentView(): Any {

        mBinding = ThreexdjyChatroomDialogChatRoomMuteOperateBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs goes first because setContentFragment builds the child fragment from mRoomId
        // and isRoomOwner, which would otherwise still be 0 and false.
        initArgs()
        registerViewClick()
        setContentFragment()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    private fun observeLiveDataChange() {

    }

    override fun lazyLoad() {

    }

    private fun initArgs() {
        arguments?.apply {
            // Each default is the field's current value, so a missing key keeps the empty string,
            // 0 or false set above.
            mSource = getString("intent_open_source", mSource)
            mRoomId = getLong("intent_room_id", mRoomId)
            isRoomOwner = getBoolean("room_user_owner", isRoomOwner)
        }
    }

    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener {
            dismiss()
        }
    }

    private fun setContentFragment() {
        // Uses replace rather than add, so running this again swaps the child list instead of
        // stacking a second one in the container.
        childFragmentManager.beginTransaction()
            .replace(mBinding.UserListFragmentContainer.id,
                ChatRoomUserInfoListFragment.newInstance("禁言列表", 2, mRoomId, isRoomOwner))
            .commit()
    }
}
