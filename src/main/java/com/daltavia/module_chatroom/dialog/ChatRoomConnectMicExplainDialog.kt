/*
 * Shows a full-width explanation dialog for the chat room connection feature that closes when the
 * back icon is tapped. It reads an optional source string from its arguments, and its data hook
 * calls an observer method with an empty body.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomExplainBinding
import com.daltavia.pins_common.base.BaseDialogFragment

/**
 * 聊天室-连线弹窗-连线说明弹窗
 */
class ChatRoomConnectMicExplainDialog : BaseDialogFragment() {
	private var mSource: String = ""
	private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomExplainBinding

	/**
	 * Overrides the base width so the dialog spans the full screen width.
	 */
	override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

	override fun onCreateContentView(): Any {
		mBinding = ThreexdjyChatroomDialogChatRoomExplainBinding.inflate(layoutInflater)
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

	/**
	 * 初始化传递过来的参数
	 */
	private fun initArgs() {
		arguments?.let {
			// Keeps the empty-string default when the "intent_open_source" key is missing.
			mSource = it.getString("intent_open_source", mSource)
		}
	}

	/**
	 * 注册界面元素的点击事件
	 */
	private fun registerViewClick() {
		mBinding.ivBack.setOnClickListener {
			dismiss()
		}
	}

	/**
	 * 观察 LiveData 的数据改变
	 */
	private fun observeLiveDataChange() {

	}

	companion object
}
