/*
 * Shows a badge counting pending quick-greeting results and opens the greeting helper screen when
 * tapped. When attached to a window, it launches a coroutine on the view tree's lifecycle owner.
 * While that owner is resumed, the coroutine repeatedly asks the repository for users, adds any
 * non-empty result to the shared CacheData counters, and refreshes the badge on the main thread.
 * Each attach cancels and replaces the polling job, and detach cancels it.
 */
package com.daltavia.module_fate.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.LogUtil
import com.hjq.gson.factory.GsonFactory
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateViewOnlineNotifyBinding
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.router.service.IAppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在线通知 View
 */
@SuppressLint("SetTextI18n")
class OnlineNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Holds the one polling coroutine so that a re-attach or a detach can cancel it before another
     * one starts.
     */
    private var job: Job? = null

    private val TAG: String = "OnlineNotifyView"

    /**
     * Inflating with this view as parent attaches the layout's children here on first access; the
     * badge is only touched inside the main-thread block.
     */
    private val binding: ThreexdjyFateViewOnlineNotifyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyFateViewOnlineNotifyBinding.inflate(
            LayoutInflater.from(context), this
        )
    }
    private val repository: FateRepository by lazy(LazyThreadSafetyMode.NONE) { FateRepository() }
    /**
     * The router lookup may yield null, so every use is null-safe and silently does nothing.
     */
    private val appModuleRouter: IAppService? by lazy { TheRouter.get(IAppService::class.java) }

    init {
        LogUtil.reportLog(TAG, "创建在线通知 View")

        setBackgroundResource(R.mipmap.threexdjy_fate_ic_online_notice)

        click {
            appModuleRouter?.startAccostAideActivity(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Without a lifecycle owner in the view tree, no polling starts at all.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        job?.cancel()
        job = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Poll while resumed; the server may override the 60 s interval
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    val duration: Int
                    when (val it = repository.getQuickAccostUser(AppAccountHelper.getUserId())) {
                        is HttpResult.Success -> {
                            // A missing or non-positive nextPullTime falls back to 60 seconds, so
                            // 0 waits 60 s while 15 waits 15 s.
                            duration = it.data?.nextPullTime?.takeIf { time -> time > 0 } ?: 60
                            val list = it.data?.userList
                            if (!list.isNullOrEmpty()) {
                                // The counter rises by one per non-empty response, not per user,
                                // and persists in shared cache.
                                CacheData.accost_num += 1
                                CacheData.accost_msg += GsonFactory.getSingletonGson().toJson(it.data!!) + ","
                                appModuleRouter?.getAccostAide50Data()
                            }
                            val num = CacheData.accost_num
                            withContext(Dispatchers.Main) {
                                binding.tvNum.visibility = if (num > 0) VISIBLE else GONE
                                // The badge is hidden at zero and capped, so a count of 150 shows
                                // "99+".
                                binding.tvNum.text = if (num > 99) "99+" else num.toString()
                            }
                        }
                        is HttpResult.Failure -> duration = 60
                    }
                    delay(duration * 1000L)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }
}
