/*
 * Fills the shared empty-state and error-state layouts with an icon, tip text, colour and retry
 * action, looking up child views by fixed ids inside the view passed in. Both setters swallow any
 * exception, so a view missing an expected id leaves the remaining fields unset without crashing.
 * The error setter picks its text through getEmptyTipsText. On retry it posts EventCheckDoMain
 * before calling the optional callback with the error code given here.
 */
package com.daltavia.pins_common.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.R
import com.daltavia.pins_common.event.EventCheckDoMain
import org.greenrobot.eventbus.EventBus

/**
 * 通用模板统一页面错误、空白页样式
 */
object CommonPageStatusViewHelper {

    /**
     * 通用模板统一空白页样式
     * errorView: 数据展示布局
     * emptyIcon: 替换emptyIcon
     * emptyTipsText: 空白页提示文本信息, 不传默认为"暂无更多数据~"
     * emptyTipsTextColor: 空白页提示文本颜色, 不传默认为color_empty_view_text
     */
    fun setCommonEmptyViewDetails(
        errorView: View,
        @DrawableRes emptyIcon: Int = R.mipmap.threexdjy_common_empty_home_ic,
        emptyTipsText: String = "暂无更多数据~",
        emptyTipsTextColor: Int = ArmsUtils.getColor(R.color.color_empty_view_text)
    ) {
        // 设置emptyView布局
        try {
            val ivEmptyIcon = errorView.findViewById<ImageView>(R.id.ivEmptyIcon)
            val tvEmptyTips = errorView.findViewById<TextView>(R.id.tvEmptyTips)
            ivEmptyIcon.setImageResource(emptyIcon)
            tvEmptyTips.text = emptyTipsText
            tvEmptyTips.setTextColor(emptyTipsTextColor)
        } catch (e: Exception) {

        }
    }

    /**
     * 通用模板统一错误页样式
     * errorView: 数据展示布局
     * errorCode: 接口请求返回任意错误码
     * errorMsg: 接口请求返回错误信息
     * errorRetryBtnText: 空白页重试按钮文本信息, 不传默认为"点击重试"
     * errorImg: 空白页展示图标, 不传默认为threexdjy_common_empty_home_ic
     * errorTipsText: 空白页提示文本信息, 不传默认为"服务器开小差了~"
     * errorTipsTextColor: 空白页提示文本颜色, 不传默认为color_empty_view_text
     * guidePercent: 空白页布局占据高度, top to top, 不传默认占据50%高度
     * invokeErrorCallback: 点击重试时回调, 参数为errorCode
     */
    fun setCommonErrorViewDetails(
        errorView: View,
        errorCode: Int,
        errorMsg: String,
        errorRetryBtnText: String = "点击重试",
        @DrawableRes
        errorImg: Int = R.mipmap.threexdjy_common_empty_home_ic,
        errorTipsText: CharSequence = "服务器开小差了~",
        errorTipsTextColor: Int = ArmsUtils.getColor(R.color.color_empty_view_text),
        guidePercent: Float = 0.5f,
        invokeErrorCallback: ((Int) -> Unit)? = null
    ) {
        try {
            val horGuideline = errorView.findViewById<Guideline>(R.id.horGuideline)
            val ivErrorIcon = errorView.findViewById<ImageView>(R.id.ivErrorIcon)
            val tvErrorTips = errorView.findViewById<TextView>(R.id.tvErrorTips)
            val tvErrorRetry = errorView.findViewById<TextView>(R.id.tvErrorRetry)
            // set horGuideline percent
            if (guidePercent != 0.5f) {
                val layoutParams = horGuideline.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.guidePercent = guidePercent
                horGuideline.layoutParams = layoutParams
            }
            // setErrorTipsTextColor
            tvErrorTips.setTextColor(errorTipsTextColor)
            // Code 1004 overrides the caller's icon, tip and retry text with the fixed
            // network-unavailable strings, so errorImg, errorTipsText and errorRetryBtnText are
            // ignored for it.
            if (errorCode == 1004) {
                ivErrorIcon.setImageResource(R.mipmap.threexdjy_common_empty_home_ic)
                tvErrorTips.text = "网络连接不可用，请检查网络设置!"
                tvErrorRetry.text = "点击重试"
            } else {
                ivErrorIcon.setImageResource(errorImg)
                tvErrorTips.text = getEmptyTipsText(errorCode, errorMsg, errorTipsText)
                tvErrorRetry.text = errorRetryBtnText
            }
            // The listener captures this call's errorCode; calling the setter again replaces the
            // listener and so the code it reports.
            tvErrorRetry.setOnClickListener {
                val eventCheckMain = EventCheckDoMain("")
                EventBus.getDefault().post(eventCheckMain)
                invokeErrorCallback?.invoke(errorCode)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Codes below 100 swap in errorMsg plus the code, but only while the tip is still the default
     * string. Codes 100 to 1000 append the code to the tip, and codes above 1000 keep the tip
     * unchanged. For example, code 50 with errorMsg "timeout" and the default tip gives "timeout
     * \ncode = 50"; code 404 gives the tip plus " \ncode = 404"; code 2001 returns the tip as
     * passed. 1004 never arrives here because the caller handles it first.
     */
    private fun getEmptyTipsText(errorCode: Int, errorMsg: String, errorTipsText: CharSequence): CharSequence {
        var tipsText = errorTipsText
        if (errorCode < 100) {
            if ("服务器开小差了~" == tipsText) {
                tipsText = "${errorMsg} \ncode = ${errorCode}"
            }
        } else {
            if (errorCode > 1000) {
                // 其他未处理的错误
            } else {
                tipsText = "${tipsText} \ncode = ${errorCode}"
            }
        }
        return tipsText
    }
}
