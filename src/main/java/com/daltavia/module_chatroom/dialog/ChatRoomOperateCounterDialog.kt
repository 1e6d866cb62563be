/*
 * Shows a bottom dialog for a chat room that, depending on a boolean operate type, offers either a
 * close and an empty action or a single open action. newInstance packs the source, type and room
 * id into the fragment arguments and keeps the callback in a field. initView calls initArgs before
 * registerViewClick, so the type is known before button visibility is set. The close and open
 * buttons report false or true to the callback, while the empty button opens a confirmation dialog
 * whose result can trigger a request through this dialog's view model.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomCloseCounterBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomEmptyCounterViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class ChatRoomOperateCounterDialog : BaseDialogFragment() {

    /**
     * The owner is this dialog, so the view model store, creation extras and factory below all
     * come from this fragment, not from its activity.
     */
    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE) { this }
    private val emptyCounterViewModel by createViewModelLazy(ChatRoomEmptyCounterViewModel::class, {
        ownerDelegate.value.viewModelStore
    }, {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }, {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
    })

    companion object {
        // The callback is kept only in a field, not in the arguments, so a dialog the framework
        // rebuilds from its arguments has no callback and closeDialog then only dismisses.
        fun newInstance(
            source: String,
            optType: Boolean,
            roomId: Long,
            dialogOptCallback: ((isConfirm: Boolean) -> Unit)?
        ): ChatRoomOperateCounterDialog {
            val dialog = ChatRoomOperateCounterDialog()

            val arguments = Bundle()
            arguments.putString("intent_open_source", source)
            arguments.putBoolean("true", optType)
            arguments.putLong("intent_room_id", roomId)
            dialog.arguments = arguments

            dialog.mDialogOptCallback = dialogOptCallback

            val config = ConfigStyle.BOTTOM.apply {
                cancelable = true
                canceledOnTouchOutside = true
            }
            dialog.setConfig(config)
            return dialog
        }
    }

    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomCloseCounterBinding
    private var mDialogOptCallback: ((isConfirm: Boolean) -> Unit)? = null
    /**
     * These defaults stay when a key is missing: an empty source, operate type true and room id 0.
     */
    private var mSource: String = ""
    private var mOptType = true
    private var mRoomId: Long = 0L
    private val dialogWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogChatRoomCloseCounterBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {
    }

    private fun initArgs() {
        // Each read falls back to the field's current value, so with null arguments the defaults
        // above are kept.
        arguments?.let {
            mSource = it.getString("intent_open_source", mSource)
            // The operate type is stored under the key "true"
            mOptType = it.getBoolean("true", mOptType)
            mRoomId = it.getLong("intent_room_id", mRoomId)
        }
    }

    private fun registerViewClick() {
        // True hides open and leaves close and empty; false hides close and empty and leaves only
        // open.
        if (mOptType) {
            mBinding.btnOpen.visibility = View.GONE
            mBinding.btnClose.setOnClickListener {
                closeDialog(false)
            }
            mBinding.btnEmpty.setOnClickListener {
                showEmptyHeartDialog(parentFragmentManager)
            }
        } else {
            mBinding.btnClose.visibility = View.GONE
            mBinding.btnEmpty.visibility = View.GONE
            mBinding.btnOpen.setOnClickListener {
                closeDialog(true)
            }
        }
        // Back dismisses without invoking the callback, so the caller gets no result in this case.
        mBinding.titleBar.setOnBackClickListener {
            dismiss()
        }
    }

    private fun closeDialog(isConfirm: Boolean) {
        // With a null callback nothing is reported, but the dialog still dismisses.
        mDialogOptCallback?.invoke(isConfirm)
        dismiss()
    }

    private fun showEmptyHeartDialog(fm: FragmentManager) {
        val dialogConfig = CommonTipsDialogConfig(
            title = "是否清空所有人的心动值",
            content = "确定后将清空心动值",
            rightBtnText = "确定",
            leftBtnText = "再想想",
        )
        // The tips dialog is shown on the parent fragment manager, not as a child of this dialog.
        CommonTipsDialog.newInstance(dialogConfig, "清空所有人心动值") {
            // The request is sent only when the tips dialog passes false to this lambda. It
            // carries the stored room id, the current account's user id and null as its third
            // argument.
            if (!it) {
                emptyCounterViewModel.requestEmptyCounter(mRoomId, AppAccountHelper.getUserId(), null)
            }
        }.show(fm, "EmptyCounterTipDialog")
    }

    private fun observeLiveDataChange() {
    }
}
