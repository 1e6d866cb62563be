/*
 * Opens the room-administrator list as a bottom sheet with no dim, cancellable by back or by an
 * outside tap. newInstance puts the source, room id and owner flag in the arguments. initView
 * reads them and then places a ChatRoomUserInfoListFragment in the container. The title bar's back
 * button dismisses. Its menu icon opens a half-screen web page for the rule URL that the list
 * fragment supplies.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomMannagerOperateBinding
import com.daltavia.module_chatroom.fragment.ChatRoomUserInfoListFragment
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

/**
 * 语聊房管理员管理菜单操作弹窗
 */
class ChatRoomManagerOperateDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomMannagerOperateBinding

    private var mSource = ""
    private var mRoomId = 0L
    private var isRoomOwner = false

    /**
     * Lazy, so the fragment is built on first access and captures mRoomId and isRoomOwner at that
     * moment. initArgs must run before setContentFragment or a menu click touches it, or the
     * fragment gets 0L and false.
     */
    private val userFragment: ChatRoomUserInfoListFragment by lazy {
        ChatRoomUserInfoListFragment.newInstance(
            "房间管理员",
            3,
            mRoomId,
            isRoomOwner // 是否是房主
        )
    }

    override fun getDialogWidth(): Int = -1

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogChatRoomMannagerOperateBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
        setContentFragment()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {

    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("intent_open_source", mSource)
            mRoomId = it.getLong("intent_room_id", mRoomId)
            isRoomOwner = it.getBoolean("room_user_owner", isRoomOwner)
        }
    }

    private fun registerViewClick() {
        with(mBinding) {
            titleBar.setOnBackClickListener {
                dismiss()
            }
            titleBar.setOnMenuIconClickListener {
                // Nothing opens while the list fragment returns a blank rule URL.
                if (userFragment.getRuleWebUrl().isNotBlank()) {
                    CommonWebHalfDialog.newInstance(userFragment.getRuleWebUrl(), "房间等级")
                        .show(childFragmentManager, "CommonWebHalfDialog")
                }
            }
        }
    }

    private fun setContentFragment() {
        // Uses the child fragment manager, so the list lives and dies with this dialog.
        childFragmentManager.beginTransaction()
            .replace(mBinding.UserListFragmentContainer.id, userFragment, "管理员列表")
            .commit()
    }

    private fun observeLiveDataChange() {

    }

    companion object {
        fun newInstance(
            source: String,
            roomId: Long,
            isOwner: Boolean
        ): ChatRoomManagerOperateDialog {
            val dialog = ChatRoomManagerOperateDialog()
            dialog.arguments = Bundle().apply {
                putString("intent_open_source", source)
                putLong("intent_room_id", roomId)
                putBoolean("room_user_owner", isOwner)
            }
            dialog.setConfig(config = ConfigStyle.BOTTOM.apply {
                this.cancelable = true
                this.canceledOnTouchOutside = true
                this.dimAmount = 0f
            })
            return dialog
        }
    }

}
