/*
 * Shows the new-user red packet rules in a centered dialog that ignores back presses and outside
 * touches. Its close image is its only exit: it dismisses the dialog and calls the optional
 * callback with 0.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.callenia.baselibrary.callback.CallbackInt
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.R

/**
 * 新人红包活动规则
 */
class RedPackageRuleDialog : BaseDialogFragment() {

    private var mCallBackInt: CallbackInt? = null

    companion object {
        private const val TAG = "女用户新人红包弹框_新人红包活动规则_弹窗_"
        /**
         * The argument bundle stays empty; the callback lives only in a field.
         */
        fun newInstance(ci: CallbackInt?): RedPackageRuleDialog {
            val dialog = RedPackageRuleDialog()
            val args = Bundle()
            dialog.arguments = args
            dialog.mCallBackInt = ci
            val style: ConfigStyle = ConfigStyle.CENTER
            style.cancelable = false
            style.canceledOnTouchOutside = false
            style.dimAmount = 0.5f//弹框背景透明度设置
            dialog.setConfig(style)
            return dialog
        }
    }

    override fun onCreateContentView(): Any = com.zenvivik.jml.R.layout.threexdjy_dialog_guide_package_rule

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Despite its name, this only wires the close button; no data is bound.
        setRedInfo()
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    //绑定数据
    private fun setRedInfo() {
        //关闭按钮
        requireView().findViewById<ImageView>(R.id.guideCloseImg).setOnClickListener {
            finishSelf()
        }
    }

    private fun finishSelf() {
        dismiss()
        // Called with 0 after dismiss; a null callback is skipped.
        mCallBackInt?.onBack(0)
    }
}
