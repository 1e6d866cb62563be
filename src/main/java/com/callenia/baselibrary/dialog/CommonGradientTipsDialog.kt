/*
 * Shows a centered tips dialog whose title, content, sub-content, close icon and two buttons come
 * from a CommonGradientTipsDialogConfig. newInstance keeps the config and callback on the instance
 * and sets the base dialog style; initView then runs initStyle to show or hide each view, then
 * iniClick to wire the buttons. Every button goes through closeTipDialog, which reports a numeric
 * code to the callback and then dismisses only when clickNeedClose is set. A content jump map
 * makes one phrase of the content clickable.
 */
package com.callenia.baselibrary.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RichTextUtil
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class CommonGradientTipsDialog : BaseDialogFragment() {

    companion object {

        /**
         * Only the source string goes into the arguments Bundle. The dim amount is fixed at 0.5,
         * while the cancel flags come from the config.
         */
        fun newInstance(
            config: CommonGradientTipsDialogConfig,
            source: String,
            function: ((Int, BaseDialogFragment) -> Unit)?
        ): CommonGradientTipsDialog {
            val dialog = CommonGradientTipsDialog()
            val args = Bundle()
            args.putString(KEY_OPEN_SOURCE, source)
            dialog.arguments = args
            dialog.mStyleConfig = config
            dialog.mDialogDismissCallback = function
            dialog.setConfig(ConfigStyle.CENTER.apply {
                cancelable = config.cancelable
                canceledOnTouchOutside = config.canceledOnTouchOutside
                dimAmount = 0.5f
            })
            return dialog
        }
        /**
         * Argument key for the caller-supplied source string.
         */
        private const val KEY_OPEN_SOURCE = "open_source"

        /** The button codes the callback receives. */
        const val TYPE_CLOSE = 0
        const val TYPE_CANCEL = 1
        const val TYPE_SURE = 2
    }

    /**
     * 点击回调：1 取消，0 关闭，2 确认
     */
    private var mDialogDismissCallback: ((Int, BaseDialogFragment) -> Unit)? = null
    private var mStyleConfig: CommonGradientTipsDialogConfig = CommonGradientTipsDialogConfig()

    override fun onCreateContentView(): Any {
        return R.layout.threexdjy_dialog_common_gradient_tips
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initStyle()
        iniClick()
    }

    /**
     * Each section hides its view when its text is empty. title and rightBtnText are non-null, so
     * only an empty string hides them, while a null leftBtnText hides the cancel button.
     */
    private fun initStyle() = with(mStyleConfig) {
        // 标题
        if (title.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvTitle).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).text = title
            requireView().findViewById<TextView>(R.id.tvTitle).visible()
        }
//        content
        if (content.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvContent).gone()
        } else {
            // content is non-null here. Without a jump map it is set as plain text; otherwise
            // handleHighlightDesc sets it.
            if (contentJumpMap.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvContent).text = this.content
            } else {
                //处理高亮文字
                handleHighlightDesc(content, contentJumpMap)
            }
            requireView().findViewById<TextView>(R.id.tvContent).visible()
        }
//subContent
        if (subContent.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvSubContent).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tvSubContent).text = this.subContent
            requireView().findViewById<TextView>(R.id.tvSubContent).visible()
        }

//        关闭按钮
        if (showCloseIcon) {
            // An id of zero or below keeps the image the layout already has.
            if (closeIconResId > 0) {
                requireView().findViewById<ImageView>(R.id.ivClose).setImageResource(closeIconResId)
            }
            requireView().findViewById<ImageView>(R.id.ivClose).visible()
        } else {
            requireView().findViewById<ImageView>(R.id.ivClose).gone()
        }
//左右按钮
        if (leftBtnText.isNullOrEmpty()) {
            requireView().findViewById<RoundTextView>(R.id.tvCancel).gone()
        } else {
            requireView().findViewById<RoundTextView>(R.id.tvCancel).text = this.leftBtnText
            requireView().findViewById<RoundTextView>(R.id.tvCancel).visible()
        }
        if (rightBtnText.isEmpty()) {
            requireView().findViewById<RoundTextView>(R.id.tvConfirm).gone()
        } else {
            requireView().findViewById<RoundTextView>(R.id.tvConfirm).text = this.rightBtnText
            requireView().findViewById<RoundTextView>(R.id.tvConfirm).visible()
        }
    }

    /**
     * These literals match TYPE_CANCEL, TYPE_CLOSE and TYPE_SURE.
     */
    private fun iniClick() {
        requireView().findViewById<View>(R.id.tvCancel).setOnClickListener {
            closeTipDialog(1)
        }
        requireView().findViewById<View>(R.id.ivClose).setOnClickListener {
            closeTipDialog(0)
        }
        requireView().findViewById<View>(R.id.tvConfirm).setOnClickListener {
            closeTipDialog(2)
        }
    }

    /**
     * The callback runs before any dismiss. With clickNeedClose false, the dialog stays open
     * unless the callback closes it.
     */
    private fun closeTipDialog(clickEvent: Int) {
        mDialogDismissCallback?.invoke(clickEvent, this)
        if (mStyleConfig.clickNeedClose) {
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    /**
     * Only the first key of actionMap and its first occurrence in tips get a span. For tips "Read
     * the agreement" and key "agreement", the span covers 9 to 18. If the key is absent, indexOf
     * gives -1, setSpan throws, and onFailure shows tips unstyled.
     */
    private fun handleHighlightDesc(tips: String, actionMap: Map<String, JumpInfo>) {
        kotlin.runCatching {
            val keyString = actionMap.keys.first()
            val info = actionMap[keyString]
            val textStyle = SpannableString(tips)
            val firstIndex = tips.indexOf(keyString)
            val endIndex = firstIndex + keyString.length
            textStyle.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The jump runs only when AppUtils.updateViewTime(1000) returns true.
                    if (AppUtils.updateViewTime(1000)) {
                        RichTextUtil.doClickLogic(info, 0, "提示弹窗")
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link colour comes from the JumpInfo, or white when info is null.
                    ds.color = Color.parseColor(info?.color ?: "#FFFFFF")
                }
            }, firstIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The transparent highlight removes the press tint. LinkMovementMethod lets taps reach
            // the ClickableSpan.
            requireView().findViewById<TextView>(R.id.tvContent).highlightColor = Color.TRANSPARENT
            requireView().findViewById<TextView>(R.id.tvContent).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.tvContent).text = textStyle
        }.onFailure {
            requireView().findViewById<TextView>(R.id.tvContent).text = tips
        }
    }
}
