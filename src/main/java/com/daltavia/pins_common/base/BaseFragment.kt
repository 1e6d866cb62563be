/*
 * Builds its view from a layout id or View supplied by the subclass and injects router parameters.
 * It also calls executeAutoRefresh when the page resumes after being paused longer than
 * pageExpireTime. The timestamp is written on each pause and compared on each later resume.
 */
package com.daltavia.pins_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.daltavia.frame.ability.page.IFragment
import com.daltavia.pins_common.utils.FragTag

/**
 * fragment page 基类
 */
abstract class BaseFragment : Fragment(), IFragment {
    /**
     * Simple name of the runtime subclass, not of BaseFragment.
     */
    val TAG: String = this::class.java.simpleName

    var farTag: FragTag? = null

    /**
     * 上一次页面可见时间，若上一次可见时间距离当前超过设定的**长**时间(默认3分钟)，则执行 [executeAutoRefresh] 方法
     */
    protected var lastVisibleTime = 0L

    /**
     * 页面长时间不可见时间，默认3分钟(单位毫秒)
     */
    protected var pageExpireTime: Long = 180_000

    abstract fun onCreateContentView(): Any?

    override fun useEventBus(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = onCreateContentView()
        // The same rule applies as in BaseDialogFragment: a View is used as is, and any other
        // value must be an Int layout resource.
        return if (layoutId is View) layoutId else inflater.inflate(layoutId as Int, container, false)
    }

    override fun initRouter() {
        TheRouter.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The first resume only records the time, so a fresh page is never auto-refreshed.
        if (lastVisibleTime == 0L) {
            lastVisibleTime = System.currentTimeMillis()
        } else {
            val now = System.currentTimeMillis()
            // With the 180000 ms default, resuming 200000 ms after the last pause triggers a
            // refresh; the time is updated either way.
            if (now - lastVisibleTime > pageExpireTime) executeAutoRefresh()
            lastVisibleTime = now
        }
    }

    override fun onPause() {
        super.onPause()
        // This pause time is what the next onResume compares against pageExpireTime.
        lastVisibleTime = System.currentTimeMillis()
    }

    /**
     * 自动刷新钩子方法，若上次页面活跃时间距上次超过设定的长时间(默认[pageExpireTime]3分钟)，则执行此方法
     */
    open fun executeAutoRefresh() {}
}
