/*
 * Polls the server for TV notification items every 30 seconds while the owner is resumed, and
 * passes each returned item to a TvWallView placed in one of two containers. Each successful poll
 * replaces the channel and its consumer job, and a background coroutine then enqueues that poll's
 * list. The consumer shows the container, updates the wall with the item and starts its countdown.
 * startTraining must be called to begin polling, and onDestroy cancels the channel and the job.
 */
package com.daltavia.module_fate.helper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.module_fate.pins.bean.TvNotifyContentBean
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.module_fate.widget.TvWallView
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TvNotifyHelper(
    private val lifecycleOwner: LifecycleOwner,
    topTvWallViewGroup: FrameLayout,
    tvWallViewGroup: FrameLayout
) : DefaultLifecycleObserver {

    private val repository by lazy { FateRepository() }
    var channel: Channel<TvNotifyContentBean.TvInfoItem>? = null
    private var processingJob: Job? = null
    /**
     * Read by startTraining on every resume, so a request made 10 s before a pause makes the next
     * request wait about 20 s, not 30 s.
     */
    var lastRequestTime: Long = 0 // 上次请求时间
    private var tvWallViewContainer: ViewGroup? = null//tvWall的容器
    private var tvWallView: TvWallView? = null
    val TAG: String = "TvNotifyHelper"

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // Both groups start hidden. The chosen container is only shown once the first item
        // arrives.
        topTvWallViewGroup.isVisible = false
        tvWallViewGroup.isVisible = false

        // UI types 2, 3 and 4 use tvWallViewGroup, and every other type uses topTvWallViewGroup.
        // The choice is made once per instance.
        when (AppUtils.getUiType()) {
            //这几种UI类型使用 tvWallViewGroup 作为容器
            2L,
            3L,
            4L -> {
                tvWallViewContainer = tvWallViewGroup
            }

            else -> {
                tvWallViewContainer = topTvWallViewGroup
            }
        }

        tvWallViewContainer?.apply {
            tvWallView = TvWallView(context)
            addView(tvWallView)
        }


    }


    fun startTraining() {
        lifecycleOwner.lifecycleScope.launch {

            // The block is cancelled when the owner leaves RESUMED and runs again from the start
            // on the next resume, so the elapsed time is recomputed each time.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                val elapsed = System.currentTimeMillis() - lastRequestTime
                if (elapsed >= 30 * 1000L) {
                    getTVNotifyContent()
                } else {
                    delay(30 * 1000L - elapsed)
                    getTVNotifyContent()
                }


                while (isActive) {
                    delay(30 * 1000L)
                    getTVNotifyContent()
                }
            }
        }
    }


    private suspend fun getTVNotifyContent() {
        // Set before the request, so a failed request also counts toward the 30 s spacing.
        lastRequestTime = System.currentTimeMillis()
        when (val httpResult = repository.getTVNotifyContent(AppAccountHelper.getUserId())) {
            is HttpResult.Success -> {
                val data = httpResult.data
                startProcessing(data?.list)
            }

            is HttpResult.Failure -> {
                // The loop waits another 30 s after this returns, so a failure leaves about 35 s
                // plus request time before the next attempt.
                delay(5 * 1000)
            }

        }
    }


    private fun startProcessing(list: List<TvNotifyContentBean.TvInfoItem>?) {
        // A null list leaves the current channel and consumer running. An empty list still
        // replaces them.
        if (list == null) return
        // The old channel is cancelled first, so items of the previous poll that are still queued
        // are dropped.
        createChannel()
        cancelJob()
        processingJob = lifecycleOwner.lifecycleScope.launch {
            try {
                // Suspends while the channel is empty and ends with an exception once the channel
                // is cancelled.
                for (item in channel!!) {
                    val tvWallViewContainer = tvWallViewContainer
                    val tvWallView = tvWallView

                    if (tvWallViewContainer != null && tvWallView != null) {

                        if (tvWallViewContainer.visibility != View.VISIBLE) {
                            tvWallViewContainer.visibility = View.VISIBLE
                        }
                        tvWallView.apply {
                            updateInfo(item)
                            val ttl = item.ttl
                            startCountdown(ttl)
                        }
                    }
                }
            } catch (e: Exception) {
                // Rethrows only if this job was cancelled. Otherwise the exception is swallowed
                // and the consumer stops.
                ensureActive()
            }
        }
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            var successCounts = 0
            list.forEach() {
                // On an unlimited channel trySend fails only if the channel was cancelled
                // meanwhile. For example, 3 sends into an open channel log 3/3.
                val result = channel?.trySend(it)
                if (result?.isSuccess == true) successCounts++
            }
            LogUtil.reportLog(TAG, "入队成功数: $successCounts/${list.size}")
        }
    }


    private fun createChannel() {
        cancelChannel()
        channel = Channel(Channel.UNLIMITED)
    }


    private fun cancelChannel() {

        channel?.cancel()
        channel = null
    }


    private fun cancelJob(){
        processingJob?.cancel()
        processingJob = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelChannel()
        cancelJob()
    }
}
