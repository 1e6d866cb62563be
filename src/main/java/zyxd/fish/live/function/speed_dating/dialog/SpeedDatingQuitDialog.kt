/*
 * Shows a centered confirmation dialog for leaving speed dating. newInstance packs the source into
 * the arguments and sets a dimmed, non-cancelable style, and initView then reads the arguments and
 * wires the two buttons. Confirm reports 1 through clickListener and clears it before dismissing,
 * while cancel only dismisses, so the caller hears back only on confirm.
 */
package zyxd.fish.live.function.speed_dating.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.callenia.baselibrary.callback.CallbackInt
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.databinding.ThreexdjySpeedDatingDialogQuitViewBinding

/**
 * <pre>
 *     desc   : 快速配对退出弹窗
 * </pre>
 */
class SpeedDatingQuitDialog : BaseDialogFragment() {

    private var mSource: String? = null
    private lateinit var mBinding: ThreexdjySpeedDatingDialogQuitViewBinding
    /**
     * MATCH_PARENT, returned by getDialogWidth so the dialog spans the full screen width.
     */
    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    // 确定回调
    var clickListener: CallbackInt? = null

    companion object {
        // 初始化方法
        fun newInstance(
            source: String = ""
        ): SpeedDatingQuitDialog {

            val dialogFragment = SpeedDatingQuitDialog()

            val bundle = Bundle()
            bundle.putString("source", source)
            dialogFragment.arguments = bundle

            dialogFragment.setConfig(
                ConfigStyle.CENTER.apply {
                    dimAmount = 0.5f
                    cancelable = false
                    canceledOnTouchOutside = false
                }
            )
            return dialogFragment
        }
    }

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    private fun initArgs() {
        arguments?.let {
            // The current mSource is the fallback, so a missing key leaves it null; newInstance
            // always stores the key, with an empty string by default.
            mSource = it.getString("source", mSource)
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjySpeedDatingDialogQuitViewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClickListener()
        loadContent()
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    private fun loadContent(content: String = "") {
        mBinding.apply {
            // 这里有追加内容才需要刷新内容
        }
    }

    private fun registerClickListener() {

        mBinding.tvSpeedDatingCancel.click {
            dismissAllowingStateLoss()
        }

        mBinding.tvSpeedDatingConfirm.click {
            clickListener?.onBack(1)
            // Clearing the listener right after calling it means a second tap before the dismissal
            // finishes cannot report 1 again.
            clickListener = null

            dismissAllowingStateLoss()
        }

    }
}
