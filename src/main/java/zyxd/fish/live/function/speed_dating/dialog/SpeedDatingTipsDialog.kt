/*
 * Shows a centered, dimmed, non-cancelable hint dialog whose title, body and button label come
 * from the caller. newInstance stores these three strings and the source in the arguments Bundle.
 * initView copies them into fields through initArgs, wires the button, and then loadContent pushes
 * them into the views, so initArgs must run before loadContent. Tapping the button reports 1
 * through clickListener and dismisses the dialog.
 */
package zyxd.fish.live.function.speed_dating.dialog

import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.callback.CallbackInt
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.databinding.ThreexdjySpeedDatingDialogTipsViewBinding

/**
 * <pre>
 *     desc   : 快速配对小提示弹窗
 * </pre>
 */
class SpeedDatingTipsDialog : BaseDialogFragment() {

    private var mSource: String? = null
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mButtonText: String? = null
    private lateinit var mBinding: ThreexdjySpeedDatingDialogTipsViewBinding

    // 确定回调
    var clickListener: CallbackInt? = null

    companion object {
        // 初始化方法
        fun newInstance(
            title: String,
            content: String,
            buttonText: String,
            source: String
        ): SpeedDatingTipsDialog {
            val dialogFragment = SpeedDatingTipsDialog()

            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("buttonText", buttonText)
            // Title, content and button text are kept in the Bundle and read in initArgs, so a
            // fragment recreated by the system shows the same text.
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

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("source", mSource)
            mTitle = it.getString("title", mTitle)
            mContent = it.getString("content", mContent)
            // Each field falls back to its current value when its key is absent, and that value is
            // null on first creation.
            mButtonText = it.getString("buttonText", mButtonText)
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjySpeedDatingDialogTipsViewBinding.inflate(layoutInflater)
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
        // A null field leaves the matching TextView empty.
        mBinding.tvSpeedDatingTitle.text = mTitle
        mBinding.tvSpeedDatingContent.text = mContent
        mBinding.tvSpeedDatingConfirm.text = mButtonText
    }

    private fun registerClickListener() {

        // No other click handler here dismisses the dialog, and the config sets cancelable and
        // canceledOnTouchOutside to false.
        mBinding.tvSpeedDatingConfirm.click {
            // Unlike in the quit dialog, clickListener is not cleared afterwards, so each tap
            // before the dismissal completes reports 1 again.
            clickListener?.onBack(1)
            dismissAllowingStateLoss()
        }


    }
}
