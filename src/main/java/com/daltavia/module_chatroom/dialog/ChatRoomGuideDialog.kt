/*
 * Shows a two-step new-user guide for the chat room as a full-size dialog and records when the
 * user finishes or skips it. Each tap on the guide parent advances a step counter. The first tap
 * swaps the step-one panel for step two. The second tap stores the shown flag and the server-time
 * completion timestamp in MMKV and dismisses. The skip button writes the same two values at once.
 * Whenever the view is torn down, by either route or by a back press, the dialog posts a mic-guide
 * event and then runs the dismiss listener.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.event.EventMicGuideInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogGuideBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import org.greenrobot.eventbus.EventBus

/**
 * 语聊房新手引导弹窗
 */
class ChatRoomGuideDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyChatroomDialogGuideBinding

    private var mSource: String? = null
    /**
     * Held only in this field and not in the arguments, so a dialog that the system recreates from
     * its arguments has no listener.
     */
    private var mOnDismissListener: (() -> Unit)? = null

    override fun getDialogWidth(): Int = -1
    override fun getDialogHeight(): Int = -1

    fun setOnDismissListener(listener: () -> Unit) {
        this.mOnDismissListener = listener
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogGuideBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClickListener()
    }

    override fun initData() {

    }

    override fun lazyLoad() {


    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString(INTENT_SOURCE, mSource)
        }
    }

    private fun registerClickListener() {
        // handleClick runs before the counter moves, so the tap that reveals step two is handled
        // as step 1 and the next tap as step 2.
        mBinding.guideParent.click {
            handleClick()

            if (step == 1) {
                step = 2
            }
        }

        mBinding.tvJumpGuide.click {
            MMKVCommonUtils.putBoolean(
                MMKVCommonKey.IS_SHOW_CHAT_ROOM_NEW_COMER_GUIDE,
                true
            )
            MMKVCommonUtils.putLong(
                MMKVCommonKey.COMPLETE_NEW_COMER_GUIDE_TIME,
                ServerTimeUtil.now()
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * Starts at 1 and only ever goes up to 2. It is not saved, so a recreated dialog restarts at
     * step one.
     */
    private var step: Int = 1

    private fun handleClick() {
        when (step) {
            1 -> {
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepOne).gone()
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo).visible()
            }

            2 -> {
                MMKVCommonUtils.putBoolean(
                    MMKVCommonKey.IS_SHOW_CHAT_ROOM_NEW_COMER_GUIDE,
                    true
                )
                MMKVCommonUtils.putLong(
                    MMKVCommonKey.COMPLETE_NEW_COMER_GUIDE_TIME,
                    ServerTimeUtil.now()
                )
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Posted every time the view is destroyed, whether the guide was completed, skipped or
        // cancelled with back.
        EventBus.getDefault()
            .post(EventMicGuideInfo(5000L))
        mOnDismissListener?.invoke()
    }

    companion object {
        private const val INTENT_SOURCE = "source"

        fun newInstance(
            source: String = "",
            function: (() -> Unit)? = null
        ): ChatRoomGuideDialog {
            val dialog = ChatRoomGuideDialog()
            dialog.arguments = Bundle().apply {
                putString(
                    INTENT_SOURCE,
                    source
                )
            }

            dialog.mOnDismissListener = function
            dialog.setConfig(
                config = ConfigStyle.CENTER.apply {
                    this.dimAmount = 0.5f
                    this.cancelable = true
                    this.canceledOnTouchOutside = false
                }
            )
            return dialog
        }
    }

}
