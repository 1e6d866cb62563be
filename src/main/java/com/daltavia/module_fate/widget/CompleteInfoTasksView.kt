/*
 * A rounded pink card that prompts the user to complete their profile, with an icon, an HTML
 * description and an action button. Its content comes from the last non-null bean passed to
 * updateInfo, which the button click reads later to route through the app service. Closing the
 * card stores today's date in MMKV and detaches the view from its parent.
 */
package com.daltavia.module_fate.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.bean.IndexTabTipsBean
import com.daltavia.module_fate.databinding.ThreexdjyFateViewCompleteInfoTasksBinding
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils

class CompleteInfoTasksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs) {

    private val TAG = "CompleteInfoTasksView"


    /**
     * The two-argument inflate attaches the layout's children directly to this view. It is lazy
     * but first read in initClick during init, so the layout is always inflated at construction.
     */
    private val binding: ThreexdjyFateViewCompleteInfoTasksBinding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyFateViewCompleteInfoTasksBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) { TheRouter.get(IAppService::class.java) }

    /**
     * Stays null until updateInfo gets non-null data, so a button tap before then does nothing.
     */
    private var infoBean: IndexTabTipsBean.IndexTabCompleteInfoBean? = null

    init {
        LogUtil.reportLog("CompleteInfoTasksView", "创建完善资料赚现金提示 View")

        // 统一背景色
        delegate.setBackgroundColors(
            intArrayOf(
                ArmsUtils.getColor(R.color.color_FFE6F3),
                ArmsUtils.getColor(R.color.color_FFD3ED)
            )
        )
        // 统一圆角
        delegate.cornerRadius = 23
        // 统一边框颜色
        delegate.setStrokeColor(
            ArmsUtils.getColor(R.color.color_FFBDE4)
        )
        // 统一边框宽度
        delegate.strokeWidth = 1

        initClick()
    }

    private fun initClick() {
        //点击去完善资料
        binding.tvBtnComplete.click {
            // A null jumpUrl leaves the let block early, so no jump happens even if jumpType is
            // set.
            infoBean?.let { bean ->
                appModuleRouter?.handleAppJumpPage(
                    bean.jumpType,
                    bean.jumpUrl ?: return@let
                )
            }
        }

        binding.ivClose.click {
            // Records the dismissal day as, for example, "2024-05-01", and stores an empty string
            // if formatting fails, so the MMKV write below always runs.
            val oneDayStr = try {
                TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(
                    System.currentTimeMillis()
                ) ?: ""
            } catch (_: Exception) {
                ""
            }
            MMKVUtils.putString("fate_complete_info_tips", oneDayStr)

            // 关闭后移除自身
            (parent as? ViewGroup)?.removeView(this@CompleteInfoTasksView)
        }
    }

    /**
     * 更新 View 数据
     */
    fun updateInfo(data: IndexTabTipsBean.IndexTabCompleteInfoBean?) {
        // Null data is ignored and the view keeps whatever it showed before.
        if (data == null) {
            return
        }

        infoBean = data
        //图标
        data.iconUrl?.let { url ->
            if (url.isNotEmpty()){
                // A null or empty URL skips loading, so the previous icon stays in place.
                ImageLoaderUtils.loadIconNoBg(binding.ivIcon, url)
            }
        }

        //标题
        data.desc?.let { desc ->
            if (desc.isNotEmpty()) {
                // An empty description keeps the previous text rather than clearing it.
                binding.tvDesc.text = Html.fromHtml(desc)
            }
        }

        //去完成对应的按钮
        binding.tvBtnComplete.text = (data.btnText ?: "").ifEmpty { "前往" }
    }

}
