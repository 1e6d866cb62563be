/*
 * Schedules the post-call dialog once per room: after a 350 ms delay it loads page data, then
 * tries to show the dialog on the top activity. pendingPayload and pendingPageInfo hold the single
 * current request, and a newer schedule replaces them. Each async step checks that the room id
 * still matches before acting. While there is no usable activity, a call screen is on top or
 * fragment state is saved, showing is retried 150 ms apart, up to five attempts.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.appcompat.app.AppCompatActivity
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.network.core.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 视频挂断后弹窗调度入口。
 *
 * 设计约束：
 * 1. 同一个 roomId 不重复调度。
 * 2. 先拉取浮层数据，数据无效时不弹窗。
 * 3. 通话页（CallActivity、AnswerActivity）处于顶层时不弹窗，稍后重试。
 */
object VideoCallEndDialogHelper {
    private const val FIRST_SHOW_DELAY_MS = 350L
    private const val MAX_ATTEMPTS = 5
    private const val RETRY_DELAY_MS = 150L
    private val gate = VideoCallEndDialogGate()
    /**
     * Main.immediate runs the load continuation and tryShow on the main thread, where fragment
     * transactions are made; SupervisorJob keeps one failed load from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val repository by lazy { CallEndPageRepository() }
    @Volatile
    private var pendingPayload: VideoCallEndDialogPayload? = null
    private var pendingPageInfo: CallEndPageInfo? = null //已加载的页面数据
    private var loadJob: Job? = null
    /**
     * 触发挂断后置浮层
     */
    fun schedule(payload: VideoCallEndDialogPayload) {
        if (!gate.trySchedule(payload.roomId)) return
        // Cancels the previous room's in-flight load; its delayed loadThenShow still fires but is
        // dropped by the room-id check.
        loadJob?.cancel()
        pendingPayload = payload
        pendingPageInfo = null
        // 延迟后加载数据并尝试展示。
        ZyBaseAgent.HANDLER.postDelayed({ loadThenShow(payload) }, FIRST_SHOW_DELAY_MS)
    }

    private fun loadThenShow(payload: VideoCallEndDialogPayload) {
        // Drops a delayed run whose room has since been replaced by a newer schedule or cleared.
        if (pendingPayload?.roomId != payload.roomId) return
        loadJob = scope.launch {
            val pageInfo = when (val result = repository.load(payload.roomId)) {
                is HttpResult.Success -> CallEndDialogLoadPolicy.readyData(result.data)
                is HttpResult.Failure -> null
            } //请求数据
            // Checked again after the suspending call, since another schedule may have replaced
            // the room while it was loading.
            if (pendingPayload?.roomId != payload.roomId) return@launch
            // Both a failed request and data rejected by readyData end here with no dialog.
            if (pageInfo == null) {
                clearPending()
                return@launch
            }
            pendingPageInfo = pageInfo
            tryShow(1)
        }
    }

    private fun tryShow(attempt: Int) {
        val payload = pendingPayload ?: return
        val pageInfo = pendingPageInfo ?: return
        // A null or non-AppCompat top activity counts as not ready.
        val activity = ActivityUtils.getTopActivity() as? AppCompatActivity
        if (activity == null || AppUtils.isPageFinish(activity) ||
            CALL_ACTIVITY_NAMES.contains(activity.javaClass.simpleName)
        ) {
            retryOrClear(attempt)
            return
        }
        val fm = activity.supportFragmentManager
        if (fm.isStateSaved) {
            // 页面状态保存时不能提交 Fragment，短暂重试即可。
            retryOrClear(attempt)
            return
        }
        // Avoids adding a second dialog when one with this tag is already attached; pending state
        // is cleared either way.
        if (fm.findFragmentByTag("VideoCallEndDialog") == null) {
            VideoCallEndDialog.newInstance(payload, pageInfo).show(fm, "VideoCallEndDialog")
        }
        clearPending()
    }

    private fun retryOrClear(attempt: Int) {
        // Attempt 1 comes from loadThenShow, so with five attempts there are at most four retries,
        // or 600 ms of waiting after the load.
        if (attempt >= MAX_ATTEMPTS) {
            clearPending()
            return
        }
        ZyBaseAgent.HANDLER.postDelayed({ tryShow(attempt + 1) }, RETRY_DELAY_MS)
    }

    /**
     * Resets the shared slots; the gate keeps its last room id, so that room is not scheduled
     * again right away.
     */
    private fun clearPending() {
        pendingPayload = null
        pendingPageInfo = null
        loadJob = null
    }

    /**
     * Compared with simpleName, so any activity class with one of these names blocks showing.
     */
    private val CALL_ACTIVITY_NAMES = setOf("CallActivity", "AnswerActivity")
}
