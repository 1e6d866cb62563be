/*
 * Shows a new-user gift bag icon that opens the daily reward page when tapped, and slides it off
 * to the right while the home list scrolls. updateInfo decides from the switch config whether the
 * icon is available, and pushes that into availableFlow. While the view is attached, a coroutine
 * combines availableFlow with the home view model's list scroll flag. That coroutine hides the
 * icon at once, or shows it again after a delay. setCollapsed does the actual slide and records
 * the state in isHidden, which both paths read.
 */
package com.daltavia.module_fate.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.viewmodel.FateHomeViewModel
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class MaleNewUserGiftBagView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {


    /**
     * Collector started on attach and cancelled on detach, so at most one runs for this view.
     */
    private var scrollJob: Job? = null

    /**
     * Looked up from the nearest ViewModelStoreOwner in the view tree, so the instance is shared
     * with that owner; a null result is also cached by lazy.
     */
    private val homeViewModel by lazy {
        findViewTreeViewModelStoreOwner()?.let {
            ViewModelProvider(it).get(FateHomeViewModel::class.java)
        }
    }

    /**
     * Gates the scroll collector: scroll values only reach the collapse logic while this is true.
     */
    private val availableFlow = MutableStateFlow(false)
    private val isAvailable get() = availableFlow.value

    /**
     * Current collapsed state; the collector reads it to know whether a pending re-show is needed.
     */
    internal var isHidden = false


    init {
        visibility = GONE
    }

    init {
        click {
            // 跳转到每日奖励页面
            TheRouter.get(IAppService::class.java)?.startDailyRewardActivity(context)
        }
    }

    fun updateInfo(bean: SwitchConfigBean) {
        // Available only when the reward switch is on and the icon URL is neither null nor empty.
        availableFlow.value = bean.maleRewardSwitch && !bean.newUserGiftBagIcon.isNullOrEmpty()
        visibility = if (isAvailable) VISIBLE else GONE
        // When unavailable, the current isHidden offset is reapplied without animation, which also
        // cancels any running slide.
        when {
            isAvailable -> {
                ImageLoaderUtils.loadIcon(this@MaleNewUserGiftBagView, bean.newUserGiftBagIcon ?: "")
            }

            else -> {
                // 重置收起状态
                setCollapsed(isHidden, false)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With no view model or no lifecycle owner in the tree, no collector is started.
        val viewModel = homeViewModel ?: return
        val owner = findViewTreeLifecycleOwner() ?: return

        // Drops a collector from an earlier attach so two never drive the same view.
        scrollJob?.cancel()

        scrollJob = owner.lifecycleScope.launch {
            // Emits the scroll flag only while available and null otherwise; filterNotNull then
            // drops those, so scrolling while unavailable moves nothing.
            viewModel.listScrollStateFlow.combine(availableFlow) { isHidden, isAvailable ->
                if (isAvailable) {
                    return@combine isHidden
                }
                return@combine null
            }.filterNotNull()
                .collectLatest { hide ->
                    if (hide || isHidden) {
                        // A show request waits 3000 ms, and collectLatest cancels that wait when a
                        // new value arrives, so scrolling again drops the pending re-show; a show
                        // while already shown does nothing.
                        if (!hide) {
                            delay(3000)
                        }
                        setCollapsed(hide, true)
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        // Stopping collection here keeps a detached view from being animated.
        scrollJob?.cancel()
        scrollJob = null
        super.onDetachedFromWindow()
    }


    private fun setCollapsed(collapsed: Boolean, animated: Boolean) {
        // 取消当前的动画
        this.animate().cancel()
        isHidden = collapsed
        // The offset is the larger of the measured and layout widths, so it works before layout:
        // width 0 with a layout width of 120 gives 120.
        val translationX = if (collapsed) {
            Math.max(width, layoutParams?.width ?: 0).toFloat()
        } else 0f

        // Scroll-driven changes slide over 250 ms; resets from updateInfo jump directly.
        if (animated) {
            this.animate().setDuration(250).run {
                translationX(translationX)
                start()
            }
        } else {
            this@MaleNewUserGiftBagView.translationX = translationX
        }
    }
}
