/*
 * Timer contract that lets the prompt controller schedule and cancel delayed tasks.
 */
package zyxd.fish.live.function.video.check_face

/**
 * 人脸检测提示定时器抽象
 */
interface FacePromptScheduler {
    fun schedule(delayMillis: Long, task: Runnable)
    fun cancel(task: Runnable)
}
