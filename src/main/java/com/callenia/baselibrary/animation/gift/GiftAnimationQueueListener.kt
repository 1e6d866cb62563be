package com.callenia.baselibrary.animation.gift

/**
 * 开始播放、播放结束、播放失败和队列空闲时都会回调。
 */
interface GiftAnimationQueueListener {
    /**
     * 任务开始播放时回调。
     */
    fun onTaskStarted(task: GiftAnimationTask) = Unit

    /**
     * 任务播放失败时回调。
     */
    fun onTaskError(task: GiftAnimationTask, error: GiftAnimationError)

    /**
     * 播放成功完成一个任务后回调。
     */
    fun onTaskFinished(task: GiftAnimationTask) = Unit

    /**
     * 队列进入空闲状态后回调。
     */
    fun onQueueIdle() = Unit
}
