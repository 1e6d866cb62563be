/*
 * Shows a centered, non-cancelable guide dialog with a text and buttons that jump to a family page
 * or a voice chat room. newInstance keeps the source in the arguments and the guide bean on the
 * instance, then applies the dim and touch style. initView reads the arguments, wires the buttons,
 * then fills the text. Each jump button dismisses the dialog, then routes through IAppService by
 * target id.
 */
package com.daltavia.pins_conversation.dialog

import android.os.Bundle
import android.view.View
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationDialogOperationBinding

/**
 * 消息列表运营搭建引导弹窗
 */
class ConversationOperationDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyConversationDialogOperationBinding

    private var mSource: String? = null

    /**
     * Set only in newInstance and not kept in the arguments, so it is null on a recreated
     * fragment; when null, loadContent and both jump handlers do nothing.
     */
    private var mGuideInfo: SwitchImTabBean.GuideBean? = null

    companion object {
        fun newInstance(guideInfo: SwitchImTabBean.GuideBean, source: String): ConversationOperationDialog {
            val dialog = ConversationOperationDialog()
            val bundle = Bundle()
            bundle.putString("source", source)
            dialog.arguments = bundle
            dialog.mGuideInfo = guideInfo
            val style = ConfigStyle.CENTER
            style.dimAmount = 0.5f
            style.cancelable = false
            // 设置Dialog意外位置点击是否关闭Dialog
            style.canceledOnTouchOutside = false
            dialog.setConfig(style)
            return dialog
        }
    }

    private fun initArgs() {
        arguments?.run {
            // Falls back to the current mSource, which is null unless already set, when the bundle
            // has no source key.
            mSource = getString("source", mSource)
        }
    }

    override fun onCreateContentView(): Any? {
        mBinding = ThreexdjyConversationDialogOperationBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClickListener()
        loadContent()
    }

    private fun loadContent() {
        mGuideInfo?.run {
            mBinding.tvConversationOperationContent.text = text
        }
    }

    private fun registerClickListener() {
        mBinding.ivConversationOperationClose.click {
            dismissAllowingStateLoss()
        }
        mBinding.tvConversationOperationFamily.click {
            this.dismissAllowingStateLoss()
            handleFamily()
        }
        mBinding.tvConversationOperationChatRoom.click {
            this.dismissAllowingStateLoss()
            handleChatRoom()
        }
    }

    /**
     * 陪伴群跳转
     */
    private fun handleFamily() {
        // A zero recFamilyId opens the plaza list page; otherwise the home page opens with the key
        // "family_" plus the id, so an id of 42 gives "family_42".
        mGuideInfo?.run {
            // 一级广场页跳转
            if (recFamilyId == 0L) {
                appModuleRouter?.startFamilyPlazaActivity(requireActivity(), "会话列表运营弹窗推荐")
            } else {
                // 二级详情页
                appModuleRouter?.startFammilyHomeActivity(requireActivity(), "family_$recFamilyId")
            }

        }
    }

    /**
     * 语聊房跳转
     */
    private fun handleChatRoom() {
        mGuideInfo?.run {
            // A zero recVoiceRoomId opens the room list; any other id launches that room directly.
            if (recVoiceRoomId == 0L) {
                // 一级首页
                appModuleRouter?.startChatRoomListActivity(requireActivity())
            } else {
                val activity = requireActivity()
                appModuleRouter?.launchChatRoomActivity(
                    activity,
                    recVoiceRoomId,
                    13,
                    "消息列表引导弹窗"
                )
            }
        }
    }

    /**
     * Resolved on first use; since it is nullable, a missing service turns every jump into a
     * silent no-op through the safe calls.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    override fun lazyLoad() {
    }

    override fun initData() {
    }
}
