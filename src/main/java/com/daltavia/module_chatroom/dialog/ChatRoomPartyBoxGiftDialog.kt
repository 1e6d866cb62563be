/*
 * Shows a centered, dismissible dialog that lists party-box gift rewards in a grid. newInstance
 * packs the reward list and the source string into the arguments bundle. initView then reads them
 * back, sizes and fills the grid, and wires the close and confirm buttons, both of which only
 * dismiss. initArgs has to run before initRecycle because the column count is computed from
 * mRewardList.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.daltavia.module_chatroom.adapter.ChatRoomPartyBoxGiftAdapter
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxGiftBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class ChatRoomPartyBoxGiftDialog : BaseDialogFragment() {

    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding

    /**
     * Stays null until initArgs runs, and stays null if the bundle has no list under that key; the
     * adapter is then given null.
     */
    private var mRewardList: ArrayList<ChatRoomPartyBoxGiftBean>? = null
    private var mSource: String = ""

    private val mAdapter: ChatRoomPartyBoxGiftAdapter by lazy { ChatRoomPartyBoxGiftAdapter() }

    companion object {

        fun newInstance(
            giftList: ArrayList<ChatRoomPartyBoxGiftBean>,
            source: String
        ): ChatRoomPartyBoxGiftDialog {
            val dialog = ChatRoomPartyBoxGiftDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("intent_page_data", giftList)
            bundle.putString("intent_open_source", source)
            dialog.arguments = bundle
            // Sets the cancel flags on the CENTER style object itself and then assigns it, so a
            // tap outside the dialog or the back key dismisses it.
            dialog.config = ConfigStyle.CENTER.apply {
                cancelable = true
                canceledOnTouchOutside = true
            }
            return dialog
        }
    }

    override fun onCreateContentView(): Any {
        mBinding =
            ThreexdjyChatroomDialogChatRoomPartyBoxGiftBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initRecycle()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {

    }

    private fun initArgs() {
        arguments?.let {
            mRewardList = it.getParcelableArrayList("intent_page_data")
            // If the key is absent, the current value of mSource is passed as the default, so it
            // stays an empty string.
            val string = it.getString("intent_open_source", mSource)
            mSource = string
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.run {
            // 根据奖励数量动态设置列数：<=2按实际数量，>2固定3列
            val spanCount = if ((mRewardList?.size ?: 1) > 2) 3 else (mRewardList?.size ?: 1)
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = mAdapter
            // 提交数据到适配器
            mAdapter.setNewInstance(mRewardList)
        }
    }

    private fun registerViewClick() {
        mBinding.run {
            ivClose.setOnClickListener {
                dismiss()
            }

            btnConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun observeLiveDataChange() {

    }
}
