/*
 * Shows a centered activity dialog whose image comes from a banner; tapping the image hands that
 * banner to the app router's jump handler and closes the dialog, while the close icon just
 * dismisses it. newInstance builds the fragment, putting only the source string into the arguments
 * bundle and setting the banner and dismiss callback directly on the instance. When the view is
 * destroyed, the popup is marked through ChatRoomActManager before the dismiss callback runs.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.bean.banner
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogPushActivityBinding
import com.daltavia.module_chatroom.manager.ChatRoomActManager
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * 聊天室-弹窗-通用活动弹窗
 *
 * @description 聊天室界面的通用活动弹窗（支持点击跳转）
 */
class ChatRoomActivityDialog : BaseDialogFragment() {
	private var mSource: String? = null

	private lateinit var mBinding: ThreexdjyChatroomDialogPushActivityBinding

	/**
	 * Built lazily on first access, which in this class is onDestroyView, from this fragment and
	 * its child fragment manager.
	 */
	private val activityFunctionManager: ChatRoomActManager by lazy { ChatRoomActManager(this, childFragmentManager) }
	/**
	 * Resolved through TheRouter on first access; when it is null the banner jump is skipped but
	 * the image tap still dismisses the dialog.
	 */
	private val appModuleRouter: IAppService? by lazy {
		TheRouter.get(IAppService::class.java)
	}

	private var mBanner: banner? = null
	private var mOnDismissListener: (() -> Unit)? = null

	/**
	 * 设置弹窗数据
	 */
	private fun setDataInfo(info: banner) {
		mBanner = info
	}

	/**
	 * 设置弹窗关闭时的监听器
	 */
	fun setOnDismissListener(listener: () -> Unit) {
		mOnDismissListener = listener
	}

	override fun onCreateContentView(): Any {
		mBinding = ThreexdjyChatroomDialogPushActivityBinding.inflate(layoutInflater)
		return mBinding.root
	}

	override fun initView(view: View, savedInstanceState: Bundle?) {
		initArgs()
		registerClickListener()
		initImage()
	}

	override fun initData() {

	}

	override fun lazyLoad() {

	}

	/**
	 * 初始化弹窗图片
	 */
	private fun initImage() {
		// With no banner or no image URL nothing is loaded, so the image view keeps whatever its
		// layout shows.
		mBanner?.let {
			it.img?.let { url ->
				ImageLoaderUtils.loadIcon(mBinding.ivChatRoomActDialogContentIcon, url)
			}
		}
	}

	/**
	 * 初始化传递过来的参数
	 */
	private fun initArgs() {
		arguments?.let {
			// Falls back to the current mSource, which starts as null, when the key is absent;
			// newInstance always stores it, defaulting to "".
			mSource = it.getString("source", mSource)
		}
	}

	/**
	 * 注册点击事件监听器
	 */
	private fun registerClickListener() {
		// 关闭按钮的点击事件
		mBinding.ivChatRoomActDialogCloseIcon.click {
			dismissAllowingStateLoss()
		}

		// 图片区域的点击事件（跳转事件）
		mBinding.ivChatRoomActDialogContentIcon.click {
			// 执行跳转 Banner 事件
			mBanner?.let {
				appModuleRouter?.executeBannerJumpEvent(it)
				dismissAllowingStateLoss()
			}
		}
	}

	override fun onDestroyView() {
		// 标记当前的操作弹窗已经弹出
		activityFunctionManager.markOperationPopup()
		super.onDestroyView()
		// Invoked after the superclass teardown, so the callback sees the view already destroyed.
		mOnDismissListener?.invoke()
	}

	companion object {
		fun newInstance(banner: banner, source: String = "", onDismissListener: (() -> Unit)? = null): ChatRoomActivityDialog {
			val fragment = ChatRoomActivityDialog()
			val bundle = Bundle()

			bundle.putString("source", source)

			fragment.arguments = bundle
			// The banner and callback are held only in memory, not in the arguments bundle.
			fragment.mOnDismissListener = onDismissListener
			fragment.setDataInfo(banner)
			// Back press cancels the dialog, but touches outside it do not; the background is
			// dimmed to half.
			fragment.setConfig(ConfigStyle.CENTER.apply {
				dimAmount = 0.5f
				cancelable = true
				canceledOnTouchOutside = false
			})
			return fragment
		}
	}
}
