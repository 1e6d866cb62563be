/*
 * Schedules and cancels prompt tasks on the prompt view's message queue; with a null view, both
 * calls do nothing.
 */
package zyxd.fish.live.function.video.check_face

import android.view.View

/**
 * 基于 View.postDelayed 的定时器实现
 */
internal class ViewFacePromptScheduler(private val promptView: View?) : FacePromptScheduler {
    override fun schedule(delayMillis: Long, task: Runnable) {
        promptView?.postDelayed(task, delayMillis)
    }

    override fun cancel(task: Runnable) {
        promptView?.removeCallbacks(task)
    }
}
