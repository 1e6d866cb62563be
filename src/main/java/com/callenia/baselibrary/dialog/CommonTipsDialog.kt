/*
 * Shows a centred tip dialog whose title, body, close icon and two buttons are driven by a
 * CommonTipsDialogConfig passed to a factory method. The factories store the config, the dismiss
 * callback and an optional countdown on the instance, and push the cancel and dim settings into
 * the base dialog config. When the view is built, initView styles the views, then wires clicks,
 * then starts the countdown if one was given. Every button goes through closeTipDialog, which
 * reports true only for confirm before dismissing. The countdown is a Runnable that reposts itself
 * on a shared handler until it finishes or onDestroyView removes it.
 */
package com.callenia.baselibrary.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RichTextUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class CommonTipsDialog : BaseDialogFragment() {

    /**
     * Only the factories set this; the config is not stored in the arguments Bundle, which holds
     * just the source string.
     */
    private var mStyleConfig = CommonTipsDialogConfig()
    /**
     * Receives true when the confirm button closed the dialog, and false for the cancel button or
     * the close icon.
     */
    private var mDialogDismissCallback: ((Boolean) -> Unit)? = null
    /**
     * Seconds left. Each tick decrements it before showing it, so a start of 3 shows (3), then
     * (2), then (1), then the plain label. A start of 0 shows (0) and unlocks on the first tick.
     */
    private var mCountDownTime = 0
    /**
     * Label on the confirm button during and after the countdown; null means there is no
     * countdown.
     */
    private var mCountDownContent: String? = null


    override fun onCreateContentView(): Any? {
        return R.layout.threexdjy_dialog_common_tips
    }

    /**
     * Order matters: initStyle first writes the confirm text from the config, and initConfirmBt
     * then overwrites it with the countdown label.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 弹窗样式
        initStyle()
        // 监听点击事件
        iniClick()

        initConfirmBt()
    }

    /**
     * 有倒计时文案时，确认按钮在倒计时结束前置灰且不可点击
     */
    @SuppressLint("SetTextI18n")
    private fun initConfirmBt() {
        // Only dialogs whose countdown text is non-null get the greyed, unclickable
        // confirm button.
        if (mCountDownContent == null) {
            return
        }
        val tvConfirm = requireView().findViewById<RoundTextView>(R.id.tvConfirm)
        val bgColor = AppUtils.getColor(R.color.color_F2F2F7)
        val txtColor = AppUtils.getColor(R.color.color_8E8E93)
        // For example, content "Agree" with time 5 shows "Agree(5)".
        tvConfirm.text = "$mCountDownContent($mCountDownTime)"
        tvConfirm.setTextSizeSp(12f)
        tvConfirm.setTextColor(txtColor)
        tvConfirm.delegate.setBackgroundColor(bgColor)
        // This must run after iniClick, because setOnClickListener makes the view clickable again.
        tvConfirm.isClickable = false
        startCountDownTime(tvConfirm, mCountDownContent!!)
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDownTime(countConfirm: RoundTextView, content: String) {
        // Clearing any earlier task first keeps two runnables from ticking the same counter.
        stopCountDownTime()
        downTimeTask = Runnable {
            mCountDownTime--
            if (mCountDownTime > 0) {
                // The task reposts itself while time remains, giving one tick per second.
                downTimeTask?.let { ZyBaseAgent.HANDLER.postDelayed(it, 1000) }
                countConfirm.text = "$content($mCountDownTime)"
            } else {
                // Countdown finished: restore the gradient, white text and plain label, then
                // re-enable clicks.
                val colors = intArrayOf(
                    AppUtils.getColor(R.color.main_color_btn),
                    AppUtils.getColor(R.color.main_color_btn2)
                )
                countConfirm.text = content
                countConfirm.setTextColor(Color.WHITE)
                countConfirm.delegate.setBackgroundColors(colors)
                // 停止倒计时
                stopCountDownTime()
                countConfirm.isClickable = true
            }
        }
        // The first tick fires one second after setup.
        downTimeTask?.let {
            ZyBaseAgent.HANDLER.postDelayed(it, 1000)
        }
    }

    /**
     * Used both by the final tick and by onDestroyView, so no tick is left pending after the view
     * goes away.
     */
    private fun stopCountDownTime() {
        downTimeTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        downTimeTask = null
    }

    /**
     * Null whenever no countdown is pending.
     */
    private var downTimeTask: Runnable? = null

    /**
     * Declared inside the dialog, so this extension is usable only within this class.
     */
    fun TextView.setTextSizeSp(sizeSp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    /**
     * 初始化视图样式
     */
    private fun initStyle() {
        // 标题
        if (mStyleConfig.title.isEmpty()) {
            // The title is non-null, so only an empty string hides it; by default it comes from a
            // string resource.
            requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).text = mStyleConfig.title
            requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        }

        // 内容
        if (mStyleConfig.content.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvContent).visibility = View.GONE
        } else {
            // Without a jump map, the CharSequence is set as is and keeps any spans it carries.
            if (mStyleConfig.contentJumpMap.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvContent).text = mStyleConfig.content
            } else {
                // 处理带链接的内容
                mStyleConfig.contentJumpMap?.let {
                    // The content is flattened to a String here, so spans in the original
                    // CharSequence do not reach the linked text.
                    handleHighlightDesc(
                        mStyleConfig.content?.toString() ?: "",
                        it
                    )
                }
            }

            requireView().findViewById<TextView>(R.id.tvContent).visibility = View.VISIBLE
        }

        // 关闭按钮
        if (mStyleConfig.showCloseIcon) {
            // An id of 0 or below keeps the icon set in the layout.
            if (mStyleConfig.closeIconResId > 0) {
                requireView().findViewById<ImageView>(R.id.ivClose)
                    .setImageResource(mStyleConfig.closeIconResId)
            }
            requireView().findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
        }

        // 左侧按钮
        if (mStyleConfig.leftBtnText.isNullOrEmpty()) {
            // A null or empty leftBtnText hides the cancel button.
            requireView().findViewById<RoundTextView>(R.id.tvCancel).visibility = View.GONE
        } else {
            requireView().findViewById<RoundTextView>(R.id.tvCancel).text =
                mStyleConfig.leftBtnText
            requireView().findViewById<RoundTextView>(R.id.tvCancel).visibility = View.VISIBLE
        }

        // 右侧按钮
        if (mStyleConfig.rightBtnText.isEmpty()) {
            // rightBtnText is non-null, so only an empty string hides the confirm button.
            requireView().findViewById<RoundTextView>(R.id.tvConfirm).visibility = View.GONE
        } else {
            requireView().findViewById<RoundTextView>(R.id.tvConfirm).text =
                mStyleConfig.rightBtnText
            requireView().findViewById<RoundTextView>(R.id.tvConfirm).visibility = View.VISIBLE
        }
    }

    /**
     * 监听点击事件
     */
    private fun iniClick() {
        // 左侧按钮
        requireView().findViewById<RoundTextView>(R.id.tvCancel).setOnClickListener {
            // 关闭弹窗
            closeTipDialog(false)
        }

        // 关闭按钮
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // 关闭弹窗
            closeTipDialog(false)
        }

        // 右侧按钮
        requireView().findViewById<RoundTextView>(R.id.tvConfirm).setOnClickListener {
            // 关闭弹窗
            closeTipDialog(true)
        }
    }

    /**
     * 关闭弹窗
     * @param isConfirm 是否确认
     */
    private fun closeTipDialog(isConfirm: Boolean) {
        // 回调结果
        mDialogDismissCallback?.invoke(isConfirm)
        // The callback runs before dismiss, with the confirm flag from the button that was
        // pressed.
        this.dismiss()
    }

    /**
     * 处理内容中的链接
     */
    private fun handleHighlightDesc(content: String, actionMap: Map<String, JumpInfo>) {
        try {
            // Only the first map entry gets a link; the map is known to be non-empty here.
            val keyword = actionMap.keys.first()
            val actionInfo = actionMap[keyword]
            // 处理关键词的点击事件 构建 带点击响应的内容
            val style = SpannableString(content)
            // If the keyword is absent, indexOf gives -1 and setSpan throws, so the catch shows
            // plain text instead.
            val kStart = content.indexOf(keyword)
            // For content "Read the terms" and keyword "terms", kStart is 9 and kEnd is 14.
            val kEnd = kStart + keyword.length
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The jump runs only when updateViewTime(1000) returns true.
                    if (AppUtils.updateViewTime(1000)) {
                        // 执行跳转
                        RichTextUtil.doClickLogic(actionInfo, 0, "提示弹窗")
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link colour comes from the JumpInfo and falls back to white when it has
                    // no colour.
                    ds.color = Color.parseColor(actionInfo?.color ?: "#FFFFFF")
                }
            }, kStart, kEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A transparent highlight hides the press tint; the LinkMovementMethod is what lets
            // the span receive taps.
            requireView().findViewById<TextView>(R.id.tvContent).highlightColor =
                Color.TRANSPARENT
            requireView().findViewById<TextView>(R.id.tvContent).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.tvContent).text = style
        } catch (e: Throwable) {
            // Any failure while building the link leaves the content shown unlinked.
            requireView().findViewById<TextView>(R.id.tvContent).text = content
        }
    }

    companion object {
        /**
         * Argument key under which the opening source is stored.
         */
        private const val KEY_OPEN_SOURCE = "open_source"

        /**
         * 创建弹窗实例
         * @param config 弹窗配置
         * @param source 打开来源
         */
        fun newInstance(
            config: CommonTipsDialogConfig,
            source: String = "",
            function: ((Boolean) -> Unit)? = null
        ): CommonTipsDialog {
            // This factory sets no countdown, so mCountDownContent stays null and confirm is
            // usable at once.
            val dialog = CommonTipsDialog()

            val bundle = Bundle().apply {
                putString(KEY_OPEN_SOURCE, source)
            }
            dialog.arguments = bundle
            dialog.mStyleConfig = config
            dialog.mDialogDismissCallback = function


            // Cancel and outside-touch behaviour come from the dialog config; the dim amount is
            // fixed at 0.5.
            val dialogConfig = ConfigStyle.CENTER
            dialogConfig.cancelable = config.cancelable
            dialogConfig.canceledOnTouchOutside =
                config.canceledOnTouchOutside
            dialogConfig.dimAmount = 0.5f
            dialog.setConfig(dialogConfig)

            return dialog
        }

        /**
         * Same as newInstance, plus a countdown. A null countDownContent turns the countdown off
         * whatever countdownTime is.
         */
        fun newInstance2(
            config: CommonTipsDialogConfig,
            countdownTime: Int,
            countDownContent: String?,
            source: String,
            function: ((Boolean) -> Unit)?
        ): CommonTipsDialog {
            val dialog = CommonTipsDialog()

            val bundle = Bundle().apply {
                putString(KEY_OPEN_SOURCE, source)
            }
            dialog.arguments = bundle

            // These are set on this instance only.
            dialog.mCountDownTime = countdownTime
            dialog.mCountDownContent = countDownContent

            dialog.mStyleConfig = config
            dialog.mDialogDismissCallback = function

            val dialogConfig = ConfigStyle.CENTER
            dialogConfig.cancelable = config.cancelable
            dialogConfig.canceledOnTouchOutside =
                config.canceledOnTouchOutside
            dialogConfig.dimAmount = 0.5f
            dialog.setConfig(dialogConfig)

            return dialog
        }
    }

    /**
     * Nothing to load; initView sets the dialog up completely.
     */
    override fun initData() {
    }

    override fun lazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending tick so it cannot update the button after the view is destroyed.
        stopCountDownTime()
    }

}
