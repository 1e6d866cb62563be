/*
 * Shows a centered confirmation dialog whose title, optional body text and two button callbacks
 * are set through chained setters before it is shown, because initView reads those fields only
 * once when the view is built. The width is fixed when the instance is constructed: it is 80% of
 * the screen width measured at that moment. Cancel and confirm clicks either hand the dialog to
 * the caller's callback or close it.
 */
package com.daltavia.pins_conversation.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationDialogAlertBinding

class ConversationAlertDialog : BaseDialogFragment() {
    companion object {
        /**
         * Creates the dialog already configured for centered placement.
         */
        fun newInstance() =
            ConversationAlertDialog().apply { setConfig(ConfigStyle.CENTER) }
    }

    private var title: String? = null
    private var content: String? = null
    private var onCancelClick: ((dialog: BaseDialogFragment) -> Unit)? =
        null
    private var onConfirmClick: ((dialog: BaseDialogFragment) -> Unit)? =
        null
    /**
     * On API 30 and above the width comes from the current window bounds, and it becomes 0 if the
     * WindowManager service is unavailable.
     */
    private val sw = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ContextCompat.getSystemService(
            ArmsUtils.getContext(), WindowManager::class.java
        )?.currentWindowMetrics?.bounds?.width() ?: 0
    } else {  // Earlier method of getting screen dimensions
        ScreenUtils.getScreenWidth()
    }
    /**
     * Computed once in the property initializer, so a 1080 px wide screen gives 864.
     */
    private val dialogWidth = (sw * 0.8).toInt()

    private lateinit var binding: ThreexdjyConversationDialogAlertBinding
    override fun getDialogWidth(): Int = dialogWidth

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyConversationDialogAlertBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        // A null or empty body hides the content view instead of leaving a blank gap.
        binding.tvContent.isVisible = !content.isNullOrEmpty()
        binding.tvContent.text = content
        binding.tvCancel.click {
            // invoke returns Unit, so the elvis branch runs only when no callback is set; a
            // supplied callback must dismiss the dialog itself.
            onCancelClick?.invoke(this) ?: this.dismiss()
        }
        binding.tvConfirm.click {
            onConfirmClick?.invoke(this) ?: this.dismiss()
            // Confirm always closes the dialog, whether or not a callback ran.
            this.dismiss()
        }
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    fun setTitle(title: String?): ConversationAlertDialog {
        this.title = title
        return this
    }

    fun setContent(content: String?): ConversationAlertDialog {
        this.content = content
        return this
    }

    /**
     * Both parameters default to null, so passing only one callback clears the other.
     */
    fun setOnClickListener(
        onCancelClick: ((dialog: BaseDialogFragment) -> Unit)? = null,
        onConfirmClick: ((dialog: BaseDialogFragment) -> Unit)? = null,
    ): ConversationAlertDialog {
        this.onCancelClick = onCancelClick
        this.onConfirmClick = onConfirmClick
        return this
    }
}
