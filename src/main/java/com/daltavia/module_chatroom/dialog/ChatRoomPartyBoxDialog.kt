/*
 * Shows a centred, cancelable dialog with a paged carousel of party box cards and lets the user
 * claim a box or open its rules page. The companion factory stores room id, mic status, rule URL
 * and source in the arguments, and hands the box list straight to the instance. On view setup the
 * arguments are read, the carousel is filled from that list and card clicks are wired. LiveData
 * from a view model shared with the parent fragment then replaces the list, refreshes single cards
 * on countdown ticks, and swaps this dialog for a gift dialog once gifts arrive.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.daltavia.module_chatroom.adapter.ChatRoomPartyBoxCardAdapter
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomPartyBoxBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomPartyBoxViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.youth.banner.transformer.ScaleInTransformer

class ChatRoomPartyBoxDialog : BaseDialogFragment() {

    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomPartyBoxBinding

    /** 是否上麦  */
    private var mIsOnMic = false

    /** 宝箱列表  */
    private var mPartyBoxList: List<ChatRoomPartyBoxBean>? = null

    /** 当前房间id  */
    private var mRoomId: Long = 0L

    private var mSource = ""

    private var mBoxRuleUrl = ""

    override fun getDialogWidth(): Int =
        ConstraintLayout.LayoutParams.MATCH_PARENT

    /**
     * Scoped to the parent fragment so the list, countdown and gift data are shared with it;
     * requireParentFragment throws if this dialog is not shown from a fragment.
     */
    private val partyBoxViewModel: ChatRoomPartyBoxViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    private val boxAdapter: ChatRoomPartyBoxCardAdapter by lazy {
        ChatRoomPartyBoxCardAdapter()
    }

    override fun onCreateContentView(): Any? {
        mBinding =
            ThreexdjyChatroomDialogChatRoomPartyBoxBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initViewPage()
        registerViewClick()
    }

    private fun initViewPage() {
        // Side padding of 100 px with clipping turned off lets the neighbouring cards peek in at
        // both edges, and ScaleInTransformer scales them as pages move.
        mBinding.viewPager2.apply {
            adapter = boxAdapter
            setPageTransformer(ScaleInTransformer())
            setPadding(100, 0, 100, 0)
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }

        // Shows the list given through newInstance until the view model supplies a fresh one.
        boxAdapter.setNewInstance(mPartyBoxList?.toMutableList())
    }

    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {
    }

    private fun initArgs() {
        // Each key falls back to the field's current value when it is missing, so absent arguments
        // leave the defaults (0, false, "") unchanged.
        arguments?.apply {
            mRoomId = getLong("intent_room_id", mRoomId)
            mIsOnMic = getBoolean("intent_page_status", mIsOnMic)
            mBoxRuleUrl = getString("intent_jump_url", mBoxRuleUrl)
            mSource = getString("intent_open_source", mSource)
        }
    }

    private fun setBoxInfoList(partyBoxList: List<ChatRoomPartyBoxBean>) {
        mPartyBoxList = partyBoxList
    }

    private fun registerViewClick() {
        // A box that cannot be received yet gives the countdown toast. One that needs the mic
        // while mIsOnMic is false gives the mic toast. Any other box sends a claim request with
        // the room id and boxId.
        boxAdapter.onItemReceiveClickLister = { boxInfo, _ ->
            if (boxInfo.canReceive) {
                if (boxInfo.needOnMic && !mIsOnMic) {
                    // 上麦后才可以领取
                    ToastUtil.showToast("上麦后才可以领取~")
                } else {
                    partyBoxViewModel.requestReceiveBox(mRoomId, boxInfo.boxId)
                }
            } else {
                // 倒计时结束后可领取宝箱
                ToastUtil.showToast("倒计时结束后可领取宝箱")
            }
        }

        boxAdapter.onItemRuleClickLister = {
            if (mBoxRuleUrl.isNotBlank()) {
                val dialogFragment = CommonWebHalfDialog.newInstance(mBoxRuleUrl, "派对宝箱玩法")
                dialogFragment.show(childFragmentManager, "CommonWebHalfDialog")
            }
        }
    }

    private fun observeLiveDataChange() {
        partyBoxViewModel.mLiveData4PartyBoxList.observe(this) {
            mPartyBoxList = it
            boxAdapter.setNewInstance(it.toMutableList())
        }

        partyBoxViewModel.mLiveData4BoxLeftTime.observe(this) {
            // The first value of the pair is matched against each card's boxId, and every card
            // that matches is redrawn on its own, not the whole list.
            for (index in 0 until boxAdapter.data.size) {
                val boxData = boxAdapter.getItem(index)
                if (boxData.boxId == it.first) {
                    boxAdapter.notifyItemChanged(index)
                }
            }
        }

        partyBoxViewModel.giftListLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Only a non-empty gift list closes this dialog. The gift dialog is shown on the
                // parent's fragment manager, not on this dismissed dialog's child manager.
                dismiss()
                val dialogFragment = ChatRoomPartyBoxGiftDialog.newInstance(
                    ArrayList(it),
                    "领取宝箱礼物"
                )
                dialogFragment.show(parentFragmentManager, "ChatRoomPartyBoxGiftDialog")
            }
        }
    }


    companion object {
        /**
         * 生成派对宝箱弹窗
         * @param isPageStatus 是否在麦位上
         * @param partyBoxList 宝箱列表
         */
        fun newInstance(
            roomId: Long,
            isPageStatus: Boolean,
            partyBoxList: List<ChatRoomPartyBoxBean>,
            boxRuleUrl: String,
            source: String
        ): ChatRoomPartyBoxDialog {
            val dialog = ChatRoomPartyBoxDialog()

            val args = Bundle()

            args.apply {
                putLong("intent_room_id", roomId)
                putBoolean("intent_page_status", isPageStatus)
                putString("intent_jump_url", boxRuleUrl)
                putString("intent_open_source", source)
            }

            dialog.arguments = args

            dialog.setConfig(ConfigStyle.CENTER.apply {
                cancelable = true
                canceledOnTouchOutside = true
            })

            // The box list does not go into the arguments Bundle. It is set on the instance
            // directly before the dialog is shown, so that initViewPage can read it.
            dialog.setBoxInfoList(partyBoxList)

            return dialog
        }
    }
}
