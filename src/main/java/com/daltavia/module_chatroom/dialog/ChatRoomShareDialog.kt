/*
 * A full-width, bottom-style share dialog that turns taps on four share options into calls on a
 * ShareViewModel scoped to this dialog, or into a router launch of a share activity. newInstance
 * packs the open source and share source type into arguments and sets the cancel and dim options
 * on the style. initView copies those arguments into fields and then wires the click listeners,
 * which read the fields only when tapped.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.utils.CacheData
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomShareBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_mine.router.MinePinsRouter
import com.daltavia.pins_mine.viewmodel.ShareViewModel

class ChatRoomShareDialog : BaseDialogFragment() {

    /**
     * Stays 0 unless the arguments hold a long under "intent_room_id".
     */
    private var mRoomId = 0L
    private var mSource = ""
    private var mShareSourceType = ""
    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomShareBinding
    private val mViewModel: ShareViewModel by viewModels()

    companion object{
        // The keys written here have to match the keys initArgs reads, or the fields keep their
        // empty defaults.
        fun newInstance(source: String,shareSourceType:String): ChatRoomShareDialog {
            val dialog = ChatRoomShareDialog()
            dialog.arguments = Bundle().apply {
                putString("intent_open_source",source)
                putString("intent_room_share_source",shareSourceType)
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
        // mBinding is lateinit, so it must be assigned here before registerViewClick touches it,
        // or that access throws.
        mBinding = ThreexdjyChatroomDialogChatRoomShareBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    private fun initArgs() {
        arguments?.run {
            // Bundle.getString with a default returns the current empty value when the key is
            // missing or maps to null, so the fields never become null.
            mSource = getString("intent_open_source",mSource)
            mRoomId = getLong("intent_room_id",mRoomId)
            mShareSourceType = getString("intent_room_share_source",mShareSourceType)
        }
    }

    private fun registerViewClick() {
        // Options one and two pass 1 and 2 as the first argument of requestShareInfo, along with
        // the fields as read at tap time.
        mBinding.llshareWeiXin.setOnClickListener {
            mViewModel.requestShareInfo(1,mShareSourceType,mSource)
        }
        mBinding.llshareMoment.setOnClickListener {
            mViewModel.requestShareInfo(2,mShareSourceType,mSource)
        }
        mBinding.llshareFamily.setOnClickListener {
            // Unlike the first two options, this one calls sendShareInfo with the cached family
            // group id and a null fourth argument.
            mViewModel.sendShareInfo(3,mShareSourceType,CacheData.mFamilyGroupId,null,mSource)
        }
        mBinding.llshareRelative.setOnClickListener {
            // This option bypasses the view model and hands 0, the source and the type to the
            // router.
            MinePinsRouter.launchShareActivity(0,mSource,mShareSourceType)
        }
    }
}
