/*
 * Shows a bottom dialog with a three-column grid of vest labels for one user in one room, and
 * sends the chosen label's id to the view model. newInstance packs the room id, user id and label
 * list into the arguments bundle. initView reads them back through initArgs before it fills the
 * adapter, so the grid shows the passed list. A label tap calls setAltLabelRequest. initData
 * watches the result LiveData and, on a true result, notifies the target fragment through
 * OnVestSetListener and closes the dialog.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.daltavia.module_chatroom.adapter.ChatRoomModifyVestLabelAdapter
import com.daltavia.module_chatroom.bean.ChatRoomOperateVestListBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogModifyVestBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomUserOperateViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class ChatRoomModifyVestDialog : BaseDialogFragment() {

    /** 传递数据 **/
    private var mRoomId = 0L
    private var mUserId = 0L
    /**
     * Stays empty when the bundle has no list or the cast fails, so the grid then shows no labels.
     */
    private var mLabelList: List<ChatRoomOperateVestListBean> = emptyList()

    private lateinit var mBinding: ThreexdjyChatroomDialogModifyVestBinding
    private val mViewModel by viewModels<ChatRoomUserOperateViewModel>()
    private val mAdapter by lazy {
        ChatRoomModifyVestLabelAdapter()
    }

    /**
     * The target fragment implements this to learn that a label was applied; it is called only on
     * a true result, just before dismiss.
     */
    interface OnVestSetListener {
        fun onVestSetSuccess()
    }

    companion object {

        /**
         * 创建 ChatRoomModifyVestDialog 实例
         */
        fun newInstance(
            curRoomId: Long,
            userId: Long,
            labelList: List<ChatRoomOperateVestListBean>,
        ): ChatRoomModifyVestDialog {
            val dialog = ChatRoomModifyVestDialog()
            val bundle = Bundle()
            bundle.putLong("intent_room_id", curRoomId)
            bundle.putLong("intent_user_id", userId)
            // Wrapped in an ArrayList because the bundle stores it as Serializable and initArgs
            // casts it back to ArrayList.
            bundle.putSerializable("vest_label_list", ArrayList(labelList))
            dialog.arguments = bundle
            dialog.config = ConfigStyle.BOTTOM.apply {
                cancelable = true
                canceledOnTouchOutside = true
                dimAmount = 0f
            }
            return dialog
        }
    }

    override fun getDialogWidth(): Int = ConstraintLayout.LayoutParams.MATCH_PARENT

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogModifyVestBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Must run first: the adapter below is filled from mLabelList, which holds emptyList until
        // this reads the arguments.
        initArgs()

        mBinding.titleBar.setOnBackClickListener {
            dismiss()
        }

        mBinding.recyclerVestLabels.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
        }

        mAdapter.setNewInstance(
            mLabelList.toMutableList()
        )

        // Every tap sends a request with the room and user ids read from the arguments, which are
        // 0 if those keys were missing.
        mAdapter.setOnLabelClick { item ->
            mViewModel.setAltLabelRequest(mRoomId, mUserId, item.id)
        }

    }

    override fun initData() {
        // A false result leaves the dialog open for another pick and notifies no listener.
        mViewModel.mLiveDataSetAltLabelResult.observe(this) { result ->
            if (result) {
                (targetFragment as? OnVestSetListener)?.onVestSetSuccess()
                dismiss()
            }
        }
    }

    override fun lazyLoad() {

    }

    private fun initArgs() {
        arguments?.apply {
            mRoomId = getLong("intent_room_id", 0)
            mUserId = getLong("intent_user_id", 0)
            val receivedList = getSerializable("vest_label_list") as? ArrayList<ChatRoomOperateVestListBean>
            mLabelList = receivedList ?: emptyList()
        }
    }
}
