/*
 * A full-width bottom dialog that shows a room's access log by placing a
 * ChatRoomUserInfoListFragment inside a child container. newInstance stores the source, room id
 * and owner flag in arguments. initView restores them, wires the title bar's back button to
 * dismiss, and then builds the child fragment from the restored values. initData calls an observer
 * hook that is currently empty.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomUserInforBinding
import com.daltavia.module_chatroom.fragment.ChatRoomUserInfoListFragment
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class ChatRoomUserAccessLogDialog : BaseDialogFragment() {

    /**
     * Stays 0 and false below when the arguments lack the matching keys, for example if the dialog
     * is built without newInstance.
     */
    private var mRoomId = 0L
    private var mSource = ""
    private var isRoomOwner = false
    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomUserInforBinding

    companion object{
        fun newInstance(source: String,roomId: Long,roomUserOwner: Boolean): ChatRoomUserAccessLogDialog {
            val dialog = ChatRoomUserAccessLogDialog()
            dialog.arguments = Bundle().apply {
                putString("intent_open_source",source)
                putLong("intent_room_id",roomId)
                putBoolean("room_user_owner",roomUserOwner)
            }
            val dialogStyle = ConfigStyle.BOTTOM
            dialogStyle.cancelable = true
            dialogStyle.canceledOnTouchOutside = true
            dialogStyle.dimAmount = 0f
            dialog.config = dialogStyle
            return dialog
        }
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogChatRoomUserInforBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs has to run before setContentFragment, since the child fragment reads mRoomId
        // and isRoomOwner when it is created. In the reverse order it would get 0 and false.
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
        arguments?.run {
            mSource = getString("intent_open_source",mSource)
            mRoomId = getLong("intent_room_id",mRoomId)
            isRoomOwner = getBoolean("room_user_owner",isRoomOwner)
        }
    }

    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener { dismiss() }
    }

     private fun setContentFragment(){
        // replace swaps out any fragment already in the container, so calling this again leaves
        // one list instead of stacking two.
        val transaction = childFragmentManager.beginTransaction()
          transaction.replace(
              mBinding.UserListFragmentContainer.id,
              ChatRoomUserInfoListFragment.newInstance("访客记录",1,mRoomId,isRoomOwner),
          ).commit()
    }

    /**
     * Called from initData and has no body, so the dialog observes nothing.
     */
    private fun observeLiveDataChange() {

    }
}
