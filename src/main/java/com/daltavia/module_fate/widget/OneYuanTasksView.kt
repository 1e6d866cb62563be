/*
 * Shows the one-yuan newbie task entry with an amount, a unit and a progress bar, and opens the
 * task dialog through the router when tapped. updateInfo fills in the layout from the tips bean.
 * The click handler finds a fragment manager, first from the enclosing fragment and otherwise from
 * the activity.
 */
package com.daltavia.module_fate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.bean.IndexTabTipsBean
import com.daltavia.module_fate.databinding.ThreexdjyFateViewOneYuanTasksBinding
import com.daltavia.pins_common.router.service.IAppService
import kotlin.LazyThreadSafetyMode

/**
 * 一元任务View
 */
class OneYuanTasksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG: String = "OneYuanTasksView"

    /**
     * Inflated into this layout only on first access, which happens in updateInfo with a non-null
     * bean.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyFateViewOneYuanTasksBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    /**
     * May be null, in which case a click does nothing.
     */
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    init {
        LogUtil.reportLog(TAG, "创建一元任务 View")
        setBackgroundResource(R.mipmap.threexdjy_base_home_one_yuan_tasks_ic)

        click {
            fragmentManager?.let {
                appModuleRouter?.showOneYuanNewbieTasksDialog(it)
            }
        }
    }

    /**
     * findFragment throws when the view is not inside a fragment; the activity's support manager
     * is then used, or null if the context is not a FragmentActivity.
     */
    private val fragmentManager: FragmentManager?
        get() = try {
            findFragment<Fragment>().childFragmentManager
        } catch (e: Exception) {
            (context as? FragmentActivity)?.supportFragmentManager
        }

    fun updateInfo(bean: IndexTabTipsBean.IndexTabOneYuanBean?) {
        bean ?: return
        binding.tvAmount.text = bean.amount
        // A null or empty unit shows as "元".
        binding.tvUnit.text = bean.unit.orEmpty().ifEmpty { "元" }

        // Integer percentage: 3 of 5 gives 300 / 5 = 60, shown as "60%", and 1 of 3 truncates to
        // 33; a current progress of zero or below shows 0.
        val progress = if (bean.currentProgress > 0) {
            bean.currentProgress * 100 / bean.totalProgress
        } else {
            0
        }

        binding.progressBar.progress = progress
        binding.tvProgressText.text = "$progress%"
    }

}
