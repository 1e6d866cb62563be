/*
 * Shows a centered confirmation dialog sized to 80% of the screen width. Confirm runs the optional
 * callback and then dismisses the dialog, while cancel only dismisses it. Callers create it with
 * newInstance and attach the callback with setOnConfirmClickListener before the user can tap.
 */
package com.daltavia.module_fate.dialog

import android.os.Bundle
import android.view.View
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.databinding.ThreexdjyFateDialogPositionPermissionsBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class FatePositionPermissionsDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): FatePositionPermissionsDialogFragment {
            return FatePositionPermissionsDialogFragment().apply { setConfig(ConfigStyle.CENTER) }
        }
    }

    /**
     * For a 1080 px wide screen this gives 864 px; the float product is truncated toward zero by
     * toInt.
     */
    override fun getDialogWidth(): Int = (ArmsUtils.getScreenWidth() * 0.8f).toInt()

    private lateinit var binding:ThreexdjyFateDialogPositionPermissionsBinding

    private var onConfirmClickListener: (() -> Unit)? = null

    override fun onCreateContentView(): Any? {
        // initView reads binding, so it depends on binding having been assigned here first.
        binding = ThreexdjyFateDialogPositionPermissionsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding.tvConfirm.click {
            // The callback runs before dismiss; when none was set, confirm behaves exactly like
            // cancel.
            onConfirmClickListener?.invoke()
            dismiss()
        }

        binding.tvCancel.click {
            dismiss()
        }

    }

    override fun initData() {
    }

    /**
     * Returns the same instance so it can be chained after newInstance; passing null clears an
     * earlier callback.
     */
    fun setOnConfirmClickListener(onConfirmClickListener: (() -> Unit)? = null): FatePositionPermissionsDialogFragment {
        this.onConfirmClickListener = onConfirmClickListener
        return this
    }

    override fun lazyLoad() {
    }

}
