/*
 * Shows a non-cancelable dialog fragment with a message, a tappable customer-service link and a
 * confirm button. newInstance puts the source and message into the arguments Bundle and attaches a
 * ConfigStyle. onCreate reads them back into fields. onCreateContentView inflates the binding, and
 * initView and setupCustomerServiceLink then fill the text and wire the clicks. Callers chain the
 * two setters to store the callbacks, which run only from the click handlers.
 */
package com.callenia.baselibrary.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import com.callenia.baselibrary.R
import com.callenia.baselibrary.databinding.ThreexdjyDialogKickOfflineBinding
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

/**
 * 提示弹窗
 */
class KickOfflineDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_MESSAGE = "key_message"
        /**
         * The key "source" and KEY_MESSAGE must match the keys onCreate reads. The message may be
         * null. The config blocks back-press and outside-touch dismissal and dims the screen
         * behind the dialog by 0.7.
         */
        fun newInstance(source: String, message: String?): 
            KickOfflineDialog {
            val dialog = KickOfflineDialog()
            val args = Bundle()
            args.putString("source", source)
            args.putString(KEY_MESSAGE, message)
            dialog.arguments = args
            val config =
                ConfigStyle().apply {
                    cancelable = false
                    canceledOnTouchOutside = false
                    dimAmount = 0.7f
                }
            dialog.setConfig(config)
            return dialog
        }
    }

    private var mSource: String? = ""
    private var message: String? = ""

    private var onConfirmClick: (() -> Unit)? = null
    private var onCustomerServiceClick: (() -> Unit)? = null

    private lateinit var binding: ThreexdjyDialogKickOfflineBinding

    

    override fun initData() {

    }

    override fun lazyLoad() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, both fields keep their initial empty strings. Bundle.getString
        // returns null for a key that is missing.
        arguments?.let { bundle ->
            mSource = bundle.getString("source")
            message = bundle.getString(KEY_MESSAGE)
        }
    }



    /**
     * binding is assigned only here, so initView and setupCustomerServiceLink must run after this
     * method.
     */
    override fun onCreateContentView(): FrameLayout {
        binding = 
            ThreexdjyDialogKickOfflineBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 设置提示文本
        if (message.isNoEmpty()) {
            binding.tvContent.text = message
        }

        // 设置客服链接
        setupCustomerServiceLink()

        // 设置确定按钮点击
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            onConfirmClick?.invoke()
            dismiss()
        }
    }

    /**
     * 设置客服链接
     */
    private fun setupCustomerServiceLink() {
        val fullText = "如有疑问，请联系客服>>"
        val linkText = "请联系客服>>"
        val spannableString = SpannableString(fullText)
        
        // linkText is the last 7 characters of the 12-character fullText, so startIndex is 5 and
        // endIndex is 12.
        val startIndex = fullText.indexOf(linkText)
        val endIndex = startIndex + linkText.length

        // If indexOf returns -1, the text is shown plain, with no span and no click.
        if (startIndex >= 0) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The click is acted on only when AppUtils.updateViewTime(1000) returns true.
                    // A null listener makes the tap do nothing.
                    if (AppUtils.updateViewTime(1000)) {
                        onCustomerServiceClick?.invoke()
                    }
                }

                // Only the link part is recolored to main_color, and the underline that
                // ClickableSpan draws by default is removed.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = AppUtils.getColor(R.color.main_color)
                    ds.isUnderlineText = false
                }
            }

            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not
            // covered by it.
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
            // hides the press background.
            binding.tvCustomerService.movementMethod = LinkMovementMethod.getInstance()
            binding.tvCustomerService.highlightColor = Color.TRANSPARENT
            binding.tvCustomerService.text = spannableString
        } else {
            binding.tvCustomerService.text = fullText
        }
    }

    /**
     * 设置确定按钮点击监听
     */
    fun setOnConfirmClickListener(listener: (() -> Unit)?): KickOfflineDialog {
        // Passing null clears the callback. Returning this lets calls chain after newInstance.
        this.onConfirmClick = listener
        return this
    }

    /**
     * 设置客服点击监听
     */
    fun setOnCustomerServiceClickListener(listener: (() -> Unit)?): KickOfflineDialog {
        this.onCustomerServiceClick = listener
        return this
    }
}
